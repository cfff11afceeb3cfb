/*
 * Lists the works of one series in a GrandListFragment, with rows built by SeriesWorkViewBuilder
 * and a SeriesHeader above the list. The header and the activity title come from the data source's
 * container series. A static flag set by invalidateVisibleItems makes the next instance to resume
 * rebind its on-screen rows, after which the flag is cleared.
 */
package com.selvivo.android.fragment;

import android.view.View;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.schema.Series;
import com.selvivo.android.schema.SeriesWork;
import com.selvivo.android.source.SeriesDataSource;
import com.selvivo.android.view.SeriesWorkViewBuilder;
import com.selvivo.android.widget.SeriesHeader;

public class SeriesListFragment extends GrandListFragment<SeriesWork, SeriesDataSource> {
    /**
     * Static, so it is shared by all instances, and the first one to resume consumes it.
     */
    private static boolean mInvalidateVisibleItems;
    private SeriesHeader mHeader;

    public SeriesListFragment() {
        super(SeriesWorkViewBuilder.getInstance());
    }

    @Override
    public String getPageName() {
        return "Series";
    }

    @Override
    protected int getBackgroundColorResourceId() {
        return R.color.background_cell;
    }

    @Override
    protected String getEmptyMessage() {
        SeriesDataSource dataSource = getDataSource();
        Series series = (dataSource == null) ? null : dataSource.getContainer();
        // Returns null until the data source has a container series.
        return series == null ? null : getString(R.string.series_empty_message);
    }

    private void updateHeader() {
        // Skipped while detached from an activity or before the header exists.
        if (mHeader != null && getActivity() != null) {
            mHeader.update(getGoodActivity(), getDataSource().getContainer());
        }
    }

    @Override
    protected View createHeaderView() {
        SeriesDataSource dataSource = getDataSource();
        Series series = (dataSource == null) ? null : dataSource.getContainer();
        if (series != null) {
            getGoodActivity().setTitle(series.getTitle());
        }
        // A new header is created on each call and filled at once from the current series.
        mHeader = new SeriesHeader(getActivity());
        updateHeader();
        return mHeader;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInvalidateVisibleItems) {
            updateVisibleItems();
            mInvalidateVisibleItems = false;
        }
    }

    public static void invalidateVisibleItems() {
        mInvalidateVisibleItems = true;
    }

    private void updateVisibleItems() {
        ListView listView = getListView();
        if (listView != null) {
            int firstPosition = listView.getFirstVisiblePosition();
            int lastPosition = listView.getLastVisiblePosition();
            // The loop rebinds only the visible rows. For example, if positions 10 to 14 are
            // visible, it calls getView for positions 10 to 14 with children 0 to 4.
            for (int i = firstPosition; i <= lastPosition; ++i) {
                // ListView children hold only the visible rows, so the child index is offset by
                // firstPosition.
                View visibleView = listView.getChildAt(i - firstPosition);
                listView.getAdapter().getView(i, visibleView, listView);
            }
        }
    }
}
