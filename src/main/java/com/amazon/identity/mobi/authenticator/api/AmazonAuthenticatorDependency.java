package com.amazon.identity.mobi.authenticator.api;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Host-side hooks the authenticator calls for signing, tokens, strings, metrics and WebView
 * handling.
 */
public interface AmazonAuthenticatorDependency {
    String computeSignature(String data, String secret);
    void requestAccessToken(String accessTokenUri, Callback callback);
    String getUserAgent();
    String resolveString(String key, String defaultValue);
    void sendMetric(String metricName);

    /**
     * If given view has state to restore, regain the state.
     * @param view The view that has state to restore
     * @param savedInstanceState Condition for state restoration
     * @return whether state restoration is performed
     */
    boolean restoreWebViewState(WebView view, Bundle savedInstanceState);
    /**
     * Called with the tapped URL, its scheme and the parsed Uri so the host decides how to handle
     * it.
     */
    void handleWebViewUrl(WebView view, String url, String scheme, Uri tappedUri);
    void saveTimestamp(String sentTimestampMilli, long currentTimeNS);
}
