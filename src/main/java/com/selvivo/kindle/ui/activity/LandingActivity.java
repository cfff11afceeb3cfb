/*
 * Picks one of two landing layouts from a weblab treatment and wires its sign-in, sign-up and
 * third-party login controls to the matching activities. onCreate must inject dependencies before
 * determineLandingPage, because the weblab check reads the injected manager. determineLandingPage
 * must also assign continueWithAmazonButtonBinding before onCreate attaches its click listener.
 * Sign-up builds a MapRegistrationHandler from fields inherited from the superclass, and back
 * press leaves the app instead of returning to an earlier screen.
 */
package com.selvivo.kindle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.weblab.mobile.IMobileWeblabTreatmentAndTriggerResult;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.databinding.ContinueWithAmazonButtonBinding;
import com.selvivo.kindle.databinding.LandingBinding;
import com.selvivo.kindle.databinding.LandingPostFbDeprecationBinding;
import com.selvivo.kindle.utils.AuthMAPUtils;
import com.selvivo.kindle.utils.LocaleUtils;
import com.selvivo.kindle.weblab.WeblabManager;

import javax.inject.Inject;

/**
 * The initial activity from which login, signup and third party login activities may be launched
 */
public class LandingActivity extends BaseMAPLoginActivity {

    private static final Log LOG = new Log("GR.LandingActivity");

    /**
     * The same key is passed both to fetch the weblab and to test its treatment, so both uses must
     * stay identical.
     */
    private static final String WEBLAB_FACEBOOK_PHASE_2 = "GOODREADS_1A_FACEBOOK_DEPRECATE_740547";

    /**
     * Bound from whichever layout root determineLandingPage inflates, so each of the two layouts
     * must contain this button.
     */
    ContinueWithAmazonButtonBinding continueWithAmazonButtonBinding;
    /**
     * Only one of this field and the next one is non-null, depending on which branch
     * determineLandingPage takes.
     */
    LandingBinding landingBinding;
    LandingPostFbDeprecationBinding landingPostFbDeprecationBinding;

    @Inject WeblabManager injectedWeblabManager;
    @Inject WeblabManager weblabManager;
    @Inject AnalyticsReporter analyticsReporter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).getGoodreadsAppComponent().inject(this);

        determineLandingPage();

        // Depends on determineLandingPage having assigned continueWithAmazonButtonBinding; moved
        // above that call, this line would throw a NullPointerException.
        continueWithAmazonButtonBinding.continueWithAmazon.setOnClickListener(
                (View v) -> startActivity(new Intent(LandingActivity.this, LoginWithAmazonActivity.class)));
        // Runs on every creation, so recreating the activity, for example after a configuration
        // change, reports the page again.
        analyticsReporter.reportPageChange(
                new PageMetricBuilder(getAnalyticsPageName()).build());

    }

    private void mapSignUp(){
    // The display locale is taken from this context, and the other constructor arguments below are
    // fields inherited from the superclass.
    Bundle options = AuthMAPUtils.getAuthPortalOptions(".bookapp.example", LocaleUtils.getAuthPortalDisplayLocale(this), Boolean.FALSE);
    TokenManagement tokenManagement = new TokenManagement(this);
    new MapRegistrationHandler(
            options,
            progressViewState,
            currentProfileProvider,
            mapAccountManager,
            tokenManagement,
                    this,
            injectedKcaService,
            analyticsReporter).doRegister();
    }

    @Override
    protected void checkForInit() {
    }

    @Override
    protected void fetchProfileInformation() {
    }

    @Override
    protected String getAnalyticsPageName() { return AnalyticsPage.LANDING.getPageName(); }

    @Override
    protected PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
        }

    @Override
    public void onBackPressed() {
        // finishAffinity also finishes the activities beneath this one that share its affinity, so
        // back exits instead of returning to a previous screen.
        finishAffinity();
    }

    @Override
    protected String getMetricTargetType() {
        return "landing_page";
    }

    @Override
    protected void showEmailPwdError() {
        // Not needed: this screen has no email/password form
    }

    /**
     * @return whether the facebook deprecation weblab is in T1
     */
    private boolean facebookPhase2WeblabEnabled() {
        // Besides reading the treatment, this call records a trigger; determineLandingPage calls
        // it once for each onCreate.
        IMobileWeblabTreatmentAndTriggerResult weblabResult = injectedWeblabManager
                .getWeblab(WEBLAB_FACEBOOK_PHASE_2).getTreatmentAndRecordTrigger();
        return injectedWeblabManager.isT1Treatment(weblabResult, WEBLAB_FACEBOOK_PHASE_2);
    }

    /**
     * instantiate and configure the appropriate landing page
     */
    private void determineLandingPage() {
        // A T1 treatment selects the post-deprecation layout, and any other treatment falls
        // through to the original layout.
        if (facebookPhase2WeblabEnabled()) {
            landingPostFbDeprecationBinding = LandingPostFbDeprecationBinding.inflate(getLayoutInflater());
            continueWithAmazonButtonBinding = ContinueWithAmazonButtonBinding.bind(landingPostFbDeprecationBinding.getRoot());
            setContentView(landingPostFbDeprecationBinding.getRoot());

            // The button and its surrounding layout both open LoginActivity, which gives the user
            // a larger area to tap.
            landingPostFbDeprecationBinding.signInButton.setOnClickListener((View v)
                    -> startActivity(new Intent(LandingActivity.this, LoginActivity.class)));

            landingPostFbDeprecationBinding.signInLayout.setOnClickListener((View v)
                    -> startActivity(new Intent(LandingActivity.this, LoginActivity.class)));

            landingPostFbDeprecationBinding.signUpButton.setOnClickListener((View v)
                    -> mapSignUp());
        } else {
            // This branch wires one more third-party login button than the T1 branch does; sign-in
            // and sign-up behave the same in both.
            landingBinding = LandingBinding.inflate(getLayoutInflater());
            continueWithAmazonButtonBinding = ContinueWithAmazonButtonBinding.bind(landingBinding.getRoot());
            setContentView(landingBinding.getRoot());

            landingBinding.signInButton.setOnClickListener((View v)
                    -> startActivity(new Intent(LandingActivity.this, LoginActivity.class)));

            landingBinding.signInLayout.setOnClickListener((View v)
                    -> startActivity(new Intent(LandingActivity.this, LoginActivity.class)));

            landingBinding.continueWithFacebook.setOnClickListener((View v)
                    -> startActivity(new Intent(LandingActivity.this, LoginWithFacebookActivity.class)));

            landingBinding.signUpButton.setOnClickListener((View v)
                    -> mapSignUp());
        }
    }
}
