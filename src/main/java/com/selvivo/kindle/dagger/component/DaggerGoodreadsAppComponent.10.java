package com.selvivo.kindle.dagger.component;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.android.kca.HttpKcaService;
import com.selvivo.android.kcp.tos.StoreService;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.lwa.GoodreadsLWAClientImpl;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.appupdate.AppUpdateCheckerImpl;
import com.selvivo.debug.MockServer;
import com.selvivo.http.IRequestQueue;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.VolleyRequestServiceImpl;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.adapters.NonGoodreadsContactsAdapter;
import com.selvivo.kindle.adapters.SelectContactsAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.ICurrentProfileProvider;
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
import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.imagehandler.GlideImageLoader;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.AndroidAuthenticationCheckingService;
import com.selvivo.kindle.platform.AsyncKcaService;
import com.selvivo.kindle.pushnotifications.PushListenerService;
import com.selvivo.kindle.pushnotifications.PushListenerService_MembersInjector;
import com.selvivo.kindle.ui.activity.BaseActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.BaseLoginActivity;
import com.selvivo.kindle.ui.activity.BaseLoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.BaseMAPLoginActivity;
import com.selvivo.kindle.ui.activity.BaseMAPLoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity;
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.ReportingActivity;
import com.selvivo.kindle.ui.activity.ReportingActivity_MembersInjector;
import com.selvivo.kindle.ui.fragments.ActivityFragment;
import com.selvivo.kindle.ui.fragments.BookPopoverFragment;
import com.selvivo.kindle.ui.fragments.ComposeNewMessageFragment;
import com.selvivo.kindle.ui.fragments.ConvertAsinToBookIdFragment;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ImportBookListFragment;
import com.selvivo.kindle.ui.fragments.MustBeUserFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.CreateTagsSection;
import com.selvivo.kindle.ui.fragments.MyBooks.DeleteTagConfirmationDialog;
import com.selvivo.kindle.ui.fragments.MyBooks.EmptyBooksOnShelfSection;
import com.selvivo.kindle.ui.fragments.MyBooks.UpdateReadingProgressSection;
import com.selvivo.kindle.ui.fragments.MyBooks.ViewTagsSection;
import com.selvivo.kindle.ui.fragments.ReadersToFollowFragment;
import com.selvivo.kindle.ui.fragments.RelatedBooksFragment;
import com.selvivo.kindle.ui.fragments.RnRFlowContainerFragment;
import com.selvivo.kindle.ui.fragments.SamplesDownloadFragment;
import com.selvivo.kindle.ui.fragments.SelectFriendsFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.booklist.ListInfoSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.BooksReadAdapter;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStatSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.MissingBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastReadingChallengeTabbedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeBannerSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeTabbedFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.TextSection;
import com.selvivo.kindle.ui.permissions.NoPermissionPresenter;
import com.selvivo.kindle.ui.sections.BookAuthorBooksSection;
import com.selvivo.kindle.ui.sections.BookDescriptionSection;
import com.selvivo.kindle.ui.sections.BookDetailsSection;
import com.selvivo.kindle.ui.sections.BookInfoSection;
import com.selvivo.kindle.ui.sections.BookRatingsHistogramSection;
import com.selvivo.kindle.ui.sections.BookSeriesHeaderSection;
import com.selvivo.kindle.ui.sections.BookSeriesSection;
import com.selvivo.kindle.ui.sections.ErrorSection;
import com.selvivo.kindle.ui.sections.FeaturedContentSection;
import com.selvivo.kindle.ui.sections.FeaturedContentSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection_MembersInjector;
import com.selvivo.kindle.ui.sections.GroupAboutSection;
import com.selvivo.kindle.ui.sections.GroupDescriptionSection;
import com.selvivo.kindle.ui.sections.GroupFolderAutoPaginatingSection;
import com.selvivo.kindle.ui.sections.GroupInfoSection;
import com.selvivo.kindle.ui.sections.PeopleCountsSection;
import com.selvivo.kindle.ui.sections.TopicListSection;
import com.selvivo.kindle.ui.sections.TopicPostsListSection;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.raltetra.RaltetraManager;
import com.selvivo.kindle.raltetra.RaltetraModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the application's object graph. Every module except AppModule can be left unset
 * on the Builder, because build() creates a default instance for each of them.
 */
@DaggerGenerated
public final class DaggerGoodreadsAppComponent {

  /**
   * Holds one Provider per dependency that some inject method hands out. The inject methods read
   * these fields and never assign them, so each must already be set before any injection runs.
   */
  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    private Provider<AnalyticsReporter> analyticsReporterProvider;

    private Provider<AuthenticationType> getAuthenticationTypeProvider;

    private Provider<AWSMobileClient> provideAWSMobileClientProvider;

    private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;

    private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;

    private Provider<ImageDownloader> provideImageDownloaderProvider;

    private Provider<KcaService> provideKcaServiceProvider;

    private Provider<MAPAccountManager> provideMAPAccountManagerProvider;

    private Provider<PinpointManager> providePinpointManagerProvider;

    private Provider<PreferenceManager> providePreferenceManagerProvider;

    private Provider<IRequestQueue> provideRequestQueueProvider;

    private Provider<SiriusApolloClient> provideSiriusGraphQLApolloClientProvider;

    private Provider<RaltetraManager> provideRaltetraManagerProvider;

    /**
     * Sets the Pinpoint, analytics and AWS client fields on an existing service and returns that
     * same object. The return value only allows chaining, so callers may drop it.
     */
    @CanIgnoreReturnValue
    private PushListenerService injectPushListenerService(PushListenerService instance) {
      // Each get() runs when this method is called, not when the component is built. Whatever the
      // provider yields at that moment is what the service keeps.
      PushListenerService_MembersInjector.injectPinpointManager(instance, providePinpointManagerProvider.get());
      PushListenerService_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      PushListenerService_MembersInjector.injectAwsMobileClient(instance, provideAWSMobileClientProvider.get());
      return instance;
    }

    /**
     * Sets only the two reporters on this activity. It does not get the BaseActivity fields that
     * ReportingActivity and the login activities receive.
     */
    @CanIgnoreReturnValue
    private PinpointDeepLinkActivity injectPinpointDeepLinkActivity(PinpointDeepLinkActivity instance) {
      PinpointDeepLinkActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      PinpointDeepLinkActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * Base-class fields are set before the subclass field. If a subclass setter reads a base
     * field, it sees the base field already filled.
     */
    @CanIgnoreReturnValue
    private ReportingActivity injectReportingActivity(ReportingActivity instance) {
      // These five BaseActivity calls appear in the same order in every activity injector that
      // extends BaseActivity. Adding a field there means adding it to each such injector.
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      // This is the only member declared by ReportingActivity itself, and it is set last.
      ReportingActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * The Apollo client is the only dependency this fragment receives.
     */
    @CanIgnoreReturnValue
    private WriteReviewFragment injectWriteReviewFragment(WriteReviewFragment instance) {
      WriteReviewFragment_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }

    /**
     * Three independent fields, so the order among them carries no dependency.
     */
    @CanIgnoreReturnValue
    private FeedWelcomeSection injectFeedWelcomeSection(FeedWelcomeSection instance) {
      FeedWelcomeSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      FeedWelcomeSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      FeedWelcomeSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DarkModePickerDialogFragment injectDarkModePickerDialogFragment(
        DarkModePickerDialogFragment instance) {
      DarkModePickerDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      DarkModePickerDialogFragment_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    /**
     * This is the only injector that uses the Raltetra and authentication-type providers.
     */
    @CanIgnoreReturnValue
    private FeaturedContentSection injectFeaturedContentSection(FeaturedContentSection instance) {
      FeaturedContentSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      FeaturedContentSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FeaturedContentSection_MembersInjector.injectRaltetraManager(instance, provideRaltetraManagerProvider.get());
      // AuthenticationType is supplied through its own provider rather than read from the MAP
      // account manager.
      FeaturedContentSection_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }

    /**
     * Fields are filled in order from the top class down: BaseActivity first, then
     * BaseLoginActivity.
     */
    @CanIgnoreReturnValue
    private BaseLoginActivity injectBaseLoginActivity(BaseLoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      // BaseLoginActivity is the only consumer of the request-queue provider.
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      // PreferenceManager is requested a second time here, for the BaseLoginActivity field.
      // Whether it is the same object as the BaseActivity field depends on how that provider is
      // scoped.
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    /**
     * Repeats the whole BaseLoginActivity chain and then adds the MAP-specific fields. Any change
     * to the BaseLoginActivity injector must be copied here as well.
     */
    @CanIgnoreReturnValue
    private BaseMAPLoginActivity injectBaseMAPLoginActivity(BaseMAPLoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      // This is the only place the MAP account manager provider is read.
      BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      // This analytics reporter is assigned after the BaseActivity one. It comes from a separate
      // get() call on the same provider, so the two fields hold whatever each call returns.
      BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * This overload, like every inject(...) below, has an empty body and leaves the argument
     * unchanged. Callers may invoke it without any fields being set.
     */
    @Override
    public void inject(HttpKcaService obj) {
    }

    @Override
    public void inject(NonGoodreadsContactsAdapter obj) {
    }

    @Override
    public void inject(SelectContactsAdapter obj) {
    }

    @Override
    public void inject(AnalyticsReporter obj) {
    }

    @Override
    public void inject(GlideImageLoader glideImageLoader) {
    }

    @Override
    public void inject(ReadingChallengeTabbedFragment obj) {
    }

    @Override
    public void inject(ActivityFragment obj) {
    }

    @Override
    public void inject(RelatedBooksFragment obj) {
    }

    @Override
    public void inject(BookPopoverFragment bookPopoverFragment) {
    }

    @Override
    public void inject(GroupDescriptionSection groupDescriptionSection) {
    }

    @Override
    public void inject(BookDetailsSection bookDetailsSection) {
    }

    @Override
    public void inject(RnRFlowContainerFragment obj) {
    }

    @Override
    public void inject(GroupAboutSection groupAboutSection) {
    }

    @Override
    public void inject(NoPermissionPresenter noPermissionPresenter) {
    }

    @Override
    public void inject(ConvertAsinToBookIdFragment convertAsinToBookIdFragment) {
    }

    @Override
    public void inject(GroupInfoSection obj) {
    }

    @Override
    public void inject(BookAuthorBooksSection bookAuthorBooksSection) {
    }

    @Override
    public void inject(TopicPostsListSection obj) {
    }

    @Override
    public void inject(DeleteTagConfirmationDialog deleteTagConfirmationDialog) {
    }

    @Override
    public void inject(ViewTagsSection viewTagsSection) {
    }

    @Override
    public void inject(ErrorSection errorSection) {
    }

    @Override
    public void inject(CreateTagsSection createTagsSection) {
    }

    @Override
    public void inject(UpdateReadingProgressSection obj) {
    }

    @Override
    public void inject(PeopleCountsSection peopleCountsSection) {
    }

    @Override
    public void inject(ComposeNewMessageFragment obj) {
    }

    @Override
    public void inject(AppUpdateCheckerImpl obj) {
    }

    @Override
    public void inject(SamplesDownloadFragment obj) {
    }

    @Override
    public void inject(TopicListSection topicListSection) {
    }

    @Override
    public void inject(BookInfoSection bookInfoSection) {
    }

    @Override
    public void inject(EmptyBooksOnShelfSection obj) {
    }

    @Override
    public void inject(ReadersToFollowFragment obj) {
    }

    @Override
    public void inject(AndroidAuthenticationCheckingService obj) {
    }

    @Override
    public void inject(BookDescriptionSection bookDescriptionSection) {
    }

    @Override
    public void inject(AsyncKcaService obj) {
    }

    @Override
    public void inject(TextSection obj) {
    }

    @Override
    public void inject(ImportBookListFragment obj) {
    }

    @Override
    public void inject(ListInfoSection listInfoSection) {
    }

    @Override
    public void inject(MissingBooksSection missingBooksSection) {
    }

    @Override
    public void inject(BookRatingsHistogramSection bookRatingsHistogramSection) {
    }

    @Override
    public void inject(ChallengeStatSection challengeStatSection) {
    }

    @Override
    public void inject(BooksReadAdapter obj) {
    }

    @Override
    public void inject(WtrAndRatingWidget obj) {
    }

    @Override
    public void inject(PastReadingChallengeTabbedFragment obj) {
    }

    @Override
    public void inject(ReadingChallengeBannerSection obj) {
    }

    @Override
    public void inject(SelectFriendsFragment obj) {
    }

    @Override
    public void inject(GroupFolderAutoPaginatingSection groupFolderAutoPaginatingSection) {
    }

    @Override
    public void inject(BookSeriesHeaderSection bookSeriesHeaderSection) {
    }

    @Override
    public void inject(BookSeriesSection bookSeriesSection) {
    }

    @Override
    public void inject(StoreService obj) {
    }

    @Override
    public void inject(TokenCacheHelper obj) {
    }

    @Override
    public void inject(GoodreadsLWAClientImpl obj) {
    }

    @Override
    public void inject(MustBeUserFragment obj) {
    }

    @Override
    public void inject(ScannedBooksDal obj) {
    }

    @Override
    public void inject(MockServer mockServer) {
    }

    @Override
    public void inject(RequestFactory requestFactory) {
    }

    @Override
    public void inject(VolleyRequestServiceImpl obj) {
    }
  }

  /**
   * Collects module instances before building the component. Each setter rejects null with a
   * NullPointerException, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private AndroidStartupModule androidStartupModule;

    private AuthModule authModule;

    private AWSModule aWSModule;

    private KcaServiceModule kcaServiceModule;

    private ThirdPartyAuthModule thirdPartyAuthModule;

    private AppModule appModule;

    private DatabaseModule databaseModule;

    private GlideModule glideModule;

    private StoreServiceModule storeServiceModule;

    private VolleyRequestModule volleyRequestModule;

    private RaltetraModule raltetraModule;

    private AdsModule adsModule;

    private GraphQLApolloClientModule graphQLApolloClientModule;

    /**
     * The constructor is private, so a Builder can only be obtained through this class.
     */
    private Builder() {
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // A null argument throws at once here, rather than later inside build().
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder androidStartupModule(AndroidStartupModule androidStartupModule) {
      this.androidStartupModule = Preconditions.checkNotNull(androidStartupModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder aWSModule(AWSModule aWSModule) {
      this.aWSModule = Preconditions.checkNotNull(aWSModule);
      return this;
    }

    public Builder kcaServiceModule(KcaServiceModule kcaServiceModule) {
      this.kcaServiceModule = Preconditions.checkNotNull(kcaServiceModule);
      return this;
    }

    public Builder thirdPartyAuthModule(ThirdPartyAuthModule thirdPartyAuthModule) {
      this.thirdPartyAuthModule = Preconditions.checkNotNull(thirdPartyAuthModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder glideModule(GlideModule glideModule) {
      this.glideModule = Preconditions.checkNotNull(glideModule);
      return this;
    }

    public Builder storeServiceModule(StoreServiceModule storeServiceModule) {
      this.storeServiceModule = Preconditions.checkNotNull(storeServiceModule);
      return this;
    }

    public Builder volleyRequestModule(VolleyRequestModule volleyRequestModule) {
      this.volleyRequestModule = Preconditions.checkNotNull(volleyRequestModule);
      return this;
    }

    public Builder raltetraModule(RaltetraModule raltetraModule) {
      this.raltetraModule = Preconditions.checkNotNull(raltetraModule);
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    public Builder graphQLApolloClientModule(GraphQLApolloClientModule graphQLApolloClientModule) {
      this.graphQLApolloClientModule = Preconditions.checkNotNull(graphQLApolloClientModule);
      return this;
    }

    /**
     * Checks for the required AppModule and fills in every other unset module with a no-argument
     * instance. A module passed to a setter is always used in place of its default.
     */
    public GoodreadsAppComponent build() {
      // A default is created only when no module was supplied, so a module set by the caller is
      // never overwritten.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (androidStartupModule == null) {
        this.androidStartupModule = new AndroidStartupModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (aWSModule == null) {
        this.aWSModule = new AWSModule();
      }
      if (kcaServiceModule == null) {
        this.kcaServiceModule = new KcaServiceModule();
      }
      if (thirdPartyAuthModule == null) {
        this.thirdPartyAuthModule = new ThirdPartyAuthModule();
      }
      // AppModule has no default. If it was never set, build() throws IllegalStateException naming
      // AppModule.class, and no component is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (glideModule == null) {
        this.glideModule = new GlideModule();
      }
      if (storeServiceModule == null) {
        this.storeServiceModule = new StoreServiceModule();
      }
      if (volleyRequestModule == null) {
        this.volleyRequestModule = new VolleyRequestModule();
      }
      if (raltetraModule == null) {
        this.raltetraModule = new RaltetraModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (graphQLApolloClientModule == null) {
        this.graphQLApolloClientModule = new GraphQLApolloClientModule();
      }
      // The modules are passed in a fixed positional order that must match the parameter order of
      // the GoodreadsAppComponentImpl constructor. By this point, every argument is non-null.
      return new GoodreadsAppComponentImpl(analyticsModule, androidStartupModule, authModule, aWSModule, kcaServiceModule, thirdPartyAuthModule, appModule, databaseModule, glideModule, storeServiceModule, volleyRequestModule, raltetraModule, adsModule, graphQLApolloClientModule);
    }
  }
}
