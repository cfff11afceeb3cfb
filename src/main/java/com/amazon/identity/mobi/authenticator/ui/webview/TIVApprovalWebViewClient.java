/*
 * Watches a WebView's page loads and navigations and reports each event to the callback given at
 * construction. shouldOverrideUrlLoading sorts every navigation by URL path in a fixed order: done
 * page, approval page, sign-in page (handed to the authenticator dependency), then external page
 * (sent to another app by an intent); anything else loads normally. Page start and finish events
 * become load callbacks, and finishing on an approval or done URL clears the back history.
 * Main-frame network errors and SSL errors for the shown page are turned into error codes and
 * passed to onError.
 */
package com.amazon.identity.mobi.authenticator.ui.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorDependency;
import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorPlugin;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TIVApprovalWebViewClient extends WebViewClient {

    /**
     * Receives every event; the constructor does not check it and each handler calls it directly,
     * so it must be non-null.
     */
    private TIVApprovalWebViewClientCallback callback;

    public TIVApprovalWebViewClient(TIVApprovalWebViewClientCallback callback) {
        this.callback = callback;
    }

    public interface TIVApprovalWebViewClientCallback {
        void onLoadStarted();
        void onLoadFinished();
        void onExternalNavigation();
        void onApprovalPage();
        void onDone();
        void onError(String errorCode);
    }

    /**
     * Matched against the exact path, so "/a/c/r/done" is not in this set and is recognised
     * separately as the done page.
     */
    private static final Set approvalPaths = new HashSet<>(
            Arrays.asList("/a/c/r", "/a/c/m"));

    /**
     * Returns null instead of throwing when the string is not a valid URI, so the SSL handler can
     * fall back to a fixed error code.
     */
    private URI parseUri(String urlString) {
        URI uri = null;
        try {
            uri = new URI(urlString);
        } catch (URISyntaxException e) {
            Log.e("TIVWebViewClient", "Exception while trying to parse url in onPageStarted. Continue with page load.", e);
        }
        return uri;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        Log.d("TIVWebViewClient", "onPageFinished: " + url);
        callback.onLoadFinished();
        // Clears the back/forward list once an approval or done page has loaded, so back
        // navigation cannot return to the pages before it.
        if (isApprovalUrl(url) || isDoneUrl(url)) {
            view.clearHistory();
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        Log.d("TIVWebViewClient", "onPageStarted: " + url);
        callback.onLoadStarted();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(final WebView view, final WebResourceRequest request,
                                final WebResourceError error) {
        // Sub-resource failures such as images or scripts are ignored; a null request is treated
        // as a main-frame failure.
        if (request != null && !request.isForMainFrame()) {
            return;
        }

        Log.e("TIVWebViewClient", String.format("Got network error:%d, message: %s",
                error.getErrorCode(), error.getDescription()));
        callback.onError("TIV_APPROVAL_PAGE_NETWORK_ERROR:" + error.getErrorCode());
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // An SSL error for a URL other than the one the view shows is cancelled without reporting;
        // a null view skips this check and always reports.
        if (view != null && !TextUtils.equals(view.getUrl(), error.getUrl())) {
            if (handler != null) {
                handler.cancel();
            }
            return;
        }

        Log.e("TIVWebViewClient", "Got an SSL error:" + error.toString());
        URI uri = parseUri(error.getUrl());
        String errorCode;
        if (uri != null) {
            errorCode = "TIV_APPROVAL_PAGE_SSL_ERROR:" + uri.getHost();
        } else {
            errorCode = "TIV_APPROVAL_PAGE_SSL_ERROR:" + "BadUrl";
        }
        // Cancelling stops the load, so the page is not shown over the bad certificate.
        if (handler != null) {
            handler.cancel();
        }
        callback.onError(errorCode);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        Log.d("TIVWebViewClient", "shouldOverrideUrlLoading: " + request.getUrl().toString());

        // Returning false lets the WebView load the page itself; the callback only signals the
        // state.
        if (isDonePage(request)) {
            callback.onDone();
            return false;
        }

        if (isApprovalPage(request)) {
            callback.onApprovalPage();
            return false;
        }

        // Returning true keeps the WebView from loading the sign-in page; the dependency loads it
        // with its own user agent and signature.
        if (isSignInPage(request)) {
            routeSignInPage(view, request);
            return true;
        }

        // Sends the URL to another app. Failure to start the activity, for example when no app
        // handles the intent, is only logged, and onExternalNavigation is still called. Returning
        // true keeps the current page.
        if (isExternalPage(request)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                view.getContext().startActivity(intent);
            } catch (final Exception e) {
                Log.e("TIVWebViewClient", "Unable to open non-identity page in external browser, ignoring and stay in the current page.", e);
            }
            callback.onExternalNavigation();
            return true;
        }

        // don't handle other pages.
        return false;
    }

    /**
     * Check if this is a sign-in page
     *
     * @param request web request. Must not be null!
     * @return {@code true}, for sign-in page
     */
    private boolean isSignInPage(final WebResourceRequest request) {
        final Uri uri = request.getUrl();
        final String path = uri.getPath();
        return path != null && path.startsWith("/ap/signin");
    }

    /**
     * This is to check for open page in external browser
     *
     * @param request web request. Must not be null!
     * @return this is an external page
     */
    private boolean isExternalPage(final WebResourceRequest request) {

        final Uri uri = request.getUrl();
        final String path = uri.getPath();

        if (TextUtils.isEmpty(path)) {
            return true;
        }

        return !(path.startsWith("/ap/") || path.startsWith("/a/"));
    }

    private void routeSignInPage(WebView view, final WebResourceRequest request) {
        final Uri uri = request.getUrl();
        Log.d("TIVWebViewClient", "Handling AP sign-in page routing for URL: " + uri.toString());

        // When no plugin instance exists nothing happens, and because the caller returns true the
        // page is not loaded at all.
        final AmazonAuthenticatorPlugin authPlugin = AmazonAuthenticatorPlugin.getInstance();
        if (authPlugin != null) {
            final AmazonAuthenticatorDependency amc = authPlugin.getDependency();
            // Sends a metric, signs the user agent with a fixed label, then passes the view, user
            // agent, signature and URL on to the dependency.
            amc.sendMetric("MAP_COOKIE_FORCE_REFRESH");
            final String ua = amc.getUserAgent();
            final String sig = amc.computeSignature(ua, "P13NProfilePicker");
            amc.handleWebViewUrl(view, ua, sig, uri);
        }
    }

    /**
     * Check if this is a done page
     *
     * @param request web request. Must not be null!
     * @return {@code true}, if this is a done page
     */
    private boolean isDonePage(final WebResourceRequest request) {
        final Uri uri = request.getUrl();
        final String method = request.getMethod();
        Log.d("TIVWebViewClient", "SWM Done check - method:" + method + " isRedirect:" + request.isRedirect() + " isForMainFrame:" + request.isForMainFrame());
        // Requires both the exact path and GET, so a POST to "/a/c/r/done" is not treated as done.
        return "/a/c/r/done".equals(uri.getPath()) && "GET".equalsIgnoreCase(method);
    }

    /**
     * Check if the given URL is the done page
     *
     * @param urlString url string.
     * @return {@code true}, if the given URL is the done page.
     */
    private boolean isDoneUrl(final String urlString) {
        if (urlString == null) {
            return false;
        }

        final Uri uri = Uri.parse(urlString);
        // Checks only the path, because onPageFinished supplies a URL string with no request
        // method.
        return "/a/c/r/done".equals(uri.getPath());
    }

    /**
     * Check if this is the approval page
     *
     * @param request web request
     * @return {@code true}, if this is the approval page.
     */
    private boolean isApprovalPage(final WebResourceRequest request) {
        final Uri uri = request.getUrl();
        final String method = request.getMethod();
        Log.d("TIVWebViewClient", "method:" + method + " isRedirect:" + request.isRedirect()
                + " isForMainFrame:" + request.isForMainFrame());
        final String path = uri.getPath();
        return approvalPaths.contains(path) && "GET".equalsIgnoreCase(method);
    }

    /**
     * Check if the given URL is the approval page
     *
     * @param urlString url string.
     * @return {@code true}, if the given URL is the approval page.
     */
    private boolean isApprovalUrl(final String urlString) {
        if (urlString == null) {
            return false;
        }

        final Uri uri = Uri.parse(urlString);
        final String path = uri.getPath();
        return approvalPaths.contains(path);
    }

}
