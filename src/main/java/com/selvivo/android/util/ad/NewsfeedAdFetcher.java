/*
 * Loads newsfeed ads through a native custom template, fetches each ad's details from the API and
 * hands them to NewsfeedAdPlacer. Both public fetch methods go through fetchTargetingAndAdsAsync.
 * It loads user targeting first when none is cached and the user is authenticated, then
 * fetchAdsAsyncInternal builds the ad request. An ad that passes the checks goes to
 * DownloadAdTask, which saves it and starts another load while the placer needs more. Each failure
 * path goes through refetchAd with one retry fewer. An optional CountDownLatch is counted down
 * when a chain stops, letting fetchAdsSync wait up to six seconds.
 */
package com.selvivo.android.util.ad;

import android.os.AsyncTask;
import android.util.Log;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.NewsfeedAd;
import com.selvivo.android.schema.UserTargeting;
import com.selvivo.android.util.AdUtils;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.util.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Handles ad retrieval for dfp ad units.
 *
 */
public class NewsfeedAdFetcher {
    private static final String LOG_TAG = "NewsfeedAdFetcher";
    // Number of retries per every single ad request.
    private static final int MAX_RETRIES = 2;
    // Time out in seconds when waiting for a synchronous ad fetch.
    private static final int TIME_OUT_IN_SEC = 6;

    // Custom native ad template id: 10098254
    public static final String NATIVE_AD_TEMPLATE_ID = "10098254";

    /**
     * Text asset keys read from the native ad; both must be present before the ad is downloaded,
     * and they are passed to getNewsfeedAd.
     */
    public static final String KEY_LINE_ITEM_ID = "Line_Item_ID";
    public static final String KEY_NEWSFEED_ID = "Newsfeed_ID";

    /**
     * Chosen once from screen size and cached; clearCurrentUserCache resets it to null.
     */
    private AdUtils.AdUnit mAdUnit;

    /**
     * Holder class: initialization runs once, on the first getInstance call.
     */
    private static final class NewsfeedAdFetcherHolder {
        static final NewsfeedAdFetcher INSTANCE = new NewsfeedAdFetcher();
    }

    public static NewsfeedAdFetcher getInstance() {
        return NewsfeedAdFetcherHolder.INSTANCE;
    }

    private NewsfeedAdFetcher() {}

    /**
     * A large enough screen gets NEWSFEED_AD_LARGE, otherwise NEWSFEED_AD_SMALL; after the first
     * call the cached unit is returned whatever the context.
     */
    public AdUtils.AdUnit getAdUnit(GoodActivity context) {
        if (mAdUnit == null) {
            mAdUnit = AdUtils.isScreenLargeEnoughForIabLeaderboard(context)
                    ? AdUtils.AdUnit.NEWSFEED_AD_LARGE : AdUtils.AdUnit.NEWSFEED_AD_SMALL;
        }
        return mAdUnit;
    }

    public String getAdUnitName(GoodActivity context) {
        AdUtils.AdUnit adUnit = getAdUnit(context);
        return adUnit != null ? adUnit.getName() : null;
    }

    /**
     * Fetches ads and waits until the fetch finishes or the time out is reached.
     *
     * @param context the reference to the GoodActivity
     * @return true if the fetch finished before the time out.
     */
    public boolean fetchAdsSync(GoodActivity context) throws InterruptedException {
        // One count, so the first countDown releases the wait and any later ones have no effect.
        CountDownLatch adFetchedSignal = new CountDownLatch(1);
        fetchTargetingAndAdsAsync(context, adFetchedSignal, MAX_RETRIES);

        // Returns false if six seconds pass first; the fetch chain keeps running after that.
        return adFetchedSignal.await(TIME_OUT_IN_SEC, TimeUnit.SECONDS);
    }

    /**
     * Prefetches ads without waiting for them.
     * @param context the reference to the GoodActivity
     */
    public void fetchAdsAsync(GoodActivity context) {
        fetchTargetingAndAdsAsync(context, null, MAX_RETRIES);
    }

    private void fetchTargetingAndAdsAsync(GoodActivity context, CountDownLatch adFetchedSignal, int attempts) {
        // Targeting is fetched only when none is cached and the user is authenticated; the
        // callback carries the latch and retry count on to the ad load.
        if (AdUtils.getCurrentUserTargeting() == null && GoodreadsApi.isAuthenticated()) {
            GR.execute(new AdUtils.UserTargetingFetchTask(
                context.getPageTracker(),
                new NativeUserTargetingFetchCallback(context, adFetchedSignal, attempts))
            );
        } else {
            fetchAdsAsyncInternal(context, adFetchedSignal, attempts);
        }
    }

    /**
     * Fire off an async call to fetch ads with native targeting.
     */
    private void fetchAdsAsyncInternal(final GoodActivity context, final CountDownLatch adFetchedSignal, final int numRetriesLeft) {
        final AdUtils.AdUnit adUnit = getAdUnit(context);

        NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener nativeAdListener = new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {
            @Override
            public void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad) {
                // Each rejection path records an impression code and calls refetchAd with one
                // retry fewer.
                if (ad == null) {
                    Log.e(LOG_TAG, "Newsfeed Ad is null");
                    NewsfeedAdMetricsUtils.recordImpression(context, ad, NewsfeedAdMetricsUtils.ImpressionOutput.DFP_ERROR);
                    refetchAd(context, adFetchedSignal, numRetriesLeft - 1);

                } else {
                    // DFP will return a custom native ad, which could potentially contain more than
                    // one asset. The data we need is the Line_Item_ID and the Newsfeed_ID.
                    CharSequence lineItemId = ad.getText(KEY_LINE_ITEM_ID);
                    if (lineItemId == null) {
                        Log.e(LOG_TAG, "Newsfeed Ad doesn't contain a valid line item id.");
                        NewsfeedAdMetricsUtils.recordImpression(context, ad, NewsfeedAdMetricsUtils.ImpressionOutput.DFP_ERROR);
                        refetchAd(context, adFetchedSignal, numRetriesLeft - 1);

                    } else {
                        CharSequence newsfeedId = ad.getText(KEY_NEWSFEED_ID);
                        if (newsfeedId == null) {
                            Log.e(LOG_TAG, "Newsfeed Ad doesn't contain a valid newsfeed id.");
                            NewsfeedAdMetricsUtils.recordImpression(context, ad, NewsfeedAdMetricsUtils.ImpressionOutput.DFP_ERROR);
                            refetchAd(context, adFetchedSignal, numRetriesLeft - 1);

                        } else if (NewsfeedAdPlacer.getInstance().isAdDismissed(newsfeedId.toString())) {
                            NewsfeedAdMetricsUtils.recordImpression(context, ad, NewsfeedAdMetricsUtils.ImpressionOutput.MONOLITH_ERROR);
                            refetchAd(context, adFetchedSignal, numRetriesLeft - 1);

                        } else {
                            // The retry count passes through unchanged, so a failed download draws
                            // on the same budget as a failed load.
                            GR.execute(new DownloadAdTask(context, ad, adUnit.getName(), adFetchedSignal, numRetriesLeft));
                        }
                    }
                }
            }
        };

        // Do nothing. Clicks are recorded through NewsfeedAdMetricsUtils.
        NativeCustomTemplateAd.OnCustomClickListener nativeAdClickListener = new NativeCustomTemplateAd.OnCustomClickListener() {
            @Override
            public void onCustomClick(NativeCustomTemplateAd ad, String assetName) {}
        };

        // Any error code other than the no-fill case is recorded as DFP_ERROR and retried.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                switch (errorCode) {
                    // Error code 3 is marked "no fill" here; it is recorded but not retried, and
                    // the waiting caller, if any, is released.
                    case 3: // no fill
                        NewsfeedAdMetricsUtils.recordImpression(context, null, NewsfeedAdMetricsUtils.ImpressionOutput.DFP_NO_AD);
                        if (adFetchedSignal != null) {
                            adFetchedSignal.countDown();
                        }
                        break;
                    default:
                        NewsfeedAdMetricsUtils.recordImpression(context, null, NewsfeedAdMetricsUtils.ImpressionOutput.DFP_ERROR);
                        refetchAd(context, adFetchedSignal, numRetriesLeft - 1);
                        break;
                }
            }
        };

        // The loader is bound to the unit's id and the custom template, so only ads of that
        // template reach nativeAdListener.
        AdLoader adLoader = new AdLoader.Builder(context, adUnit.getId())
                .forCustomTemplateAd(NATIVE_AD_TEMPLATE_ID, nativeAdListener, nativeAdClickListener)
                .withAdListener(adListener)
                .build();

        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        // Applies whatever targeting AdUtils currently holds; when the targeting fetch was skipped
        // this may be none.
        AdUtils.setCurrentCustomTargeting(builder);
        adLoader.loadAd(builder.build());
    }

    /**
     * Retries while the count is zero or more. Starting from MAX_RETRIES 2: a failure gives 1,
     * then 0, then -1, so three loads run before the latch is released.
     */
    private void refetchAd(GoodActivity context, CountDownLatch adFetchedSignal, int numRetriesLeft) {
        if (numRetriesLeft >= 0) {
            fetchAdsAsyncInternal(context, adFetchedSignal, numRetriesLeft);
        } else if (adFetchedSignal != null) {
            adFetchedSignal.countDown();
        }
    }

    public void clearCurrentUserCache() {
        // Only the ad unit is reset; the next getAdUnit call chooses it again from screen size.
        mAdUnit = null;
    }

    /**
     * The activity is held weakly so the task does not keep it alive. If the activity is gone by
     * onPostExecute, nothing is done and the latch is left for the timeout to end any wait.
     */
    private class DownloadAdTask extends AsyncTask<Void, Void, NewsfeedAd> {
        private final WeakReference<GoodActivity> mActivity;
        private final NativeCustomTemplateAd mDfpAd;
        private final String mAdUnitName;
        private final CountDownLatch mAdFetchedSignal;
        private final int mNumRetriesLeft;

        public DownloadAdTask(GoodActivity activity, NativeCustomTemplateAd dfpAd,
                String adUnitName, CountDownLatch adFetchedSignal, int numRetriesLeft) {
            mActivity = new WeakReference<>(activity);
            mDfpAd = dfpAd;
            mAdUnitName = adUnitName;
            mAdFetchedSignal = adFetchedSignal;
            mNumRetriesLeft = numRetriesLeft;
        }

        @Override
        protected NewsfeedAd doInBackground(Void... v) {
            NewsfeedAd newsfeedAd = null;
            try {
                // Reads the same two text assets that onCustomTemplateAdLoaded already checked for
                // null.
                newsfeedAd = GoodreadsApi.getNewsfeedAd(mDfpAd.getText(KEY_NEWSFEED_ID).toString(),
                        mDfpAd.getText(KEY_LINE_ITEM_ID).toString(), mAdUnitName);
            } catch (Throwable e) {
                if (e != null) {
                    ErrorReporter.reportException(e, this.getClass());
                }
            }
            return newsfeedAd;
        }

        @Override
        protected void onPostExecute(NewsfeedAd newsfeedAd) {
            if (mActivity.get() != null) {
                // A null response or one with a null or empty id is recorded as MONOLITH_ERROR and
                // refetched.
                if (newsfeedAd != null && !StringUtils.isNullOrEmpty(newsfeedAd.getId())) {
                    NewsfeedAdPlacer adPlacer = NewsfeedAdPlacer.getInstance();
                    adPlacer.saveNewAd(newsfeedAd, mDfpAd);
                    if (adPlacer.needMoreAds()) {
                        // A new load gets a fresh MAX_RETRIES budget because the last one
                        // succeeded; the loop runs until the placer needs no more ads.
                        fetchAdsAsyncInternal(mActivity.get(), mAdFetchedSignal, MAX_RETRIES);
                    } else if (mAdFetchedSignal != null) {
                        mAdFetchedSignal.countDown();
                    }
                } else {
                    NewsfeedAdMetricsUtils.recordImpression(mActivity.get(), mDfpAd, NewsfeedAdMetricsUtils.ImpressionOutput.MONOLITH_ERROR);
                    refetchAd(mActivity.get(), mAdFetchedSignal, mNumRetriesLeft - 1);
                }
            }
        }
    }

    /**
     * Continues to the ad load only when targeting came back and the activity still exists;
     * otherwise it releases the latch without loading.
     */
    private class NativeUserTargetingFetchCallback implements AdUtils.UserTargetingFetchCallback {
        private final WeakReference<GoodActivity> mActivity;
        private final CountDownLatch mAdFetchedSignal;
        private final int mNumRetriesLeft;

        private NativeUserTargetingFetchCallback(GoodActivity activity, CountDownLatch adFetchedSignal, final int numRetriesLeft) {
            mActivity = new WeakReference<>(activity);
            mAdFetchedSignal = adFetchedSignal;
            mNumRetriesLeft = numRetriesLeft;
        }

        @Override
        public void onFinish(UserTargeting userTargeting) {
            if (userTargeting != null && mActivity.get() != null) {
                fetchAdsAsyncInternal(mActivity.get(), mAdFetchedSignal, mNumRetriesLeft);
            } else if (mAdFetchedSignal != null) {
                mAdFetchedSignal.countDown();
            }
        }
    }
}
