/*
 * Shows the signed-out landing screen with three entry points: sign-in opens LoginActivity,
 * sign-up runs a MapRegistrationHandler registration, and the continue button opens a separate
 * login activity. onCreate injects dependencies, inflates the binding held in _landingBinding,
 * builds the linked policy text and reports a page view. onStop restores the button labels and
 * colour that the click handlers replace with a loading state, and onDestroy detaches link
 * navigation before clearing the binding. Back closes this screen together with the activities
 * beneath it that share its affinity.
 */
package com.selvivo.kindle.ui.activity

import logging.Logger
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.style.CharacterStyle
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import com.selvivo.kindle.utils.AccessibilityUtils
import ads.AuthBundles
import com.selvivo.kindle.utils.LocaleUtils
import ads.ViewFinder
import app.common2.LinkSpanFactory
import com.selvivo.android.util.BundleSizeReporter
import com.amazon.identity.auth.device.api.TokenManagement
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.application.AppConfig
import com.selvivo.kindle.databinding.LandingBinding
import javax.inject.Inject

class LandingActivity : BaseMAPLoginActivity() {
    companion object {
        val TOKEN_TERMS_OF_SERVICE = "terms_of_service"
        val TOKEN_PRIVACY_POLICY = "privacy_policy"
        private val LOG = Logger("GR.LandingActivity")
    }

    /**
     * Non-null view of _landingBinding; throws if read before onCreate inflates it or after
     * onDestroy clears it.
     */
    val landingBinding: LandingBinding get() = _landingBinding!!

    private var _landingBinding: LandingBinding? = null

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var bundleSizeReporter: BundleSizeReporter

    /**
     * Each policy link is drawn underlined and gets a link span built from its URL and display
     * text.
     */
    private fun generateSpan(url: String, displayText: String): List<CharacterStyle> = listOf(
        UnderlineSpan(),
        LinkSpanFactory.createLinkSpan(url, displayText)
    )

    /**
     * Fills R.string.map_terms_text through ViewFinder.formatWithSpans: tokenMap supplies the
     * visible text and spanMap the styles for each token, and both use the same two token
     * constants as keys so the formatter can pair them. The links point to the terms and privacy
     * paths under appConfig.grBaseUrl.
     */
    private fun getPolicyText(context: Context, appConfig: AppConfig): CharSequence {
        val tokenMap: MutableMap<String, String> = HashMap()
        tokenMap[TOKEN_TERMS_OF_SERVICE] = context.getString(R.string.terms_of_service_text)
        tokenMap[TOKEN_PRIVACY_POLICY] = context.getString(R.string.privacy_policy_text)
        val spanMap = mapOf(
            TOKEN_TERMS_OF_SERVICE to
                    generateSpan("${appConfig.grBaseUrl}/about/terms", context.getString(R.string.link_terms_text)),
            TOKEN_PRIVACY_POLICY to
                    generateSpan("${appConfig.grBaseUrl}/about/privacy", context.getString(R.string.privacy_link_text))
        )


        var htmlString = getString(R.string.map_terms_text)
        return ViewFinder.formatWithSpans(htmlString, tokenMap, spanMap)
    }

    override fun getAnalyticsPageName() = AnalyticsPage.LANDING.pageName()

    override fun getMetricTargetType() = "landing_page"

    override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(getAnalyticsPageName()).build()
    }

    /**
     * super finishes this activity; finishAffinity also closes the activities below it in the task
     * that share its affinity, so back leaves the app from here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ((application) as MyApplication).component.inject(this)
        _landingBinding = LandingBinding.inflate(layoutInflater)
        val root = landingBinding.root
        setContentView(root)

        (landingBinding.signInButton).paintFlags = landingBinding.signInButton.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)

        (landingBinding.signInButton).setOnClickListener {
            (landingBinding.signInButton).text = getString(R.string.loading_dot_text_text)
            (landingBinding.signInButton).setTextColor(ContextCompat.getColor(this@LandingActivity, R.color.grey))

            // The grey loading label set just above stays until onStop restores it once the login
            // screen covers this one.
            startActivity(Intent(this@LandingActivity, LoginActivity::class.java))
        }

        (landingBinding.signUpButton).setOnClickListener {
            (landingBinding.signUpButton).text = getString(R.string.loading_dot_text_text)

            // Only the label changes here; onStop puts the sign-up text back.
            mapSignUp()
        }

        landingBinding.continueWithAmazonButtonLayout.continueWithAmazonButton.setOnClickListener {
            startActivity(Intent(this@LandingActivity, LoginWithAmazonActivity::class.java))
        }

        (landingBinding.policyLinks).text = getPolicyText(this@LandingActivity, appConfig)
        // Link spans are read back from the TextView, so this must follow the text assignment
        // above; onDestroy undoes it.
        AccessibilityUtils.enableLinkNavigation(
            landingBinding.policyLinks,
            (landingBinding.policyLinks).text,
            AccessibilityUtils.getLinkSpans(landingBinding.policyLinks)
        )
        AccessibilityUtils.setUsageHint(landingBinding.policyLinks, getString(R.string.policy_help_text))

        AccessibilityUtils.setButtonDescription(landingBinding.continueWithAmazonButtonLayout.root, landingBinding.continueWithAmazonButtonLayout.continueWithAmazonText.text)
        AccessibilityUtils.setLinkDescription(landingBinding.signInButton, (landingBinding.signInButton).text)

        // Runs on every onCreate, so a recreated activity reports another page view.
        analyticsReporter.reportPageView(
            PageMetricBuilder(getAnalyticsPageName()).build()
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Must come before the binding is cleared, because policyLinks is read through the
        // non-null getter.
        AccessibilityUtils.disableLinkNavigation(landingBinding.policyLinks)
        _landingBinding = null
    }

    /**
     * Does nothing on this screen.
     */
    override fun fetchProfileInformation() {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reports the saved state's size under this activity's name after super has filled the
        // bundle.
        bundleSizeReporter.reportBundleSize("LandingActivity", outState)
    }

    /**
     * Resets both buttons to their normal labels and the sign-in colour to black, so returning to
     * this screen never shows the loading text.
     */
    override fun onStop() {
        super.onStop()
        (landingBinding.signUpButton).text = getString(R.string.amazon_signup_text)
        (landingBinding.signInButton).text = getString(R.string.already_member_signin_text)
        (landingBinding.signInButton).setTextColor(ContextCompat.getColor(this@LandingActivity, R.color.black))
    }

    override fun checkForInit() {}

    override fun showEmailPwdError() {}

    /**
     * Builds sign-in options for the .selvivo.com domain with the portal display locale and a
     * false flag; the !! throws if AuthBundles returns null. The handler gets the inherited
     * progress state, profile provider, account manager, KCA service and analytics plus a new
     * TokenManagement, and doRegister starts the registration.
     */
    private fun mapSignUp() {
        val authBundle = AuthBundles.buildSignInOptions(".selvivo.com", LocaleUtils.getAuthPortalDisplayLocale(), false)!!
        MapRegistrationHandler(
            authBundle,
            progressViewState,
            currentProfileProvider,
            mapAccountManager,
            TokenManagement(this@LandingActivity),
            this@LandingActivity,
            injectedKcaService,
            analyticsReporter
        ).doRegister()
    }
}
