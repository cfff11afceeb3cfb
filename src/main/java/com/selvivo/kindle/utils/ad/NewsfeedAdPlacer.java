/*
 * Inserts native ad rows into a newsfeed adapter at fixed row indices, then asks the fetcher to
 * refill the shared ad repository when it runs low. placeAndFetchAds drives the work. For each
 * candidate row, mayPlaceAdInPosition checks bounds and skips rows that already hold an ad.
 * placeAd then pops the oldest cached placement, and createAdContainer wraps it in a NATIVE_AD
 * ActivityStateContainer. Inserts go in increasing row order, so an earlier insert never shifts a
 * later ad, and a second call on an unchanged feed finds an ad at every row it filled.
 */
package com.selvivo.kindle.utils.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.NativeAd;
import com.amazon.kindle.restricted.grok.MutableActivityImpl;
import com.selvivo.kindle.adapters.ActivityFeedAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.utils.AdUtilsKt;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewsfeedAdPlacer {
    private AnalyticsReporter analyticsReporter;
    private NewsfeedAdFetcher newsfeedAdFetcher;
    private NewsfeedAdRepository newsfeedAdRepository;

    // Adapter rows that receive ads; after the second one, every multiple of the last index gets one
    private final int FIRST_AD_ROW_INDEX = 1;
    private final int SECOND_AD_ROW_INDEX = 7;
    private final int AD_ROW_INDEX_AND_INCREMENT = 15;

    @Inject
    public NewsfeedAdPlacer(@NonNull AnalyticsReporter analyticsReporter, @NonNull NewsfeedAdFetcher newsfeedAdFetcher, @NonNull NewsfeedAdRepository newsfeedAdRepository) {
        this.analyticsReporter = analyticsReporter;
        this.newsfeedAdFetcher = newsfeedAdFetcher;
        this.newsfeedAdRepository = newsfeedAdRepository;
    }

    public synchronized void placeAndFetchAds(@NonNull final ActivityFeedAdapter newsfeedActivityFeedAdapter) {
        // Captured once before any insert, so the loop's range of multiples depends on the feed's
        // original length, while each row check in mayPlaceAdInPosition reads the current size.
        int adapterSize = newsfeedActivityFeedAdapter.size();

        if (mayPlaceAdInPosition(newsfeedActivityFeedAdapter, FIRST_AD_ROW_INDEX)) {
            placeAd(newsfeedActivityFeedAdapter, FIRST_AD_ROW_INDEX);
        }
        if (mayPlaceAdInPosition(newsfeedActivityFeedAdapter, SECOND_AD_ROW_INDEX)) {
            placeAd(newsfeedActivityFeedAdapter, SECOND_AD_ROW_INDEX);
        }
        
        // Example, with ads available: for 20 items, ads go to rows 1 and 7, the loop tries row 15
        // (20 > 15) and stops at row 30, leaving 23 items.
        for (int row = AD_ROW_INDEX_AND_INCREMENT; adapterSize > row; row += AD_ROW_INDEX_AND_INCREMENT) {
            if (mayPlaceAdInPosition(newsfeedActivityFeedAdapter, row)) {
                placeAd(newsfeedActivityFeedAdapter, row);
            }
        }

        // Checked after placement so the count reflects the ads just popped; needMoreAds is true
        // below two cached ads.
        if (newsfeedAdRepository.needMoreAds()) {
            newsfeedAdFetcher.startFetch();
        }
    }

    private boolean mayPlaceAdInPosition(@NonNull ActivityFeedAdapter newsfeedActivityFeedAdapter, int position) {
        return (newsfeedActivityFeedAdapter.size() > position) && itemIsNotNativeAd(newsfeedActivityFeedAdapter, position);
    }

    private boolean itemIsNotNativeAd(@NonNull ActivityFeedAdapter newsfeedActivityFeedAdapter, int position) {
        // Assumes every adapter item is an ActivityStateContainer; any other type fails the cast.
        return (((ActivityStateContainer) newsfeedActivityFeedAdapter.get(position)).getType() != ActivityType.NATIVE_AD);
    }

    private synchronized void placeAd(@NonNull ActivityFeedAdapter newsfeedActivityFeedAdapter, int position) {
        if (newsfeedAdRepository.adsAvailable()) {
            // The popped placement is consumed even when createAdContainer returns null and
            // nothing is inserted.
            NewsfeedAdPlacement placement = newsfeedAdRepository.popAd();
            ActivityStateContainer container = createAdContainer(placement);
            if (container != null) {
                newsfeedActivityFeedAdapter.add(position, container);
                newsfeedActivityFeedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    private ActivityStateContainer createAdContainer(NewsfeedAdPlacement placement) {
        ActivityStateContainer container = new ActivityStateContainer();
        container.setAdPlacement(placement);
        container.setType(ActivityType.NATIVE_AD);
        container.setActivity(new MutableActivityImpl());
        container.setLoadingState(LoadingState.CONTENT);

        NativeAd ad = placement.getNewsfeedAd();
        if (AdUtilsKt.isBookAd(ad)) {
            Book book = placement.getBook();
            if (book == null) {
                // A book ad without a Book is reported with the ad type and the DFP line item ID,
                // or InvalidLineItemID when none can be read, and produces no row.
                CharSequence charSequence = placement.getDfpAd() != null
                        ? placement.getDfpAd().getText("Line_Item_ID") : null;
                String lineItemId = charSequence != null ? charSequence.toString() : "InvalidLineItemID";
                analyticsReporter.recordError("NewsfeedAdMissingBook", ad.getAdType() + " - " + lineItemId);
                return null;
            }

            container.setProduct(book);
        }

        container.setObject(ad);
        return container;
    }
}
