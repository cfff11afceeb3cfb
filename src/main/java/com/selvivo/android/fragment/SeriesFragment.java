/*
 * Hosts one series' works as a popup-announcing list, chooses a child fragment for each state, and
 * supplies series-specific strings and the notifier. It is built without a data source, and
 * setSeriesId attaches one. createFragment hands whatever getDataSource() holds at that moment to
 * the new SeriesListFragment.
 */
package com.selvivo.android.fragment;

import androidx.fragment.app.Fragment;

import com.selvivo.R;
import com.selvivo.android.notification.DefaultNotifier;
import com.selvivo.android.notification.Notifier;
import com.selvivo.android.source.DataSourceManager;
import com.selvivo.android.source.SeriesDataSource;

public class SeriesFragment extends PopupListFragment<SeriesDataSource> {

    public SeriesFragment() {
        // Data source is set later, once the series ID is known
        super(null);
    }

    /**
     * Sets the series ID and the data source belonging to it
     */
    public void setSeriesId(String seriesId) {
        // The data source is looked up by class and series ID.
        SeriesDataSource dataSource = DataSourceManager.getInstance().get(SeriesDataSource.class, seriesId);
        // Set on the fragment before the ID is applied to the data source.
        setDataSource(dataSource);
        dataSource.setSeriesId(seriesId);
    }

    @Override
    protected Fragment createFragment(FragmentType type) {
        switch (type) {
            // SPLASH and LOADING both show a LoadingFragment.
            case SPLASH:
                return new LoadingFragment();
            case LOADING:
                return new LoadingFragment();
            case EMPTY:
                return new EmptyFragment();
            case CONTENT:
                SeriesListFragment fragment = new SeriesListFragment();
                fragment.setDataSource(getDataSource());
                return fragment;
            case ERROR:
                return new ErrorFragment();
            default:
                // Any type not listed above fails fast.
                throw new RuntimeException("Unsupported fragment type: " + type);
        }
    }

    @Override
    public Notifier getNotifier() {
        return DefaultNotifier.getInstance();
    }


    @Override
    public String getNotificationTitle() {
        return getString(R.string.series_error_notification_title);
    }


    @Override
    public String getEmptyMessage() {
        return getString(R.string.series_empty_message);
    }

    @Override
    public String getLoadingMessage() {
        return getString(R.string.series_loading_message);
    }

    @Override
    protected String getNewItemPopupMessage() {
        return getString(R.string.series_new_item_popup_message);
    }
}
