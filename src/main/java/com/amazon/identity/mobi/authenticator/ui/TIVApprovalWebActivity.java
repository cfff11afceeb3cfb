/*
 * Shows a full-screen, portrait, screenshot-blocked web page for one WebUITask at a time. The task
 * comes from the intent bundle, and onCreate takes the dependency and ScreenTakeoverManager from
 * the plugin. loadTask adds a ref_ attribution parameter and loads the URL. Web client callbacks
 * drive the spinner, a three-minute timeout restarted on every page load, and the responded flag.
 * Close, back, timeout and error paths call cancelTask, which removes the task and finishes.
 * Completion paths call loadNextOrFinish, which completes the task and either shows the next web
 * task in place or finishes. Timer and background threads post view changes and finish() to the
 * main thread.
 */
package com.amazon.identity.mobi.authenticator.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.amazon.identity.mobi.authenticator.R;
import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorDependency;
import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorPlugin;
import com.amazon.identity.mobi.authenticator.api.ScreenTakeoverManager;
import com.amazon.identity.mobi.authenticator.api.UITask;
import com.amazon.identity.mobi.authenticator.api.WebUITask;
import com.amazon.identity.mobi.authenticator.metrics.Metrics;
import com.amazon.identity.mobi.authenticator.ui.webview.TIVApprovalWebViewClient;
import com.amazon.identity.mobi.common.ui.MAPUIActivityBase;
import com.amazon.identity.mobi.common.utils.ThreadUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * An Activity used to display the TIV approval WebView.
 */
public class TIVApprovalWebActivity extends MAPUIActivityBase {

    /**
     * Applies per page load, not per task, because onLoadStarted reschedules it.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(3);

    /**
     * Maps a task's entry point to its ref_ value; entry points not listed, or null, add no
     * parameter.
     */
    private static final Map REFERRER_BY_TYPE = Collections.unmodifiableMap(new HashMap<String, String>() {{
        put("OS_PUSH", "ch_tiv_ta_p");
        put("MDCS_ON_CONNECT", "ch_tiv_ta_sto_mdcs_oc");
        put("MDCS_ONLINE", "ch_tiv_ta_sto_mdcs_ol");
        put("ON_FOREGROUND", "ch_tiv_ta_sto_oc");
    }
    });

    /**
     * Stays null if onCreate returns early because the plugin is missing, which is why onPause
     * checks it.
     */
    private AmazonAuthenticatorDependency dependency;
    private ScreenTakeoverManager screenTakeoverManager;
    private WebView webView;
    private TIVApprovalWebViewClient webViewClient;
    private ProgressBar progressBar;
    /**
     * The task on screen; onNewIntent and loadNextOrFinish replace it, and it supplies the entry
     * point for every metric name built here.
     */
    private WebUITask webUITask;
    // A flag to ensure spinner fade only happen once until reset.
    private boolean spinnerFaded = false;
    // A flag to track if we are in approve/reject responded page, if we are, on back key press we should close the full screen takeover.
    private boolean responded = false;
    /**
     * Holds the timer for the current page load, or null when none is pending.
     */
    private Timer timeoutTimer;
    /**
     * Set in onCreate and cleared by the first onPause, so only the first pause is measured.
     */
    private Long startTimeMillis;

    /**
     * Cached after the first lookup; returns null if the layout has no such view, which
     * setupWebView turns into an exception.
     */
    private WebView getWebView() {
        if (webView != null) {
            return webView;
        }
        webView = (WebView) findViewById(getIdResId("tiv_approval_webview"));
        return webView;
    }

    private RelativeLayout getWebViewLayout() {
        // Layout holding the WebView, which is removed from it in onDestroy.
        return (RelativeLayout) findViewById(getIdResId("tiv_approval_webview_layout"));
    }

    /**
     * The visibility check runs on the caller's thread (timer or web client), and the fade is
     * posted to the main thread.
     */
    private void hideSpinnerIfVisible() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            // Must execute on UI Thread because of "Only the original thread that created a view hierarchy can touch its views." exception.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    fadeOutSpinner();
                }
            });
        }
    }

    /**
     * Repeat calls are no-ops once faded, until showSpinner clears the flag for the next load.
     */
    private void fadeOutSpinner() {
        if (!spinnerFaded) {
            final int progressFadeAnimationRes = getAnimResId("tiv_spinner_delay_fade_anim");
            final Animation progressFadeAnimation = AnimationUtils.loadAnimation(getBaseContext(), progressFadeAnimationRes);
            spinnerFaded = true;
            progressBar.startAnimation(progressFadeAnimation);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The URL is built on the calling thread, and the load and metric are posted to the UI thread;
     * for entry point "ON_FOREGROUND" the mapped ref_ value is appended and the metric is
     * "LOAD_UI_TASK:ON_FOREGROUND".
     */
    private void loadTask(final WebUITask task) {
        final Uri uri = Uri.parse(task.getUrl());
        final String referrer = (String) REFERRER_BY_TYPE.get(task.getEntryPoint());
        final Uri.Builder builder = uri.buildUpon();
        if (referrer != null) {
            // Adding attribution tag for metrics purpose.
            builder.appendQueryParameter("ref_", referrer);
        }
        final String url = builder.toString();
        Log.d("TIVApprovalWebActivity", "Loading url: " + url);

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
                dependency.sendMetric(Metrics.buildMetricName("LOAD_UI_TASK", task));
            }
        });
    }

    /**
     * Runs before setContentView; FLAG_SECURE blocks screenshots and display on non-secure
     * screens.
     */
    private void setupWindow() {
        // Setup the window layout and secure flags and the status bar.
        final Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            setupStatusBar(window);
        }
    }

    /**
     * Before a response, close counts as a user cancel via removeTask; after one, it completes the
     * task and moves on to the next.
     */
    private void setupCloseButton() {
        final RelativeLayout closeButton = (RelativeLayout) findViewById(R.id.close_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (responded) {
                    dependency.sendMetric(Metrics.buildMetricName("TIV_APPROVAL_PAGE_CLOSE_BY_CLOSE_BUTTON", webUITask));
                    loadNextOrFinish();
                } else {
                    cancelTask(true, Metrics.buildMetricName("TIV_APPROVAL_PAGE_CANCEL_BY_CLOSE_BUTTON", webUITask));
                }
            }
        });
    }

    /**
     * Centred and brought to the front so it draws over the WebView during loads.
     */
    private void setupProgressBar() {
        progressBar = (ProgressBar) findViewById(getIdResId("tiv_approval_progressbar"));

        final RelativeLayout.LayoutParams progressBarLayoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        progressBarLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        progressBarLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        progressBar.setLayoutParams(progressBarLayoutParams);
        progressBar.bringToFront();
    }

    /**
     * Requires UIConfig.initialize to have run, since getInstance is dereferenced; the transparent
     * status bar lets the window background drawable show through behind it.
     */
    private void setupStatusBar(final Window window) {
        final Drawable statusBarDrawable = getDrawableOrFallback(UIConfig.getInstance().getStatusBarDrawable(), R.drawable.default_bar_background);

        // Setup gradient status bar color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(statusBarDrawable);
    }

    /**
     * Same UIConfig precondition as the status bar; a configured id that does not resolve falls
     * back to the default background.
     */
    private void setupTitleBar() {
        final RelativeLayout titleBarLayout = (RelativeLayout) findViewById(R.id.title_bar);
        final Drawable titleBarDrawable = getDrawableOrFallback(UIConfig.getInstance().getTitleBarDrawable(), R.drawable.default_bar_background);
        titleBarLayout.setBackground(titleBarDrawable);
    }

    /**
     * Restores the saved history before applying settings, and throws if the layout lacks the
     * WebView.
     */
    private WebView setupWebView(final Bundle savedInstanceState) {
        final WebView webView = getWebView();

        if (webView == null) {
            Log.e("TIVApprovalWebActivity", "Can't find WebView resource, something is wrong. Maybe missing res files from MAPAndroidLibPlugin-AmazonAuthenticator");
            throw new IllegalStateException("Can't find WebView resource.");
        }

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }

        // Draw the scroll bars inside the content as an overlay.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // WebView settings.
        final WebSettings webSettings = webView.getSettings();
        // Stores no passwords or form data, blocks file and content URLs and mixed content, while
        // DOM storage and JavaScript stay on for the page.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Clear any saved form data.
        webView.clearFormData();

        // Set javascript is enabled.
        webView.getSettings().setJavaScriptEnabled(true);

        Log.d("TIVApprovalWebActivity", "Current TIV WebView version:" + webSettings.getUserAgentString());

        return webView;
    }

    /**
     * Wires the client's page events to the timeout, spinner, responded flag and task completion.
     */
    private void setupWebViewClient() {
        final TIVApprovalWebViewClient.TIVApprovalWebViewClientCallback webViewCallback = new TIVApprovalWebViewClient.TIVApprovalWebViewClientCallback() {

            // The old timer is cancelled first, so only the latest load can time out.
            @Override
            public void onLoadStarted() {
                // For each page load, cancel the previous timer, and re-start a new timer.
                cancelTimeout();
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new TimeoutTimerTask(), TIMEOUT_MILLIS);

                showSpinner();
            }

            @Override
            public void onLoadFinished() {
                cancelTimeout();
                hideSpinnerIfVisible();
            }

            @Override
            public void onExternalNavigation() {
                // Records a metric only; nothing else here reacts to the navigation.
                dependency.sendMetric(Metrics.buildMetricName("TIV_APPROVAL_PAGE_ROUTING_TO_NON_IDENTITY", webUITask));
            }

            // Marks the task as answered without leaving the page, which changes what close and
            // back do.
            @Override
            public void onApprovalPage() {
                responded = true;
                dependency.sendMetric(Metrics.buildMetricName("TIV_APPROVAL_RESPONDED", webUITask));
            }

            // Unlike onApprovalPage, this also advances to the next queued task or finishes.
            @Override
            public void onDone() {
                responded = true;
                dependency.sendMetric(Metrics.buildMetricName("TIV_APPROVAL_RESPONDED", webUITask));
                loadNextOrFinish();
            }

            // Errors end the task with cancelled=false and the metric name chosen by the client.
            @Override
            public void onError(String metricsValue) {
                cancelTask(false, metricsValue);
            }
        };

        webViewClient = new TIVApprovalWebViewClient(webViewCallback);

        webView.setWebViewClient(webViewClient);
    }

    /**
     * Clearing the flag re-arms fadeOutSpinner for this load.
     */
    private void showSpinner() {
        // First reset the flag.
        spinnerFaded = false;
        // Reset the spinner progress and make it visible.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Timer.cancel discards the scheduled task, and nulling the field lets the next load create a
     * fresh timer.
     */
    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Callable from any thread; finish() itself runs on the main thread.
     */
    private void finishOnUiThread() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Order is metric, then removal from the manager, then finish; cancelled is true for close and
     * back and false for timeout and errors.
     */
    private void cancelTask(final boolean cancelled, final String metricsValue) {
        dependency.sendMetric(metricsValue);

        screenTakeoverManager.removeTask(webUITask, cancelled);

        finishOnUiThread();
    }

    /**
     * completeTask runs on a background thread; only a WebUITask result is loaded in place, and
     * any other result, including null, finishes the activity.
     */
    private void loadNextOrFinish() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                final UITask nextTask = screenTakeoverManager.completeTask(webUITask);
                if (nextTask instanceof WebUITask) {
                    Log.i("TIVApprovalWebActivity", "Load next UI task from pending queue.");
                    webUITask = (WebUITask) nextTask;
                    loadTask((WebUITask) nextTask);
                    // Reset the responded state.
                    responded = false;
                } else {
                    Log.i("TIVApprovalWebActivity", "No next UI task from pending queue. Finishing Activity.");
                    finishOnUiThread();
                }
            }
        });
    }

    /**
     * Falls back when the configured id does not exist in this app's resources.
     */
    private Drawable getDrawableOrFallback(final int drawableId, final int fallbackId) {
        Drawable drawable;
        try {
            drawable = getResources().getDrawable(drawableId);
        } catch (final Resources.NotFoundException e) {
            drawable = getResources().getDrawable(fallbackId);
        }
        return drawable;
    }

    /**
     * requestWindowFeature must precede setContentView; a missing task bundle throws, and a
     * missing plugin finishes before anything loads.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("TIVApprovalWebActivity", "new TIVApprovalWebActivity being created in " + this.getPackageName());

        startTimeMillis = System.currentTimeMillis();
        setupWindow();

        // No ActionBar, must be called before we setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Lock orientation to portrait mode.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Set the XML layout resource as content view.
        setContentView(getLayoutResId("tiv_web_approval_layout"));

        setupTitleBar();
        setupCloseButton();

        final Bundle webUITaskBundle = getIntent().getBundleExtra("key_extra_web_ui_task");
        if (webUITaskBundle == null) {
            Log.e("TIVApprovalWebActivity", "webUITaskBundle is null");
            throw new IllegalStateException("webUITaskBundle is null");
        }
        webUITask = WebUITask.fromBundle(webUITaskBundle);

        final AmazonAuthenticatorPlugin plugin = AmazonAuthenticatorPlugin.getInstance();
        if (plugin == null) {
            Log.e("TIVApprovalWebActivity", "AmazonAuthenticatorPlugin is not initialized. Ideally it should never happen.");
            finishOnUiThread();
            return;
        }
        dependency = plugin.getDependency();
        screenTakeoverManager = plugin.getScreenTakeoverManager();

        // setupWebView fills the webView field through getWebView, and the client setup and the
        // bridge call below rely on it.
        setupWebView(savedInstanceState);
        setupProgressBar();
        setupWebViewClient();
        // Enable the Amazon Authenticator JS bridge for the WebView.
        if (dependency != null && !dependency.restoreWebViewState(webView, null)) {
            Log.e("TIVApprovalWebActivity", "Error occurred while enabling Amazon Authenticator JS bridge for WebView.");
            dependency.sendMetric("TIV_WEB_VIEW_FAIL_TO_ENABLE_WEBAUTHN_JS");
        }

        loadTask(webUITask);
    }

    /**
     * The timer is cancelled first so it cannot fire against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        // Clean up the timeout.
        cancelTimeout();

        // The WebView is detached from its layout before it is destroyed.
        if (webView != null) {
            final RelativeLayout webViewLayout = getWebViewLayout();
            webViewLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * Back walks the WebView history first; with no history it ends the task as cancelled, and
     * only the metric name depends on responded. The event is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("TIVApprovalWebActivity", "key code back pressed.");

            final WebView webView = getWebView();
            if (webView.canGoBack()) {
                Log.i("TIVApprovalWebActivity", "Going to previous page.");
                webView.goBack();
            } else {
                // If there is no WebHistory to go back, remove the current UI task and finish the Activity.
                if (responded) {
                    cancelTask(true, Metrics.buildMetricName("TIV_APPROVAL_PAGE_CLOSE_BY_BACK_BUTTON", webUITask));
                } else {
                    cancelTask(true, Metrics.buildMetricName("TIV_APPROVAL_PAGE_CANCEL_BY_BACK_BUTTON", webUITask));
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A task equal to the current one is ignored; otherwise the current task is replaced without
     * being completed or removed, and the new one loads in this activity.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        Log.i("TIVApprovalWebActivity", String.format("Existing TIV approval WebView called in package %s", this.getPackageName()));

        final Bundle webUITaskBundle = intent.getBundleExtra("key_extra_web_ui_task");
        if (webUITaskBundle == null) {
            Log.e("TIVApprovalWebActivity", "webUITaskBundle is null, ignoring");
            return;
        }

        final WebUITask newTask = WebUITask.fromBundle(webUITaskBundle);
        if (newTask.equals(this.webUITask)) {
            Log.i("TIVApprovalWebActivity", "Same UI task coming in, ignore.");
            return;
        }

        this.webUITask = newTask;
        // Reset the responded state.
        responded = false;
        // Load the task again.
        loadTask(newTask);
    }

    /**
     * Buckets the time from creation to first pause: 120 ms sends the 200 ms metric, while 800 ms
     * sends no bucket metric but still saves the timestamp.
     */
    @Override
    public void onPause() {
        if (startTimeMillis != null && dependency != null) {
            final long diffTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (diffTimeMillis <= 50) {
                dependency.sendMetric("UI_GOES_TO_BACKGROUND_WITHIN_50_MS");
            } else if (diffTimeMillis <= 200) {
                dependency.sendMetric("UI_GOES_TO_BACKGROUND_WITHIN_200_MS");
            } else if (diffTimeMillis <= 500) {
                dependency.sendMetric("UI_GOES_TO_BACKGROUND_WITHIN_500_MS");
            }
            dependency.saveTimestamp("UI_GOES_TO_BACKGROUND_WITHIN_MILLIS", diffTimeMillis);
            startTimeMillis = null;
        }

        super.onPause();
    }

    /**
     * Saves WebView history into the same bundle that setupWebView restores from.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i("TIVApprovalWebActivity", "onSaveInstanceState() called");
        super.onSaveInstanceState(outState);

        final WebView webView = getWebView();
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Runs on the Timer's thread; it ends the task with cancelled=false and a metric such as
     * "TIV_APPROVAL_PAGE_TIMEOUT:OS_PUSH".
     */
    private class TimeoutTimerTask extends TimerTask {

        @Override
        public void run() {
            cancelTimeout();
            hideSpinnerIfVisible();
            cancelTask(false, Metrics.buildMetricName("TIV_APPROVAL_PAGE_TIMEOUT", webUITask));
        }
    }
}
