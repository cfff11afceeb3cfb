/*
 * Fetches newsfeed ads in stages and retries failed attempts. fetchAd either posts a null ad to
 * the main thread when tracking is disabled, or loads a custom-format ad on the executor. Both
 * routes reach fetchNewsfeedAdWithSlot, which reads a newsfeed id and asks the request manager for
 * the matching native ad, then for the promoted book when the ad type is "book". Each failure
 * calls retryOrFinish with one fewer retry; that method restarts fetchAd until the count drops
 * below zero and then counts down the optional latch. Finished ads go to notifyAdReady, which
 * queues them and starts another fetch while the repository wants more.
 */
package com.selvivo.kindle.utils.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NativeAd;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetNativeAdRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.requests.LibraryBookTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import app.bundle.PreferenceStore;
import app.common.AppResources;
import app.common2.AdUtils;
import com.selvivo.kindle.utils.ad.NewsfeedAdMetrics.ImpressionCode;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import grok.tasks.GrokResponse;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;
import logging.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class NewsfeedAdFetcher {
    private static final Logger logger = new Logger("NewsfeedAdFetcher");
    AnalyticsReporter metricsRecorder;
    public CurrentProfileProvider userProvider;
    PreferenceStore slotStore;
    private UserTargetingFetcher adContext;
    private TaskExecutor requestManager;
    /**
     * Receives each ready ad when no sink is given, and its needMoreAds answer decides whether
     * notifyAdReady starts another fetch.
     */
    private NewsfeedAdRepository pendingAds;
    /**
     * Runs loadDfpAd off the calling thread, but only when tracking is enabled.
     */
    private ExecutorService executor;

    public NewsfeedAdFetcher(UserTargetingFetcher adContext, TaskExecutor requestManager,
                             CurrentProfileProvider userProvider, PreferenceStore slotStore, AnalyticsReporter metricsRecorder, NewsfeedAdRepository pendingAds, ExecutorService executor) {
        this.adContext = adContext;
        this.requestManager = requestManager;
        this.userProvider = userProvider;
        this.slotStore = slotStore;
        this.metricsRecorder = metricsRecorder;
        this.pendingAds = pendingAds;
        this.executor = executor;
    }

    /**
     * Static entry that AdLoadCallback calls once a custom-format ad has loaded, or with null on
     * the tracking-disabled path.
     */
    public static void fetchNewsfeedAd(NewsfeedAdFetcher session, boolean trackingDisabled, CountDownLatch latch,
                                       int retries, AdSink adSink, NativeCustomFormatAd customAd) {
        session.fetchNewsfeedAdWithSlot(trackingDisabled, latch, retries, adSink, customAd);
    }

    static TaskExecutor getRequestManager(NewsfeedAdFetcher session) {
        return session.requestManager;
    }

    /**
     * Static bridge the anonymous request tasks use to reach retryOrFinish, and every caller
     * passes retries already decremented.
     */
    static void retryFetch(NewsfeedAdFetcher session, CountDownLatch latch, int retries, AdSink adSink) {
        session.retryOrFinish(latch, retries, adSink);
    }

    /**
     * Starts one attempt. The tracking flag is read from the preference store on every attempt, so
     * it can differ between retries of the same chain.
     */
    private void fetchAd(CountDownLatch countDownLatch, int retries, AdSink adSink) {
        boolean trackingDisabled = AdUtils.isTrackingDisabled(this.slotStore);
        NativeCustomFormatAd.OnCustomFormatAdLoadedListener createLoadCallback = createLoadCallback(trackingDisabled, countDownLatch, retries, adSink);
        if (trackingDisabled) {
            // With tracking disabled no ad is requested: the callback runs on the main looper with
            // a null ad, and fetchNewsfeedAdWithSlot then uses a random test slot id instead.
            new Handler(Looper.getMainLooper()).post(() -> runCallback(createLoadCallback));
        } else {
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // Error code 3 is recorded as DFP_NO_AD and no retry follows, so the chain
                    // stops here. Any other code records DFP_ERROR and retries with one fewer
                    // attempt.
                    if (errorCode.getCode() != 3) {
                        NewsfeedAdMetrics.recordImpression(null, ImpressionCode.DFP_ERROR, NewsfeedAdFetcher.this.metricsRecorder);
                        NewsfeedAdFetcher.retryFetch(NewsfeedAdFetcher.this, countDownLatch, retries - 1, null);
                    } else {
                        NewsfeedAdMetrics.recordImpression(null, ImpressionCode.DFP_NO_AD, NewsfeedAdFetcher.this.metricsRecorder);
                    }
                }
            };
            // The load callback and the listener both carry this attempt's latch and retry count
            // into the executor task.
            NewsfeedAdFetcher newsfeedAdFetcher = this;
            executor.execute(() -> newsfeedAdFetcher.loadDfpAd(createLoadCallback, adListener));
        }
    }

    /**
     * Wraps a native ad lookup by newsfeed id. Every failure path below retries with retries - 1,
     * so an attempt made with 0 is the last one.
     */
    private SingleRequestTask createNativeAdRequest(boolean trackingDisabled, String newsfeedId, CountDownLatch countDownLatch,
                                                    int retries, AdSink adSink, NativeCustomFormatAd customAd) {
        return new SingleRequestTask(new GetNativeAdRequest(newsfeedId)) {
            @Override
            public boolean handleException(Exception exc) {
                // Any exception from the request triggers a retry with one fewer attempt.
                NewsfeedAdFetcher.retryFetch(NewsfeedAdFetcher.this, countDownLatch, retries - 1, null);
                return true;
            }

            @Override
            public void onSuccess(GrokResponse grokResponse) {
                // 404 is added to the successful codes before this task runs, so a not-found
                // response arrives here rather than in handleException. It is retried and recorded
                // as AD_SERVICE_NOT_FOUND.
                if (grokResponse.getHttpStatusCode() == 404) {
                    NewsfeedAdFetcher.retryFetch(NewsfeedAdFetcher.this, countDownLatch, retries - 1, null);
                    NewsfeedAdMetrics.recordImpression(customAd, ImpressionCode.AD_SERVICE_NOT_FOUND, metricsRecorder);
                    return;
                }
                NativeAd nativeAd = (NativeAd) grokResponse.getResource();
                // A missing ad or an empty ad type counts as a service error and is retried.
                if (nativeAd == null || TextUtils.isEmpty(nativeAd.getAdType())) {
                    NewsfeedAdFetcher.retryFetch(NewsfeedAdFetcher.this, countDownLatch, retries - 1, null);
                    NewsfeedAdMetrics.recordImpression(customAd, ImpressionCode.AD_SERVICE_ERROR, metricsRecorder);
                } else if (nativeAd.getAdType().equals("book")) {
                    String bookId = GrokResourceUtils.parseId(nativeAd.getPromotedResource().getUri());
                    GetLibraryBookRequest libraryBookRequest = new GetLibraryBookRequest(userProvider.getCurrentProfileId(), bookId);
                    libraryBookRequest.setAllowFallback(true);
                    SingleRequestTask createBookRequest = NewsfeedAdFetcher.createBookRequest(NewsfeedAdFetcher.this, nativeAd, customAd,
                            libraryBookRequest, bookId, trackingDisabled, countDownLatch, retries, null);
                    createBookRequest.setAdditionalSuccessfulCodes(404);
                    NewsfeedAdFetcher.getRequestManager(NewsfeedAdFetcher.this).execute(createBookRequest);
                } else {
                    notifyAdReady(nativeAd, customAd, null, trackingDisabled, null);
                    CountDownLatch latch = countDownLatch;
                    if (latch != null) {
                        latch.countDown();
                    }
                }
            }
        };
    }

    static LibraryBookTask createBookRequest(NewsfeedAdFetcher session, NativeAd nativeAd, NativeCustomFormatAd customAd,
                                             GetLibraryBookRequest libraryBookRequest, String bookId, boolean trackingDisabled,
                                             CountDownLatch countDownLatch, int retries, AdSink adSink) {
        return session.createLibraryBookRequest(nativeAd, customAd, libraryBookRequest, bookId, trackingDisabled, countDownLatch, retries, adSink);
    }

    /**
     * Begins a new chain with no latch or sink and a retry count of 2. This allows up to three
     * attempts before retryOrFinish stops.
     */
    public void startFetch() {
        fetchAd(null, 2, null);
    }

    /**
     * Book lookup task. A failed fallback retries. A loaded book counts down the latch before the
     * ad is passed on. Other errors only record AD_SHELVED, without retrying.
     */
    private LibraryBookTask createLibraryBookRequest(NativeAd nativeAd, NativeCustomFormatAd customAd,
                                                    GetLibraryBookRequest request, String bookId, boolean trackingDisabled,
                                                    CountDownLatch countDownLatch, int retries, AdSink adSink) {
        return new LibraryBookTask(request, bookId) {
            @Override
            protected void onFallbackFailed() {
                retryFetch(NewsfeedAdFetcher.this, countDownLatch, retries - 1, null);
            }

            @Override
            protected void onBookLoaded(Book book) {
                CountDownLatch latch = countDownLatch;
                if (latch != null) {
                    latch.countDown();
                }
                notifyAdReady(nativeAd, customAd, null, trackingDisabled, book);
            }

            @Override
            protected void startFallbackRequest(SingleRequestTask fallbackRequest) {
                // Fallback requests run through the same request manager as the primary lookup.
                NewsfeedAdFetcher.getRequestManager(NewsfeedAdFetcher.this).execute(fallbackRequest);
            }

            @Override
            protected void onOtherError() {
                NewsfeedAdMetrics.recordImpression(customAd, ImpressionCode.AD_SHELVED, metricsRecorder);
            }
        };
    }

    /**
     * Continues while retries is zero or more. Below zero the chain ends by counting down the
     * latch and telling the sink the ad is gone. Example: a chain started with 2 fails at 2, 1 and
     * 0, and the call with -1 finishes it.
     */
    private void retryOrFinish(CountDownLatch countDownLatch, int retries, AdSink adSink) {
        if (retries >= 0) {
            fetchAd(countDownLatch, retries, adSink);
            return;
        }
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        if (adSink != null) {
            logger.debug(DataClassification.NONE, false, "Removing newsfeed ad.");
            adSink.onRemoved();
        }
    }

    /**
     * The tracking flag travels through AdLoadCallback so that fetchNewsfeedAdWithSlot can choose
     * between the test slot and the loaded ad's fields.
     */
    private NativeCustomFormatAd.OnCustomFormatAdLoadedListener createLoadCallback(boolean trackingDisabled, CountDownLatch countDownLatch, int retries, AdSink adSink) {
        return new AdLoadCallback(this, trackingDisabled, countDownLatch, retries, adSink);
    }

    /**
     * Stands in for a load that produced no ad; it is used only on the tracking-disabled path.
     */
    private static void runCallback(NativeCustomFormatAd.OnCustomFormatAdLoadedListener callback) {
        callback.onCustomFormatAdLoaded(null);
    }

    /**
     * Passed as the custom click listener when the loader is built, and it takes no action.
     */
    private static void noOpCallback(NativeCustomFormatAd customAd, String token) {
    }

    private void loadDfpAd(NativeCustomFormatAd.OnCustomFormatAdLoadedListener callback, AdListener adListener) {
        // The loader asks for the fixed custom format under the newsfeed page ad unit. Successful
        // loads go to the callback and failures go to the listener.
        String newsfeedPageId = NativeAdUnit.NEWSFEED_PAGE.getAdUnitId();

        AdLoader dfpRequest = new AdLoader.Builder(AppResources.getAppContext(), newsfeedPageId)
                .forCustomFormatAd("10098254", callback, (fetchResult, token) -> noOpCallback(fetchResult, token))
                .withAdListener(adListener).build();

        AdManagerAdRequest.Builder eventBuilder = new AdManagerAdRequest.Builder();
        // Targeting from the user targeting fetcher is applied before the request is built and
        // loaded.
        AdUtils.applyTargeting(eventBuilder, this.adContext);
        dfpRequest.loadAd(eventBuilder.build());
    }

    /**
     * Receiver for one fetch chain: onAd gets a ready item, and onRemoved is called once the
     * retries run out.
     */
    interface AdSink {
        void onAd(NewsfeedAdItem adItem);

        void onRemoved();
    }

    /**
     * Picks the newsfeed id for the native ad lookup. With tracking disabled, a random test slot
     * id is used and the loaded ad may be null. Otherwise the ad must carry both a line item id
     * and a newsfeed id; a missing ad or field records DFP_ERROR and retries with one fewer
     * attempt.
     */
    private void fetchNewsfeedAdWithSlot(boolean trackingDisabled, CountDownLatch countDownLatch, int retries,
                                         AdSink adSink, NativeCustomFormatAd customAd) {
        String newsfeedId;
        if (trackingDisabled) {
            newsfeedId = AdUtils.randomTestSlotId();
        } else if (customAd == null) {
            logger.warn(DataClassification.NONE, false, "Newsfeed Ad is null");
            retryOrFinish(countDownLatch, retries - 1, adSink);
            NewsfeedAdMetrics.recordImpression(customAd, ImpressionCode.DFP_ERROR, metricsRecorder);
            return;
        } else if (customAd.getText("Line_Item_ID") == null) {
            logger.warn(DataClassification.NONE, false, "Newsfeed Ad doesn't contain a valid line item id.");
            NewsfeedAdMetrics.recordImpression(customAd, ImpressionCode.DFP_ERROR, metricsRecorder);
            retryOrFinish(countDownLatch, retries - 1, adSink);
            return;
        } else {
            newsfeedId = (String) customAd.getText("Newsfeed_ID");
            if (newsfeedId == null) {
                logger.warn(DataClassification.NONE, false, "Newsfeed Ad doesn't contain a valid newsfeed id.");
                NewsfeedAdMetrics.recordImpression(customAd, ImpressionCode.DFP_ERROR, metricsRecorder);
                retryOrFinish(countDownLatch, retries - 1, adSink);
                return;
            }
        }
        SingleRequestTask nativeAdRequest = createNativeAdRequest(trackingDisabled, newsfeedId, countDownLatch, retries, adSink, customAd);
        nativeAdRequest.setAdditionalSuccessfulCodes(404);
        requestManager.execute(nativeAdRequest);
    }

    /**
     * Accepts the ad only if it exists and either tracking is disabled or a loaded ad is attached.
     * A book ad also needs its book; without one, a NewsfeedAdMissingBook warning with the ad type
     * and line item id is logged instead. With no sink the ad is queued, and another fetch starts
     * while the repository wants more; with a sink the ad is delivered directly.
     */
    public void notifyAdReady(NativeAd nativeAd, NativeCustomFormatAd customAd, AdSink adSink, boolean trackingDisabled, Book book) {
        if (nativeAd != null && (trackingDisabled || customAd != null)) {
            if (!AdUtils.isBookNativeAd(nativeAd) || book != null) {
                NewsfeedAdItem adItem = new NewsfeedAdItem(nativeAd, customAd, book);
                if (adSink == null) {
                    this.pendingAds.add(new NewsfeedAdPlacement(nativeAd, customAd, book));
                    if (this.pendingAds.needMoreAds()) {
                        startFetch();
                        return;
                    }
                    return;
                }
                adSink.onAd(adItem);
            } else {
                CharSequence charSequence = customAd.getText("Line_Item_ID");
                metricsRecorder.logWarning("NewsfeedAdMissingBook",
                        new StringBuilder().append(nativeAd.getAdType()).append(" - ")
                                .append(charSequence != null ? charSequence.toString() : "InvalidLineItemID")
                                .toString());
            }
        }
    }

}
