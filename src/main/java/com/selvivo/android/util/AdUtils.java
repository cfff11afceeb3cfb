/*
 * Picks an ad unit by screen width, builds an empty zero-height container for it and fills it
 * asynchronously with a PublisherAdView. The flow runs from the public add entry points through
 * makeAdView, which gets user targeting from a static cache or an AsyncTask fetch.
 * loadAdInBackground then runs an Amazon DTB bid request on a pooled thread. The bid's success or
 * failure both end in the final makeAdView overload, which builds the ad request with any bid
 * keys, test devices and custom targeting, and starts a grow animation once the ad loads. The
 * cached targeting and its fetch time are static state shared by every caller.
 */
package com.selvivo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.selvivo.android.GoodreadsConfig;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.UserTargeting;
import com.selvivo.android.tracking.SurfaceTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles ad display based on type of ad and platform OS level.
 */
public class AdUtils {
    private static final int ANIMATION_DURATION = 175;  // 175 ms;

    /**
     * A cached pool shared by every bid run: idle threads are reused and new ones are created on
     * demand, so concurrent ad loads do not queue behind each other.
     */
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    /**
     * Device ids added as test devices to the request only when the environment is neither
     * PRODUCTION nor BETA and the device serial is not in TEST_AD_UNIT_DEVICES.
     */
    private static final Set<String> TEST_DEVICES =
            new HashSet<>(Arrays.asList(
                    AdRequest.DEVICE_ID_EMULATOR,  // Tablet Emulator
                    "7FB8924E200324122058B22976C5220D",  // Droid Milestone
                    "BB0E5D57EDF9B3DE9864D397C662E84F",
                    "60922083A61F3823772DDE07746ECDF0",  // Nexus 4
                    "272C63A2552E88348B67126A324BF514"));  // Samsung Galaxy S5

    /**
     * Matched against the device serial in non-release environments; a match swaps the requested
     * unit for TEST_SHOW_SMALL or TEST_SHOW_LARGE instead of adding test device ids.
     */
    private static final Set<String> TEST_AD_UNIT_DEVICES =
            new HashSet<>(Arrays.asList(
                    "T062801ODM",  // Acer W500 tablet
                    "00FF0202326300MP",  // Acer W700 tablet
                    "015d15b4da380207"));  // Samsung Galaxy S5

    // Minimum width in dp for a device to display a 728x90 IAB Leaderboard
    private static final int MIN_IAB_LEADERBOARD_WIDTH = 800;

    // timeout DTB request in seconds
    private static final int TIME_OUT_IN_SEC = 3;

    // targeting keys and values sent with ad requests
    public static final String KEY_UID = "uid";
    public static final String KEY_SHELF = "shelf";
    public static final String KEY_AUTHOR = "author";
    public static final String KEY_GTARGETING = "gtargeting";
    public static final String KEY_AGE = "Age";
    public static final String KEY_GENDER = "Gender";
    public static final String KEY_SID = "sid";
    public static final String KEY_GRSESSION = "grsession";
    /**
     * Sent under KEY_GRSESSION when no user targeting is available, so even anonymous requests
     * carry one targeting pair.
     */
    public static final String VALUE_GRSESSION = "grand";
    /**
     * 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms; the L suffix keeps the product in long
     * arithmetic rather than overflowing int.
     */
    private static final long CURRENT_USER_DATA_TTL = 30 * 24 * 60 * 60 * 1000L;  // 30 Days
    /**
     * Process-wide cache read by getCurrentUserTargeting and written by the setters; the fetch
     * time is reset to 0 whenever the cache is cleared.
     */
    private static UserTargeting currentUserTargeting;
    private static long currentUserTargetingFetchTime;

    private AdUtils() {
    }

    public static void initAmazonAds() {
        AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
    }

    /**
     * Returns null when nothing is cached or the entry is older than the TTL. A stale entry is
     * also dropped, so a later call does not find it. For example, data set 31 days ago exceeds
     * 2,592,000,000 ms and yields null.
     */
    public static UserTargeting getCurrentUserTargeting() {
        if (currentUserTargeting == null || System.currentTimeMillis() - currentUserTargetingFetchTime > CURRENT_USER_DATA_TTL) {
            clearCurrentUserTargeting();
        }
        return currentUserTargeting;
    }

    /**
     * Stamps the fetch time with the current clock, which starts a fresh 30-day window for
     * getCurrentUserTargeting.
     */
    public static void setCurrentUserTargeting(UserTargeting data) {
        currentUserTargeting = data;
        currentUserTargetingFetchTime = System.currentTimeMillis();
    }

    public static void clearCurrentUserTargeting() {
        currentUserTargeting = null;
        currentUserTargetingFetchTime = 0;
    }

    /**
     * The container starts at height 0, so nothing shows until AdGrowAnimation expands it after
     * the ad loads. The view is returned at once while the ad is filled in later.
     */
    private static View makeAdView(final GoodActivity activity, final AdUnit adUnit) {
        LinearLayout adContainer = new LinearLayout(activity);
        adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        adContainer.setGravity(Gravity.CENTER);

        // Below this API level no ad is requested, and the caller gets an empty zero-height
        // container.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            UserTargeting targeting = getCurrentUserTargeting();
            if (targeting != null) {
                makeAdView(activity, adContainer, adUnit, targeting);
            } else {
                boolean isAuthenticated;
                try {
                    // A failure to read the sign-in state is reported and treated as signed out,
                    // so an untargeted ad is still requested.
                    isAuthenticated = GoodreadsApi.isAuthenticated();
                } catch (Exception e) {
                    ErrorReporter.reportException(e, AdUtils.class, null, "ad", "make", "ad view", 0);
                    isAuthenticated = false;
                }

                if (isAuthenticated) {
                    // Signed in but nothing cached: targeting is fetched first, and the callback
                    // builds the ad afterwards with whatever the fetch returned, including null.
                    GR.execute(new UserTargetingFetchTask(activity.getPageTracker(),
                            new BannerUserTargetingFetchCallback(activity, adContainer, adUnit)));
                } else {
                    makeAdView(activity, adContainer, adUnit, null);
                }
            }
        }
        return adContainer;
    }

    /**
     * Outside PRODUCTION and BETA, a listed serial swaps a BANNER unit for TEST_SHOW_SMALL and any
     * other size for TEST_SHOW_LARGE. Other devices keep the unit but get test device ids. The
     * activity is passed on only through a weak reference, so pending ad work does not keep it
     * alive.
     */
    public static void makeAdView(Activity activity, final ViewGroup adContainer, AdUnit adUnit, UserTargeting userTargeting) {
        boolean addTestDevice = false;
        if (GoodreadsConfig.ENVIRONMENT != GoodreadsConfig.Environment.PRODUCTION
                && GoodreadsConfig.ENVIRONMENT != GoodreadsConfig.Environment.BETA) {
            if (TEST_AD_UNIT_DEVICES.contains(AndroidCompatibility.Build.getSerial())) {
                if (adUnit.adSize == AdSize.BANNER) {
                    adUnit = AdUnit.TEST_SHOW_SMALL;
                } else {
                    adUnit = AdUnit.TEST_SHOW_LARGE;
                }
            } else {
                addTestDevice = true;
            }
        }
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        loadAdInBackground(activityWeakReference, adContainer, adUnit, userTargeting, addTestDevice);
    }

    private static void loadAdInBackground(final WeakReference<Activity> activityWeakReference,
                                           final ViewGroup adContainer,
                                           final AdUnit adUnit,
                                           final UserTargeting userTargeting,
                                           final boolean addTestDevice) {
        // Set as the first step of the background call; the catch block reads it to decide whether
        // the work still has to run on the calling thread.
        final AtomicBoolean started = new AtomicBoolean(false);
        FutureTask<Void> task = new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                started.set(true);
                makeAdView(activityWeakReference, adContainer, adUnit, userTargeting, addTestDevice);
                return null;
            }
        });
        // The calling thread waits up to TIME_OUT_IN_SEC (3 s) for the background run. On a
        // timeout or any exception, the task is cancelled and, if the background run never
        // started, the same work runs on the calling thread, so a bid request is attempted once.
        try {
            THREAD_POOL.execute(task);
            // feed the AdView from background thread initially
            task.get(TIME_OUT_IN_SEC, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Timeout or other error with task, kill the task and load it on the calling thread if it never started
            task.cancel(true);
            Log.e("AdUtils", "DTB request timeout", e);
            ErrorReporter.reportException(e, AdUtils.class);
            if (!started.get()) {
                makeAdView(activityWeakReference, adContainer, adUnit, userTargeting, addTestDevice);
            }
        }
    }

    /**
     * Runs the DTB bid for the unit's size in dp and its slot id. Both callbacks continue to the
     * final overload, passing null on failure, so a failed bid still yields an ad request without
     * bid keys. If the activity is already collected, nothing is requested.
     */
    private static void makeAdView(final WeakReference<Activity> activityWeakReference, final ViewGroup adContainer, final AdUnit adUnit, final UserTargeting userTargeting,
                                   final boolean addTestDevice) {
        if (activityWeakReference.get() != null) {
            DTBAdLoader loader = DTBAdLoader.Factory.createAdLoader(activityWeakReference.get());
            loader.setSizes(new DTBAdSize(adUnit.adSize.getWidth(), adUnit.adSize.getHeight(), adUnit.slotUUId));
            loader.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(AdError adError) {
                    Log.i("AdUtils", "DTB fails: " + adError.getMessage());
                    makeAdView(activityWeakReference, adContainer, adUnit, userTargeting, null, addTestDevice);
                }

                @Override
                public void onSuccess(DTBAdResponse dtbAdResponse) {
                    makeAdView(activityWeakReference, adContainer, adUnit, userTargeting, dtbAdResponse, addTestDevice);
                }
            });
        }
    }

    /**
     * Builds the PublisherAdView sized in pixels from the unit's dp size. For example, a 320x50
     * BANNER at density 3.0 becomes 960x150 px. The pixel height is also the animation's target
     * height.
     */
    private static void makeAdView(final WeakReference<Activity> activityWeakReference, final ViewGroup adContainer, final AdUnit adUnit, final UserTargeting userTargeting,
                                   final DTBAdResponse dtbAdResponse, final boolean addTestDevice) {
        if (activityWeakReference.get() != null) {
            Activity activity = activityWeakReference.get();
            final PublisherAdView adView = new PublisherAdView(activity);
            Resources r = activity.getResources();
            final int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adUnit.adSize.getWidth(), r.getDisplayMetrics());
            final int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adUnit.adSize.getHeight(), r.getDisplayMetrics());

            adView.setAdSizes(adUnit.adSize);
            adView.setAdUnitId(adUnit.adUnitId);
            adView.setLayoutParams(new LinearLayout.LayoutParams(widthPx, heightPx));
            adView.requestLayout();

            // Only a successful load opens the container; if the ad never loads, the container
            // stays at height 0 and takes no space.
            adView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // Animate the growth of the ad after it has loaded.
                    adContainer.startAnimation(new AdGrowAnimation(adContainer, ANIMATION_DURATION, heightPx));
                    adContainer.requestLayout();
                }
            });

            PublisherAdRequest.Builder builder;

            // With a bid response, the builder comes from DTBAdUtil so the request carries the
            // bid's keys; otherwise a plain builder is used.
            if (dtbAdResponse != null) {
                builder = DTBAdUtil.INSTANCE.createPublisherAdRequestBuilder(dtbAdResponse);
            } else {
                builder = new PublisherAdRequest.Builder();
            }

            if (addTestDevice) {
                for (String deviceId : TEST_DEVICES) {
                    builder.addTestDevice(deviceId);
                }
            }

            // Targeting is added after the test devices and bid keys, on the same builder, so all
            // of them go into the one request.
            setCustomTargeting(builder, userTargeting);

            adView.loadAd(builder.build());

            // The view is attached after loadAd; it sits inside the zero-height container until
            // the grow animation runs.
            adContainer.addView(adView);
        }
    }

    /**
     * Uses the cached targeting, which may be null when stale or missing; the request then gets
     * only the grsession default.
     */
    public static void setCurrentCustomTargeting(PublisherAdRequest.Builder requestBuilder) {
        setCustomTargeting(requestBuilder, AdUtils.getCurrentUserTargeting());
    }

    /**
     * With null targeting, only KEY_GRSESSION=VALUE_GRSESSION is added. Otherwise each key is
     * added only when its value is non-null, and the author and shelf lists only when they are
     * also non-empty. A targeting object with every field null therefore adds nothing, not even
     * the grsession default.
     */
    public static void setCustomTargeting(PublisherAdRequest.Builder requestBuilder, UserTargeting targeting) {
        if (targeting == null) {
            requestBuilder.addCustomTargeting(KEY_GRSESSION, VALUE_GRSESSION);
        } else {
            if (targeting.getSid() != null) {
                requestBuilder.addCustomTargeting(KEY_SID, targeting.getSid());
            }
            if (targeting.getGrsession() != null) {
                requestBuilder.addCustomTargeting(KEY_GRSESSION, targeting.getGrsession());
            }
            if (targeting.getUid() != null) {
                requestBuilder.addCustomTargeting(KEY_UID, targeting.getUid());
            }
            if (targeting.getAgeRange() != null) {
                requestBuilder.addCustomTargeting(KEY_AGE, targeting.getAgeRange());
            }
            if (targeting.getGender() != null) {
                requestBuilder.addCustomTargeting(KEY_GENDER, targeting.getGender());
            }
            if (targeting.getAuthors() != null && !targeting.getAuthors().isEmpty()) {
                requestBuilder.addCustomTargeting(KEY_AUTHOR, targeting.getAuthors());
            }
            if (targeting.getShelves() != null && !targeting.getShelves().isEmpty()) {
                requestBuilder.addCustomTargeting(KEY_SHELF, targeting.getShelves());
            }
            if (targeting.getGtargeting() != null) {
                requestBuilder.addCustomTargeting(KEY_GTARGETING, targeting.getGtargeting());
            }
        }
    }

    /**
     * The user, book, review and author entry points differ only in the pair of units they choose:
     * the LARGE leaderboard unit when the screen is at least 800 dp wide, and the SMALL banner
     * otherwise.
     */
    public static void addAdViewForUser(GoodActivity activity, int viewGroupId) {
        if (isScreenLargeEnoughForIabLeaderboard(activity)) {
            addAdView(activity, AdUnit.USER_SHOW_LARGE, viewGroupId);
        } else {
            addAdView(activity, AdUnit.USER_SHOW_SMALL, viewGroupId);
        }
    }

    public static void addAdViewForBook(GoodActivity activity, int viewGroupId) {
        if (isScreenLargeEnoughForIabLeaderboard(activity)) {
            addAdView(activity, AdUnit.BOOK_SHOW_LARGE, viewGroupId);
        } else {
            addAdView(activity, AdUnit.BOOK_SHOW_SMALL, viewGroupId);
        }
    }

    public static void addAdViewForReview(GoodActivity activity, int viewGroupId) {
        if (isScreenLargeEnoughForIabLeaderboard(activity)) {
            addAdView(activity, AdUnit.REVIEW_SHOW_LARGE, viewGroupId);
        } else {
            addAdView(activity, AdUnit.REVIEW_SHOW_SMALL, viewGroupId);
        }
    }

    public static void addAdViewForAuthor(GoodActivity activity, ViewGroup viewGroup) {
        if (isScreenLargeEnoughForIabLeaderboard(activity)) {
            addAdView(activity, AdUnit.AUTHOR_SHOW_LARGE, viewGroup);
        } else {
            addAdView(activity, AdUnit.AUTHOR_SHOW_SMALL, viewGroup);
        }
    }

    private static void addAdView(GoodActivity activity, final AdUnit adUnit, int viewGroupId) {
        // The id must name a ViewGroup in the activity's layout, or the cast fails.
        ViewGroup viewGroup = (ViewGroup) UiUtils.findViewById(activity, viewGroupId);
        addAdView(activity, adUnit, viewGroup);
    }

    private static void addAdView(GoodActivity activity, final AdUnit adUnit, ViewGroup viewGroup) {
        // The container is added right away at height 0; the ad inside it arrives asynchronously.
        View adView = makeAdView(activity, adUnit);
        viewGroup.addView(adView);
    }

    /**
     * Converts the display width to dp and compares it with MIN_IAB_LEADERBOARD_WIDTH. For
     * example, 1600 px at density 2.0 is 800 dp, which qualifies, while 1080 px at density 2.625
     * is about 411 dp, which does not.
     */
    public static boolean isScreenLargeEnoughForIabLeaderboard(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The pixel width comes from the default display's metrics, while the density comes from
        // the context's resources.
        float density = context.getResources().getDisplayMetrics().density;
        float width = outMetrics.widthPixels / density;

        return width >= MIN_IAB_LEADERBOARD_WIDTH;
    }

    /**
     * Grows a view's height from 0 to endHeight over the given duration by writing into the layout
     * params captured at construction, which are the same object the view uses.
     */
    private static class AdGrowAnimation extends Animation {
        private View view;
        private int endHeight;
        private ViewGroup.LayoutParams layoutParams;

        public AdGrowAnimation(View v, int duration, int height) {
            setDuration(duration);
            view = v;
            endHeight = height;
            layoutParams = v.getLayoutParams();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Height scales linearly with interpolated time. For a 100 px target, 0.5 gives 50 px.
            // At 1 the height switches to WRAP_CONTENT, so the final size follows the content
            // rather than the fixed pixel target.
            if (interpolatedTime < 1) {
                int newHeight = (int) (endHeight * interpolatedTime);
                layoutParams.height = newHeight;
                view.requestLayout();
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        }
    }

    /**
     * Fetches the signed-in user's targeting off the main thread, stores it in the static cache,
     * and then hands the result to the callback on the main thread in onPostExecute.
     */
    public static class UserTargetingFetchTask extends AsyncTask<Void, Void, UserTargeting> {
        private final SurfaceTracker mTracker;
        private final UserTargetingFetchCallback mCallback;

        public UserTargetingFetchTask(SurfaceTracker tracker, UserTargetingFetchCallback callback) {
            mTracker = tracker;
            mCallback = callback;
        }

        @Override
        public UserTargeting doInBackground(Void... notUsed) {
            try {
                // If not signed in, it returns null without touching the cache.
                if (!GoodreadsApi.isAuthenticated()) {
                    return null;
                }
                // On success the fetched value is cached with a fresh timestamp, and the method
                // returns it through getCurrentUserTargeting, which gives null if the fetched
                // value was null.
                setCurrentUserTargeting(GoodreadsApi.getUserTargeting(mTracker));
            } catch (Exception e) {
                // Any failure is reported and the cache is cleared, so the callback receives null
                // and the ad goes out untargeted.
                ErrorReporter.reportException(e, AdUtils.class, null, "ad", "load", "user_targeting", 0);
                clearCurrentUserTargeting();
            }

            return getCurrentUserTargeting();
        }

        @Override
        protected void onPostExecute(UserTargeting targeting) {
            mCallback.onFinish(targeting);
        }
    }

    /**
     * Resumes ad building after a targeting fetch. The activity is held weakly, and if it has been
     * collected, no ad is requested.
     */
    private static class BannerUserTargetingFetchCallback implements UserTargetingFetchCallback {
        private final WeakReference<Activity> mActivity;
        private final AdUnit mAdUnit;
        private final ViewGroup mAdContainer;

        private BannerUserTargetingFetchCallback(Activity activity, ViewGroup adContainer, AdUnit adUnit) {
            mActivity = new WeakReference<>(activity);
            mAdUnit = adUnit;
            mAdContainer = adContainer;
        }

        @Override
        public void onFinish(UserTargeting userTargeting) {
            if (mActivity.get() != null) {
                makeAdView(mActivity.get(), mAdContainer, mAdUnit, userTargeting);
            }
        }
    }

    /**
     * Receives the fetched targeting on the main thread; the value may be null when the user is
     * signed out or the fetch failed.
     */
    public interface UserTargetingFetchCallback {
        void onFinish(UserTargeting userTargeting);
    }

    /**
     * Each unit pairs an ad unit name with its size and its DTB slot id. Every BANNER entry shares
     * one slot id and every LEADERBOARD entry shares another.
     */
    public enum AdUnit {
        BOOK_SHOW_SMALL("goodr.an.book.app.320x50", AdSize.BANNER, "82434071-f144-40f1-ae9d-26e4d28e6994"),
        BOOK_SHOW_LARGE("goodr.ant.book.app.728x90", AdSize.LEADERBOARD, "a8740411-7ab7-4484-9e90-4d352aaec175"),
        USER_SHOW_SMALL("goodr.an.user.app.320x50", AdSize.BANNER, "82434071-f144-40f1-ae9d-26e4d28e6994"),
        USER_SHOW_LARGE("goodr.ant.user.app.728x90", AdSize.LEADERBOARD, "a8740411-7ab7-4484-9e90-4d352aaec175"),
        REVIEW_SHOW_SMALL("goodr.an.review.app.320x50", AdSize.BANNER, "82434071-f144-40f1-ae9d-26e4d28e6994"),
        REVIEW_SHOW_LARGE("goodr.ant.review.app.728x90", AdSize.LEADERBOARD, "a8740411-7ab7-4484-9e90-4d352aaec175"),
        AUTHOR_SHOW_SMALL("goodr.an.author.app.320x50", AdSize.BANNER, "82434071-f144-40f1-ae9d-26e4d28e6994"),
        AUTHOR_SHOW_LARGE("goodr.ant.author.app.728x90", AdSize.LEADERBOARD, "a8740411-7ab7-4484-9e90-4d352aaec175"),
        TEST_SHOW_SMALL("goodr.an.test.app.320x50", AdSize.BANNER, "82434071-f144-40f1-ae9d-26e4d28e6994"),
        TEST_SHOW_LARGE("goodr.an.test.app.728x90", AdSize.LEADERBOARD, "a8740411-7ab7-4484-9e90-4d352aaec175"),
        NEWSFEED_AD_SMALL("goodr.an.home.news.app.native", AdSize.BANNER, "82434071-f144-40f1-ae9d-26e4d28e6994"),
        NEWSFEED_AD_LARGE("goodr.ant.home.news.app.native", AdSize.LEADERBOARD, "a8740411-7ab7-4484-9e90-4d352aaec175");

        private String adUnitName;
        private String adUnitId;
        private AdSize adSize;
        private String slotUUId;

        /**
         * Prefixes the network path "/4215/". For example, BOOK_SHOW_SMALL's id becomes
         * "/4215/goodr.an.book.app.320x50".
         */
        AdUnit(String adUnitName, AdSize adSize, String amazonSlotId) {
            this("/4215/", adUnitName, adSize, amazonSlotId);
        }

        /**
         * The id is the plain concatenation of the prefix and the name; getName returns the name
         * without the prefix.
         */
        AdUnit(String adNetworkId, String adUnitName, AdSize adSize, String slotUUID) {
            this.adUnitName = adUnitName;
            this.adUnitId = adNetworkId + adUnitName;
            this.adSize = adSize;
            this.slotUUId = slotUUID;
        }

        public String getName() {
            return adUnitName;
        }

        public String getId() {
            return adUnitId;
        }
    }
}
