package com.selvivo.android.util.ad;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.NewsfeedAdPlacement;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.NewsfeedAd;
import com.selvivo.android.schema.Work;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.util.StringUtils;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Process-wide singleton that keeps the ad pool, the dismissed ad ids and the first and last ad
 * row of the current feed. The row indices are plain ints written without locking, so callers must
 * keep feed mutation and placement on one thread.
 */
public class NewsfeedAdPlacer {
    
    // Insert 1st ad from top and every 10 rows afterwards.
    private final int NUM_ROWS_BETWEEN_ADS = 9;
    /**
     * Index 1 leaves row 0 as feed content above the first ad. The constant is also used as a "one
     * row" step when computing positions next to the old feed end.
     */
    private final int FIRST_AD_ROW_INDEX = 1;
    private final int NO_FEED_ROW_INDEX = -1;
    // If the ads pool size falls below this limit, fetch more ads.
    private final int MIN_NUM_CACHED_ADS = 2;
    /**
     * Pool is FIFO: placement always takes index 0 after getFirstAvailablePlacement has purged
     * null or dismissed heads.
     */
    private final List<NewsfeedAdPlacement> mAdsToBePlaced = Collections.synchronizedList(new ArrayList<NewsfeedAdPlacement>());
    
    // Keep track of dismissed ads so we don't attempt to place them again.
    private final Set<String> mAdsDismissed = Collections.synchronizedSet(new HashSet<String>());
    
    // The default value -1 indicates that it does not have the first and last ad row indices.
    private int mFirstAdRow = NO_FEED_ROW_INDEX;
    /**
     * Both rows are either -1 together or set together, except that adjustAdRowIndices and
     * mLastAdRow++ shift them independently.
     */
    private int mLastAdRow = NO_FEED_ROW_INDEX;
    
    /**
     * Singleton holder pattern
     */
    private NewsfeedAdPlacer() {
        // Private constructor to prevent instantiation
    }
    
    public static NewsfeedAdPlacer getInstance() {
        return NewsfeedAdPlacerHolder.INSTANCE;
    }
    
    public boolean isAdDismissed(String adId) {
        return mAdsDismissed.contains(adId);
    }
    
    private boolean isAdDismissed(NewsfeedAd ad) {
        return (ad == null || isAdDismissed(ad.getId()));
    }
    
    /**
     * Ads with a null or blank id are ignored entirely, so they are neither remembered as
     * dismissed nor reported. The remote call is made only when the ad has a book with a work.
     */
    public void markDismissedAd(
            final GoodActivity context,
            NewsfeedAd ad,
            final SurfaceTracker tracker) {
        if (ad != null && !StringUtils.isBlank(ad.getId())) {
            // Mark the ad so we don't have to place in the future
            mAdsDismissed.add(ad.getId());
            
            final Work adWork = (ad.getBook() == null) ? null :ad.getBook().getWork();
            if (adWork != null) {
                markAdNotInterested(context, adWork.get_Id(), tracker);
            }
        }
    }
    
    /**
     * Mark the work as not interested
     * 
     * @param context
     * @param workId
     */
    private void markAdNotInterested(
            final GoodActivity context,
            final int workId,
            final SurfaceTracker tracker) {
        RetryableAsyncTask<Void> task = new RetryableAsyncTask<Void>() {
            @Override
            public Void doInBackground() throws Exception {
                GoodreadsApi.markFeedAdNotInterested(workId, tracker);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
            }
        };
        // The progress dialog is suppressed so the call runs silently, and success needs no UI
        // update.
        GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(context, task);
        executor.setSuppressProgressDialag(true);
        executor.execute();
    }
    
    public void saveNewAd(NewsfeedAd newsfeedAd, NativeCustomTemplateAd dfpAd) {
        if (newsfeedAd != null && dfpAd != null) {
            mAdsToBePlaced.add(new NewsfeedAdPlacement(newsfeedAd, dfpAd));
        }
    }
    
    /**
     * Convenience overload for a fresh feed: ads go in from the top with no old feed range.
     */
    public int placeAndFetchMoreAds(
            GoodActivity context,
            List<Object> newsfeedItems) {
        return placeAndFetchMoreAds(context,
                newsfeedItems, true, NO_FEED_ROW_INDEX, NO_FEED_ROW_INDEX);
    }
    
    public int placeAndFetchMoreAds(
            GoodActivity context,
            List<Object> newsfeedItems,
            boolean placeFromTop,
            int oldFeedStartIndex,
            int oldFeedEndIndex) {
        // Placement runs before the pool check so the ads just consumed count toward needMoreAds.
        int numNewAdsPlaced = placeAd(newsfeedItems, placeFromTop, oldFeedStartIndex, oldFeedEndIndex);

        if (needMoreAds()) {
            NewsfeedAdFetcher.getInstance().fetchAdsAsync(context);
        }

        return numNewAdsPlaced;
    }
    
    /**
     * The method is synchronized so two placements can't interleave row bookkeeping or take the
     * same pooled ad. The order matters because the first pass sets the rows the second pass
     * starts from.
     */
    private synchronized int placeAd(
            List<Object> newsfeedItems,
            boolean placeFromTop,
            int oldFeedStartIndex,
            int oldFeedEndIndex) {
        int numAdsPlaced = 0;
        if (!mAdsToBePlaced.isEmpty() && newsfeedItems != null) {
            int adsPlacedAtTop = 0;
            int adsPlacedAtBottom = 0;
            // Place more ads if there are ads cached and one of the following is true:
            // - No ads have been placed yet.
            // - After the last ad are more than 9 feed items until the end of the feed.
            // - Before the first ad are more than 10 feed items from the beginning of the feed.
            
            // Place ads from the top or from the bottom first.
            if (placeFromTop) {
                // Top placement shifts later rows down by one per ad. mLastAdRow is incremented to
                // match, so bottom placement afterwards sees consistent indices.
                adsPlacedAtTop = placeAdFromTop(newsfeedItems, oldFeedStartIndex);
                adsPlacedAtBottom = placeAdFromBottom(newsfeedItems, oldFeedEndIndex);
            } else {
                adsPlacedAtBottom = placeAdFromBottom(newsfeedItems, oldFeedEndIndex);
                adsPlacedAtTop = placeAdFromTop(newsfeedItems, oldFeedStartIndex);
            }
            numAdsPlaced = adsPlacedAtTop + adsPlacedAtBottom;
        }
        return numAdsPlaced;
    }
    
    /**
     * Places ads going upward from the current first ad, recursing until no rule fires or the pool
     * is empty. It returns the number inserted.
     */
    private int placeAdFromTop(List<Object> newsfeedItems, int oldFeedStartIndex) {
        int numAdsPlaced = 0;
        if (!mAdsToBePlaced.isEmpty() && newsfeedItems != null) {
            boolean placeAd = false;
            NewsfeedAdPlacement placement = getFirstAvailablePlacement();
            if (placement != null) {
                // size() >= 1 guarantees add(1, ...) is in range, since the list holds at least
                // one row above it.
                if (mFirstAdRow == NO_FEED_ROW_INDEX && newsfeedItems.size() >= FIRST_AD_ROW_INDEX) {
                    // Place the 1st ad at the first ad row index.
                    placeAd = true;
                    mFirstAdRow = FIRST_AD_ROW_INDEX;
                    
                    // Only one ad so far, so it is also the last ad.
                    mLastAdRow = mFirstAdRow;
                } else if (mFirstAdRow > NUM_ROWS_BETWEEN_ADS + 1) {
                    // If we are reloading a feed and the first ad is too far below the old feed start,
                    // place the new ad at the first ad row index instead.
                    if (oldFeedStartIndex != NO_FEED_ROW_INDEX
                            && mFirstAdRow > oldFeedStartIndex + NUM_ROWS_BETWEEN_ADS) {
                        // If the old feed starts at the very top, don't place an ad.
                        if (oldFeedStartIndex >= FIRST_AD_ROW_INDEX) {
                            placeAd = true;
                            mFirstAdRow = FIRST_AD_ROW_INDEX;
                            
                            // The new insertion point pushes forward the last ad row.
                            mLastAdRow++;
                        }
                    } else {
                        placeAd = true;
                        // The first ad moves up 9 rows, so ads end up 10 apart, counting the new
                        // ad itself.
                        mFirstAdRow -= NUM_ROWS_BETWEEN_ADS;
                        
                        // The new insertion point pushes forward the last ad row.
                        mLastAdRow++;
                    }
                }
                
                if (placeAd) {
                    // The placement is inserted before it is removed from the pool. It is the same
                    // object getFirstAvailablePlacement left at index 0.
                    newsfeedItems.add(mFirstAdRow, placement);
                    mAdsToBePlaced.remove(0);
                    
                    // Also keep inserting as many ads as possible here.
                    numAdsPlaced = placeAdFromTop(newsfeedItems,
                            oldFeedStartIndex == NO_FEED_ROW_INDEX ? NO_FEED_ROW_INDEX
                                    : oldFeedStartIndex + FIRST_AD_ROW_INDEX);
                    numAdsPlaced++;
                }
            }
        }
        return numAdsPlaced;
    }

    /**
     * Places ads going downward after the last ad, recursing while at least 10 rows follow it. It
     * returns the number inserted.
     */
    private int placeAdFromBottom(List<Object> newsfeedItems, int oldFeedEndIndex) {
        int numAdsPlaced = 0;
        if (!mAdsToBePlaced.isEmpty() && newsfeedItems != null) {
            boolean placeAd = false;
            NewsfeedAdPlacement placement = getFirstAvailablePlacement();
            if (placement != null) {
                /*
                 * Only place ads near the end if these conditions are met: 1. There has not been an ad placed yet.
                 * (mLastAdRow == NO_FEED_ROW_INDEX) 2. There are more than NUM_ROWS_BETWEEN_ADS rows after
                 * mLastAdRow.
                 */
                if (mLastAdRow == NO_FEED_ROW_INDEX && newsfeedItems.size() >= FIRST_AD_ROW_INDEX) {
                    /*
                     * If the feed is being reloaded, oldFeedEndIndex is set and the ad is placed two rows after it.
                     */
                    int adRow = oldFeedEndIndex != NO_FEED_ROW_INDEX ? oldFeedEndIndex + FIRST_AD_ROW_INDEX + FIRST_AD_ROW_INDEX
                            : FIRST_AD_ROW_INDEX;
                    if (adRow <= newsfeedItems.size()) {
                        placeAd = true;
                        mLastAdRow = adRow;
                        
                        // Only one ad so far, so it is also the first ad.
                        mFirstAdRow = mLastAdRow;
                    }
                } else if (newsfeedItems.size() - mLastAdRow > NUM_ROWS_BETWEEN_ADS) {
                    // If we are reloading a feed, and the last ad is too far from the old feed end, then
                    // place the new ad after the old feed end.
                    if (oldFeedEndIndex != NO_FEED_ROW_INDEX
                            && mLastAdRow + NUM_ROWS_BETWEEN_ADS + FIRST_AD_ROW_INDEX <= oldFeedEndIndex) {
                        /*
                         * Only place the ad if that index is still within the feed items; otherwise no ad is
                         * placed.
                         */
                        if (oldFeedEndIndex + FIRST_AD_ROW_INDEX + FIRST_AD_ROW_INDEX <= newsfeedItems.size()) {
                            // The <= size() check keeps add() in range, since inserting exactly at
                            // size() appends.
                            placeAd = true;
                            mLastAdRow = oldFeedEndIndex + FIRST_AD_ROW_INDEX + FIRST_AD_ROW_INDEX;
                        }
                    } else {
                        placeAd = true;
                        // The next ad goes 10 rows below the previous one. For example, 14 becomes
                        // 24.
                        mLastAdRow += NUM_ROWS_BETWEEN_ADS + FIRST_AD_ROW_INDEX;
                    }
                }
            }
            
            if (placeAd) {
                newsfeedItems.add(mLastAdRow, placement);
                mAdsToBePlaced.remove(0);
                
                // Also keep inserting as many ads as possible here.
                numAdsPlaced = placeAdFromBottom(newsfeedItems, oldFeedEndIndex);
                numAdsPlaced++;
            }
        }
        return numAdsPlaced;
    }
    
    /**
     * Removes null and dismissed entries from the head of the pool and returns the first usable
     * one, or null when none remains. The pool is mutated as a side effect.
     */
    private NewsfeedAdPlacement getFirstAvailablePlacement() {
        NewsfeedAdPlacement placement = null;
        Iterator<NewsfeedAdPlacement> iterator = mAdsToBePlaced.iterator();
        while (iterator.hasNext()) {
            placement = iterator.next();
            if (placement == null || isAdDismissed(placement.getNewsfeedAd())) {
                iterator.remove();
            } else {
                // We have first available ad. No more filtering.
                break;
            }
            // The entry was removed, so reset it to keep a trailing removed entry from being
            // returned.
            placement = null;
        }
        return placement;
    }

    /**
     * Below 2 pooled ads, more are fetched. An empty pool therefore always triggers a fetch.
     */
    public boolean needMoreAds() {
        // Get more ads if fewer than MIN_NUM_CACHED_ADS ads are cached.
        return mAdsToBePlaced.size() < MIN_NUM_CACHED_ADS;
    }
    
    public void resetAdRowIndice() {
        mFirstAdRow = NO_FEED_ROW_INDEX;
        mLastAdRow = NO_FEED_ROW_INDEX;
    }
    
    /**
     * Shifts the first and last ad row indices, e.g. after items were added to the feed.
     * 
     * @param delta the amount to be added to the first and last ad row indices that are set
     */
    public void adjustAdRowIndices(int delta) {
        if (mFirstAdRow != NO_FEED_ROW_INDEX) {
            mFirstAdRow += delta;
        }
        
        if (mLastAdRow != NO_FEED_ROW_INDEX) {
            mLastAdRow += delta;
        }
    }
    
    /**
     * Clear cache for current user on sign out, and clear pagination row index.
     * @param signOut set false to only clear row index
     */
    public void clearCurrentUserCache(boolean signOut) {
        if (signOut) {
            mAdsToBePlaced.clear();
            mAdsDismissed.clear();
        }
        resetAdRowIndice();
    }

    /**
     * Holder class initialisation gives lazy, thread-safe creation without explicit locking.
     */
    private static final class NewsfeedAdPlacerHolder {
        // The value will be initiated only when getInstance() is called.
        static final NewsfeedAdPlacer INSTANCE = new NewsfeedAdPlacer();
    }
}
