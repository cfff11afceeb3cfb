// Stand-in for MAP's (Amazon sign-in SDK, not served) MAPAndroidWebViewNavigator: what to do once a web view's sign-in cookies are set.
package com.amazon.identity.auth.device.api;

import android.webkit.WebView;

public interface MAPAndroidWebViewNavigator {
    void navigate(WebView webView);
}
