/*
 * Loads every work of one series in a single request and never pages: getNewItems just reloads the
 * first page, hasMore is always false, and emptiness depends only on whether a series container
 * was loaded. With no series id set, requestData returns null and no request is made.
 */
package com.selvivo.android.source;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Series;
import com.selvivo.android.schema.SeriesWork;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.util.StringUtils;

import java.util.List;

/**
 * SeriesDataSource fetches all the works in a series for the series page.
 *
 */
public class SeriesDataSource extends ListDataSource<Series, SeriesWork> {

    private static final String UPDATE_TIME_PREF_KEY = "series.update.time";

    private String mSeriesId;

    protected SeriesDataSource() {
        // Page size of one; requestData ignores numItems, so the whole series arrives in one
        // response.
        super(1);
    }

    public void setSeriesId(final String id) {
        mSeriesId = id;
    }

    public String getSeriesId() {
        return mSeriesId;
    }

    @Override
    protected Series requestData(final GoodActivity context,
                                   final RequestType requestType,
                                   final SurfaceTracker surfaceTracker,
                                   final int numItems) throws Exception {

        return StringUtils.isNullOrEmpty(mSeriesId) ? null
                        : GoodreadsApi.getSeries(mSeriesId, surfaceTracker);
    }

    @Override
    protected List<SeriesWork> getItems(final Series series) {
        // A null series passes through as null items.
        return series == null ? null : series.getSeriesWorks();
    }

    @Override
    protected boolean isEqual(final SeriesWork o1, final SeriesWork o2) {
        // Works match by id; two nulls match only because they are the same reference, and a
        // single null never matches.
        return o1 == o2 ? true : o1 == null || o2 == null ? false : o1.getId().equals(o2.getId());
    }

    @Override
    protected void postProcess(final GoodActivity activity, final Series data) {
    }

    @Override
    public boolean isEmpty() {
        Series series = getContainer();
        // A loaded series with no works still counts as non-empty.
        return series == null;
    }

    @Override
    public void getNewItems(final GoodActivity activity) {
        getFirstPage(activity);
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    protected String getUpdateTimePrefKey() {
        return UPDATE_TIME_PREF_KEY;
    }
}
