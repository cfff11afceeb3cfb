// Stand-in for MAP's (Amazon sign-in SDK, not served) MAPAndroidWebViewHelper: puts the device account's cookies into a web view.
package com.amazon.identity.auth.device.api;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class MAPAndroidWebViewHelper {
    private final Activity activity;

    public MAPAndroidWebViewHelper(Activity activity) {
        this.activity = activity;
    }

    public String getAccount() {
        return new MAPAccountManager(activity).getAccount();
    }

    public Bundle getOptions() {
        return new Bundle();
    }

    /** Fetches the account's cookies for the domain, sets them for the web view, then answers. */
    public void getCookiesFromTokenManagement(final WebView webView, boolean forceRefresh, String account, final String domain,
            String assocHandle, String pageId, final Callback callback, final MAPAndroidWebViewNavigator navigator) {
        Bundle options = getOptions();
        options.putBoolean(MapStandInStore.KEY_FORCE_REFRESH, forceRefresh);
        new TokenManagement(activity).getCookies(account, domain, options, new Callback() {
            @Override
            public void onSuccess(Bundle result) {
                String[] cookies = result.getStringArray(MapStandInStore.KEY_COOKIES);
                if (cookies != null && domain != null) {
                    CookieManager manager = CookieManager.getInstance();
                    String url = "https://" + (domain.startsWith(".") ? domain.substring(1) : domain);
                    for (String cookie : cookies) {
                        manager.setCookie(url, cookie);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
                if (navigator != null) {
                    navigator.navigate(webView);
                }
            }

            @Override
            public void onError(Bundle result) {
                if (callback != null) {
                    callback.onError(result);
                }
            }
        });
    }
}
