/*
 * Base for screens that show a single WebView with JavaScript on and a user agent carrying the app
 * version. A WebView restores its saved history or loads the subclass's getInitialUrl. Link clicks
 * pass through GoodWebViewClient, which sends app URLs to native screens, foreign hosts and
 * non-web schemes to other apps, and market or Kindle links without a handler to their own
 * handling; it loads everything else in place. Page views are tracked when each page starts, the
 * chrome client shows a progress animation until loading reaches 100, and the back key walks the
 * WebView history before the activity finishes.
 */
package com.selvivo.android.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvivo.R;
import com.selvivo.android.Goodreads;
import com.selvivo.android.GoodreadsRoute;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;

public abstract class BaseWebViewActivity extends GoodActivity {

    // Key for Bundle if webview has state (set in onSaveInstanceState, tested in onCreateGood())
    private static final String HAS_STATE_BUNDLE_KEY = "com.selvivo.webViewHasState";
    /**
     * Assigned in onCreateGood, and null before it runs.
     */
    protected WebView webView;

    /**
     * @param contentViewResourceId Layout Resource to use
     */
    protected BaseWebViewActivity(int contentViewResourceId) {
        super(contentViewResourceId);
        // We track page views in our WebViewClient's onPageStarted method
        // (prepopulated with URL!)
        super.setSuppressTrackPageView(true);
    }

    @Override
    protected final void onCreateGood(Bundle icicleData) {
        // All subclasses will need a WebView, so it's located inline.
        webView = UiUtils.findViewById(this, R.id.web_view);
        webView.setWebViewClient(new GoodWebViewClient());
        webView.setWebChromeClient(new GoodWebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);

        // Append app version to the WebView's default user-agent
        StringBuilder userAgent = new StringBuilder(webView.getSettings().getUserAgentString());
        // For example, the platform's default string becomes that string followed by " Grand/" and
        // the app version.
        userAgent.append(" Grand/").append(GR.getAppVersion(this));
        webView.getSettings().setUserAgentString(userAgent.toString());

        // API 19 and up uses a hardware layer, and API 11 to 18 uses a software layer. Older
        // versions, which lack setLayerType, are left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= 11) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // History is restored only when onSaveInstanceState set the flag. Otherwise the initial
        // URL is loaded as on a fresh start.
        if (icicleData != null && icicleData.getBoolean(HAS_STATE_BUNDLE_KEY, false)) {
            webView.restoreState(icicleData);
        } else {
            final String initialUrl = getInitialUrl();
            // A missing URL is reported and the activity finishes before onCreateBase is called.
            if (initialUrl == null) {
                ErrorReporter.reportException(new IllegalArgumentException("Initial URL missing"), this, null, true, "webview", "url", null, 0);
                finish();
                return;
            }
            webView.loadUrl(initialUrl);
        }

        onCreateBase(webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed here, whichever way onBack goes.
            return onBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only save WebView state once a page has been loaded
        String url = webView.getUrl();
        // State is saved only once a URL is loaded. Without the flag, a recreated activity loads
        // the initial URL again.
        if (url != null && url.length() > 0) {
            webView.saveState(outState);
            outState.putBoolean(HAS_STATE_BUNDLE_KEY, true);
        }
    }

    // When true, links to non-Goodreads hosts load in this WebView instead of an external app
    protected boolean webViewLocked() {
        return false;
    }

    // Subclasses should return the initial URL to load the WebView with
    protected abstract String getInitialUrl();
    /**
     * Hook that runs once the WebView is ready. It does nothing by default.
     */
    protected void onCreateBase(WebView webView) {

    }

    protected boolean onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        // Returns true so the key event counts as handled.
        return true;
    }

    private class GoodWebViewClient extends WebViewClient {

        /**
         * Returning true stops the WebView from loading the URL itself, and returning false lets
         * it load in place.
         */
        @Override public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            boolean stopFurtherListeners = false;

            if (url != null) {
                Uri uri = Uri.parse(url);
                // A market link with no app to open it is swallowed: nothing is opened and nothing
                // loads.
                if (GR.isMarketUri(uri) && !GR.uriHasHandler(BaseWebViewActivity.this, uri)) {
                    stopFurtherListeners = true;
                } else if (GR.isKindleBook(uri) && !GR.uriHasHandler(BaseWebViewActivity.this, uri)) {
                    // A Kindle link with no app to handle it starts the Kindle app install
                    // instead.
                    GR.installKindleApp(BaseWebViewActivity.this, view);
                    attemptToFinish();
                    stopFurtherListeners = true;
                } else if ("file".equals(uri.getScheme())) {
                    // File URLs are left to the WebView itself
                } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    GoodreadsRoute.ActivityStarter activityStarter = GoodreadsRoute.nativeActivityStarterForUri(uri, true);
                    // The root path "/" is excluded, so the home page stays in the WebView even
                    // when a native route matches it.
                    if (activityStarter != null && !"/".equals(uri.getPath())) {
                        activityStarter.startActivity(BaseWebViewActivity.this);
                        attemptToFinish();
                        stopFurtherListeners = true;
                    } else if (!Goodreads.isHostGoodreads(uri) && !webViewLocked()) {
                        // External site: hand it off to another app.
                        GR.actionViewForUrl(BaseWebViewActivity.this, uri);
                        stopFurtherListeners = true;
                    }
                } else {
                    // Any other scheme, such as mailto or an app scheme, is handed to another app.
                    GR.actionViewForUrl(BaseWebViewActivity.this, uri);
                    attemptToFinish();
                    stopFurtherListeners = true;
                }
            }
            return stopFurtherListeners;
        }

        /**
         * Finishes only when the WebView has no history, so a redirect from the first page does
         * not leave a blank screen, while a link tapped later keeps the page behind it.
         */
        private void attemptToFinish() {
            // Only finish if we have no history (i.e. this was the user's
            // initial request).
            if (!webView.canGoBack()) {
                finish();
            }
        }

        @Override
        public void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
            Uri uri = Uri.parse(url);
            Tracker.trackWebPageView(BaseWebViewActivity.this, uri);
        }
    }

    private class GoodWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(final WebView webView, final int progress) {
            // The animation shows for any value below 100 and hides at 100.
            showProgressAnimation(progress != 100);
        }
    }
}
