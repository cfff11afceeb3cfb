/*
 * Builds the newsfeed screen's child fragment for each data source state and supplies that
 * screen's texts and notifier. createFragment maps the splash, loading, empty, content and error
 * types to their fragments and throws for any other type. Only the content fragment is given the
 * newsfeed data source, which it shares with this fragment, so both work on the same data.
 */
package com.selvivo.android.fragment;

import androidx.fragment.app.Fragment;

import com.selvivo.R;
import com.selvivo.android.notification.DefaultNotifier;
import com.selvivo.android.notification.Notifier;
import com.selvivo.android.source.DataSourceManager;
import com.selvivo.android.source.NewsfeedDataSource;

/**
 * The fragment for the Newsfeed screen. It is a regular PopupListFragment backed by the
 * newsfeed data source.
 */
public class NewsfeedFragment extends PopupListFragment<NewsfeedDataSource> {
    public NewsfeedFragment() {
        // The data source comes from the DataSourceManager instance, so each instance of this
        // fragment is given whatever it returns for NewsfeedDataSource.
        super(DataSourceManager.getInstance().get(NewsfeedDataSource.class));
    }

    @Override
    protected Fragment createFragment(FragmentType type) {
        Fragment fragment;

        switch (type) {
            case SPLASH:
                fragment = new QuoteOfTheDayFragment();
                break;

            case LOADING:
                fragment = new LoadingFragment();
                break;

            case EMPTY:
                fragment = new EmptyFragment();
                break;

            case CONTENT:
                NewsfeedListFragment listFragment = new NewsfeedListFragment();
                // The source is set right after construction because the list's adapter reads this
                // source's data when its view is created.
                listFragment.setDataSource(getDataSource());
                fragment = listFragment;
                break;

            case ERROR:
                fragment = new ErrorFragment();
                break;

            default:
                throw new RuntimeException("Unsupported fragment type: " + type);
        }

        return fragment;
    }

    // DATA SOURCE FRAGMENT METHODS

    @Override
    public Notifier getNotifier() {
        return DefaultNotifier.getInstance();
    }

    @Override
    public String getNotificationTitle() {
        return getString(R.string.update_activity_error_notification_title);
    }

    @Override
    public String getEmptyMessage() {
        return getString(R.string.newsfeed_empty_message);
    }

    @Override
    public String getLoadingMessage() {
        return getString(R.string.newsfeed_loading_message);
    }

    @Override
    protected String getNewItemPopupMessage() {
        return getString(R.string.newsfeed_new_item_popup_message);
    }
}
