/*
 * Shows one friend's challenge list, using UserChallengeListFragment for content and generic
 * loading, empty and error fragments for the other states. The fragment is constructed with no
 * data source. setChallengeId fetches a FriendChallengeDataSource for the given id from
 * DataSourceManager and installs it. That call has to come before the CONTENT child is created,
 * because createFragment hands getDataSource() to that child. Notifications go through the shared
 * DefaultNotifier with friends-challenge strings.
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
import com.selvivo.android.source.FriendChallengeDataSource;

public class FriendChallengeFragment extends PopupListFragment<FriendChallengeDataSource> {
    public FriendChallengeFragment() {
        super(null);
    }

    /**
     * Fetches the id-keyed data source from the manager, installs it on this fragment, then passes
     * the same id to the data source.
     */
    public void setChallengeId(String id) {
        FriendChallengeDataSource dataSource =
            DataSourceManager.getInstance().get(FriendChallengeDataSource.class, id);
        setDataSource(dataSource);
        dataSource.setChallengeId(id);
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
            // Unlike ChallengeFragment, the empty state here is a plain EmptyFragment rather than
            // a challenge page.
            case EMPTY:
                return new EmptyFragment();
            case CONTENT:
                UserChallengeListFragment fragment = new UserChallengeListFragment();
                fragment.setDataSource(getDataSource());
                return fragment;
            case ERROR:
                return new ErrorFragment();
            default:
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
