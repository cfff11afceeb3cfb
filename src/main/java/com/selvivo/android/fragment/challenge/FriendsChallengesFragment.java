/*
 * Shows the friends-challenges list as a PopupListFragment over the FriendsChallengesDataSource
 * that DataSourceManager returns for its class. createFragment maps each display state to a child:
 * loading fragments for SPLASH and LOADING, an EmptyFragment, a FriendsChallengesListFragment
 * sharing this data source for CONTENT, and an ErrorFragment. The remaining overrides supply the
 * shared DefaultNotifier and the friends-challenges strings for titles and messages.
 */
package com.selvivo.android.fragment.challenge;

import androidx.fragment.app.Fragment;

import com.selvivo.R;
import com.selvivo.android.fragment.EmptyFragment;
import com.selvivo.android.fragment.ErrorFragment;
import com.selvivo.android.fragment.LoadingFragment;
import com.selvivo.android.fragment.PopupListFragment;
import com.selvivo.android.notification.DefaultNotifier;
import com.selvivo.android.notification.Notifier;
import com.selvivo.android.source.DataSourceManager;
import com.selvivo.android.source.FriendsChallengesDataSource;

public class FriendsChallengesFragment extends PopupListFragment<FriendsChallengesDataSource> {
    /**
     * Default Constructor
     */
    public FriendsChallengesFragment() {
        // No id is needed, unlike FriendChallengeFragment, so the data source is fixed at
        // construction and available to createFragment straight away.
        super(DataSourceManager.getInstance().get(FriendsChallengesDataSource.class));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Fragment createFragment(FragmentType type) {
        switch (type) {
            case SPLASH:
                return new LoadingFragment();
            case LOADING:
                return new LoadingFragment();
            case EMPTY:
                return new EmptyFragment();
            case CONTENT:
                FriendsChallengesListFragment fragment = new FriendsChallengesListFragment();
                // The list child receives this fragment's data source rather than looking one up
                // itself.
                fragment.setDataSource(getDataSource());
                return fragment;
            case ERROR:
                return new ErrorFragment();
            default:
                // Any FragmentType outside the five handled cases fails fast with a
                // RuntimeException naming the type.
                throw new RuntimeException("Unsupported fragment type: " + type);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Notifier getNotifier() {
        return DefaultNotifier.getInstance();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getNotificationTitle() {
        return getString(R.string.friends_challenges_fragment_error_title);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEmptyMessage() {
        return getString(R.string.friends_challenges_fragment_empty_message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLoadingMessage() {
        return getString(R.string.friends_challenges_fragment_loading_message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getNewItemPopupMessage() {
        return getString(R.string.friends_challenges_fragment_new_item_message);
    }
}
