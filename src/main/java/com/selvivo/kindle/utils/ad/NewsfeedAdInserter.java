/*
 * Places queued newsfeed ads into a feed adapter at fixed positions and keeps the queue topped up.
 * insertAds checks positions 1 and 7, then every fifteenth index. At each position that exists and
 * is not already an ad, it takes the next queued item, wraps it in an activity container and
 * inserts it. Afterwards it asks the fetcher for more ads when the queue runs low.
 */
package com.selvivo.kindle.utils.ad;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.NativeAd;
import com.amazon.kindle.restricted.grok.MutableActivityImpl;
import com.selvivo.kindle.adapters.SocialActivityAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import activityview.UpdateType;
import com.selvivo.kindle.utils.AdUtils;

public class NewsfeedAdInserter {
    /**
     * Target indices count adapter entries after any insertion made earlier in the same call.
     */
    private final int firstAdIndex = 1;
    private final int secondAdIndex = 7;
    private final int adInterval = 15;

    private AnalyticsReporter analytics;
    private NewsfeedAdFetcher fetcher;
    private PendingAdQueue pendingAds;

    public NewsfeedAdInserter(AnalyticsReporter analytics, NewsfeedAdFetcher fetcher, PendingAdQueue pendingAds) {
        this.analytics = analytics;
        this.fetcher = fetcher;
        this.pendingAds = pendingAds;
    }

    private ActivityStateContainer createContainer(NewsfeedAdItem ad) {
        ActivityStateContainer container = new ActivityStateContainer();
        container.setAdPlacement(ad);
        container.setType(UpdateType.NATIVE_AD);
        container.setActivity(new MutableActivityImpl());
        container.setLoadingState(LoadingState.CONTENT);
        NativeAd nativeAd = ad.getNativeAd();

        // A book ad cannot be shown without its book. Such an item is dropped with a warning, and
        // returning null makes insertAdAt skip the insert, although the item has already left the
        // queue.
        if (AdUtils.isBookAd(nativeAd)) {
            Book book = ad.getBook();

            if (book == null) {
                CharSequence lineItemId = ad.getFetchResult() != null
                        ? ad.getFetchResult().getText("Line_Item_ID") : null;
                analytics.logWarning("NewsfeedAdMissingBook", nativeAd.getAdType() + " - "
                        + (lineItemId != null ? lineItemId.toString() : "InvalidLineItemID"));
                return null;
            }

            container.setProduct(book);
        }

        container.setObject(nativeAd);
        return container;
    }

    private boolean isNotAdAt(SocialActivityAdapter socialActivityAdapter, int i) {
        return ((ActivityStateContainer) socialActivityAdapter.get(i)).getType() != UpdateType.NATIVE_AD;
    }

    private boolean canInsertAdAt(SocialActivityAdapter socialActivityAdapter, int i) {
        // The index must exist and must not already hold an ad, so repeated calls do not stack ads
        // in the same spot.
        return socialActivityAdapter.size() > i && isNotAdAt(socialActivityAdapter, i);
    }

    private synchronized void insertAdAt(SocialActivityAdapter socialActivityAdapter, int i) {
        if (this.pendingAds.hasAds()) {
            ActivityStateContainer adContainer = createContainer(this.pendingAds.takeNext());
            if (adContainer != null) {
                socialActivityAdapter.add(i, adContainer);
                socialActivityAdapter.notifyDataSetChanged();
            }
        }
    }

    public synchronized void insertAds(SocialActivityAdapter socialActivityAdapter) {
        // size is read once, before any insertion, so the loop bound uses the original feed length
        // while inserts shift later entries. Example: with 40 entries the loop tries 15 and 30,
        // and not 45, since 40 > 45 is false.
        int size = socialActivityAdapter.size();
        if (canInsertAdAt(socialActivityAdapter, firstAdIndex)) {
            insertAdAt(socialActivityAdapter, firstAdIndex);
        }
        if (canInsertAdAt(socialActivityAdapter, secondAdIndex)) {
            insertAdAt(socialActivityAdapter, secondAdIndex);
        }
        for (int offset = adInterval; size > offset; offset += adInterval) {
            if (canInsertAdAt(socialActivityAdapter, offset)) {
                insertAdAt(socialActivityAdapter, offset);
            }
        }
        // needsFetch is true when fewer than two ads are queued.
        if (this.pendingAds.needsFetch()) {
            this.fetcher.startFetch();
        }
    }

}
