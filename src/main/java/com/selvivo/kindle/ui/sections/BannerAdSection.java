/*
 * Shows one banner ad as a single-view section. Data loading reports success at once because the
 * ad is fetched when the view is built. getView inflates the layout once and starts an
 * asynchronous ad load bound to the section's lifecycle coroutine scope. A listener shows the ad
 * and hides the progress bar on load. On error it collapses the view only when the list has not
 * yet scrolled down to the ad's position.
 */
package com.selvivo.kindle.ui.sections;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleKt;

import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.utils.ad.AdConfig;

import java.lang.ref.WeakReference;

import ads.AdListener;
import ads.AdUtils;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import ads.ViewFinder;

public class BannerAdSection extends SingleViewSection {

    UserTargetingFetcher userTargetingFetcher;
    AnalyticsReporter analyticsReporter;

    /**
     * "ad_index" is the ad's position in the list, which onAdError compares with the scroll
     * position. "ad_type" carries the AdConfig that getView passes to the loader.
     */
    public static BannerAdSection newInstance(int adIndex, AdConfig adConfig) {
        BannerAdSection bannerAdSection = new BannerAdSection();
        Bundle args = new Bundle();
        args.putInt("ad_index", adIndex);
        args.putParcelable("ad_type", adConfig);
        bannerAdSection.setArguments(args);
        return bannerAdSection;
    }

    @Override
    protected void startDataLoad(SectionTaskService taskService) {
        // Nothing to do
        onSectionDataLoaded(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // Returning a recycled view skips both reinflating the layout and starting another ad
        // load.
        if (convertView != null) {
            return convertView;
        }
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.banner_ad, parent, false);
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                View progressBar = ViewFinder.find(view, R.id.banner_ad_progress);
                progressBar.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(layoutParams);
            }

            @Override
            public void onAdError(AdListener.AdError2 error) {
                // For example, at scroll position 3 with ad index 5 the view is hidden and its
                // height set to 0. At scroll position 7 it is left as it is.
                if (getSectionListFragment().getCurrentScrolledPosition() < getArguments().getInt("ad_index")) {
                    view.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = 0;
                    view.setLayoutParams(layoutParams);
                }
            }
        };
        AdConfig adConfig = getArguments().getParcelable("ad_type");
        // The loader holds the context only through a weak reference.
        WeakReference<Context> ctxReference = new WeakReference<>(getContext());
        AdUtils.loadAdAsync(LifecycleKt.getCoroutineScope(getLifecycle()), ctxReference, adConfig,
                (ViewGroup) ViewFinder.find(view, R.id.banner_ad), listener, userTargetingFetcher, analyticsReporter,
                false);
        return view;
    }
}
