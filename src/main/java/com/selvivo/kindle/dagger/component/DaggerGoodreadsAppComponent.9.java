package com.selvivo.kindle.dagger.component;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.android.lwa.GoodreadsLWAClient;
import com.selvivo.android.oauth.ThirdPartySessionHandler;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.activity.BaseActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.BaseLoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.BaseMAPLoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.InternalKCARouteActivity;
import com.selvivo.kindle.ui.activity.InternalKCARouteActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LandingActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.LoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.ThirdPartyLoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.WebviewSignupActivity;
import com.selvivo.kindle.ui.activity.WebviewSignupActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.shelver.ShelverSectionListFragment;
import com.selvivo.kindle.ui.activity.shelver.ShelverSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.activity.shelver.ShelverShelvesAndTagsSection;
import com.selvivo.kindle.ui.activity.shelver.ShelverShelvesAndTagsSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.EditTagOrShelfPresenter;
import com.selvivo.kindle.ui.fragments.MyBooks.EditTagOrShelfPresenter_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.MyBooksReadingChallengeSection;
import com.selvivo.kindle.ui.fragments.MyBooks.MyBooksReadingChallengeSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.ReviewActivitySectionListFragment;
import com.selvivo.kindle.ui.fragments.ScannedHistorySectionListFragment;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection;
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection_MembersInjector;
import com.selvivo.kindle.ui.sections.EnterReportingReasonSection;
import com.selvivo.kindle.ui.sections.EnterReportingReasonSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReviewActivityCommentsSection;
import com.selvivo.kindle.ui.sections.ReviewActivityCommentsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReviewActivitySection;
import com.selvivo.kindle.ui.sections.ReviewActivitySection_MembersInjector;
import com.selvivo.kindle.ui.sections.ScannedHistorySection;
import com.selvivo.kindle.ui.sections.ScannedHistorySection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailBookInfoSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailBookInfoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailCommentsSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailCommentsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailFragment;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailSocialStatsSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailSocialStatsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailUserRatingSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailUserRatingSection_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.raltetra.RaltetraManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Component that fills the injected fields of screens, sections and presenters. Each inject method
 * hands every field the object its matching provider returns at that moment.
 */
@DaggerGenerated
public final class DaggerGoodreadsAppComponent {

  /**
   * Holds one provider per dependency type. Every inject method below reads these fields, so each
   * must hold a provider before any inject method runs; a null field makes the get() call throw
   * NullPointerException.
   */
  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    private Provider<AnalyticsReporter> analyticsReporterProvider;

    private Provider<AuthenticationType> getAuthenticationTypeProvider;

    private Provider<IAppConfig> provideAppConfigProvider;

    private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;

    private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;

    private Provider<GoodreadsLWAClient> provideGoodreadsLWAClientProvider;

    private Provider<ImageDownloader> provideImageDownloaderProvider;

    private Provider<KcaService> provideKcaServiceProvider;

    private Provider<KeyStoreManager> provideKeyStoreManagerProvider;

    private Provider<MAPAccountManager> provideMAPAccountManagerProvider;

    private Provider<PreferenceManager> providePreferenceManagerProvider;

    private Provider<IRequestQueue> provideRequestQueueProvider;

    private Provider<SiriusApolloClient> provideSiriusGraphQLApolloClientProvider;

    private Provider<RaltetraManager> provideRaltetraManagerProvider;

    private Provider<ScannedBooksDal> scannedBooksDalProvider;

    private Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider;

    private Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    /**
     * Every inject method returns the same object it was given, filled in. The annotation lets
     * callers ignore that result and keep using their own reference.
     */
    @CanIgnoreReturnValue
    private SelfReviewDetailUserRatingSection injectSelfReviewDetailUserRatingSection(SelfReviewDetailUserRatingSection instance) {
      SelfReviewDetailUserRatingSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelfReviewDetailBookInfoSection injectSelfReviewDetailBookInfoSection(SelfReviewDetailBookInfoSection instance) {
      SelfReviewDetailBookInfoSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      SelfReviewDetailBookInfoSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelfReviewDetailSocialStatsSection injectSelfReviewDetailSocialStatsSection(SelfReviewDetailSocialStatsSection instance) {
      SelfReviewDetailSocialStatsSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      SelfReviewDetailSocialStatsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelfReviewDetailCommentsSection injectSelfReviewDetailCommentsSection(SelfReviewDetailCommentsSection instance) {
      SelfReviewDetailCommentsSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      SelfReviewDetailCommentsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * Sets only the two fields declared by the shared section-list base type. A fragment that
     * declares its own injected fields needs extra calls after these two, as the shelver fragment
     * below has.
     */
    @CanIgnoreReturnValue
    private SelfReviewDetailFragment injectSelfReviewDetailFragment(SelfReviewDetailFragment instance) {
      // get() runs once for each field. Whether two fields, or two screens, share one object
      // depends on how the provider was built, not on this method.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * Same two base-type fields as the self-review detail fragment. This type adds no injected
     * fields of its own.
     */
    @CanIgnoreReturnValue
    private ScannedHistorySectionListFragment injectScannedHistorySectionListFragment(ScannedHistorySectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * Needs the scanned-books data access object, which no other method here injects.
     */
    @CanIgnoreReturnValue
    private ScannedHistorySection injectScannedHistorySection(ScannedHistorySection instance) {
      ScannedHistorySection_MembersInjector.injectBooksDal(instance, scannedBooksDalProvider.get());
      ScannedHistorySection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ScannedHistorySection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyBooksReadingChallengeSection injectMyBooksReadingChallengeSection(MyBooksReadingChallengeSection instance) {
      MyBooksReadingChallengeSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChallengeCardSection injectChallengeCardSection(ChallengeCardSection instance) {
      ChallengeCardSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ChallengeCardSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InternalKCARouteActivity injectInternalKCARouteActivity(InternalKCARouteActivity instance) {
      InternalKCARouteActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddProgressUpdateSection injectAddProgressUpdateSection(AddProgressUpdateSection instance) {
      AddProgressUpdateSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      AddProgressUpdateSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShelverShelvesAndTagsSection injectShelverShelvesAndTagsSection(ShelverShelvesAndTagsSection instance) {
      ShelverShelvesAndTagsSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ShelverShelvesAndTagsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * Fields of the shared section-list base type are set before the fields this fragment declares
     * itself. The base-type steps can therefore be reused unchanged for every section-list
     * fragment.
     */
    @CanIgnoreReturnValue
    private ShelverSectionListFragment injectShelverSectionListFragment(ShelverSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      ShelverSectionListFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ShelverSectionListFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * The only target here that receives the authentication type.
     */
    @CanIgnoreReturnValue
    private EditTagOrShelfPresenter injectEditTagOrShelfPresenter(EditTagOrShelfPresenter instance) {
      EditTagOrShelfPresenter_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      EditTagOrShelfPresenter_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }

    /**
     * Needs the GraphQL client and the analytics reporter, but no current profile provider.
     */
    @CanIgnoreReturnValue
    private EnterReportingReasonSection injectEnterReportingReasonSection(EnterReportingReasonSection instance) {
      EnterReportingReasonSection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      EnterReportingReasonSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContentReportingHeaderSection injectContentReportingHeaderSection(ContentReportingHeaderSection instance) {
      ContentReportingHeaderSection_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      return instance;
    }

    /**
     * Same two base-type fields as the other section-list fragments, and nothing more.
     */
    @CanIgnoreReturnValue
    private ReviewActivitySectionListFragment injectReviewActivitySectionListFragment(ReviewActivitySectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewActivitySection injectReviewActivitySection(ReviewActivitySection instance) {
      ReviewActivitySection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ReviewActivitySection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      ReviewActivitySection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewActivityCommentsSection injectReviewActivityCommentsSection(ReviewActivityCommentsSection instance) {
      ReviewActivityCommentsSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ReviewActivityCommentsSection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      ReviewActivityCommentsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * Fields are filled from the most general base type down to this class: base activity, then
     * login base, then account-manager login base, then this activity. Keep that order when adding
     * a layer, so each level's fields sit next to the class that declares them.
     */
    @CanIgnoreReturnValue
    private LandingActivity injectLandingActivity(LandingActivity instance) {
      // The analytics reporter goes into two fields, one here and one in the account-manager login
      // base type. Each field gets the result of its own get() call.
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      // The preference manager is also set twice, once for the base activity field and once for
      // the login base field. Dropping either call leaves that class's own field unset.
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      // Fields declared by this activity itself come last, after every base type has been filled.
      LandingActivity_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      LandingActivity_MembersInjector.injectRaltetraManager(instance, provideRaltetraManagerProvider.get());
      LandingActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * Same base-type chain and order as the landing activity. This activity adds app config and
     * the bundle size reporter, but not the raltetra manager.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      LoginActivity_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      LoginActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * This login path skips the account-manager login base type and goes through the third-party
     * login base type instead. The account manager is still injected, but through this activity's
     * own field.
     */
    @CanIgnoreReturnValue
    private LoginWithAmazonActivity injectLoginWithAmazonActivity(LoginWithAmazonActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      // Third-party base fields come after the login base fields and before this class's own
      // fields. That matches the most-general-first order used above.
      ThirdPartyLoginActivity_MembersInjector.injectThirdPartySessionHandler(instance, thirdPartySessionHandlerProvider.get());
      ThirdPartyLoginActivity_MembersInjector.injectKeyStoreManager(instance, provideKeyStoreManagerProvider.get());
      LoginWithAmazonActivity_MembersInjector.injectLwaClient(instance, provideGoodreadsLWAClientProvider.get());
      LoginWithAmazonActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      // Unlike the landing and login activities, here the account manager field belongs to this
      // class, not to a base type.
      LoginWithAmazonActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      LoginWithAmazonActivity_MembersInjector.injectInjectedRaltetraManager(instance, provideRaltetraManagerProvider.get());
      return instance;
    }

    /**
     * Fills only the base activity fields among the base types. The request queue, account manager
     * and analytics reporter are then set through this class's own fields.
     */
    @CanIgnoreReturnValue
    private WebviewSignupActivity injectWebviewSignupActivity(WebviewSignupActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      WebviewSignupActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      WebviewSignupActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      // The analytics reporter is set a second time, into this class's own field. The base
      // activity field was already set above.
      WebviewSignupActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      WebviewSignupActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * Sets no base activity fields. Only the three fields this class declares are filled.
     */
    @CanIgnoreReturnValue
    private SignedOutWebviewActivity injectSignedOutWebviewActivity(SignedOutWebviewActivity instance) {
      SignedOutWebviewActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      SignedOutWebviewActivity_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      SignedOutWebviewActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }
  }
}
