package com.selvivo.kindle.dagger.component;

import com.selvivo.android.kcp.tos.KcpApiRequestBuilder;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.DebugAppConfig;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.map.UnlinkOrDeregistrationBroadcastReceiver;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.PiggybackKcaService;
import com.selvivo.kindle.pushnotifications.PushListenerService;
import com.selvivo.kindle.ui.activity.BaseLoginActivity;
import com.selvivo.kindle.ui.activity.BaseMAPLoginActivity;
import com.selvivo.kindle.ui.activity.InternalKCARouteActivity;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity;
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity;
import com.selvivo.kindle.ui.activity.ReportingActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.activity.WebviewSignupActivity;
import com.selvivo.kindle.ui.activity.shelver.ShelverSectionListFragment;
import com.selvivo.kindle.ui.activity.shelver.ShelverShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.AuthorSectionListFragment;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.EditTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.EditTagOrShelfPresenter;
import com.selvivo.kindle.ui.fragments.MyBooks.MyBooksOverflowSectionListFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.MyBooksReadingChallengeSection;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.fragments.RatingsFragment;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ReviewActivitySectionListFragment;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ScannedHistorySectionListFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection;
import com.selvivo.kindle.ui.fragments.booklist.BookListFragment;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.sections.AuthorBooksVerticalSection;
import com.selvivo.kindle.ui.sections.AuthorBooksVerticalSection_MembersInjector;
import com.selvivo.kindle.ui.sections.AuthorInfoSection;
import com.selvivo.kindle.ui.sections.AuthorInfoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BannerAdSection;
import com.selvivo.kindle.ui.sections.BaseFeedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookSeriesListSection;
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection;
import com.selvivo.kindle.ui.sections.EnterReportingReasonSection;
import com.selvivo.kindle.ui.sections.FeaturedContentSection;
import com.selvivo.kindle.ui.sections.FeedSection;
import com.selvivo.kindle.ui.sections.FeedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection;
import com.selvivo.kindle.ui.sections.FriendRequestsSection;
import com.selvivo.kindle.ui.sections.FriendRequestsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FriendsSection;
import com.selvivo.kindle.ui.sections.FriendsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaFeaturedListsEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagEntrypointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection;
import com.selvivo.kindle.ui.sections.ListopiaValneZoSection;
import com.selvivo.kindle.ui.sections.ProfileBooksSection;
import com.selvivo.kindle.ui.sections.ProfileBooksSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ProfileInfoSection;
import com.selvivo.kindle.ui.sections.ProfileInfoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReviewActivityCommentsSection;
import com.selvivo.kindle.ui.sections.ReviewActivitySection;
import com.selvivo.kindle.ui.sections.ScannedHistorySection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailBookInfoSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailCommentsSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailFragment;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailSocialStatsSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailUserRatingSection;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer;
import com.selvivo.kindle.workmanager.MyWorkerFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Entry point that builds the app-wide object graph. Collaborators are handed out through the
 * provider fields below, and members are filled in by the inject overloads.
 */
@DaggerGenerated
public final class DaggerGoodreadsAppComponent {

  /**
   * Every getter and member setter here pulls from one of the provider fields. Whether callers
   * share one instance or get a new one is decided by each provider, not by this class. All fields
   * must be assigned before any inject or getter call, or the get() call throws
   * NullPointerException.
   */
  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    /**
     * Also supplies the fragment member named debug reporter in injectRecommendationsFragment, so
     * a change to this binding reaches that screen too.
     */
    private Provider<AnalyticsReporter> analyticsReporterProvider;

    private Provider<NewsfeedAdPlacer> newsfeedAdPlacerProvider;

    private Provider<IAppConfig> provideAppConfigProvider;

    private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;

    private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;

    private Provider<DebugAppConfig> provideDebugAppConfigProvider;

    private Provider<ImageDownloader> provideImageDownloaderProvider;

    private Provider<KcaService> provideKcaServiceProvider;

    private Provider<PreferenceManager> providePreferenceManagerProvider;

    private Provider<IRequestQueue> provideRequestQueueProvider;

    private Provider<SiriusApolloClient> provideSiriusGraphQLApolloClientProvider;

    private Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    /**
     * Java picks among the inject overloads by the argument's static type at compile time. An
     * object passed under a supertype, such as a LoginActivity held as BaseLoginActivity, gets
     * only the supertype's members.
     */
    @Override
    public void inject(MyBooksOverflowSectionListFragment fragment) {
      injectMyBooksOverflowSectionListFragment(fragment);
    }

    @Override
    public void inject(LanguagePickerDialogFragment fragment) {
      injectLanguagePickerDialogFragment(fragment);
    }

    @Override
    public void inject(ListopiaValneZoSection section) {
      injectListopiaValneZoSection(section);
    }

    @Override
    public void inject(ListopiaFeaturedListsEntryPointSection section) {
      injectListopiaFeaturedListsEntryPointSection(section);
    }

    @Override
    public void inject(ListopiaListsByBookEntryPointSection section) {
      injectListopiaListsByBookEntryPointSection(section);
    }

    @Override
    public void inject(ListopiaListsByBookSection section) {
      injectListopiaListsByBookSection(section);
    }

    @Override
    public void inject(ListopiaListsByTagSection section) {
      injectListopiaListsByTagSection(section);
    }

    @Override
    public void inject(ListopiaListsByTagEntrypointSection section) {
      injectListopiaListsByTagEntrypointSection(section);
    }

    @Override
    public void inject(BookListFragment fragment) {
      injectBookListFragment(fragment);
    }

    @Override
    public void inject(BookListSection section) {
      injectBookListSection(section);
    }

    @Override
    public void inject(ActionTaskService.ConnectionTest test) {
      injectConnectionTest(test);
    }

    @Override
    public void inject(KcpApiRequestBuilder builder) {
      injectKcpApiRequestBuilder(builder);
    }

    @Override
    public void inject(PiggybackKcaService service) {
      injectPiggybackKcaService(service);
    }

    @Override
    public void inject(CreateTagOrShelfDialogFragment fragment) {
      injectCreateTagOrShelfDialogFragment(fragment);
    }

    @Override
    public void inject(SectionListFragment fragment) {
      injectSectionListFragment(fragment);
    }

    @Override
    public void inject(BookSeriesListSection section) {
      injectBookSeriesListSection(section);
    }

    @Override
    public void inject(BannerAdSection section) {
      injectBannerAdSection(section);
    }

    @Override
    public void inject(UnlinkOrDeregistrationBroadcastReceiver receiver) {
      injectUnlinkOrDeregistrationBroadcastReceiver(receiver);
    }

    /**
     * Subclasses such as RatingsFragment and RecommendationsFragment go through their own inject
     * methods. Those set the same RnRBaseFragment members and then any of their own.
     */
    @Override
    public void inject(RnRBaseFragment fragment) {
      injectRnRBaseFragment(fragment);
    }

    @Override
    public void inject(BaseFriendsFragment fragment) {
      injectBaseFriendsFragment(fragment);
    }

    @Override
    public void inject(EditTagOrShelfDialogFragment fragment) {
      injectEditTagOrShelfDialogFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordTextView view) {
      injectForgotPasswordTextView(view);
    }

    @Override
    public void inject(PageMetricBuilder builder) {
      injectPageMetricBuilder(builder);
    }

    @Override
    public void inject(PastChallengesYearSection section) {
      injectPastChallengesYearSection(section);
    }

    @Override
    public void inject(SelfReviewDetailUserRatingSection section) {
      injectSelfReviewDetailUserRatingSection(section);
    }

    @Override
    public void inject(SelfReviewDetailBookInfoSection section) {
      injectSelfReviewDetailBookInfoSection(section);
    }

    @Override
    public void inject(SelfReviewDetailSocialStatsSection section) {
      injectSelfReviewDetailSocialStatsSection(section);
    }

    @Override
    public void inject(SelfReviewDetailCommentsSection section) {
      injectSelfReviewDetailCommentsSection(section);
    }

    @Override
    public void inject(SelfReviewDetailFragment fragment) {
      injectSelfReviewDetailFragment(fragment);
    }

    @Override
    public void inject(ScannedHistorySectionListFragment fragment) {
      injectScannedHistorySectionListFragment(fragment);
    }

    @Override
    public void inject(ScannedHistorySection section) {
      injectScannedHistorySection(section);
    }

    @Override
    public void inject(MyBooksReadingChallengeSection section) {
      injectMyBooksReadingChallengeSection(section);
    }

    @Override
    public void inject(ChallengeCardSection section) {
      injectChallengeCardSection(section);
    }

    @Override
    public void inject(InternalKCARouteActivity activity) {
      injectInternalKCARouteActivity(activity);
    }

    @Override
    public void inject(AddProgressUpdateSection section) {
      injectAddProgressUpdateSection(section);
    }

    @Override
    public void inject(ShelverShelvesAndTagsSection section) {
      injectShelverShelvesAndTagsSection(section);
    }

    @Override
    public void inject(ShelverSectionListFragment fragment) {
      injectShelverSectionListFragment(fragment);
    }

    @Override
    public void inject(EditTagOrShelfPresenter presenter) {
      injectEditTagOrShelfPresenter(presenter);
    }

    @Override
    public void inject(EnterReportingReasonSection section) {
      injectEnterReportingReasonSection(section);
    }

    @Override
    public void inject(ContentReportingHeaderSection section) {
      injectContentReportingHeaderSection(section);
    }

    @Override
    public void inject(ReviewActivitySectionListFragment fragment) {
      injectReviewActivitySectionListFragment(fragment);
    }

    @Override
    public void inject(ReviewActivitySection section) {
      injectReviewActivitySection(section);
    }

    @Override
    public void inject(ReviewActivityCommentsSection section) {
      injectReviewActivityCommentsSection(section);
    }

    @Override
    public void inject(LandingActivity activity) {
      injectLandingActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(LoginWithAmazonActivity activity) {
      injectLoginWithAmazonActivity(activity);
    }

    @Override
    public void inject(WebviewSignupActivity activity) {
      injectWebviewSignupActivity(activity);
    }

    @Override
    public void inject(SignedOutWebviewActivity activity) {
      injectSignedOutWebviewActivity(activity);
    }

    @Override
    public void inject(ReportingActivity activity) {
      injectReportingActivity(activity);
    }

    /**
     * This overload and inject(BaseLoginActivity) take base types. A caller typed as a concrete
     * login activity selects inject(LoginActivity), inject(LoginWithAmazonActivity) or
     * inject(WebviewSignupActivity) instead.
     */
    @Override
    public void inject(BaseMAPLoginActivity activity) {
      injectBaseMAPLoginActivity(activity);
    }

    @Override
    public void inject(BaseLoginActivity activity) {
      injectBaseLoginActivity(activity);
    }

    @Override
    public void inject(FeedWelcomeSection section) {
      injectFeedWelcomeSection(section);
    }

    @Override
    public void inject(PushListenerService service) {
      injectPushListenerService(service);
    }

    @Override
    public void inject(PinpointDeepLinkActivity activity) {
      injectPinpointDeepLinkActivity(activity);
    }

    @Override
    public void inject(FeaturedContentSection section) {
      injectFeaturedContentSection(section);
    }

    @Override
    public void inject(WriteReviewFragment fragment) {
      injectWriteReviewFragment(fragment);
    }

    @Override
    public void inject(DarkModePickerDialogFragment fragment) {
      injectDarkModePickerDialogFragment(fragment);
    }

    /**
     * Returns whatever the provider yields on each call. Holding the result keeps that object
     * alive past any later rebinding of the provider.
     */
    @Override
    public KcaService getKcaService() {
      return provideKcaServiceProvider.get();
    }

    @Override
    public AnalyticsReporter getAnalyticsReporter() {
      return analyticsReporterProvider.get();
    }

    @Override
    public SiriusApolloClient getSiriusApolloClient() {
      return provideSiriusGraphQLApolloClientProvider.get();
    }

    @Override
    public ICurrentProfileProvider getCurrentProfileProvider() {
      return provideCurrentProfileProvider.get();
    }

    @Override
    public ImageDownloader getImageDownloader() {
      return provideImageDownloaderProvider.get();
    }

    @Override
    public PreferenceManager getPreferenceManager() {
      return providePreferenceManagerProvider.get();
    }

    @Override
    public IAppConfig getAppConfig() {
      return provideAppConfigProvider.get();
    }

    @Override
    public DebugAppConfig getDebugAppConfig() {
      return provideDebugAppConfigProvider.get();
    }

    @Override
    public IRequestQueue getRequestQueue() {
      return provideRequestQueueProvider.get();
    }

    /**
     * Builds a new MyWorkerFactory on every call, with a freshly assembled map of worker-factory
     * providers. Callers that need one shared factory must keep the returned object.
     */
    @Override
    public MyWorkerFactory getFactory() {
      return new MyWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * Returns the same instance it was given so calls can be chained. The annotation lets callers
     * drop the result without a warning.
     */
    @CanIgnoreReturnValue
    private AuthorBooksFragment injectAuthorBooksFragment(AuthorBooksFragment instance) {
      AuthorBooksFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * Sets three members, each from its own provider. Each value is fetched at injection time, so
     * a later provider change does not reach an already injected section.
     */
    @CanIgnoreReturnValue
    private AuthorBooksVerticalSection injectAuthorBooksVerticalSection(
        AuthorBooksVerticalSection instance) {
      AuthorBooksVerticalSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      AuthorBooksVerticalSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      AuthorBooksVerticalSection_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AuthorInfoSection injectAuthorInfoSection(AuthorInfoSection instance) {
      AuthorInfoSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      AuthorInfoSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * The fields set here come from the SectionListFragment supertype. A member added to
     * SectionListFragment must also be set here and in injectProfileSectionedFragment, or those
     * fragments leave it null.
     */
    @CanIgnoreReturnValue
    private AuthorSectionListFragment injectAuthorSectionListFragment(
        AuthorSectionListFragment instance) {
      // The user targeting fetcher is set before the bundle size reporter, matching the order used
      // in injectProfileSectionedFragment.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendsSection injectFriendsSection(FriendsSection instance) {
      FriendsSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendRequestsSection injectFriendRequestsSection(FriendRequestsSection instance) {
      FriendRequestsSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      FriendRequestsSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    /**
     * Base-class members are set through BaseFeedSection_MembersInjector first, and the
     * FeedSection-only ad placer last. This follows the class hierarchy from supertype to subtype.
     */
    @CanIgnoreReturnValue
    private FeedSection injectFeedSection(FeedSection instance) {
      BaseFeedSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseFeedSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseFeedSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseFeedSection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      // The only member that differs from the shared base feed members. A feed section injected
      // some other way has no ad placer.
      FeedSection_MembersInjector.injectNewsfeedAdPlacer(instance, newsfeedAdPlacerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileBooksSection injectProfileBooksSection(ProfileBooksSection instance) {
      ProfileBooksSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * Uses the same app config provider as getAppConfig, and the same Sirius client provider as
     * getSiriusApolloClient and the feed sections.
     */
    @CanIgnoreReturnValue
    private ProfileInfoSection injectProfileInfoSection(ProfileInfoSection instance) {
      ProfileInfoSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ProfileInfoSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ProfileInfoSection_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      ProfileInfoSection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }

    /**
     * Shares its two SectionListFragment members with injectAuthorSectionListFragment. Both must
     * change together when that supertype gains or loses a member.
     */
    @CanIgnoreReturnValue
    private ProfileSectionedFragment injectProfileSectionedFragment(
        ProfileSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * Sets only the member inherited from RnRBaseFragment, because RatingsFragment adds none of
     * its own here.
     */
    @CanIgnoreReturnValue
    private RatingsFragment injectRatingsFragment(RatingsFragment instance) {
      RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * The current profile provider comes from the RnRBaseFragment supertype, and the debug
     * reporter is RecommendationsFragment's own member.
     */
    @CanIgnoreReturnValue
    private RecommendationsFragment injectRecommendationsFragment(
        RecommendationsFragment instance) {
      RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      // The member named debug reporter is filled from the analytics reporter provider. It
      // therefore receives the same kind of object that getAnalyticsReporter returns.
      RecommendationsFragment_MembersInjector.injectDebugReporter(instance, analyticsReporterProvider.get());
      return instance;
    }
  }
}
