/*
 * Runs the email and password sign-in screen and a post-signup variant of it; the from_gr_signup
 * intent extra chooses between them. onCreate injects dependencies, inflates the binding, sets the
 * action bar title, wires the login button and the keyboard Done action to
 * registerInGoodreadsDomain, and builds the linked policy text. That method checks the input, then
 * passes the credentials to RegistrationHandler with callbacks that drive progressViewState and
 * either look up the account or show the error state. In the post-signup variant the email and
 * name come from WebviewSignupActivity, not from the form.
 */
package com.selvivo.kindle.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.CharacterStyle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.selvivo.kindle.utils.AccessibilityUtils
import ads.StringUtils
import ads.ViewFinder
import app.common2.LinkSpanFactory
import com.selvivo.android.util.BundleSizeReporter
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsSubPage
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.TypefaceManager
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan
import com.selvivo.kindle.application.AppConfig
import com.selvivo.kindle.databinding.LoginBinding
import javax.inject.Inject

class LoginActivity: BaseMAPLoginActivity() {
    companion object {
        val TOKEN_TERMS_OF_USE = "terms_of_use"
        val TOKEN_PRIVACY_POLICY = "privacy_policy"
        val TOKEN_ADS_POLICY = "ads_policy"
    }

    private var _binding: LoginBinding? = null
    /**
     * Non-null view of _binding; throws if read before onCreate inflates it or after onDestroy
     * clears it.
     */
    val binding: LoginBinding get() = _binding!!

    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var bundleSizeReporter: BundleSizeReporter

    /**
     * One handler per activity instance, reused for every sign-in attempt.
     */
    private val registrationHandler = RegistrationHandler()

    /**
     * Link text takes the form text style and the linked-username font, plus a link span for the
     * URL.
     */
    private fun generateSpan(context: Context, url: String, displayText: String): List<CharacterStyle> = listOf(
        CustomTextAppearanceSpan(context, R.style.form_text_style, TypefaceManager.getLinkedUsernameFont()),
        LinkSpanFactory.createLinkSpan(url, displayText)
    )

    /**
     * Fills R.string.legal_policy_text through ViewFinder.formatWithSpans: each token key takes
     * its display string from tokenMap and its style list from spanMap. Terms and privacy link
     * under appConfig.grBaseUrl, while the ads notice uses a fixed help URL.
     */
    private fun getPolicyText(context: Context, appConfig: AppConfig): CharSequence {
        val tokenMap: MutableMap<String?, String> = HashMap()
        tokenMap[TOKEN_TERMS_OF_USE] = context.getString(R.string.terms_of_use_text)
        tokenMap[TOKEN_PRIVACY_POLICY] = context.getString(R.string.privacy_policy_signin_text)
        tokenMap[TOKEN_ADS_POLICY] = context.getString(R.string.ads_policy_text)

        val spanMap = mapOf(
            TOKEN_TERMS_OF_USE to
                    generateSpan(context, "${appConfig.grBaseUrl}/about/terms", context.getString(R.string.link_terms_text)),
            TOKEN_PRIVACY_POLICY to
                    generateSpan(context, "${appConfig.grBaseUrl}/about/privacy", context.getString(R.string.privacy_link_text)),
            TOKEN_ADS_POLICY to
                    generateSpan(context, "https://help.books.example/s/article/Interest-Based-Ads-Notice", context.getString(R.string.ads_notice_link_text))
        )

        val htmlString = getString(R.string.legal_policy_text);
        return ViewFinder.formatWithSpans(htmlString, tokenMap, spanMap)
    }

    /**
     * Opens the account-trouble help article in SignedOutWebviewActivity, with the URL and the
     * support toolbar title passed as extras. The caller passes the application context, and
     * starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    private fun navigateToHelpPage(context: Context) {
        val forgotPasswordIntent = Intent(context, SignedOutWebviewActivity::class.java)
        forgotPasswordIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        forgotPasswordIntent.putExtra(
            "webview_url",
            "https://help.books.example/s/article/I-m-having-trouble-accessing-my-account"
        )
        forgotPasswordIntent.putExtra(
            "toolbar_title",
            getString(R.string.action_bar_support_text)
        )
        ContextCompat.startActivity(context, forgotPasswordIntent, null)
    }

    override fun getAnalyticsPageName() = AnalyticsPage.SIGNIN.pageName

    /**
     * Adds the HOME subpage, unlike getAnalyticsPageName, which returns only the page name.
     */
    public override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(AnalyticsPage.SIGNIN)
            .setSubPage(AnalyticsSubPage.HOME)
            .build()
    }

    public override fun getMetricTargetType(): String = "goodreads"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApplication.getInstance().component.inject(this)

        _binding = LoginBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)

        // Arrivals from sign-up get the plain sign-in title; all others get the already-member
        // title.
        initActionBar(if (intent.getBooleanExtra("from_gr_signup", false))
            getString(R.string.sign_in_text) else getString(R.string.already_member_signin_text))

        // This is the only call, so inside stylePageForPostSignupLogin the extra is always true:
        // the email field is hidden and the title and message are shown.
        if (intent.getBooleanExtra("from_gr_signup", false))
            stylePageForPostSignupLogin()

        (binding.loginButton).setOnClickListener { registerInGoodreadsDomain() }

        (binding.password).setOnEditorActionListener { _, actionId, _ -> passwordEditorAction(actionId) }

        AccessibilityUtils.setButtonDescription(binding.forgotPasswordLink,
            (binding.forgotPasswordLink).text
        )

        (binding.helpLink).setOnClickListener { navigateToHelpPage(getApplicationContext()) }
        AccessibilityUtils.setButtonDescription(binding.helpLink,
            (binding.helpLink).text
        )

        (binding.policyLinks).text = getPolicyText(this@LoginActivity, appConfig)
        // Must follow the text assignment because link spans are read from the view's current
        // text; onDestroy disables this again.
        AccessibilityUtils.enableLinkNavigation(binding.policyLinks, (binding.policyLinks).text, AccessibilityUtils.getLinkSpans(binding.policyLinks))
        AccessibilityUtils.setUsageHint(binding.policyLinks, getString(R.string.policy_help_text))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs before _binding is cleared, since policyLinks is read through the non-null getter.
        AccessibilityUtils.disableLinkNavigation(binding.policyLinks)
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        bundleSizeReporter.reportBundleSize("LoginActivity", outState)
    }

    /**
     * Shows the error label and icon, sends a focus event to accessibility services and moves
     * input focus to the label, then selects the password so new typing replaces it.
     */
    override fun showEmailPwdError() {
        (binding.emailPwdIncorrectLabel).visibility = View.VISIBLE
        (binding.emailPwdIncorrectIcon).visibility = View.VISIBLE
        (binding.emailPwdIncorrectLabel).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        (binding.emailPwdIncorrectLabel).requestFocus()

        (binding.password).selectAll()
    }

    private fun registerInGoodreadsDomain() {
        // Set before validation, so it is stored even when the input turns out blank.
        preferenceManager.setBoolean("login_with_goodreads", true)
        // In the post-signup case a null email becomes an empty string, which then fails the blank
        // check below.
        val email = if (intent.getBooleanExtra("from_gr_signup", false))
            (WebviewSignupActivity.getEmail() ?: "").toString() else (binding.email).text.toString()
        val password = (binding.password).text.toString()
        // A blank email or password shows the error and never reaches the handler.
        if (StringUtils.isBlank(email) || StringUtils.isBlank(password)) {
            showEmailPwdError()
            return
        }
        // The four lambdas, in order, set progressViewState to loading, set it to success, run
        // doAccountLookup(false), and on failure set the error state and show the credential
        // error.
        registrationHandler.doRegister(
            ".books.example",
            email,
            password,
            getAnalyticsPageName(),
            analyticsReporter,
            requestQueue,
            mapAccountManager,
            this@LoginActivity,
            { progressViewState.onLoading() },
            { progressViewState.onSuccess() },
            { doAccountLookup(false) },
            { progressViewState.onError(); showEmailPwdError() }
        )
    }

    /**
     * Changes the styling of the signin page when coming from sign-up
     */
    private fun stylePageForPostSignupLogin() {
        (binding.email).visibility = if (intent.getBooleanExtra("from_gr_signup", false)) View.GONE else View.VISIBLE
        (binding.title).visibility = if (intent.getBooleanExtra("from_gr_signup", false)) View.VISIBLE else View.GONE
        (binding.message).visibility = if (intent.getBooleanExtra("from_gr_signup", false)) View.VISIBLE else View.GONE
        // Fills form_user_name and form_user_email with the name and email that
        // WebviewSignupActivity returns.
        ViewFinder.setFormattedText<android.widget.TextView>(
            this@LoginActivity,
            R.id.form_user_name,
            R.string.post_signup_user_name,
            WebviewSignupActivity.getName()
        )
        ViewFinder.setText<android.widget.TextView>(
            this@LoginActivity,
            R.id.form_user_email,
            WebviewSignupActivity.getEmail()
        )
    }

    /**
     * Starts sign-in and consumes the event only for IME_ACTION_DONE; any other action returns
     * false, so the default handling applies.
     */
    fun passwordEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            registerInGoodreadsDomain()
            return true
        }
        return false
    }
}
