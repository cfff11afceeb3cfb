/*
 * List-fragment version of the trackable page base: it owns a PageTracker for itself and reads the
 * referrer from the host activity's intent extra, or returns null without an activity or intent.
 */
package com.selvivo.android.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.ListFragment;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.tracking.PageTracker;

public abstract class TrackablePageListFragment extends ListFragment implements PageTracker.TrackablePage {
    /**
     * One tracker per fragment instance, created with this fragment as its page.
     */
    private PageTracker mTracker = new PageTracker(this);

    public GoodActivity getGoodActivity() {
        // Returns null when detached, and the cast fails if the host is not a GoodActivity.
        return (GoodActivity) getActivity();
    }

    @Override
    public String getReferrerPage() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                return intent.getStringExtra("com.selvivo.referrer");
            }
        }
        return null;
    }

    @Override
    public PageTracker getPageTracker() {
        return mTracker;
    }
}
