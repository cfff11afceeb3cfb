/*
 * Loads banner ads by first asking Amazon's bidding SDK for a bid, then handing the result (or
 * nothing, on failure) to a Google publisher ad view that is added to the caller's container. The
 * ad is reported through AdResultListener, either right away or after a slide-in animation. Before
 * loading, user targeting settings decide between passing custom key/value targeting and putting
 * the request in restricted data processing mode. A single dismissal time held by MyApplication
 * hides all ads for two hours. The class also holds native ad type checks, ad slot clamping and a
 * daily background refresh of user targeting.
 */
package com.selvivo.kindle.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.NativeAd;
import com.amazon.kindle.grok.UserTargeting;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.utils.ad.BannerAdUnit;
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker;
import com.selvivo.util.ResUtils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.joda.time.Hours;
import org.joda.time.Instant;
import org.joda.time.ReadableInstant;
import org.joda.time.Seconds;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdUtils {

    private static final String AMZN_AD_APP_KEY = "YOUR_AMAZON_AD_APP_KEY";

    // Amazon native ad testing ids
    private static final String[] testIds = {
            "test_native_ad_book_4ca84b3c-4690-49d8-a363-f78014c01fe0",
            "test_native_ad_flex_3897d861-ec6f-41f6-8005-b2380a86a0d9",
            "test_native_ad_book_1e81b675-c032-4cb6-9956-063e1e7d14e1",
            "test_native_ad_flex_db07c1ef-49e8-4cff-be34-91cf8ca0dcf1",
            "test_native_ad_book_c2ca5dfb-db97-4963-91e6-7a5cb77993de",
            "test_native_ad_flex_e4a2ddd8-1bed-4319-b618-8524bd3cd3e0",
            "test_native_ad_book_2bec5059-b9e1-4d0c-9b45-d32a37302381",
            "test_native_ad_flex_fdda9ea0-b2af-4b85-9861-b4adb004a597",
    };

    /**
     * A cached pool makes a new thread when none is idle and reuses idle ones, so each banner
     * fetch gets its own worker without a fixed cap.
     */
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    /**
     * Public and not final, so a new value applies to each later fetchAd call.
     */
    public static int TIME_OUT_SECONDS = 3;
    private static final Log LOG = new Log("AdUtils");

    /**
     * Should not be instantiated.
     */
    private AdUtils() {
    }

    /**
     * Registers the Amazon ad app key.
     *
     * @param enableAmazonTestAds Enables Amazon test ads and ad logging.
     * @param context  Application context.
     */
    public static void initAmazonAds(boolean enableAmazonTestAds, Context context){
        // One flag turns on both Amazon test ads and Amazon SDK logging.
        AdRegistration.getInstance(AMZN_AD_APP_KEY, context);
        AdRegistration.enableTesting(enableAmazonTestAds);
        AdRegistration.enableLogging(enableAmazonTestAds);
    }

    /**
     * Request banner ad from Amazon / Admob, time out if taking longer than TIME_OUT_SECONDS.
     */
    public static void placeBannerAd(WeakReference<Context> contextRef, BannerAdUnit bannerAdUnit, ViewGroup adViewContainer, AdResultListener adResultListener, UserTargetingFetcher userTargetingFetcher,
                                     AnalyticsReporter analyticsReporter, boolean playRevealAnimation) {
        // The calling thread blocks for up to TIME_OUT_SECONDS, because fetchAd waits on the
        // worker task before returning.
        fetchAd(contextRef, bannerAdUnit, adViewContainer, adResultListener, userTargetingFetcher, analyticsReporter, playRevealAnimation);
    }

    /**
     * Builds the Amazon size request from the banner's own width and height, unchanged and not
     * converted to pixels, plus its slot id. It also attaches a privacy setting chosen from the
     * user targeting. If the targeting is null, the restrictive value "1YY" is used, so a missing
     * profile is treated as no consent to behavioural targeting.
     */
    protected static DTBAdSize getAmazonAd(UserTargetingFetcher userTargetingFetcher, BannerAdUnit banner, AnalyticsReporter reporter) {
        UserTargeting userTargeting = userTargetingFetcher.getUserTargeting();
        JSONObject advertising = new JSONObject();
        try {
            boolean isBehaviorTargetingAllowed = userTargeting != null && userTargeting.getUserTargetingSettings().getAllowBehavioralTargeting();

            advertising.put("aps_privacy", isBehaviorTargetingAllowed ? "1YN" : "1YY");
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed put only leaves the settings object empty; the size request is still built
            // and returned.
            reporter.reportException(e, "SettingAmazonPrivacyString", "FAILURE");
        }
        DTBAdSize dtbAdSize =
                new DTBAdSize(banner.getAdSize().getWidth(), banner.getAdSize().getHeight(),
                        banner.getSlotUuid());
        dtbAdSize.setPubSettings(advertising);

        return dtbAdSize;
    }

    private static void fetchAd(WeakReference<Context> contextRef, BannerAdUnit bannerAdUnit, ViewGroup adViewContainer, AdResultListener adResultListener, UserTargetingFetcher userTargetingFetcher,
                                AnalyticsReporter analyticsReporter, boolean playRevealAnimation) {
        // The task only issues the Amazon request. The bid itself arrives later in one of the
        // callbacks, and both of them go on to buildAd. Because of this the timeout covers issuing
        // the request, not receiving the bid.
        FutureTask<Object> future = new FutureTask<>(() -> {
            if (contextRef.get() == null) {
                // If the context has already been collected, nothing is requested and the listener
                // is not called at all.
                return null;
            }
            DTBAdLoader dtbAdRequest = new DTBAdRequest();
            DTBAdSize dtbAdSize = getAmazonAd(userTargetingFetcher, bannerAdUnit, analyticsReporter);
            dtbAdRequest.setSizes(dtbAdSize);
            dtbAdRequest.loadAd(new DTBAdCallback() {
                @Override
                public void onSuccess(DTBAdResponse dtbAdResponse) {
                    buildAd(contextRef, bannerAdUnit, dtbAdResponse, adViewContainer, adResultListener, userTargetingFetcher, playRevealAnimation);
                }

                @Override
                public void onFailure(com.amazon.device.ads.AdError adError) {
                    analyticsReporter.debug(adError.getMessage(), "BannerAdError", "", CounterReporter.DebugType.ERROR);
                    // A failed Amazon bid still produces a banner, only without Amazon's bid
                    // parameters.
                    buildAd(contextRef, bannerAdUnit, null, adViewContainer, adResultListener, userTargetingFetcher, playRevealAnimation);
                }
            });
            return null;
        });

        try{
            THREAD_POOL.execute(future);
            // An exception thrown inside the task reaches this line wrapped as an
            // ExecutionException and ends up in the general catch below.
            future.get(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        }
        catch (TimeoutException e){
            // cancel(true) interrupts the worker if it is still running, so a slow request is
            // abandoned.
            future.cancel(true);
            LOG.d(DataClassification.NONE, false, "Ad fetch timed out");
            adResultListener.onAdError(AdResultListener.AdError.DTB_TIME_OUT);
        }
        catch (Exception e){
            future.cancel(true);
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up the caller's stack can still see it.
                Thread.currentThread().interrupt();
            }
            LOG.d(DataClassification.NONE, false, "Ad fetch failed");
            analyticsReporter.reportException(e, "FetchAmazonAd", "FAILURE");
            adResultListener.onAdError(AdResultListener.AdError.DTB_REQUEST_FAILED);
        }
    }

    /**
     * Completes the load after the Amazon step. A non-null response seeds the request builder with
     * Amazon's bid parameters, and null starts an empty builder. The view is added to the
     * container straight away, before its load completes; success or failure comes later through
     * the listener set in buildAdView.
     */
    public static void buildAd(WeakReference<Context> contextRef, BannerAdUnit bannerAdUnit, @Nullable DTBAdResponse dtbAdResponse, ViewGroup adViewContainer, AdResultListener adResultListener, UserTargetingFetcher userTargetingFetcher,
                               boolean playRevealAnimation){
        if (contextRef.get() == null) {
            adResultListener.onAdError(AdResultListener.AdError.CONTEXT_NULL);
            return;
        }

        // contextRef is read again here. The check above makes a null unlikely, but the referent
        // can still be collected between the two reads.
        PublisherAdView publisherAdView = buildAdView(contextRef.get(), bannerAdUnit, adResultListener, playRevealAnimation);
        PublisherAdRequest.Builder builder;
        if (dtbAdResponse != null) {
            builder = DTBAdUtil.INSTANCE.createPublisherAdRequestBuilder(dtbAdResponse);
        } else {
            builder = new PublisherAdRequest.Builder();
        }

        // Add Behavioral Targeting opt-in / opt-out
        setCustomTargetingSetting(builder, userTargetingFetcher);

        //build ad and add to adViewContainer
        publisherAdView.loadAd(builder.build());
        adViewContainer.addView(publisherAdView);
    }

    /**
     * Converts the banner's dp size into whole pixels for the layout parameters. For example, 320
     * by 50 dp at density 2.0 gives 640 by 100 px. The cast drops any fraction, so 1.5 density on
     * 25 dp gives 37 and not 38. The LinearLayout parameters assume the container passes them
     * through.
     */
    private static PublisherAdView buildAdView(Context context, BannerAdUnit bannerAdUnit, AdResultListener adResultListener, boolean playRevealAnimation) {
        PublisherAdView publisherAdView = new PublisherAdView(context);
        Resources resources = context.getResources();
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerAdUnit.getAdSize().getWidth(), resources.getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bannerAdUnit.getAdSize().getHeight(), resources.getDisplayMetrics());
        publisherAdView.setAdSizes(bannerAdUnit.getAdSize());
        publisherAdView.setAdUnitId(bannerAdUnit.getAdUnitId());
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(width,
                        height);
        publisherAdView.setLayoutParams(params);
        publisherAdView.requestLayout();

        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // With animation, onAdLoaded is delayed until the slide finishes; otherwise the
                // listener is told at once.
                if(playRevealAnimation) {
                    revealAdWithAnimation(adResultListener, publisherAdView);
                } else {
                    adResultListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adResultListener.onAdError(AdResultListener.AdError.AD_VIEW_ERROR);
            }
        });

        return publisherAdView;
    }

    /**
     * Hiding the view and then showing it again after beginDelayedTransition gives the transition
     * a visibility change to animate, so Slide moves the view in. The listener hears onAdLoaded
     * only when the transition ends. The cancel callback does nothing, so a cancelled slide never
     * reports a load.
     */
    private static void revealAdWithAnimation(AdResultListener adResultListener, PublisherAdView publisherAdView) {
        Transition transition = new Slide();
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                adResultListener.onAdLoaded();
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {
            }
        });
        publisherAdView.setVisibility(View.GONE);
        // Must come between the two visibility changes, because the transition records the scene
        // state at this call and animates to the state in the next frame.
        TransitionManager.beginDelayedTransition(publisherAdView, transition);
        publisherAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Takes user privacy settings into accounts and makes a request to provide rdp and custom targeting settings for the
     * publisher ad request builder
     */
    public static void setCustomTargetingSetting(PublisherAdRequest.Builder builder, @Nullable UserTargetingFetcher userTargetingFetcher){
        // When no targeting is available, neither custom targeting nor restricted data processing
        // is added, and the request goes out unchanged.
        UserTargeting userTargeting = userTargetingFetcher.getUserTargeting();
        if (userTargeting == null) {
            return;
        }

        // RDP
        // If behavioral targeting is not allowed, we will use rdp mode
        if (userTargeting.getUserTargetingSettings().getAllowBehavioralTargeting()) {
            applyCustomTargeting(builder, new org.json.simple.JSONObject(userTargeting.getTargeting()));
        } else {
            // The rdp flag of 1 reaches the AdMob adapter as a network extras bundle instead of as
            // custom targeting.
            Bundle bundle = BundleUtils.singletonBundle("rdp", 1);
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
    }

    /**
     * Extracts the custom targeting data from a JSONObject and sends it to the builder to be implemented into the ad call
     * @param builder - customized ad request
     * @param customTargetingData - custom targeting key/value pairs
     */
    public static void applyCustomTargeting(PublisherAdRequest.Builder builder, @Nullable org.json.simple.JSONObject customTargetingData){
        // Copies only entries whose key is a String and whose value is either a String or a List
        // made up entirely of Strings. Any other entry is dropped without a report. For example,
        // {"genre": ["a","b"], "age": 30} adds genre as a two-item list and skips age.
        if (customTargetingData == null) {
            return;
        }
        for (Object object : customTargetingData.entrySet()) {
            if (!(object instanceof Map.Entry)) {
                continue;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>)object;

            //JSONObject keys must be Strings
            if (!(entry.getKey() instanceof String)) {
                continue;
            }
            String key = (String)entry.getKey();
            // If the value is a List of Strings, add a list
            if (entry.getValue() instanceof List && ArrayAndListUtils.isListOfStrings((List<?>)entry.getValue())) {
                // The unchecked cast is covered by the isListOfStrings test in the same condition.
                builder.addCustomTargeting(key, (List<String>)entry.getValue());
            } else if (entry.getValue() instanceof String) {
                // If the value is a String, just add a single String
                builder.addCustomTargeting(key, (String)entry.getValue());
            }
        }
    }

    /**
     * Return whether the ads should be displayed
     *
     * @return boolean
     */
    public static boolean mayShowAds() {
        // The dismissal time is shared app-wide through MyApplication, so dismissAllAds and
        // resetAds affect every caller.
        ReadableInstant lastDismissedAdInstant = MyApplication.getInstance().getLastAdDismissedTime();
        // if lastDismissedTimeStamp is null, automatically show the ad
        if(lastDismissedAdInstant == null) {
            return true;
        }
        long timeSinceAdDismiss = Seconds.secondsBetween(lastDismissedAdInstant , new Instant()).getSeconds();

        // Two hours comes to 7200 seconds. A dismissal 7201 seconds ago shows ads and clears the
        // stored time, while exactly 7200 seconds still hides them because the comparison is
        // strict.
        int hiddenAdTimeSeconds = Seconds.standardSecondsIn(Hours.TWO).getSeconds();

        if (timeSinceAdDismiss > hiddenAdTimeSeconds) {
            // Clearing the time means later calls return true at the null check without working
            // out the elapsed time again.
            resetAds();
            return true;
        }

        return false;
    }

    /**
     * When ad dismiss, stop showing ad for 2 hours
     */
    public static void dismissAllAds() {
        // Stores the current instant, which mayShowAds compares against the two-hour window.
        MyApplication.getInstance().setLastAdDismissedTime(new Instant());
    }

    /**
     * Clears the dismissal time so ads may show again.
     */
    public static void resetAds() {
        MyApplication.getInstance().setLastAdDismissedTime(null);
    }

    public static boolean isBookAd(NativeAd ad) {
        // The type string is compared with the constant name, so an unknown type gives false.
        return ad != null && NativeAd.AdType.book.name().equals(ad.getAdType());
    }

    public static boolean isBookAd(GrokResource resource) {
        // The instanceof test also returns false for null before the cast.
        return resource instanceof NativeAd && isBookAd((NativeAd) resource);
    }

    public static boolean isFlexAd(NativeAd ad) {
        return ad != null && NativeAd.AdType.flex.name().equals(ad.getAdType());
    }

    public static boolean isFlexAd(GrokResource resource) {
        return resource instanceof NativeAd && isFlexAd((NativeAd) resource);
    }

    /**
     * Picks one of the eight test ids with equal chance; the index is always between 0 and
     * testIds.length - 1.
     */
    public static String getRandomTestAdId() {
        //Above Android API level 21 use ThreadLocalRandom.current().nextInt(min, max)
        int randomIndex = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                ? ThreadLocalRandom.current().nextInt(0, testIds.length)
                : new Random().nextInt(testIds.length);

        return testIds[randomIndex];
    }

    /**
     * Get the valid ad position by returning the adSlot
     *
     * @param adSlot adslot as requested by grok
     * @param index currently looking use this index to determine the position of the ad
     * @return position of the ad
     */
    public static int getAdSlot(int adSlot, int index) {
        // make sure the ad position is valid
        int defaultAdSlot = getDefaultAdSlot();

        if (index > defaultAdSlot) {
            defaultAdSlot = index;
        }

        // If the adSlot is less than defaultAdSlot use the adslot
        if (adSlot >= defaultAdSlot) {
            return defaultAdSlot;
        }
        return adSlot;
    }

    public static int getDefaultAdSlot() {
        // Read from resources on every call, so the value follows the integer resource for the
        // current configuration.
        return ResUtils.getResources().getInteger(R.integer.default_ad_slot);
    }

    /**
     * The caller receives exactly one of these calls from a given fetch path, but a timeout can
     * report DTB_TIME_OUT while a bid that was already in flight still leads to buildAd later.
     */
    public interface AdResultListener {
        void onAdLoaded();
        void onAdError(AdError adError);

        enum AdError {
            DTB_TIME_OUT("DTB ad request timed out"),
            DTB_REQUEST_FAILED("DTB ad request failed"),
            AD_VIEW_ERROR("Failed to load into AdView"),
            CONTEXT_NULL("Null context when constructing AdView");

            private String description;

            AdError(String description) {
                this.description = description;
            }

            public String getDescription() {
                return description;
            }
        }
    }

    /**
     * Asks for a refresh of user targeting every 24 hours, and only while a network connection is
     * available. Because of the unique name and REPLACE policy, each call cancels any existing
     * schedule under that name and starts a new period rather than adding a second one.
     */
    public static void enqueuePeriodicUserTargetingRefresh(Context context) {
        Constraints myConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest userTargetingFetchRequest = new PeriodicWorkRequest.Builder(RefreshUserTargetingWorker.class, 24, TimeUnit.HOURS)
                .setConstraints(myConstraints)
                .build();

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("RefreshUserTargetingWorker", ExistingPeriodicWorkPolicy.REPLACE, userTargetingFetchRequest);
    }
    public static boolean usingNativeTestAds(PreferenceManager preferenceManager){
        return false;
    }
}
