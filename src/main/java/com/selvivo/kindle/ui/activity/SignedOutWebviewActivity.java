/*
 * Shows a web page given by an intent extra inside a WebView under a closable toolbar, for users
 * who are not signed in. onCreate injects dependencies, reads the URL and title extras, applies
 * WebView settings and starts the load. The custom WebViewClient then keeps the toolbar title in
 * step with each later page, reports help-page loads and HTTP errors to analytics, and finishes
 * the activity once navigation reaches the sign-in path or the site root. The last known
 * orientation is saved and restored across recreation so that onStart can report a device rotation
 * once.
 */
package com.selvivo.kindle.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.IntentRouteUtils;
import com.selvivo.kindle.ui.KcaUrlRoute;

import com.selvivo.kindle.application.AppConfig;

import java.util.regex.Pattern;

import ads.HelpPageAnalyticsKt;
import ads.StringUtils;

public class SignedOutWebviewActivity extends AppCompatActivity {

    /**
     * Fallback toolbar title used when the WebView has no page title.
     */
    private static final String GOODREADS_TITLE = "Goodreads";
    /**
     * Pages whose title contains this suffix have everything from the first '|' onward dropped
     * before display.
     */
    private static final String GOODREADS_WEB_SUFFIX = "| Goodreads";
    /**
     * A page title containing this word is replaced by the intent's toolbar title.
     */
    private static final String PASSWORD_KEY = "Password";

    public static final String INTENT_EXTRA_WEBVIEW_URL = "webview_url";
    public static final String INTENT_EXTRA_TOOLBAR_TITLE = "toolbar_title";

    public static final String PATH_ROOT = "/";
    public static final String PATH_USER_SIGN_IN = "/user/sign_in";

    /**
     * Set by component injection in onCreate. It must be present before any URL check, because
     * forgotPasswordFlowCompleted reads the base URL from it.
     */
    AppConfig appConfig;
    BundleSizeReporter bundleSizeReporter;

    protected AnalyticsReporter analyticsReporter;

    private WebView webView;
    private ActionBar actionBar;
    private String toolbarTitle;

    /**
     * Orientation seen at the last check. It is saved under "last_orientation" so a recreated
     * activity can compare against the orientation it had before.
     */
    private int lastOrientation;
    /**
     * One-shot flag. onCreate sets it when the first URL is a help page, and the first finished
     * page load clears both the flag and the WebView history.
     */
    private boolean clearHistory = false;
    /**
     * True until the first page finishes, so that first load keeps the toolbar title set from the
     * intent.
     */
    private boolean isFirstTimeLoad = true;

    /**
     * Reports only when the orientation differs from lastOrientation. On a fresh start the two
     * values are equal, so nothing is sent. After a rotation, the restored portrait value compared
     * with a current landscape value sends "device-rotate" with "to-horizontal".
     */
    private void checkOrientationChanged() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            // Any value other than landscape or portrait, such as undefined, is reported as
            // "unknown".
            String orientationString = "unknown";
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientationString = "to-horizontal";
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                orientationString = "to-vertical";
            }
            PageMetric pageMetric = new PageMetricBuilder(getClass().getSimpleName()).build();
            analyticsReporter.trackEvent(pageMetric, "device-rotate", orientationString);
        }
    }

    /**
     * Matches a URL ending in "/user/sign_in", or a URL exactly equal to the configured base URL
     * plus "/". A root URL with a query string or fragment does not match.
     */
    private boolean forgotPasswordFlowCompleted(@NonNull String url) {
        return url.endsWith(PATH_USER_SIGN_IN) ||
                url.equals(appConfig.getGrBaseUrl() + PATH_ROOT);
    }

    /**
     * Checks run in priority order. A password page takes the intent title, which may be null. A
     * help page takes the help string. A suffixed title keeps only the part before the first '|',
     * so "Shelf | Goodreads" gives "Shelf " with its trailing space. Any other non-null title is
     * shown unchanged, and a null title becomes "Goodreads" even on a help page.
     */
    private void setPageTitle(boolean isHelpPage) {
        String title = webView.getTitle();
        if (title != null && title.contains(PASSWORD_KEY)) {
            title = toolbarTitle;
        } else if (title != null && isHelpPage) {
            title = getString(R.string.nav_help);
        } else if (title != null && title.contains(GOODREADS_WEB_SUFFIX)) {
            // Pattern.quote is needed because split takes a regex and a bare "|" would split
            // between every character.
            String[] splitTitle = title.split(Pattern.quote("|"));
            title = splitTitle[0];
        } else if (title == null) {
            title = GOODREADS_TITLE;
        }
        actionBar.setTitle(title);
    }

    private void setWebViewClient(WebView webView) {
        webView.setWebViewClient(createWebViewClient(webView));
    }

    @NonNull
    protected WebViewClient createWebViewClient(final WebView webView) {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag is reset before clearHistory, so only the first finished load after
                // onCreate drops the history.
                if (clearHistory) {
                    // Page has completely loaded.
                    clearHistory = false;
                    webView.clearHistory();
                }
                // The first finished page is skipped so the title from the intent extra stays
                // visible. Every later page takes its title from the web page.
                if (!isFirstTimeLoad) {
                    setPageTitle(KcaUrlRoute.isHelpUrl(url));
                } else {
                    isFirstTimeLoad = false;
                }
                if (KcaUrlRoute.isHelpUrl(url)) {
                    // A finished help page is reported with 1, and an HTTP error on a help page is
                    // reported with 0 below.
                    HelpPageAnalyticsKt.reportHelpPage(analyticsReporter, 1, url);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Uses the WebView's current page URL rather than the failing request's URL, so an
                // error on any resource loaded while a help page is shown is counted against that
                // page.
                if (KcaUrlRoute.isHelpUrl(view.getUrl())) {
                    HelpPageAnalyticsKt.reportHelpPage(analyticsReporter, 0, view.getUrl());
                    HelpPageAnalyticsKt.reportHelpPageCount(analyticsReporter, errorResponse.getStatusCode(), view.getUrl());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Rewrites every "http:" to "https:" so the sign-in and help checks below see one
                // form of the URL.
                url = url.replace("http:", "https:");
                if (forgotPasswordFlowCompleted(url)) {
                    // Returning true after finish stops the WebView from loading the sign-in or
                    // root page.
                    finish();
                    return true;
                } else {
                    if (KcaUrlRoute.isHelpUrl(url)) {
                        // setWebviewSettings only covered the first URL, so a help link reached by
                        // navigation gets JavaScript and DOM storage enabled here before it loads.
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setDomStorageEnabled(true);
                    }
                    // False lets the WebView load the link itself instead of handing it to another
                    // app.
                    return false;
                }
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signedout_webview);
        ((MyApplication) getApplication()).getComponent().inject(this);

        // Set from the configuration on a fresh start. After recreation the saved value is read
        // here, because onStart runs before onRestoreInstanceState.
        if (null == savedInstanceState) {
            lastOrientation = getResources().getConfiguration().orientation;
        } else {
            lastOrientation = savedInstanceState.getInt("last_orientation");
        }

        // The client is attached before loadUrl so that the first page's callbacks reach it.
        webView = findViewById(R.id.webview);
        setWebViewClient(webView);
        Intent intent = getIntent();
        String webViewUrl = intent.getStringExtra(INTENT_EXTRA_WEBVIEW_URL);
        toolbarTitle = intent.getStringExtra(INTENT_EXTRA_TOOLBAR_TITLE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_24px);
        webView.setNextFocusUpId(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        // Without an action bar the method returns before loading anything, leaving the WebView
        // empty.
        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeActionContentDescription(R.string.finish_activity_content_desc);

        // A missing or blank title extra leaves the action bar's default title.
        if (!StringUtils.isBlank(toolbarTitle)) {
            actionBar.setTitle(toolbarTitle);
        }

        // Settings are applied before loadUrl so they already hold for the first page.
        setWebviewSettings(webView, webViewUrl);
        webView.loadUrl(webViewUrl);

        // onPageFinished for this load arrives later through the WebView callbacks, so the flag is
        // already set when the first page finishes.
        if (!StringUtils.isBlank(webViewUrl) && KcaUrlRoute.isHelpUrl(webViewUrl)) {
            clearHistory = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        final int id = menuItem.getItemId();
        // The toolbar's close button first steps back through WebView history, and finishes the
        // activity only when there is no page to go back to.
        if (id == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved value is read again here as well. onCreate has already read it, so both reads
        // give the same result.
        lastOrientation = savedInstanceState.getInt("last_orientation");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("last_orientation", lastOrientation);
        // Reports the size of the saved state bundle under this activity's name after the
        // orientation has been written into it.
        bundleSizeReporter.reportBundleSize("SignedOutWebviewActivity", outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a rotation that recreated the activity is reported once after
        // the restored value is compared.
        checkOrientationChanged();
    }

    protected void setWebviewSettings(WebView webView, String url) {
        // JavaScript is enabled only for help URLs and the forgot-password URL. A blank URL skips
        // both checks, so it also gets no DOM storage below.
        if (!StringUtils.isBlank(url) && (KcaUrlRoute.isHelpUrl(url) || IntentRouteUtils.isAPForgotPasswordUrl(url))) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        if (!StringUtils.isBlank(url) && KcaUrlRoute.isHelpUrl(url)) {
            webView.getSettings().setDomStorageEnabled(true);
        }
        // Appends a fixed marker to the WebView's default user agent each time this method is
        // called.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " GrAnd-1A/");
        // Stops pages in this WebView from loading local files.
        webView.getSettings().setAllowFileAccess(false);
    }
}
