/*
 * Shows a sign-up web page in a WebView and routes the user onward according to the URLs the page
 * visits. onCreate wires a WebViewClient and a JavaScript bridge, then loads the intent's URL only
 * if it shares scheme and host with the base site. When a page starts on the sign-in URL or an
 * account-created URL, the activity hands off to LoginActivity and finishes. When navigation
 * targets the bare site root, it cancels that load and runs registration with the captured
 * credentials. On the email sign-up pages a click hook sends the form fields through the bridge
 * into static fields, which registration and the static getters read.
 */
package com.selvivo.kindle.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.http.IRequestQueue;

import com.selvivo.kindle.application.NuxSetupManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.selvivo.kindle.databinding.ActivityWebviewSignupBinding;

import javax.inject.Provider;

public class WebviewSignupActivity extends BaseActivity {
    public static final String KEY_SIGNUP_WEBVIEW_ACTIVITY_URL = "signup_webview_activity_url";
    private static final String ACCOUNT_CREATED_URL_1 = "https://www.bookclub.example/user/create_p2";
    private static final String ACCOUNT_CREATED_URL_2 = "https://www.bookclub.example/user/reading_challenge_reg?reg_path=true";
    private static final String ACCOUNT_CREATED_URL_3 = "https://www.bookclub.example/user/edit_fav_genres?reg_path=true";
    private static final String ACCOUNT_EXISTS_VALID_CREDENTIALS_URL = "https://www.bookclub.example/";
    private static final String ACCOUNT_EXISTS_INVALID_CREDENTIALS_URL = "https://www.bookclub.example/user/sign_in";
    private static final String JAVASCRIPT_INTERFACE_NAME = "GrAndroidSignupInterface";
    public static final String NEW_EMAIL_SIGNUP_URL = "https://www.bookclub.example/user/new?email_signup=true";
    public static final String CREATE_EMAIL_SIGNUP_URL = "https://www.bookclub.example/user/create?email_signup=true";

    /**
     * Static, so values captured by the bridge are shared by all instances and outlive the
     * activity that set them; they stay null until the hooked submit button is clicked on a
     * signup-origin page.
     */
    private static String email;
    private static String password;
    private static String name;

    /**
     * Written on the UI thread in onPageStarted and read by the bridge methods, which the WebView
     * calls on its own background thread, hence volatile.
     */
    private volatile String currentPageUrl;

    /**
     * These four fields are set by WebviewSignupActivity_MembersInjector, so they are null until
     * the component inject call in onCreate has run.
     */
    IRequestQueue requestQueue;
    MAPAccountManager mapAccountManager;
    AnalyticsReporter analyticsReporter;
    BundleSizeReporter bundleSizeReporter;


    ActivityWebviewSignupBinding binding;



    RegistrationHandler registrationHandler;

    @Override
    protected String getAnalyticsPageName() {
        return AnalyticsPage.SIGNUP.getPageName();
    }

    @Override
    protected String getMetricTargetType() {
        return "webview_page";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any use of the injected fields, such as analyticsReporter in the last
        // line of this method.
        MyApplication.getInstance().getComponent().inject(this);
        binding = ActivityWebviewSignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registrationHandler = new RegistrationHandler();
        setupToolbarWithTitle(getString(2132084177), binding.toolbar);

        String url = getIntent().getStringExtra(KEY_SIGNUP_WEBVIEW_ACTIVITY_URL);

        String userAgent = binding.webview.getSettings().getUserAgentString();
        // Keeps the default user agent and appends a fixed suffix instead of replacing it.
        binding.webview.getSettings().setUserAgentString(userAgent + " GrAnd-1A/");

        binding.webview.getSettings().setJavaScriptEnabled(true);
        // Registered under the same name the injected script calls,
        // window.GrAndroidSignupInterface, so renaming only one side stops credential capture.
        binding.webview.addJavascriptInterface(new SignupCredentialsExtractor(), JAVASCRIPT_INTERFACE_NAME);
        binding.webview.getSettings().setAllowFileAccess(false);

        binding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Keeps the spinner up on the site root, since shouldOverrideUrlLoading turns that
                // URL into a registration attempt whose callbacks control visibility.
                if(!doesUserAlreadyExist(url)){
                    binding.progressBar.setVisibility(View.INVISIBLE);
                    binding.webview.setVisibility(View.VISIBLE);
                }

                // Hooks the form's submit button so the entered credentials reach the app
                if (url.equals(NEW_EMAIL_SIGNUP_URL)||url.equals(CREATE_EMAIL_SIGNUP_URL)) {
                   // The hook is installed only after the page finishes, so the commit button and
                   // the user_email, user_password and user_first_name inputs already exist; both
                   // URLs must match exactly, query string included.
                   String js= "javascript:document.getElementsByName('commit')[0].onclick = function () {"
                                + "window.GrAndroidSignupInterface.extractEmail(document.getElementById('user_email').value);"
                                + "window.GrAndroidSignupInterface.extractPassword(document.getElementById('user_password').value);"
                                + "window.GrAndroidSignupInterface.extractName(document.getElementById('user_first_name').value);};";
                    // Loading a javascript: URL runs the script inside the current page instead of
                    // navigating away.
                    view.loadUrl(js);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded before the redirect check, so the bridge's origin test sees the page
                // that is now loading.
                currentPageUrl = url;
                if (shouldRedirectToLogin(url)) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.webview.setVisibility(View.INVISIBLE);
                    // Only the three account-created URLs count as a fresh sign-up; for example
                    // .../user/sign_in still redirects to login, but with the flag false and no
                    // sign-up event, while .../user/create_p2 sets it true and reports one.
                    boolean isFromGrSignUp = url.equals(ACCOUNT_CREATED_URL_1) || url.equals(ACCOUNT_CREATED_URL_2) || url.equals(ACCOUNT_CREATED_URL_3);

                    if (isFromGrSignUp) {
                        analyticsReporter.reportEvent(getAnalyticsPageMetric(), "sign-up", "bookclub");
                    }

                    Intent intent = new Intent(WebviewSignupActivity.this, LoginActivity.class);
                    intent.putExtra("from_gr_signup", isFromGrSignUp);
                    new NuxSetupManager(WebviewSignupActivity.this).setFromGrSignup(isFromGrSignUp);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the WebView's load of the site root, so no page starts
                // for it and registration runs instead.
                if (doesUserAlreadyExist(url)) {
                    handleValidCredentialsUsedForSignUp();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        if (!isSignupOrigin(url)) {
            finish();
            return;
        }
        binding.webview.loadUrl(url);

        analyticsReporter.reportPageView(new PageMetricBuilder(getAnalyticsPageName()).build());
    }

    private static boolean isSignupOrigin(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(ACCOUNT_EXISTS_VALID_CREDENTIALS_URL);
        return base.getScheme().equalsIgnoreCase(String.valueOf(uri.getScheme()))
                && base.getHost().equalsIgnoreCase(String.valueOf(uri.getHost()));
    }

    /**
     * Exact match only: the root without its trailing slash, or with a query, does not count.
     */
    private boolean doesUserAlreadyExist(String url) {
        return ACCOUNT_EXISTS_VALID_CREDENTIALS_URL.equals(url);
    }

    /**
     * Exact string matches, so any extra query parameter on these URLs keeps the user in the
     * WebView.
     */
    private boolean shouldRedirectToLogin(String url) {
        return url.equals(ACCOUNT_EXISTS_INVALID_CREDENTIALS_URL)
                || url.equals(ACCOUNT_CREATED_URL_1)
                || url.equals(ACCOUNT_CREATED_URL_2)
                || url.equals(ACCOUNT_CREATED_URL_3);
    }

    /**
     * Builds callbacks that show or hide the spinner, move on to account lookup, or restore the
     * form. It hands them with the static email and password to doRegister; if the form hook never
     * fired, those values are still null.
     */
    private void handleValidCredentialsUsedForSignUp() {
       Function0<Unit> showLoadingCallback =() -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.webview.setVisibility(View.INVISIBLE);
            return Unit.INSTANCE;
        };
        Function0<Unit> hideLoadingCallback = () -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.webview.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        };
        Function0<Unit> goToLoginCallback =  () -> {
            analyticsReporter.trackEvent("MapSignup _ 1", "");
            doAccountLookup(false);
            return null;
        };
        Function0<Unit> signUpFailedCallback = () -> {
            analyticsReporter.trackEvent("MapSignup _ 0", "");
            binding.progressBar.setVisibility(View.GONE);
            binding.webview.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        };
        registrationHandler.doRegister(".bookclub.example",
                email,
                password,
                getAnalyticsPageName(),
                analyticsReporter,
                requestQueue,
                mapAccountManager,
                this,
                showLoadingCallback,
                hideLoadingCallback,
                goToLoginCallback,
                signUpFailedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static String getName() {
        return name;
    }

    public static String getEmail() {
        return email;
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.SIGNUP).setSubPage(AnalyticsSubPage.HOME).build();
    }


    /**
     * Each bridge method stores its value only while currentPageUrl is on the signup origin;
     * otherwise the call is ignored and the previous value stays.
     */
    private class SignupCredentialsExtractor {
        @JavascriptInterface
        public void extractEmail(String newEmail){
            if (isSignupOrigin(currentPageUrl)) {
                email = newEmail;
            }
        }

        @JavascriptInterface
        public void extractPassword(String newPassword){
            if (isSignupOrigin(currentPageUrl)) {
                password = newPassword;
            }
        }

        @JavascriptInterface
        public void extractName(String newName){
            if (isSignupOrigin(currentPageUrl)) {
                name = newName;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the reported size covers everything the framework saved.
        bundleSizeReporter.reportBundleSize("WebviewSignupActivity", outState);
    }
}
