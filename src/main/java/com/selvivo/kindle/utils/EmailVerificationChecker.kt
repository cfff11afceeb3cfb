/*
 * Asks KcaService whether the email of a Goodreads profile is verified, using a profile id taken
 * from the profile's web URL. All the decision work runs in the task's onSuccess callback. There,
 * the verification result, a stored preference flag and the weblab treatment together decide
 * whether the activity is sent to a signed-in web view for email verification.
 */
package com.selvivo.kindle.utils

import android.app.Activity
import com.amazon.kindle.grok.Profile
import com.amazon.kindle.restricted.grok.EmailVerificationImpl
import com.amazon.kindle.restricted.webservices.grok.GetEmailVerifiedRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaService
import com.selvivo.kca.KcaSingleTask
import com.selvivo.kindle.application.Constants
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.weblab.WeblabManager

object EmailVerificationChecker {
    fun reqShowFBMsg(
        profile: Profile,
        kcaService: KcaService,
        activity: Activity,
        injectedWeblabManager: WeblabManager
    ) {
        // Only assigned inside onSuccess, so its value means something only within that callback.
        var isMailVerified = false
        val profileId: String = StringUtils.getProfileId(profile.webUrl)
        val getEmailVerifiedRequest = GetEmailVerifiedRequest(profileId)
        kcaService.execute(object : KcaSingleTask(getEmailVerifiedRequest) {
            override fun onSuccess(kcaResponse: KcaResponse) {
                // Only the status code, status string and headers of the KCA response are wrapped
                // here.
                val grokServiceResponse = GrokServiceResponse(
                    kcaResponse.httpStatusCode,
                    kcaResponse.httpStatusString,
                    kcaResponse.httpHeaders
                )
                val emailVerificationImpl =
                    EmailVerificationImpl(getEmailVerifiedRequest, grokServiceResponse)
                isMailVerified = emailVerificationImpl.verification
                val preferenceManager = PreferenceManager(activity, "com.selvivo.kindle.preferences")
                // The preference defaults to false, so when no value is stored the navigation
                // never happens.
                val showFBMessage: Boolean = preferenceManager.getBoolean(
                    "show_facebook_deprecation_alert", false
                )
                val weblab =
                    injectedWeblabManager.getWeblab("GOODREADS_FACEBOOK_HIDE_694668")
                // A missing weblab or a null treatment skips the navigation entirely.
                val treatment = weblab?.treatmentAndRecordTrigger
                // Under T1, unverified users who should see the Facebook notice are sent to verify their email
                if (treatment != null && injectedWeblabManager.isT1Treatment(
                        treatment,
                        "GOODREADS_FACEBOOK_HIDE_694668"
                    )
                ) {
                    // The activity must implement NavigationListener, otherwise this cast throws.
                    if (showFBMessage && !isMailVerified) {
                        (activity as NavigationListener).navigateToSignedInGoodreadsWebView(
                            Constants.DEFAULT_GR_BASE_URL + "/fb_dep_verify_email_address"
                        )
                    }
                }
            }
        })
    }
}
