/*
 * Lists friends' challenges as a GrandListFragment of UserChallenge items, using the
 * FriendsChallengesViewBuilder instance passed to the base class and the cell background colour.
 */
package com.selvivo.android.fragment.challenge;

import android.view.View;

import com.selvivo.R;
import com.selvivo.android.fragment.GrandListFragment;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.source.FriendsChallengesDataSource;
import com.selvivo.android.view.FriendsChallengesViewBuilder;

public class FriendsChallengesListFragment
        extends GrandListFragment<UserChallenge, FriendsChallengesDataSource> {
    public FriendsChallengesListFragment() {
        super(FriendsChallengesViewBuilder.getInstance());
    }

    @Override
    protected int getBackgroundColorResourceId() {
        return R.color.background_cell;
    }

    @Override
    protected View createHeaderView() {
        // No header view is built here, unlike UserChallengeListFragment, which returns its
        // challenge header.
        return null;
    }

    @Override
    public String getPageName() {
        return "FriendChallengeList";
    }
}
