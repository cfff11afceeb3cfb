/*
 * Loads newsfeed pages for a list whose items mix feed updates with ad placements, and keeps a
 * paging cursor between requests. requestData starts the feed call on a background thread, fills
 * the ad placer on the calling thread in the meantime, then waits for the feed. postProcess turns
 * each response into the cursor mMaxUpdatedAt, which later NEXT requests send and hasMore tests.
 * While the list is inconsistent, the new value waits in mCachedMaxUpdatedAt until reset adopts or
 * drops it.
 */
package com.selvivo.android.source;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.NewsfeedAdPlacement;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Newsfeed;
import com.selvivo.android.schema.NewsfeedMeta;
import com.selvivo.android.schema.Update;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.CallToActionUtils;
import com.selvivo.android.util.GoodFeatures;
import com.selvivo.android.util.ad.NewsfeedAdFetcher;
import com.selvivo.android.util.ad.NewsfeedAdPlacer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A NewsFeedDataSource retrieves the newsfeed updates, mixed with newsfeed ads.
 *
 */
public class NewsfeedDataSource extends ListDataSource<Newsfeed, Object> {

    public static final int DEFAULT_REQUEST_SIZE = 10;
    private static final String UPDATE_TIME_PREF_KEY = "newsfeed.update.time";
    private static final long NO_UPDATE_TIME = 0;

    /**
     * Paging cursor holding the oldest max-updated time seen so far; zero means there is no
     * cursor, so hasMore is false.
     */
    private long mMaxUpdatedAt = NO_UPDATE_TIME;
    /**
     * Cursor held back from a response that arrived while the list was inconsistent; reset
     * consumes it and always clears it.
     */
    private long mCachedMaxUpdatedAt = NO_UPDATE_TIME;

    protected NewsfeedDataSource() {
        super(DEFAULT_REQUEST_SIZE);
    }

    @Override
    protected Newsfeed requestData(final GoodActivity context,
                                   final RequestType requestType,
                                   final SurfaceTracker tracker,
                                   final int numItems) throws Exception {
        // A new single-thread executor is created on every call and is shut down once the task is submitted.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        // The newsfeed network call runs on the executor so that ads can be
        // fetched in parallel; the future is resolved at the end.
        Future<Newsfeed> future = executor.submit(new Callable<Newsfeed>() {
            @Override
            public Newsfeed call() throws Exception {
                // Only NEXT requests page backwards from the cursor; any other request type sends
                // zero and so asks for the newest updates.
                Newsfeed newsfeed = GoodreadsApi.getNewsfeed(numItems,
                                                     requestType == RequestType.NEXT ? mMaxUpdatedAt : 0,
                                                     0, !GoodreadsApi.isAuthenticated(), tracker );
                if (newsfeed != null) {
                    NewsfeedMeta newsfeedMeta = newsfeed.getNewsfeedMeta();
                    // A missing meta block turns the social shelving feature off rather than
                    // leaving the previous setting in place.
                    boolean socialShelvingRequested = newsfeedMeta != null ? newsfeedMeta
                                                                      .getSocialShelving() : false;
                    GoodFeatures.getInstance().enableFeature("android_social_shelving",
                                                             socialShelvingRequested);
                }
                return newsfeed;
            }
        });
        executor.shutdown();

        NewsfeedAdPlacer placer = NewsfeedAdPlacer.getInstance();
        if (placer.needMoreAds()) {
            // Fetch ads synchronously while the newsfeed request is in flight.
            NewsfeedAdFetcher.getInstance().fetchAdsSync(context);
        }
        // Blocks until the feed call finishes; an exception thrown inside call() reaches the
        // caller wrapped in an ExecutionException.
        return future.get();
    }

    @Override
    protected List<Object> getItems(final Newsfeed newsfeed) {
        // Copies the updates into a new list typed Object, which is the item type of this source
        // and can also hold the ad placements that isEqual compares.
        return new ArrayList<Object>(newsfeed.getUpdates().getUpdates());
    }

    @Override
    protected String getUpdateTimePrefKey() {
        return UPDATE_TIME_PREF_KEY;
    }

    /**
     * Decides whether two list items are the same: updates match by update id, ad placements match
     * by ad id, and an update never matches a placement.
     */
    @Override
    protected boolean isEqual(final Object o1, final Object o2) {
        if (o1 == o2) {
            return true;
        } else if (o1 == null || o2 == null) {
            return false;
        } else if (o1 instanceof Update && o2 instanceof Update) {
            return ((Update) o1).get_Id().equals(((Update)o2).get_Id());
        } else if (o1 instanceof NewsfeedAdPlacement && o2 instanceof NewsfeedAdPlacement) {
            String nf1AdId =  ((NewsfeedAdPlacement)o1).getNewsfeedAd().getId();
            String nf2AdId =  ((NewsfeedAdPlacement)o2).getNewsfeedAd().getId();
            // An ad with no id never matches, not even the same ad held by another placement
            // object.
            if (nf1AdId == null || nf2AdId == null) {
                return false;
            } else {
                return nf1AdId.equals(nf2AdId);
            }
        } else {
            return false;
        }
    }

    @Override
    protected void postProcess(final GoodActivity activity, final Newsfeed result) {
        if (result != null) {
            CallToActionUtils.getInstance().updateFrom(activity, result.getNewsfeedMeta());
            long newBefore = result.getUpdates().getMaxUpdatedAt();
            if (this.isInconsistent()) { // Don't update mMaxUpdatedAt until the inconsistent state is reconciled
                mCachedMaxUpdatedAt = newBefore;
            } else {
                // Keeps the smaller of the old and new cursor so paging only moves backwards. A
                // cursor of 500 with a response max of 300 gives 300, and with 700 it stays 500. A
                // response max of zero makes the cursor zero and ends paging.
                if (mMaxUpdatedAt != NO_UPDATE_TIME) {
                    newBefore = Math.min(mMaxUpdatedAt, newBefore);
                }
                mMaxUpdatedAt = newBefore;
            }
        }
    }

    @Override
    public boolean hasMore() {
        return mMaxUpdatedAt != NO_UPDATE_TIME;
    }

    @Override
    public void reset(final boolean useNewDataAsReset) {
        super.reset(useNewDataAsReset);
        // A reset with new data adopts the cursor held back during the inconsistent state. A full
        // reset drops the cursor and also the ad placer's cached data for the current user.
        if (useNewDataAsReset) {
            mMaxUpdatedAt = mCachedMaxUpdatedAt;
        } else {
            mMaxUpdatedAt = NO_UPDATE_TIME;
            NewsfeedAdPlacer.getInstance().clearCurrentUserCache(false);
        }
        mCachedMaxUpdatedAt = NO_UPDATE_TIME;
    }
}
