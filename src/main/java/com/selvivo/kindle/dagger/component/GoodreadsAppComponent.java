/*
 * Declares the app-wide Dagger component. Dagger builds the object graph from the fifteen listed
 * modules and fills the dependencies of each listed class when that class's inject method is
 * called. The component extends AppComponent, so code holding the base type can still reach the
 * overridden inject methods, while the others add classes only this component can fill. Bindings
 * marked Singleton in these modules share one instance per component instance; separate component
 * instances do not share them.
 */
package com.selvivo.kindle.dagger.component;

import com.selvivo.kindle.ui.socialshare.ShareChosenReceiver;

import com.selvivo.android.lwa.GoodreadsLWAClientImpl;
import com.selvivo.kindle.dagger.modules.AWSModule;
import com.selvivo.kindle.dagger.modules.AdsModule;
import com.selvivo.kindle.dagger.modules.AnalyticsModule;
import com.selvivo.kindle.dagger.modules.AndroidStartupModule;
import com.selvivo.kindle.dagger.modules.AppModule;
import com.selvivo.kindle.dagger.modules.AuthModule;
import com.selvivo.kindle.dagger.modules.DatabaseModule;
import com.selvivo.kindle.dagger.modules.GlideModule;
import com.selvivo.kindle.dagger.modules.GraphQLApolloClientModule;
import com.selvivo.kindle.dagger.modules.KcaServiceModule;
import com.selvivo.kindle.dagger.modules.StoreServiceModule;
import com.selvivo.kindle.dagger.modules.ThirdPartyAuthModule;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule;
import com.selvivo.kindle.dagger.modules.WorkerModule;
import com.selvivo.kindle.pushnotifications.PushListenerService;
import com.selvivo.kindle.ui.activity.BaseLoginActivity;
import com.selvivo.kindle.ui.activity.BaseMAPLoginActivity;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity;
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity;
import com.selvivo.kindle.ui.activity.ReportingActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.activity.WebviewSignupActivity;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.sections.FeaturedContentSection;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection;
import com.selvivo.kindle.weblab.WeblabModule;
import com.selvivo.kindle.weblab.ReviewWeblabWrapper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Every type an injected class asks for must be bound by one of these modules. A missing binding
 * fails the annotation-processing build rather than the app at run time, and the Singleton scope
 * here is what lets Singleton-scoped module bindings live in this component.
 */
@Singleton
@Component(modules = {AnalyticsModule.class, AndroidStartupModule.class, AuthModule.class, AWSModule.class, KcaServiceModule.class, ThirdPartyAuthModule.class, AppModule.class, DatabaseModule.class, GlideModule.class, StoreServiceModule.class, VolleyRequestModule.class, WorkerModule.class, WeblabModule.class, AdsModule.class, GraphQLApolloClientModule.class})
public interface GoodreadsAppComponent extends AppComponent {
    // Each inject method takes an object that already exists and sets its @Inject fields and
    // methods; it does not create the object. The caller must invoke it before touching those
    // fields.
    void inject(GoodreadsLWAClientImpl goodreadsLWAClientImpl);

    void inject(PushListenerService pushListenerService);

    void inject(BaseLoginActivity baseLoginActivity);

    void inject(BaseMAPLoginActivity baseMAPLoginActivity);

    void inject(LandingActivity landingActivity);

    void inject(LoginActivity loginActivity);

    void inject(LoginWithAmazonActivity loginWithAmazonActivity);

    void inject(PinpointDeepLinkActivity pinpointDeepLinkActivity);

    void inject(ReportingActivity reportingActivity);

    void inject(ReviewWeblabWrapper reviewWeblabWrapper);

    void inject(ShareChosenReceiver shareChosenReceiver);

    // @Override marks inject methods that AppComponent also declares. The methods without it exist
    // only on this component, so code typed against AppComponent cannot inject those classes.
    @Override
    void inject(SignedOutWebviewActivity signedOutWebviewActivity);

    void inject(WebviewSignupActivity webviewSignupActivity);

    void inject(DarkModePickerDialogFragment darkModePickerDialogFragment);

    @Override
    void inject(WriteReviewFragment writeReviewFragment);

    @Override
    void inject(FeaturedContentSection featuredContentSection);

    @Override
    void inject(FeedWelcomeSection feedWelcomeSection);
}
