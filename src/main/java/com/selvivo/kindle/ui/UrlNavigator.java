/*
 * Opens a URL in one of three places: an external handler, an in-app signed-in web view, or a
 * native screen. navigateTo drops empty URLs and sends unrecognized ones outside the app. For the
 * rest it shows a progress dialog and, for comment-show URLs, first asks the service for the page
 * so a 301, 302 or 303 Location header can replace the URL. continueNavigation then sends URLs
 * without a native page to the web view, or fetches a native URI and launches it through
 * RoutingActivity. The context must implement NavigationListener, since each web view fallback
 * casts it.
 */
package com.selvivo.kindle.ui;

import resources.ResourceStrings;

import logging.Logger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amazon.kindle.restricted.webservices.grok.GetWebViewRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.requests.WebViewRequests;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import grok.tasks.GrokResponse;
import kca.KcaRequestTask;
import com.selvivo.kca.KcaService;

import ads.StringUtils;

import app.notification.topic.TopicIntentRouter;

public class UrlNavigator {
    /**
     * A native URI containing this marker is handed to TopicIntentRouter instead of becoming a
     * plain ACTION_VIEW intent.
     */
    public static final String KEY_TOPIC_TOKEN = "/topic/";

    private static final Logger LOG = new Logger("GR." + UrlNavigator.class.getSimpleName());
    private static final String REDIRECTED_URL_HEADER = "Location";

    private Context context;
    private KcaService kcaService;
    /**
     * Mutable: handleUrlRedirect may replace it with the redirect target, so every later step uses
     * the resolved URL.
     */
    private String url;
    private ProgressViewStateManager progressViewState;
    private AnalyticsReporter analyticsReporter;


    public UrlNavigator(AnalyticsReporter analyticsReporter,
                        Context context,
                        KcaService kcaService,
                        String url) {
        this.context = context;
        this.kcaService = kcaService;
        this.url = url;
        this.analyticsReporter = analyticsReporter;
        // navigateTo calls onLoading on this manager, and the web view and launch branches below
        // call onSuccess.
        this.progressViewState = new ProgressViewStateManager(
                new ProgressViewStateManager.ProgressDialogProgressCallback(
                        context,
                        0,
                        2132083448));
    }

    private void continueNavigation() {
        if (handleWebView()) {
            return;
        }
        navigateToNative();
    }

    private void handleUrlRedirect() {
        // Requests the page for the URL's path and query, so the response status and headers can
        // show a redirect.
        GetWebViewRequest request = new GetWebViewRequest(WebViewFragment.getPathWithQueryParams(Uri.parse(url)));
        kcaService.execute(new KcaRequestTask(request) {
            {
                // Widens the statuses counted as success, so those responses also reach onSuccess
                // and its redirect check.
                setAdditionalSuccessfulCodes(WebViewRequests.GET_WEBVIEW_SUCCESS_CODES);
            }

            @Override
            public void onSuccess(GrokResponse grokResponse) {
                // Example: a 302 with a Location header replaces url with that target. A missing
                // or blank header keeps the original URL, and navigation continues either way.
                if (isRedirectedStatusCode(grokResponse.getHttpStatusCode())) {
                    String redirectedUrl = (String) grokResponse.getHeaders().get(REDIRECTED_URL_HEADER);
                    if (!StringUtils.isBlank(redirectedUrl)) {
                        UrlNavigator.this.url = redirectedUrl;
                    }
                }
                UrlNavigator.this.continueNavigation();
            }
        });
    }

    private boolean handleWebView() {
        // Without a native page the URL opens in the signed-in web view, and the progress state
        // ends here.
        if (!KcaUrlRoute.hasNativePage(url)) {
            ((NavigationListener) context).navigateToSignedInGoodreadsWebView(url);
            progressViewState.onSuccess();
            return true;
        }
        return false;
    }

    /**
     * Only comment-show URLs take the extra redirect lookup; null or empty returns false.
     */
    private boolean isRedirectURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("/comment/show/");
    }

    /**
     * Only these three codes are followed; any other status leaves the URL as it was.
     */
    private boolean isRedirectedStatusCode(int httpStatusCode) {
        return httpStatusCode == 301 || httpStatusCode == 302 || httpStatusCode == 303;
    }

    private void launchNativeView(@Nullable Intent intent, String nativeUrl) {
        // A null intent is reported and falls back to the web view using url, not nativeUrl.
        if (intent == null) {
            analyticsReporter.reportEvent("NotificationsNavigation", "NullIntent - " + nativeUrl);
            ((NavigationListener) context).navigateToSignedInGoodreadsWebView(url);
        } else {
            // Targets RoutingActivity explicitly, using the context from ResourceStrings, so that
            // activity receives the URI data.
            intent.setClass(ResourceStrings.getContext(), RoutingActivity.class);
            // A failed launch is reported and logged, with no web view fallback.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                analyticsReporter.reportEvent("NotificationsNavigation", "ActivityNotFoundException - " + nativeUrl);
                LOG.log(DataClassification.HIGHLY_CONFIDENTIAL,  true, "Failed to launch native URI " + nativeUrl);
            }
        }
        // Reached on every branch above, including after a failed launch.
        progressViewState.onSuccess();
    }

    private void navigateToNative() {
        // Asks the service to translate the web URL into a native URI; the handler below receives
        // the result or the failure.
        WebViewRequests.fetchKcaUri(kcaService, url, new WebViewRequests.FetchKcaUriHandler() {

            @Override
            public void onSuccess(String nativeUrl) {
                // An empty result means no native mapping exists, so the web view is used instead.
                if (TextUtils.isEmpty(nativeUrl)) {
                    ((NavigationListener) context).navigateToSignedInGoodreadsWebView(url);
                    progressViewState.onSuccess();
                    return;
                }
                if (nativeUrl.contains(KEY_TOPIC_TOKEN)) {
                    // The router gets a callback that launches whatever intent it produces;
                    // launchNativeView also handles a null intent.
                    TopicIntentRouter topicIntentRouter = new TopicIntentRouter(
                            kcaService, analyticsReporter, nativeUrl,
                            intent -> launchNativeView(intent, nativeUrl));
                    topicIntentRouter.route();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeUrl));
                    launchNativeView(intent, nativeUrl);
                }
            }

            @Override
            public void handleException() {
                // If the conversion fails, the URL is logged and opened in the web view, and the
                // progress state ends.
                LOG.log(DataClassification.HIGHLY_CONFIDENTIAL, true,
                    "Failed to convert URL " + url + ", falling back to WebView");
                ((NavigationListener) context).navigateToSignedInGoodreadsWebView(url);
                progressViewState.onSuccess();
            }
        });
    }

    public void navigateTo() {
        // An empty URL does nothing, and no progress dialog is shown.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Hosts the route helper does not recognize go to the external URL handler with no
        // progress dialog.
        if (!KcaUrlRoute.isGoodreadsOrAmazonUrl(url)) {
            ((NavigationListener) context).navigateToExternalURL(Uri.parse(url));
        } else {
            progressViewState.onLoading();
            // Comment-show URLs resolve redirects first; in that case continueNavigation runs from
            // the request's onSuccess.
            if (isRedirectURL(url)) {
                handleUrlRedirect();
            } else {
                continueNavigation();
            }
        }
    }
}
