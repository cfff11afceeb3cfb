/*
 * Shows the page named by the launching intent's data URI in a web view, with built-in zoom
 * controls and refresh enabled. A boolean extra, read at creation, decides what webViewLocked
 * reports to the base class.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.selvivo.R;

/**
 * A very simple WebView that takes a URL as the data of the intent used to launch it.
 */
public class WebViewActivity extends BaseWebViewActivity {
  private static final String BOOK_ORIGIN = "gr_android.web";
  public static final String INTENT_EXTRA_WEBVIEW_LOCKED = "com.selvivo.webViewLocked";
  
  private boolean webViewLocked;

  public WebViewActivity() {
    super(R.layout.simple_web_view);
    setRefreshEnabled(true);
    setBookOrigin(BOOK_ORIGIN);
  }

  @Override
  public String getPageName() {
    return "WebView";
  }

  @Override
  protected void onCreateBase(WebView webView) {
    webView.getSettings().setBuiltInZoomControls(true);
    // Defaults to unlocked when the extra is absent.
    webViewLocked = getIntent().getBooleanExtra(INTENT_EXTRA_WEBVIEW_LOCKED, false);
  }

  @Override
  protected String getInitialUrl() {
    Intent intent = getIntent();
    // Yields null when there is no intent or no data URI.
    return intent != null ? intent.getDataString() : null;
  }

  @Override
  protected boolean webViewLocked() {
    return webViewLocked;
  }
}
