package com.selvivo.kindle.dagger.component;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.database.GrokDatabase;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.DebugAppConfig;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;
import com.selvivo.kindle.ui.activity.BaseActivity;
import com.selvivo.kindle.ui.activity.BaseActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.DevDashboardActivity;
import com.selvivo.kindle.ui.activity.DevDashboardActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.MainActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.GroupsListFragment;
import com.selvivo.kindle.ui.fragments.MessagesFragment;
import com.selvivo.kindle.ui.fragments.MessagesFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ReviewsFragment;
import com.selvivo.kindle.ui.fragments.SearchFragment;
import com.selvivo.kindle.ui.fragments.SearchFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ThreadsFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.sections.BaseFeedSection;
import com.selvivo.kindle.ui.sections.BaseFeedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookStatusSection;
import com.selvivo.kindle.ui.sections.BookStatusSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookViewPagerSection;
import com.selvivo.kindle.ui.sections.BookViewPagerSection_MembersInjector;
import com.selvivo.kindle.ui.sections.MessageListSection;
import com.selvivo.kindle.ui.sections.MessageListSection_MembersInjector;
import com.selvivo.kindle.ui.sections.MessagesThreadSection;
import com.selvivo.kindle.ui.sections.MessagesThreadSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ProfileFeedSection;
import com.selvivo.kindle.ui.sections.ReviewAutoPaginatingSection;
import com.selvivo.kindle.ui.sections.ReviewAutoPaginatingSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReviewSection;
import com.selvivo.kindle.ui.sections.ReviewSection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewSection;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewSection_MembersInjector;
import com.selvivo.kindle.ui.views.BannerAd;
import com.selvivo.kindle.ui.views.BannerAd_MembersInjector;
import com.selvivo.kindle.ui.widgets.BookPopoverDialog;
import com.selvivo.kindle.ui.widgets.BookPopoverDialog_MembersInjector;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.UnconnectedUserFlow;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.WebviewFileChooserHandler;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;
import com.selvivo.kindle.raltetra.RaltetraManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;

/**
 * Generated holder for the application-wide component. Every injectXxx method below writes fields
 * into an object that something else has already constructed, such as an Activity, Fragment,
 * section, dialog or view. The framework creates these objects itself, so they cannot take their
 * dependencies through a constructor.
 */
@DaggerGenerated
public final class DaggerGoodreadsAppComponent {

  /**
   * Holds one Provider per binding. Each inject method calls get() at the moment of injection
   * rather than caching the value. Whether two calls return the same object depends on how the
   * binding is scoped, not on this class.
   */
  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    /**
     * The Flow-typed providers hand out streams, not ready objects. A receiver that needs the
     * account manager or Pinpoint must collect the flow, and cannot assume the value exists when
     * injection finishes.
     */
    private Provider<Flow<MAPAccountManager>> provideMapAccountManagerFlowProvider;
    private Provider<Flow<PinpointInitializer>> providePinpointInitializerFlowProvider;
    private Provider<DebugAppConfig> provideDebugAppConfigProvider;
    private Provider<PreferenceManager> providePreferenceManagerProvider;
    private Provider<Flow<PinpointManager>> providePinpointManagerFlowProvider;
    private Provider<IRequestQueue> provideRequestQueueProvider;
    private Provider<IAppConfig> provideAppConfigProvider;
    private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;
    private Provider<AuthenticationType> getAuthenticationTypeProvider;
    private Provider<SiriusApolloClient> provideSiriusGraphQLApolloClientProvider;
    private Provider<StartupCheck> provideStartupCheckerProvider;
    private Provider<TokenCacheHelper> provideTokenCacheHelperProvider;
    private Provider<UnconnectedUserFlow> provideUnconnectedUserFlowProvider;
    private Provider<KcaService> provideKcaServiceProvider;
    private Provider<DeviceIdentity> deviceIdentityProvider;
    private Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider;
    private Provider<AnalyticsReporter> analyticsReporterProvider;
    private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;
    private Provider<GrokDatabase> provideGrokDatabaseProvider;
    private Provider<ImageDownloader> provideImageDownloaderProvider;
    private Provider<UserTargetingFetcher> userTargetingFetcherProvider;
    private Provider<WebviewFileChooserHandler> webviewFileChooserHandlerProvider;
    private Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider;
    private Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider;
    private Provider<RaltetraManager> provideRaltetraManagerProvider;

    /**
     * Fills every injectable field of the debug dashboard. The same PreferenceManager, AppConfig
     * and RaltetraManager providers serve the production screens, so the dashboard sees the same
     * bindings as the rest of the app.
     */
    @CanIgnoreReturnValue
    private DevDashboardActivity injectDevDashboardActivity(DevDashboardActivity instance) {
      DevDashboardActivity_MembersInjector.injectAppConfig(
          instance, provideAppConfigProvider.get());
      DevDashboardActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      DevDashboardActivity_MembersInjector.injectKcaService(
          instance, provideKcaServiceProvider.get());
      DevDashboardActivity_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      DevDashboardActivity_MembersInjector.injectGrokDatabase(
          instance, provideGrokDatabaseProvider.get());
      DevDashboardActivity_MembersInjector.injectDebugAppConfig(
          instance, provideDebugAppConfigProvider.get());
      DevDashboardActivity_MembersInjector.injectRaltetraManager(
          instance, provideRaltetraManagerProvider.get());
      return instance;
    }

    /**
     * Only the current profile provider is injected here. Any other dependency this section uses
     * must come from somewhere outside this method.
     */
    @CanIgnoreReturnValue
    private MessageListSection injectMessageListSection(MessageListSection instance) {
      MessageListSection_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * Fields declared in the SectionListFragment superclass are written first, then the ones
     * MessagesFragment declares itself. Both inject a BundleSizeReporter. These are two separate
     * fields, each filled by its own get() call.
     */
    @CanIgnoreReturnValue
    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      MessagesFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * SearchFragment is injected through its own injector only, with no SectionListFragment step.
     * So it does not receive the UserTargetingFetcher that the section-list fragments get.
     */
    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * The five BaseActivity injections come before the RoutingActivity ones. Superclass fields are
     * populated first, which matches field initialisation order from base to subclass.
     * PreferenceManager is injected twice, once into the base class field and once into the
     * subclass field.
     */
    @CanIgnoreReturnValue
    private RoutingActivity injectRoutingActivity(RoutingActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(
          instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(
          instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      // The token cache, startup checker and unconnected-user flow are what this activity needs to
      // decide where to route. All three must be set before its lifecycle code reads them.
      RoutingActivity_MembersInjector.injectTokenCacheHelper(
          instance, provideTokenCacheHelperProvider.get());
      RoutingActivity_MembersInjector.injectStartupChecker(
          instance, provideStartupCheckerProvider.get());
      RoutingActivity_MembersInjector.injectUnconnectedUserFlow(
          instance, provideUnconnectedUserFlowProvider.get());
      RoutingActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      return instance;
    }

    /**
     * Used when the concrete type is plain BaseActivity. Subclasses do not go through this method;
     * each subclass method repeats these five calls itself, so a new base-class dependency must be
     * added to every one of them.
     */
    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(
          instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(
          instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      return instance;
    }

    /**
     * This is the largest member set: the five base-class fields followed by the MainActivity
     * fields. Adding a dependency to MainActivity means adding a call here. Removing a field
     * without removing its call here breaks compilation, because the injector no longer has that
     * method.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(
          instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(
          instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      // From here on, the fields are declared on MainActivity itself. PreferenceManager appears
      // again because MainActivity keeps its own field alongside the one in BaseActivity.
      MainActivity_MembersInjector.injectRequestQueue(
          instance, provideRequestQueueProvider.get());
      MainActivity_MembersInjector.injectDeviceIdentity(
          instance, deviceIdentityProvider.get());
      MainActivity_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      MainActivity_MembersInjector.injectAppConfig(
          instance, provideAppConfigProvider.get());
      MainActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      MainActivity_MembersInjector.injectOpaqueProfileFetcher(
          instance, opaqueProfileFetcherProvider.get());
      MainActivity_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      MainActivity_MembersInjector.injectNewsfeedAdRepository(
          instance, newsfeedAdRepositoryProvider.get());
      MainActivity_MembersInjector.injectNewsfeedAdFetcher(
          instance, newsfeedAdFetcherProvider.get());
      MainActivity_MembersInjector.injectWebviewFileChooserHandler(
          instance, webviewFileChooserHandlerProvider.get());
      // The authentication type is taken from a provider like any other value, so the activity
      // receives whatever the binding produces at injection time.
      MainActivity_MembersInjector.injectAuthenticationType(
          instance, getAuthenticationTypeProvider.get());
      MainActivity_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      // The three Flow fields are injected last. They are streams, so their order here does not
      // change when their values become available.
      MainActivity_MembersInjector.injectMapAccountManagerFlow(
          instance, provideMapAccountManagerFlowProvider.get());
      MainActivity_MembersInjector.injectPinpointManagerFlow(
          instance, providePinpointManagerFlowProvider.get());
      MainActivity_MembersInjector.injectPinpointInitializerFlow(
          instance, providePinpointInitializerFlowProvider.get());
      MainActivity_MembersInjector.injectInjectedRaltetraManager(
          instance, provideRaltetraManagerProvider.get());
      return instance;
    }

    /**
     * NewUserActivity gets the base-class fields plus only AppConfig and BundleSizeReporter.
     */
    @CanIgnoreReturnValue
    private NewUserActivity injectNewUserActivity(NewUserActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(
          instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(
          instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      NewUserActivity_MembersInjector.injectAppConfig(
          instance, provideAppConfigProvider.get());
      NewUserActivity_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * The SectionListFragment fields come first, then the FeedSectionedFragment fields:
     * preferences and the raltetra manager.
     */
    @CanIgnoreReturnValue
    private FeedSectionedFragment injectFeedSectionedFragment(FeedSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      FeedSectionedFragment_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      FeedSectionedFragment_MembersInjector.injectInjectedRaltetraManager(
          instance, provideRaltetraManagerProvider.get());
      return instance;
    }

    /**
     * Injects the four fields that BaseFeedSection declares: current profile provider, analytics
     * reporter, preference manager and Sirius Apollo client.
     */
    @CanIgnoreReturnValue
    private BaseFeedSection injectBaseFeedSection(BaseFeedSection instance) {
      BaseFeedSection_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      BaseFeedSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BaseFeedSection_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      BaseFeedSection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }

    /**
     * ProfileFeedSection declares no injected fields of its own. It receives exactly the
     * BaseFeedSection set, through the base injector.
     */
    @CanIgnoreReturnValue
    private ProfileFeedSection injectProfileFeedSection(ProfileFeedSection instance) {
      BaseFeedSection_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      BaseFeedSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BaseFeedSection_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      BaseFeedSection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }

    /**
     * These fragments only inherit SectionListFragment's two injected fields:
     * BookSectionListFragment here, and ReviewsFragment, ThreadsFragment and GroupsListFragment
     * below.
     */
    @CanIgnoreReturnValue
    private BookSectionListFragment injectBookSectionListFragment(
        BookSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * Each section type gets only the analytics reporter and/or the profile provider it declares.
     * A missing call here leaves that field unset at runtime, without any compile error.
     */
    @CanIgnoreReturnValue
    private BookViewPagerSection injectBookViewPagerSection(BookViewPagerSection instance) {
      BookViewPagerSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookStatusSection injectBookStatusSection(BookStatusSection instance) {
      BookStatusSection_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      BookStatusSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * This one is in the selfreview subpackage, but it is injected with the same profile and
     * analytics pair as BookStatusSection.
     */
    @CanIgnoreReturnValue
    private BookSelfReviewSection injectBookSelfReviewSection(BookSelfReviewSection instance) {
      BookSelfReviewSection_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      BookSelfReviewSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookReadersAlsoEnjoyedSection injectBookReadersAlsoEnjoyedSection(
        BookReadersAlsoEnjoyedSection instance) {
      BookReadersAlsoEnjoyedSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * Dialogs and views are injected the same way as fragments. The object must already exist when
     * this method is called.
     */
    @CanIgnoreReturnValue
    private BookPopoverDialog injectBookPopoverDialog(BookPopoverDialog instance) {
      BookPopoverDialog_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BannerAd injectBannerAd(BannerAd instance) {
      BannerAd_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * ReviewSection and ReviewAutoPaginatingSection receive the same three dependencies, each
     * through its own generated injector.
     */
    @CanIgnoreReturnValue
    private ReviewSection injectReviewSection(ReviewSection instance) {
      ReviewSection_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      ReviewSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      ReviewSection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewAutoPaginatingSection injectReviewAutoPaginatingSection(
        ReviewAutoPaginatingSection instance) {
      ReviewAutoPaginatingSection_MembersInjector.injectCurrentProfileProvider(
          instance, provideCurrentProfileProvider.get());
      ReviewAutoPaginatingSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      ReviewAutoPaginatingSection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }

    /**
     * The raltetra manager is injected here so that this section can read experiment state.
     */
    @CanIgnoreReturnValue
    private BookBuyPreviewSection injectBookBuyPreviewSection(BookBuyPreviewSection instance) {
      BookBuyPreviewSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BookBuyPreviewSection_MembersInjector.injectInjectedRaltetraManager(
          instance, provideRaltetraManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThreadsFragment injectThreadsFragment(ThreadsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessagesThreadSection injectMessagesThreadSection(MessagesThreadSection instance) {
      MessagesThreadSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GroupsListFragment injectGroupsListFragment(GroupsListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * The field named DebugReporter receives the analytics reporter binding. Its type comes from
     * the injector signature, not from the field name.
     */
    @CanIgnoreReturnValue
    private GenreSelectionFragment injectGenreSelectionFragment(GenreSelectionFragment instance) {
      GenreSelectionFragment_MembersInjector.injectDebugReporter(
          instance, analyticsReporterProvider.get());
      GenreSelectionFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }
  }
}
