/*
 * Dismissible banner ad view. Construction injects the analytics reporter, inflates the banner_ad
 * layout as the only child, and wires both the close button and an end-to-start swipe to one
 * dismissal routine. loadAd asks AdUtils.loadAdAsync to fill the ad_frame container and wraps the
 * caller's listener. A loaded ad reveals the close button. A failure collapses the banner, reports
 * an analytics event and then forwards the error.
 */
package com.selvivo.kindle.ui.views;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.utils.ad.AdConfig;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.ref.WeakReference;

import ads.AdListener;
import ads.AdUtils;
import com.selvivo.kindle.utils.UserTargetingFetcher;

public class BannerAd extends CoordinatorLayout  {

    /**
     * Package-private so BannerAd_MembersInjector in the same package can assign it. It is set
     * during init, before loadAd can run.
     */
    AnalyticsReporter analyticsReporter;

    private View closeButtonView;
    private View rootView;

    public BannerAd(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    public BannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public BannerAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    /**
     * Order matters here. The layout is inflated without a parent and added first, so its params
     * are the CoordinatorLayout params that addView creates. setSwipeToDismissBehavior then casts
     * those params and attaches the behavior to them.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        MyApplication.getInstance().getComponent().inject(this);
        rootView = View.inflate(context, R.layout.banner_ad, null);
        addView(rootView);
        setSwipeToDismissBehavior();

        closeButtonView = findViewById(R.id.close);
        closeButtonView.setOnClickListener(v -> dismissAd());
    }

    /**
     * Shared by the close button and a finished swipe. It records the time through AdUtils, then
     * slides the inflated content out toward the end edge and removes it from layout. This view
     * itself stays attached.
     */
    private void dismissAd() {
        AdUtils.recordTargetingTime();
        Slide transition = new Slide();
        transition.setSlideEdge(Gravity.END);
        TransitionManager.beginDelayedTransition(this, transition);
        rootView.setVisibility(View.GONE);
    }

    private void setSwipeToDismissBehavior() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);

        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                dismissAd();
            }

            @Override
            public void onDragStateChanged(int state) {
                // no op
            }
        });

        CoordinatorLayout.LayoutParams params = (LayoutParams) rootView.getLayoutParams();

        params.setBehavior(behavior);
    }

    public void loadAd(CoroutineScope adRequest,
                       WeakReference<Context> context,
                       AdConfig adConfig,
                       final String analyticsPageName,
                       UserTargetingFetcher userTargetingFetcher,
                       final AdListener adResultListener) {
        AdListener myAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                adResultListener.onAdLoaded();
                closeButtonView.setVisibility(VISIBLE);
            }

            @Override
            public void onAdError(AdError2 adError) {
                // Hiding all of the content leaves no empty frame or close button behind. The
                // event text is the page name and the error description joined by " - ".
                closeButtonView.setVisibility(GONE);

                rootView.setVisibility(GONE);

                analyticsReporter.reportEvent("BannerAdError", analyticsPageName + " - " + adError.getDescription());
                adResultListener.onAdError(adError);
            }
        };

        AdUtils.loadAdAsync(adRequest,
                context,
                adConfig,
                (ViewGroup) findViewById(R.id.ad_frame),
                myAdListener,
                userTargetingFetcher,
                analyticsReporter,
                true);
    }
}
