/*
 * Shows newsfeed items with a call-to-action header, and has NewsfeedAdPlacer place ad rows
 * whenever the data source delivers a first, new or next page. Visible rows can be marked stale
 * from anywhere through a static flag; the next instance to resume rebinds the rows on screen and
 * clears the flag.
 */
package com.selvivo.android.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.NewsfeedArrayAdapter;
import com.selvivo.android.source.NewsfeedDataSource;
import com.selvivo.android.util.CallToActionUtils;
import com.selvivo.android.util.ad.NewsfeedAdPlacer;
import com.selvivo.android.view.UpdateViewBuilder;

import java.util.List;

public class NewsfeedListFragment extends GrandListFragment<Object, NewsfeedDataSource> {
    /**
     * Because the flag is static, one call to invalidateVisibleItems affects only the first
     * instance that resumes afterwards.
     */
    private static boolean mInvalidateVisibleItems = false;

    public NewsfeedListFragment() {
        super(UpdateViewBuilder.getInstance());
    }

    @Override
    protected ArrayAdapter createArrayAdapter() {
        return new NewsfeedArrayAdapter<Object>(getGoodActivity(),
                android.R.layout.simple_list_item_1, getDataSource().getData(), getViewBuilder());
    }

    @Override
    public String getPageName() {
        return "Feed";
    }

    @Override
    protected View createHeaderView() {
        return CallToActionUtils.getInstance().getCtaView(getGoodActivity());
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
        ListView list = getListView();
        if (list != null) {
            int firstIndex = list.getFirstVisiblePosition();
            int lastIndex = list.getLastVisiblePosition();
            // Each on-screen row is rebound in place by handing its existing view back to the
            // adapter; children are counted from the first visible position, so position 12 with a
            // first visible position of 10 is child 2.
            for (int index = firstIndex; index <= lastIndex; ++index) {
                View view = list.getChildAt(index - firstIndex);
                list.getAdapter().getView(index, view, list);
            }
        }
    }

    @Override
    protected int insertItemsOnFirst(GoodActivity activity) {
        NewsfeedAdPlacer adPlacer = NewsfeedAdPlacer.getInstance();
        // Ad row indices are cleared before ads are placed over a fresh first page.
        adPlacer.resetAdRowIndice();

        return adPlacer.placeAndFetchMoreAds(activity, getDataSource().getData());
    }

    @Override
    protected int insertItemsOnNew(GoodActivity activity, int newCount) {
        NewsfeedAdPlacer adPlacer = NewsfeedAdPlacer.getInstance();
        // New items go at the top, so existing ad row indices are shifted by newCount before more
        // ads are placed.
        adPlacer.adjustAdRowIndices(newCount);

        List<Object> objects = getDataSource().getData();
        return adPlacer.placeAndFetchMoreAds(activity, objects, true, newCount,
                objects.size() - 1);
    }

    @Override
    protected int insertItemsOnNext(GoodActivity activity, int nextCount) {
        List<Object> objects = getDataSource().getData();
        // The last argument is the index of the last item before the appended page: with 30 items
        // after a 10-item page, it is 19.
        return NewsfeedAdPlacer.getInstance().placeAndFetchMoreAds(activity, objects, false, 0,
                objects.size() - nextCount - 1);
    }

    @Override
    public void reset() {
        NewsfeedAdPlacer adPlacer = NewsfeedAdPlacer.getInstance();
        adPlacer.resetAdRowIndice();
        adPlacer.placeAndFetchMoreAds(getGoodActivity(), getDataSource().getData());

        // Ads are placed before super.reset notifies the adapter, so the redraw includes them.
        super.reset();
    }
}
