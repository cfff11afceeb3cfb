/*
 * Builds and holds the application's object graph: a Builder collects fourteen module objects,
 * fills in defaults for all of them except AppModule, and passes them to
 * GoodreadsAppComponentImpl. That implementation links every binding into a Provider field in one
 * initialize pass, in dependency order. Most of those providers are wrapped in DoubleCheck, so
 * each such object is created on its first get() and then shared by every screen, section, adapter
 * and service the component fills. The inject methods copy these shared objects into a target's
 * fields through per-class member injectors, base-class fields first. Getters hand single services
 * to code that pulls them directly, and getFactory assembles a worker factory from a class-keyed
 * map of five worker factory providers.
 */
package com.selvivo.kindle.dagger.component;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.amazon.goodreads.metrics.MetricsReporter;
import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.grok.platform.GrokResponseProcessor;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.lwa.GoodreadsLWAClient;
import com.selvivo.android.oauth.LegacyOAuthTokenManager;
import com.selvivo.android.oauth.ThirdPartySessionHandler;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.AuthenticatedHttpStack;
import com.selvivo.http.IRequestQueue;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.ClickStreamMinervaReporter;
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaV2;
import com.selvivo.kindle.apollo.MobileApolloClient;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.AccountLinkChangeWorker;
import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.DebugAppConfig;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.SocialConnectionInfoProvider;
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
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.KcaUrlService;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment_Factory;
import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.utils.PermissionsChecker;
import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.UnconnectedUserFlow;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import ads.FileChooserManager;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;
import com.selvivo.kindle.weblab.WeblabManager;
import com.selvivo.kindle.weblab.WeblabModule;
import com.selvivo.kindle.weblab.ReviewWeblabWrapper;
import com.selvivo.kindle.workmanager.ChildWorkerFactory;
import com.selvivo.kindle.workmanager.PushNotificationWorker;
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker;
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker;
import com.selvivo.kindle.workmanager.UserBlockingWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.flow.Flow;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.selvivo.android.kca.HttpKcaService;
import com.selvivo.android.kcp.tos.KcpApiRequestBuilder;
import com.selvivo.android.kcp.tos.KcpApiRequestBuilder_MembersInjector;
import com.selvivo.android.kcp.tos.StoreService;
import com.selvivo.android.lwa.GoodreadsLWAClientImpl;
import com.selvivo.android.oauth.LegacyOAuthTokenManager_Factory;
import com.selvivo.android.oauth.ThirdPartySessionHandler_Factory;
import com.selvivo.appupdate.AppUpdateCheckerImpl;
import com.selvivo.debug.MockServer;
import com.selvivo.http.VolleyRequestServiceImpl;
import com.selvivo.kindle.adapters.FollowerAdapter;
import com.selvivo.kindle.adapters.FollowerAdapter_MembersInjector;
import com.selvivo.kindle.adapters.FriendAdapter;
import com.selvivo.kindle.adapters.FriendAdapter_MembersInjector;
import com.selvivo.kindle.adapters.FriendRequestAdapter;
import com.selvivo.kindle.adapters.FriendRequestAdapter_MembersInjector;
import com.selvivo.kindle.adapters.FriendsFollowingAdapter;
import com.selvivo.kindle.adapters.FriendsFollowingAdapter_MembersInjector;
import com.selvivo.kindle.adapters.TopicAdapter;
import com.selvivo.kindle.adapters.TopicAdapterAnalyticsInjector;
import com.selvivo.kindle.adapters.GoodreadsContactsAdapter;
import com.selvivo.kindle.adapters.GoodreadsContactsAdapter_MembersInjector;
import com.selvivo.kindle.adapters.NonGoodreadsContactsAdapter;
import com.selvivo.kindle.adapters.SelectContactsAdapter;
import com.selvivo.kindle.adapters.TopicListAdapter;
import com.selvivo.kindle.adapters.TopicListAdapter_MembersInjector;
import app.bundle.PreferenceStore;
import app.common.PrivacyWarningDialog;
import app.common.PrivacyWarningInjector;
import com.selvivo.kindle.adapters.ContactsAdapter;
import com.selvivo.kindle.adapters.ContactsAdapterInjector;
import com.selvivo.kindle.adapters.FriendRequestsAdapter;
import com.selvivo.kindle.adapters.FriendsAdapter;
import com.selvivo.kindle.adapters.FriendsAdapterInjector;
import com.selvivo.kindle.adapters.HolderAnalyticsInjector;
import com.selvivo.kindle.adapters.NavigationDrawerAdapter;
import com.selvivo.kindle.adapters.NavigationDrawerAdapter_MembersInjector;
import com.selvivo.kindle.adapters.ProfileAdapterInjector;
import com.selvivo.kindle.adapters.ProfileAdapterInjector2;
import com.selvivo.kindle.adapters.ProfileListAdapter;
import com.selvivo.kindle.adapters.ProfileSocialAdapter;
import com.selvivo.kindle.ui.fragments.SelectFacebookFriendsListSection;
import com.selvivo.kindle.ui.fragments.SelectFacebookFriendsListSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookQnASection;
import com.selvivo.kindle.ui.sections.BookQnASection_MembersInjector;
import com.selvivo.kindle.analytics.AnalyticsReporter_Factory;
import com.selvivo.kindle.analytics.MinervaReporterProvider;
import com.selvivo.kindle.dagger.modules.AnalyticsModule_ProvideMinervaClientFactory;
import dagger.internal.DelegateFactory;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.PageMetricBuilder_MembersInjector;
import com.selvivo.kindle.application.AccountLinkChangeWorker_Factory_Factory;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.application.MyApplication_MembersInjector;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvideAWSConfigurationFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvideAWSMobileClientFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvidePinpointInitializerFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvidePinpointInitializerFlowFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvidePinpointManagerFactory;
import com.selvivo.kindle.dagger.modules.AWSModule_ProvidePinpointManagerFlowFactory;
import com.selvivo.kindle.dagger.modules.AdsModule_ProvideExecutorServiceFactory;
import com.selvivo.kindle.dagger.modules.AnalyticsModule_ProvideExecutorServiceFactory;
import com.selvivo.kindle.dagger.modules.AnalyticsModule_ProvideFastMetricsReporterFactory;
import com.selvivo.kindle.dagger.modules.AnalyticsModule_ProvideMetricsFactoryFactory;
import com.selvivo.kindle.dagger.modules.AndroidStartupModule_ProvideStartupCheckerFactory;
import com.selvivo.kindle.dagger.modules.AndroidStartupModule_ProvideUnconnectedUserFlowFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvideAppConfigFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvideAppContextFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvideBundleSizeReporterFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvideDebugAppConfigFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvidePermissionsCheckerFactory;
import com.selvivo.kindle.dagger.modules.AppModule_ProvidePreferenceManagerFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_GetAuthenticationTypeFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_IsGoodreadsAccountPoolFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideAuthenticatedHttpStackFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideCurrentProfileProviderFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideMAPAccountManagerFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideMapAccountManagerFlowFactory;
import com.selvivo.kindle.dagger.modules.AuthModule_ProvideSocialConnectionInfoProviderFactory;
import com.selvivo.kindle.dagger.modules.DatabaseModule_ProvideGrokDatabaseFactory;
import com.selvivo.kindle.dagger.modules.GlideModule_ProvideImageDownloaderFactory;
import com.selvivo.kindle.dagger.modules.GraphQLApolloClientModule_ProvideMobileGraphQLApolloClientFactory;
import com.selvivo.kindle.dagger.modules.GraphQLApolloClientModule_ProvideSiriusGraphQLApolloClientFactory;
import com.selvivo.kindle.dagger.modules.KcaServiceModule_ProvideExecutorServiceFactory;
import com.selvivo.kindle.dagger.modules.KcaServiceModule_ProvideGrokResponseProcessorFactory;
import com.selvivo.kindle.dagger.modules.KcaServiceModule_ProvideGrokUrlServiceFactory;
import com.selvivo.kindle.dagger.modules.KcaServiceModule_ProvideKcaServiceFactory;
import com.selvivo.kindle.dagger.modules.StoreServiceModule_ProvideTokenCacheHelperFactory;
import com.selvivo.kindle.dagger.modules.ThirdPartyAuthModule_ProvideGoodreadsLWAClientFactory;
import com.selvivo.kindle.dagger.modules.ThirdPartyAuthModule_ProvideKeyStoreManagerFactory;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule_ProvideRequestFactoryFactory;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule_ProvideRequestQueueFactory;
import com.selvivo.kindle.dagger.modules.VolleyRequestModule_ProvideVolleyRequestServiceFactory;
import com.selvivo.kindle.dataaccess.ScannedBooksDal_Factory;
import com.selvivo.kindle.identity.DeviceIdentity_Factory;
import com.selvivo.kindle.imagehandler.GlideImageLoader;
import com.selvivo.kindle.map.UnlinkOrDeregistrationBroadcastReceiver;
import com.selvivo.kindle.map.UnlinkOrDeregistrationBroadcastReceiver_MembersInjector;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.ActionTaskService_ConnectionTest_MembersInjector;
import com.selvivo.kindle.platform.AndroidAuthenticationCheckingService;
import com.selvivo.kindle.platform.AsyncKcaService;
import com.selvivo.kindle.platform.PiggybackKcaService;
import com.selvivo.kindle.platform.PiggybackKcaService_MembersInjector;
import com.selvivo.kindle.pushnotifications.PushListenerService;
import com.selvivo.kindle.pushnotifications.PushListenerService_MembersInjector;
import com.selvivo.kindle.weblab.WeblabModule_ProvideWeblabManagerFactory;
import com.selvivo.kindle.ui.activity.BaseActivity;
import com.selvivo.kindle.ui.activity.BaseActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.BaseLoginActivity;
import com.selvivo.kindle.ui.activity.BaseLoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.BaseMAPLoginActivity;
import com.selvivo.kindle.ui.activity.BaseMAPLoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.DevDashboardActivity;
import com.selvivo.kindle.ui.activity.DevDashboardActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.InternalKCARouteActivity;
import com.selvivo.kindle.ui.activity.InternalKCARouteActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LandingActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.LoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.MainActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity;
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.ReportingActivity;
import com.selvivo.kindle.ui.activity.ReportingActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.ThirdPartyLoginActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.WebviewSignupActivity;
import com.selvivo.kindle.ui.activity.WebviewSignupActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.shelver.ShelverActivity;
import com.selvivo.kindle.ui.activity.shelver.ShelverActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.shelver.ShelverSectionListFragment;
import com.selvivo.kindle.ui.activity.shelver.ShelverSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.activity.shelver.ShelverShelvesAndTagsSection;
import com.selvivo.kindle.ui.activity.shelver.ShelverShelvesAndTagsSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.ActivityFragment;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.AuthorSectionListFragment;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookMyHistoryFragment;
import com.selvivo.kindle.ui.fragments.BookMyHistoryFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookPopoverFragment;
import com.selvivo.kindle.ui.fragments.BookProgressFragment;
import com.selvivo.kindle.ui.fragments.BookProgressFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookSeriesSectionListFragment;
import com.selvivo.kindle.ui.fragments.ComposeNewMessageFragment;
import com.selvivo.kindle.ui.fragments.ContactsFragment;
import com.selvivo.kindle.ui.fragments.ConvertAsinToBookIdFragment;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.DefaultSearchSectionListFragment;
import com.selvivo.kindle.ui.fragments.DiscoverSectionListFragment;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.FollowersTabFragment;
import com.selvivo.kindle.ui.fragments.FollowingTabFragment;
import com.selvivo.kindle.ui.fragments.FriendRequestsFragment;
import com.selvivo.kindle.ui.fragments.FriendRequestsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.FriendsTabFragment;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.GroupFolderListFragment;
import com.selvivo.kindle.ui.fragments.GroupSectionListFragment;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.GroupsListFragment;
import com.selvivo.kindle.ui.fragments.ImportBookListFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.MessagesFragment;
import com.selvivo.kindle.ui.fragments.MessagesFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.MustBeUserFragment;
import com.selvivo.kindle.ui.fragments.mybooks.BookShelvesSection;
import com.selvivo.kindle.ui.fragments.mybooks.BookShelvesSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfAdapter;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfAdapter_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfHeaderSection;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfHeaderSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfSection;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.BookshelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.mybooks.CreateTagsSection;
import com.selvivo.kindle.ui.fragments.mybooks.DeleteTagConfirmationDialog;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfPresenter;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfPresenter_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.EmptyBooksOnShelfSection;
import com.selvivo.kindle.ui.fragments.mybooks.MyBooksOverflowSectionListFragment;
import com.selvivo.kindle.ui.fragments.mybooks.MyBooksReadingChallengeSection;
import com.selvivo.kindle.ui.fragments.mybooks.MyBooksReadingChallengeSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfSortOptionPicker;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfSortOptionPicker_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.ShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.mybooks.ShelvesAndTagsSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.UpdateReadingProgressSection;
import com.selvivo.kindle.ui.fragments.mybooks.ViewTagsSection;
import com.selvivo.kindle.ui.fragments.NewTopicFragment;
import com.selvivo.kindle.ui.fragments.NewTopicFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.fragments.RatingsFragment;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ReadersToFollowFragment;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.RelatedBooksFragment;
import com.selvivo.kindle.ui.fragments.ReviewActivitySectionListFragment;
import com.selvivo.kindle.ui.fragments.ReviewsFragment;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.RnRFlowContainerFragment;
import com.selvivo.kindle.ui.fragments.SamplesDownloadFragment;
import com.selvivo.kindle.ui.fragments.ScannedHistorySectionListFragment;
import com.selvivo.kindle.ui.fragments.ScannerBulkEditFragment;
import com.selvivo.kindle.ui.fragments.ScannerBulkEditFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ScannerFragment;
import com.selvivo.kindle.ui.fragments.ScannerFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.SearchFragment;
import com.selvivo.kindle.ui.fragments.SearchFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.SelectContactsFragment;
import com.selvivo.kindle.ui.fragments.SelectFriendsFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ThreadsFragment;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.booklist.BookListFragment;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.booklist.ListInfoSection;
import com.selvivo.kindle.ui.fragments.explore.ExploreGenresSection;
import com.selvivo.kindle.ui.fragments.explore.ExploreGenresSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder_MembersInjector;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsFragment;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.BooksReadAdapter;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStatSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.EditChallengeFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.EditChallengeFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsPastChallengeSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.MissingBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyPastChallengeSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastReadingChallengeTabbedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeBannerSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeTabbedFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.sectionlist.TextSection;
import com.selvivo.kindle.ui.permissions.NoPermissionPresenter;
import com.selvivo.kindle.ui.permissions.NoPermissionSection;
import com.selvivo.kindle.ui.permissions.NoPermissionSection_MembersInjector;
import com.selvivo.kindle.ui.sections.AbstractSocialTabSection;
import com.selvivo.kindle.ui.sections.AbstractSocialTabSection_MembersInjector;
import com.selvivo.kindle.ui.sections.AuthorBooksVerticalSection;
import com.selvivo.kindle.ui.sections.AuthorBooksVerticalSection_MembersInjector;
import com.selvivo.kindle.ui.sections.AuthorInfoSection;
import com.selvivo.kindle.ui.sections.AuthorInfoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BannerAdSection;
import com.selvivo.kindle.ui.sections.BannerAdSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BaseFeedSection;
import com.selvivo.kindle.ui.sections.BaseFeedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookAuthorBooksSection;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookDescriptionSection;
import com.selvivo.kindle.ui.sections.BookDetailsSection;
import com.selvivo.kindle.ui.sections.BookDetailsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookInfoSection;
import com.selvivo.kindle.ui.sections.BookMyHistoryHeaderSection;
import com.selvivo.kindle.ui.sections.BookMyHistoryHeaderSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookMyHistorySection;
import com.selvivo.kindle.ui.sections.BookMyHistorySection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookRatingsHistogramSection;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookSeriesHeaderSection;
import com.selvivo.kindle.ui.sections.BookSeriesListSection;
import com.selvivo.kindle.ui.sections.BookSeriesListSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookSeriesSection;
import com.selvivo.kindle.ui.sections.BookStatusSection;
import com.selvivo.kindle.ui.sections.BookStatusSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookViewPagerSection;
import com.selvivo.kindle.ui.sections.BookViewPagerSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ContactsListSection;
import com.selvivo.kindle.ui.sections.ContactsListSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection;
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection_MembersInjector;
import com.selvivo.kindle.ui.sections.EnterReportingReasonSection;
import com.selvivo.kindle.ui.sections.EnterReportingReasonSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ErrorSection;
import com.selvivo.kindle.ui.sections.FeaturedContentSection;
import com.selvivo.kindle.ui.sections.FeaturedContentSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FeedSection;
import com.selvivo.kindle.ui.sections.FeedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FollowersTabSection;
import com.selvivo.kindle.ui.sections.FollowingTabSection;
import com.selvivo.kindle.ui.sections.FriendRequestsSection;
import com.selvivo.kindle.ui.sections.FriendRequestsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FriendsSection;
import com.selvivo.kindle.ui.sections.FriendsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FriendsTabSection;
import com.selvivo.kindle.ui.sections.FriendsTabSection_MembersInjector;
import com.selvivo.kindle.ui.sections.GroupAboutSection;
import com.selvivo.kindle.ui.sections.GroupDescriptionSection;
import com.selvivo.kindle.ui.sections.GroupFolderAutoPaginatingSection;
import com.selvivo.kindle.ui.sections.GroupFolderSection;
import com.selvivo.kindle.ui.sections.GroupFolderSection_MembersInjector;
import com.selvivo.kindle.ui.sections.GroupInfoSection;
import com.selvivo.kindle.ui.sections.GroupMemberSection;
import com.selvivo.kindle.ui.sections.GroupMemberSection_MembersInjector;
import com.selvivo.kindle.ui.sections.GroupsListSection;
import com.selvivo.kindle.ui.socialshare.ClickstreamSocialShareMetrics_Factory;
import com.selvivo.kindle.ui.socialshare.CloudWatchSocialShareMetrics_Factory;
import com.selvivo.kindle.ui.socialshare.FanOutSocialShareMetrics_Factory;
import com.selvivo.kindle.ui.socialshare.ShareChosenReceiver;
import com.selvivo.kindle.ui.socialshare.ShareChosenReceiver_MembersInjector;
import com.selvivo.kindle.ui.sections.GroupsListSection_MembersInjector;
import com.selvivo.kindle.ui.sections.InviteFriendsEmptyStateSection;
import com.selvivo.kindle.ui.sections.InviteFriendsEmptyStateSection_MembersInjector;
import com.selvivo.kindle.ui.sections.InviteFriendsSection;
import com.selvivo.kindle.ui.sections.InviteFriendsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaFeaturedListsEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaFeaturedListsEntryPointSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagEntrypointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagEntrypointSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection;
import com.selvivo.kindle.ui.sections.BookCarouselsSection;
import com.selvivo.kindle.ui.sections.BookCarouselsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookRatingsAndReviewsSection;
import com.selvivo.kindle.ui.sections.BookRatingsAndReviewsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookPageDetailsDescriptionShareBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookPageDetailsDescriptionShareBuyPreviewSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaValneZoSection;
import com.selvivo.kindle.ui.sections.ListopiaValneZoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.MessageListSection;
import com.selvivo.kindle.ui.sections.MessageListSection_MembersInjector;
import com.selvivo.kindle.ui.sections.MessagesThreadSection;
import com.selvivo.kindle.ui.sections.MessagesThreadSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ProfileBooksSection;
import com.selvivo.kindle.ui.sections.ProfileBooksSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ProfileFeedSection;
import com.selvivo.kindle.ui.sections.ProfileGroupsSection;
import com.selvivo.kindle.ui.sections.ProfileGroupsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ProfileInfoSection;
import com.selvivo.kindle.ui.sections.ProfileInfoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReadDateAutopaginatingSection;
import com.selvivo.kindle.ui.sections.ReadDateAutopaginatingSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReadersToFollowSection;
import com.selvivo.kindle.ui.sections.ReadersToFollowSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReadingActivitySection;
import com.selvivo.kindle.ui.sections.ReadingActivitySection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReviewActivityCommentsSection;
import com.selvivo.kindle.ui.sections.ReviewActivityCommentsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReviewActivitySection;
import com.selvivo.kindle.ui.sections.ReviewActivitySection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReviewAutoPaginatingSection;
import com.selvivo.kindle.ui.sections.ReviewAutoPaginatingSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReviewSection;
import com.selvivo.kindle.ui.sections.ReviewSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ScannedHistorySection;
import com.selvivo.kindle.ui.sections.ScannedHistorySection_MembersInjector;
import com.selvivo.kindle.ui.sections.SelectContactsListSection;
import com.selvivo.kindle.ui.sections.SelectContactsListSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ShareBookSection;
import com.selvivo.kindle.ui.sections.ShareBookSection_MembersInjector;
import com.selvivo.kindle.ui.sections.TopicListSection;
import com.selvivo.kindle.ui.sections.TopicPostsListSection;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewMyHistorySection;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewMyHistorySection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewSection;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewSection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailBookInfoSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailBookInfoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailCommentsSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailCommentsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailFragment;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailSocialStatsSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailSocialStatsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailUserRatingSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailUserRatingSection_MembersInjector;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.views.BannerAd;
import com.selvivo.kindle.ui.views.BannerAd_MembersInjector;
import com.selvivo.kindle.ui.widgets.AddUpdateDialog;
import com.selvivo.kindle.ui.widgets.AddUpdateDialog_MembersInjector;
import com.selvivo.kindle.ui.widgets.BookPopoverDialog;
import com.selvivo.kindle.ui.widgets.BookPopoverDialog_MembersInjector;
import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView;
import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView_MembersInjector;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.utils.OpaqueProfileFetcher_Factory;
import com.selvivo.kindle.utils.UnlinkedCheck;
import com.selvivo.kindle.utils.UnlinkedCheck_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher_Factory;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher_Factory;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer_Factory;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository_Factory;
import com.selvivo.kindle.workmanager.MyWorkerFactory;
import com.selvivo.kindle.workmanager.PushNotificationWorker_Factory_Factory;
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker_Factory_Factory;
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker_Factory_Factory;
import com.selvivo.kindle.workmanager.UserBlockingWorker_Factory_Factory;
import com.selvivo.util.PrivacyWarningManager;
import com.selvivo.util.PrivacyWarningManager_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * This outer class keeps no state. Callers reach the graph only through builder() and the
 * component that Builder.build() returns; the class exists to hold the implementation and its
 * Builder.
 */
@DaggerGenerated
public final class DaggerGoodreadsAppComponent {
    /**
     * The constructor is private, so no instance of the outer class can be made and builder() is
     * the sole entry point.
     */
    private DaggerGoodreadsAppComponent() {
    }

    /**
     * Returns a fresh, empty Builder on every call. Modules set on one builder never affect
     * another, and each build() on it makes a separate graph.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * All of this class's state is the set of Provider fields below, each assigned once by
     * initialize while the constructor runs. They are not reassigned afterwards, so every scoped
     * object stays shared for as long as this component instance lives.
     */
    private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
        private final GoodreadsAppComponentImpl goodreadsAppComponentImpl = this;

        /**
         * Scoped DeviceIdentity built from the preference manager and the app context. Metrics,
         * the AmazonMinervaV2 client, the click-stream reporter, the weblab manager, the HTTP
         * stack, MainActivity and WebViewFragment all use it.
         */
        private Provider<DeviceIdentity> deviceIdentityProvider;

        /**
         * AuthenticationType read from the authenticated HTTP stack. Because it is scoped, the
         * value found on the first get() is the one every later target receives for the life of
         * the component.
         */
        private Provider<AuthenticationType> getAuthenticationTypeProvider;

        /**
         * Scoped token manager built on the key store manager. The session handler, the
         * current-profile provider and the HTTP stack all capture this one provider, so they share
         * one instance.
         */
        private Provider<LegacyOAuthTokenManager> legacyOAuthTokenManagerProvider;

        /**
         * Boolean from AuthModule with no provider inputs. It is computed once and feeds only the
         * current-profile provider.
         */
        private Provider<Boolean> isGoodreadsAccountPoolProvider;

        /**
         * Scoped ThirdPartySessionHandler built over the legacy token manager. The current-profile
         * provider reads it, and LoginWithAmazonActivity receives it directly.
         */
        private Provider<ThirdPartySessionHandler> thirdPartySessionHandlerProvider;

        /**
         * Provider of the RefreshUserTargetingWorker factory, not wrapped in DoubleCheck. The
         * worker-factory map stores it under RefreshUserTargetingWorker.class.
         */
        private Provider<RefreshUserTargetingWorker.Factory> factoryProvider;

        /**
         * Provider of the PushNotificationWorker factory, unscoped. The worker-factory map stores
         * it under PushNotificationWorker.class.
         */
        private Provider<PushNotificationWorker.Factory> factoryProvider2;

        /**
         * Provider of the AccountLinkChangeWorker factory, unscoped. The worker-factory map stores
         * it under AccountLinkChangeWorker.class.
         */
        private Provider<AccountLinkChangeWorker.Factory> factoryProvider3;

        /**
         * Provider of the UpdateSecurityProviderWorker factory, unscoped. Its only input is the
         * analytics reporter.
         */
        private Provider<UpdateSecurityProviderWorker.Factory> factoryProvider4;

        /**
         * Provider of the UserBlockingWorker factory, unscoped. It captures the Sirius Apollo
         * client and analytics.
         */
        private Provider<UserBlockingWorker.Factory> factoryProvider5;

        /**
         * Scoped LWA client built on the shared request queue. LoginWithAmazonActivity is the only
         * target that receives it.
         */
        private Provider<GoodreadsLWAClient> provideGoodreadsLWAClientProvider;

        /**
         * Scoped Flow wrapping the MAPAccountManager. It is injected only into MainActivity.
         */
        private Provider<Flow<MAPAccountManager>> provideMapAccountManagerFlowProvider;

        /**
         * Scoped MAPAccountManager built from the app context. It feeds the current-profile
         * provider and the account-manager flow. It is also injected directly into the login
         * activities, MyApplication, WebViewFragment and ForgotPasswordTextView.
         */
        private Provider<MAPAccountManager> provideMAPAccountManagerProvider;

        /**
         * Scoped HTTP stack that captures the current profile, device identity, legacy tokens,
         * weblab manager and analytics. The request queue is built over it, and the authentication
         * type is read from it.
         */
        private Provider<AuthenticatedHttpStack> provideAuthenticatedHttpStackProvider;

        /**
         * Scoped TokenCacheHelper built from the context and the current-profile provider. Only
         * KcpApiRequestBuilder receives it.
         */
        private Provider<TokenCacheHelper> provideTokenCacheHelperProvider;

        /**
         * Scoped KeyStoreManager. The legacy token manager is built on it, and
         * LoginWithAmazonActivity also gets it directly.
         */
        private Provider<KeyStoreManager> provideKeyStoreManagerProvider;

        /**
         * Scoped IAppConfig. Many injectors cast its value to AppConfig, so AppModule has to
         * return that class; any other implementation would make those injections throw
         * ClassCastException.
         */
        private Provider<IAppConfig> provideAppConfigProvider;

        /**
         * Scoped MetricsFactory built from the context and device identity. The click-stream
         * reporter is its consumer here.
         */
        private Provider<MetricsFactory> provideMetricsFactoryProvider;

        /**
         * Scoped KcaUrlService built from the context and app config. It is one of the inputs of
         * the KcaService binding.
         */
        private Provider<KcaUrlService> provideGrokUrlServiceProvider;

        /**
         * Scoped KcaService assembled from nine providers. Besides getKcaService it feeds user
         * targeting, the Sirius Apollo client, the ad fetcher, the push worker factory, every
         * BaseActivity-derived target and the tag and shelf dialogs.
         */
        private Provider<KcaService> provideKcaServiceProvider;

        /**
         * Executor from AnalyticsModule. Three ExecutorService fields exist and differ only by
         * their number suffix, so swapping them would silently give a consumer the wrong executor.
         * This one feeds AnalyticsReporter and MyApplication's analytics executor.
         */
        private Provider<ExecutorService> provideExecutorServiceProvider;

        /**
         * Scoped AnalyticsReporter, the most widely injected object in this class. It is built
         * from the analytics executor, the click-stream reporter and the fast metrics reporter.
         */
        private Provider<AnalyticsReporter> analyticsReporterProvider;

        /**
         * Scoped Flow over the Pinpoint initializer. Only MainActivity receives it.
         */
        private Provider<Flow<PinpointInitializer>> providePinpointInitializerFlowProvider;

        /**
         * Scoped PinpointInitializer built from the current profile, analytics and
         * PinpointManager. The push worker factory takes it directly.
         */
        private Provider<PinpointInitializer> providePinpointInitializerProvider;

        /**
         * Holds a DelegateFactory rather than a DoubleCheck. This lets the provider be handed to
         * the click-stream reporter before the real weblab binding exists; initialize later sets a
         * scoped delegate into it.
         */
        private Provider<WeblabManager> provideWeblabManagerProvider;

        /**
         * Scoped ScannedBooksDal built on the preference manager. The scanner fragments, the
         * scanned-history section and getScannedBooksDal all share one instance.
         */
        private Provider<ScannedBooksDal> scannedBooksDalProvider;

        /**
         * Scoped NewsfeedAdRepository with no inputs. The ad fetcher, the ad placer, the targeting
         * worker factory and MainActivity share it.
         */
        private Provider<NewsfeedAdRepository> newsfeedAdRepositoryProvider;

        /**
         * Scoped ads.FileChooserManager, built by a lambda in initialize rather than by a module
         * factory.
         */
        private Provider<FileChooserManager> webviewFileChooserHandlerProvider;

        /**
         * Scoped ImageDownloader from GlideModule. It has no provider inputs.
         */
        private Provider<ImageDownloader> provideImageDownloaderProvider;

        /**
         * Executor from KcaServiceModule, built from app config and not wrapped in DoubleCheck.
         * Its only consumer in this class is the KcaService binding.
         */
        private Provider<ExecutorService> provideExecutorServiceProvider2;

        /**
         * Scoped executor from AdsModule. It is used by the ad fetcher and also injected into
         * MyApplication as the ads executor.
         */
        private Provider<ExecutorService> provideExecutorServiceProvider3;

        /**
         * PermissionsChecker from AppModule, not wrapped in DoubleCheck, so every get() asks the
         * module again.
         */
        private Provider<PermissionsChecker> providePermissionsCheckerProvider;

        /**
         * Scoped ClickStreamMinervaReporter. Its factory captures the weblab provider while that
         * provider still has no delegate.
         */
        private Provider<ClickStreamMinervaReporter> clickStreamReporterProvider;

        /**
         * Scoped AmazonMinervaV2 client built from the context, device identity and opaque profile
         * fetcher. It is read by the click-stream reporter.
         */
        private Provider<AmazonMinervaV2> provideMinervaClientProvider;

        /**
         * Scoped MetricsReporter from AnalyticsModule. The click-stream reporter and
         * AnalyticsReporter both capture it, so both use the same reporter.
         */
        private Provider<MetricsReporter> provideFastMetricsReporterProvider;

        /**
         * Scoped PreferenceManager, created right after the app context. Device identity, social
         * info, the key store, weblab, the scanned-books DAL, the push and targeting worker
         * factories and many screens read it.
         */
        private Provider<PreferenceManager> providePreferenceManagerProvider;

        /**
         * PreferenceStore over the same preference file as the PreferenceManager, for the ad
         * fetcher and the privacy warning dialog, whose fields take that type.
         */
        private Provider<PreferenceStore> providePreferenceStoreProvider;

        /**
         * Scoped application Context from AppModule. Nearly every platform-facing binding captures
         * this field, which is why initialize assigns it second.
         */
        private Provider<Context> provideAppContextProvider;

        /**
         * Scoped BundleSizeReporter built on AnalyticsReporter. Most activities and every
         * SectionListFragment subclass injected here receive it.
         */
        private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;

        /**
         * Scoped DebugAppConfig. The Volley request service takes it, and DevDashboardActivity and
         * getDebugAppConfig expose it.
         */
        private Provider<DebugAppConfig> provideDebugAppConfigProvider;

        /**
         * Scoped StartupCheck with no provider inputs. RoutingActivity is its only reader.
         */
        private Provider<StartupCheck> provideStartupCheckerProvider;

        /**
         * Scoped PinpointManager built from the context, AWS configuration, AWS mobile client and
         * analytics. PushListenerService and the push worker factory take it directly.
         */
        private Provider<PinpointManager> providePinpointManagerProvider;

        /**
         * Scoped Flow over PinpointManager. It is injected only into MainActivity.
         */
        private Provider<Flow<PinpointManager>> providePinpointManagerFlowProvider;

        /**
         * Scoped IRequestQueue built on the authenticated HTTP stack. It feeds the Volley service
         * and the LWA client, several activities receive it, and getRequestQueue exposes it.
         */
        private Provider<IRequestQueue> provideRequestQueueProvider;

        /**
         * Scoped VolleyRequestService built over the request queue and the debug config. It is one
         * of the KcaService inputs.
         */
        private Provider<VolleyRequestService> provideVolleyRequestServiceProvider;

        /**
         * Scoped RequestFactory built from the current-profile provider. It is another KcaService
         * input.
         */
        private Provider<RequestFactory> provideRequestFactoryProvider;

        /**
         * Scoped GrokResponseProcessor built from its module alone. KcaService is its consumer.
         */
        private Provider<GrokResponseProcessor> provideGrokResponseProcessorProvider;

        /**
         * Scoped SiriusApolloClient built on KcaService, analytics and the context. It feeds the
         * user-blocking worker factory and the feed, review, reporting and profile sections.
         */
        private Provider<SiriusApolloClient> provideSiriusGraphQLApolloClientProvider;

        /**
         * Scoped MobileApolloClient built from the current profile, analytics and the context.
         * Only the Listopia sections receive it.
         */
        private Provider<MobileApolloClient> provideMobileGraphQLApolloClientProvider;

        /**
         * Scoped AWSConfiguration built from the context. Both the mobile client and
         * PinpointManager capture it.
         */
        private Provider<AWSConfiguration> provideAWSConfigurationProvider;

        /**
         * Scoped AWSMobileClient built from the context, the configuration and analytics.
         * PinpointManager captures it, and PushListenerService receives it directly.
         */
        private Provider<AWSMobileClient> provideAWSMobileClientProvider;

        /**
         * Scoped GrokDatabase from its module. Only DevDashboardActivity receives it.
         */
        private Provider<GrokDatabase> provideGrokDatabaseProvider;

        /**
         * Scoped UserTargetingFetcher built over the current profile, analytics and KcaService.
         * Every SectionListFragment subclass injected here gets it, as do the ad fetcher and a few
         * sections.
         */
        private Provider<UserTargetingFetcher> userTargetingFetcherProvider;

        /**
         * Scoped SocialConnectionInfoProvider built on the preference manager. The click-stream
         * reporter and the current-profile provider read it.
         */
        private Provider<SocialConnectionInfoProvider> provideSocialConnectionInfoProvider;

        /**
         * Scoped ICurrentProfileProvider. Most injectors cast its value to CurrentProfileProvider,
         * so AuthModule has to return that class or those injections throw ClassCastException.
         */
        private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;

        /**
         * Scoped OpaqueProfileFetcher with no inputs. The AmazonMinervaV2 client, the click-stream
         * reporter and MainActivity share it.
         */
        private Provider<OpaqueProfileFetcher> opaqueProfileFetcherProvider;

        /**
         * Scoped UnconnectedUserFlow from AndroidStartupModule. RoutingActivity is its only
         * reader.
         */
        private Provider<UnconnectedUserFlow> provideUnconnectedUserFlowProvider;

        /**
         * Scoped NewsfeedAdPlacer built over analytics, the ad fetcher and the ad repository. Only
         * FeedSection receives it.
         */
        private Provider<NewsfeedAdPlacer> newsfeedAdPlacerProvider;

        /**
         * Scoped NewsfeedAdFetcher. Unlike the other preference readers it takes the
         * PreferenceStore, not the PreferenceManager.
         */
        private Provider<NewsfeedAdFetcher> newsfeedAdFetcherProvider;

        /**
         * Receives all fourteen modules after Builder.build has defaulted or checked them. No
         * provider is called during wiring, so building the component creates none of the bound
         * objects; each one is made on its first get().
         */
        private GoodreadsAppComponentImpl(AnalyticsModule analyticsModuleParam,
                AndroidStartupModule androidStartupModuleParam, AuthModule authModuleParam,
                AWSModule aWSModuleParam, KcaServiceModule kcaServiceModuleParam,
                ThirdPartyAuthModule thirdPartyAuthModuleParam, AppModule appModuleParam,
                DatabaseModule databaseModuleParam, GlideModule glideModuleParam,
                StoreServiceModule storeServiceModuleParam,
                VolleyRequestModule volleyRequestModuleParam, WeblabModule weblabModuleParam,
                AdsModule adsModuleParam, GraphQLApolloClientModule graphQLApolloClientModuleParam) {

            // All wiring happens here, inside the constructor, so every Provider field is set
            // before any inject method or getter can read it.
            initialize(analyticsModuleParam, androidStartupModuleParam, authModuleParam, aWSModuleParam, kcaServiceModuleParam, thirdPartyAuthModuleParam, appModuleParam, databaseModuleParam, glideModuleParam, storeServiceModuleParam, volleyRequestModuleParam, weblabModuleParam, adsModuleParam, graphQLApolloClientModuleParam);

        }

        /**
         * Creates a new BaseFriendsFragment and fills it through the same injector that
         * inject(BaseFriendsFragment) uses. Every call returns a different fragment, so each
         * friend adapter receives its own instance and never one the component keeps.
         */
        private BaseFriendsFragment baseFriendsFragment() {
            return injectBaseFriendsFragment(BaseFriendsFragment_Factory.newInstance());
        }

        // Maps each worker class to the provider of the factory that creates it.
        private Map<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory() {
            // Builds a new map sized for five entries on every call. The raw (Provider) casts let
            // each typed factory provider sit under the ChildWorkerFactory value type without a
            // compile-time check. Adding a worker takes three steps: a field, an assignment in
            // initialize, and a put here.
            return MapBuilder.<Class<? extends ListenableWorker>, javax.inject.Provider<ChildWorkerFactory>>newMapBuilder(5)
                    .put(RefreshUserTargetingWorker.class, (Provider) factoryProvider)
                    .put(PushNotificationWorker.class, (Provider) factoryProvider2)
                    .put(AccountLinkChangeWorker.class, (Provider) factoryProvider3)
                    .put(UpdateSecurityProviderWorker.class, (Provider) factoryProvider4)
                    .put(UserBlockingWorker.class, (Provider) factoryProvider5).build();
        }
    

    /**
     * Assigns every Provider field exactly once. Order matters because each factory's create
     * stores the provider references it is given: a field used before its own assignment would be
     * stored as null and fail on the first get(). So base bindings such as the context and
     * preferences come first. The one binding needed before it can be built, the weblab manager,
     * is passed around as a DelegateFactory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticsModule analyticsModuleParam,
        final AndroidStartupModule androidStartupModuleParam, final AuthModule authModuleParam,
        final AWSModule awsModuleParam, final KcaServiceModule kcaServiceModuleParam,
        final ThirdPartyAuthModule thirdPartyAuthModuleParam, final AppModule appModuleParam,
        final DatabaseModule databaseModuleParam, final GlideModule glideModuleParam,
        final StoreServiceModule storeServiceModuleParam,
        final VolleyRequestModule volleyRequestModuleParam,
        final WeblabModule weblabModuleParam, final AdsModule adsModuleParam,
        final GraphQLApolloClientModule graphQLApolloClientModuleParam) {
      // The analytics executor depends only on its module. It must still be assigned before
      // AnalyticsReporter, which captures it further down.
      this.provideExecutorServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideExecutorServiceFactory.create(analyticsModuleParam));
      // The application context comes next. Most later factories capture this field, so it has to
      // be non-null before any of them is created.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
      // The preference manager is built over the context. Device identity, social info, the key
      // store, weblab and the scanned-books DAL all capture it below.
      this.providePreferenceManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferenceManagerFactory.create(appModuleParam, provideAppContextProvider));
      // The lambda reads provideAppContextProvider only when first called, not here, so unlike the
      // factory-based lines its position does not depend on the context line. DoubleCheck keeps
      // the first PreferenceStore, so the ad fetcher and the privacy dialog share one store. The
      // file name is passed exactly as written.
      this.providePreferenceStoreProvider = DoubleCheck.provider((Provider<PreferenceStore>) () -> new PreferenceStore(provideAppContextProvider.get(), "com.selvivo.kindle.preferences"));
      // Device identity is built from stored preferences and the context. The metrics factory,
      // AmazonMinervaV2, the click stream, weblab, the HTTP stack and two screens capture it.
      this.deviceIdentityProvider = DoubleCheck.provider(DeviceIdentity_Factory.create(providePreferenceManagerProvider, provideAppContextProvider));
      // The metrics factory takes device identity, so this line has to follow the device identity
      // line.
      this.provideMetricsFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideMetricsFactoryFactory.create(analyticsModuleParam, provideAppContextProvider, deviceIdentityProvider));
      // The opaque profile fetcher has no inputs. It is placed ahead of the AmazonMinervaV2 client
      // and the click-stream reporter, which both capture it.
      this.opaqueProfileFetcherProvider = DoubleCheck.provider(OpaqueProfileFetcher_Factory.create());
      // Social connection info comes from preferences alone. It must exist before both the
      // click-stream reporter and the current-profile provider.
      this.provideSocialConnectionInfoProvider = DoubleCheck.provider(AuthModule_ProvideSocialConnectionInfoProviderFactory.create(authModuleParam, providePreferenceManagerProvider));
      // The fast metrics reporter is captured by both the click-stream reporter and
      // AnalyticsReporter, so both use the one scoped instance.
      this.provideFastMetricsReporterProvider = DoubleCheck.provider(AnalyticsModule_ProvideFastMetricsReporterFactory.create(analyticsModuleParam, provideAppContextProvider));
      // The click-stream reporter AnalyticsReporter takes is ClickStreamMinervaReporter; it reads the WeblabManager
      // (which takes this AnalyticsReporter) only through a Lazy, so the manager is set below, after it: no cycle.
      this.provideWeblabManagerProvider = new DelegateFactory<>();
      // The AmazonMinervaV2 client is built from the context, device identity and the opaque
      // profile fetcher, all of which are assigned above.
      this.provideMinervaClientProvider = DoubleCheck.provider(AnalyticsModule_ProvideMinervaClientFactory.create(analyticsModuleParam, provideAppContextProvider, deviceIdentityProvider, opaqueProfileFetcherProvider));
      // The click-stream reporter receives the weblab DelegateFactory while that factory still has
      // no delegate. This is harmless only because nothing calls get() during wiring; a get() on
      // the weblab provider before setDelegate runs would throw IllegalStateException.
      this.clickStreamReporterProvider = DoubleCheck.provider(MinervaReporterProvider.create(provideMetricsFactoryProvider, deviceIdentityProvider, opaqueProfileFetcherProvider, provideSocialConnectionInfoProvider, provideMinervaClientProvider, provideFastMetricsReporterProvider, provideWeblabManagerProvider));
      // AnalyticsReporter joins three inputs. Example: the first analyticsReporterProvider.get()
      // builds the analytics executor, then the click-stream reporter, which builds the metrics
      // factory, device identity, preferences and context, and then the fast metrics reporter.
      // Every later get() returns that same reporter.
      this.analyticsReporterProvider = DoubleCheck.provider(AnalyticsReporter_Factory.create(provideExecutorServiceProvider, clickStreamReporterProvider, provideFastMetricsReporterProvider));
      // The bundle size reporter is built on AnalyticsReporter, so it must come after it.
      this.provideBundleSizeReporterProvider = DoubleCheck.provider(AppModule_ProvideBundleSizeReporterFactory.create(appModuleParam, analyticsReporterProvider));
      // MAPAccountManager needs only the context. The current-profile provider and the
      // account-manager flow capture it below.
      this.provideMAPAccountManagerProvider = DoubleCheck.provider(AuthModule_ProvideMAPAccountManagerFactory.create(authModuleParam, provideAppContextProvider));
      // The key store manager also captures AnalyticsReporter, which is why it comes after the
      // analytics block rather than earlier with the other auth bindings.
      this.provideKeyStoreManagerProvider = DoubleCheck.provider(ThirdPartyAuthModule_ProvideKeyStoreManagerFactory.create(thirdPartyAuthModuleParam, provideAppContextProvider, providePreferenceManagerProvider, analyticsReporterProvider));
      // The legacy token manager takes only the key store manager.
      this.legacyOAuthTokenManagerProvider = DoubleCheck.provider(LegacyOAuthTokenManager_Factory.create(provideKeyStoreManagerProvider));
      // The session handler captures legacy tokens, the context and analytics. It must come before
      // the current-profile provider, which captures it.
      this.thirdPartySessionHandlerProvider = DoubleCheck.provider(ThirdPartySessionHandler_Factory.create(legacyOAuthTokenManagerProvider, provideAppContextProvider, analyticsReporterProvider));
      // The account-pool flag has no provider inputs and is assigned just before its only
      // consumer.
      this.isGoodreadsAccountPoolProvider = DoubleCheck.provider(AuthModule_IsGoodreadsAccountPoolFactory.create(authModuleParam));
      // The current-profile provider is the hub of the auth chain. It captures the account
      // manager, preferences, social info, session handler, legacy tokens and the pool flag, and
      // most network bindings and screens below capture it in turn.
      this.provideCurrentProfileProvider = DoubleCheck.provider(AuthModule_ProvideCurrentProfileProviderFactory.create(authModuleParam, provideMAPAccountManagerProvider, providePreferenceManagerProvider, provideSocialConnectionInfoProvider, thirdPartySessionHandlerProvider, legacyOAuthTokenManagerProvider, isGoodreadsAccountPoolProvider));
      // App config comes from the context. The URL service, the KcaService executor and KcaService
      // itself capture it.
      this.provideAppConfigProvider = DoubleCheck.provider(AppModule_ProvideAppConfigFactory.create(appModuleParam, provideAppContextProvider));
      // The URL service combines the context and app config.
      this.provideGrokUrlServiceProvider = DoubleCheck.provider(KcaServiceModule_ProvideGrokUrlServiceFactory.create(kcaServiceModuleParam, provideAppContextProvider, provideAppConfigProvider));
      // This binding is not wrapped in DoubleCheck, unlike nearly all of its neighbours.
      this.provideExecutorServiceProvider2 = KcaServiceModule_ProvideExecutorServiceFactory.create(kcaServiceModuleParam, provideAppConfigProvider);
      // Here the weblab manager's real, scoped binding fills the delegate created earlier. Its
      // factory captures analyticsReporterProvider, whose click-stream reporter already captured
      // this same delegate, so the graph contains a cycle. setDelegate may run only once per
      // DelegateFactory; a second call throws.
      DelegateFactory.setDelegate(provideWeblabManagerProvider, DoubleCheck.provider(WeblabModule_ProvideWeblabManagerFactory.create(weblabModuleParam, provideAppContextProvider, deviceIdentityProvider, providePreferenceManagerProvider, analyticsReporterProvider)));
      // The HTTP stack captures the weblab provider, which now has its delegate, plus the profile,
      // device identity, legacy tokens and analytics.
      this.provideAuthenticatedHttpStackProvider = DoubleCheck.provider(AuthModule_ProvideAuthenticatedHttpStackFactory.create(authModuleParam, provideAppContextProvider, provideCurrentProfileProvider, deviceIdentityProvider, legacyOAuthTokenManagerProvider, provideWeblabManagerProvider, analyticsReporterProvider));
      // The request queue is built over the authenticated stack. The Volley service and the LWA
      // client below capture this queue.
      this.provideRequestQueueProvider = DoubleCheck.provider(VolleyRequestModule_ProvideRequestQueueFactory.create(volleyRequestModuleParam, provideAppContextProvider, provideAuthenticatedHttpStackProvider));
      // Debug config needs only the context. It sits here because the Volley service is its first
      // consumer.
      this.provideDebugAppConfigProvider = DoubleCheck.provider(AppModule_ProvideDebugAppConfigFactory.create(appModuleParam, provideAppContextProvider));
      // The Volley service captures the queue and the debug config.
      this.provideVolleyRequestServiceProvider = DoubleCheck.provider(VolleyRequestModule_ProvideVolleyRequestServiceFactory.create(volleyRequestModuleParam, provideRequestQueueProvider, provideDebugAppConfigProvider));
      // The request factory depends only on the current-profile provider.
      this.provideRequestFactoryProvider = DoubleCheck.provider(VolleyRequestModule_ProvideRequestFactoryFactory.create(volleyRequestModuleParam, provideCurrentProfileProvider));
      // The response processor takes only its module.
      this.provideGrokResponseProcessorProvider = DoubleCheck.provider(KcaServiceModule_ProvideGrokResponseProcessorFactory.create(kcaServiceModuleParam));
      // KcaService is assembled after all nine providers it captures: context, profile, URL
      // service, executor, Volley service, request factory, response processor, app config and
      // analytics. Moving this line above any of them would store a null provider.
      this.provideKcaServiceProvider = DoubleCheck.provider(KcaServiceModule_ProvideKcaServiceFactory.create(kcaServiceModuleParam, provideAppContextProvider, provideCurrentProfileProvider, provideGrokUrlServiceProvider, provideExecutorServiceProvider2, provideVolleyRequestServiceProvider, provideRequestFactoryProvider, provideGrokResponseProcessorProvider, provideAppConfigProvider, analyticsReporterProvider));
      // The targeting fetcher captures KcaService, so it must come after it.
      this.userTargetingFetcherProvider = DoubleCheck.provider(UserTargetingFetcher_Factory.create(provideCurrentProfileProvider, analyticsReporterProvider, provideKcaServiceProvider));
      // The Sirius Apollo client is also built on KcaService, so it too has to follow it.
      this.provideSiriusGraphQLApolloClientProvider = DoubleCheck.provider(GraphQLApolloClientModule_ProvideSiriusGraphQLApolloClientFactory.create(graphQLApolloClientModuleParam, provideKcaServiceProvider, analyticsReporterProvider, provideAppContextProvider));
      // The ad repository has no inputs. It is assigned before the fetcher, the placer and the
      // targeting worker factory, which all capture it.
      this.newsfeedAdRepositoryProvider = DoubleCheck.provider(NewsfeedAdRepository_Factory.create());
      // This ads executor is separate from the analytics and KcaService executors.
      this.provideExecutorServiceProvider3 = DoubleCheck.provider(AdsModule_ProvideExecutorServiceFactory.create(adsModuleParam));
      // The ad fetcher captures targeting, KcaService, profile, the PreferenceStore, analytics,
      // the repository and the ads executor, so it follows all of them.
      this.newsfeedAdFetcherProvider = DoubleCheck.provider(NewsfeedAdFetcher_Factory.create(userTargetingFetcherProvider, provideKcaServiceProvider, provideCurrentProfileProvider, providePreferenceStoreProvider, analyticsReporterProvider, newsfeedAdRepositoryProvider, provideExecutorServiceProvider3));
      // The placer captures the same scoped fetcher and repository, so FeedSection's placer and
      // MainActivity's fetcher share one repository.
      this.newsfeedAdPlacerProvider = DoubleCheck.provider(NewsfeedAdPlacer_Factory.create(analyticsReporterProvider, newsfeedAdFetcherProvider, newsfeedAdRepositoryProvider));
      // The database binding uses its module alone.
      this.provideGrokDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideGrokDatabaseFactory.create(databaseModuleParam));
      // The image downloader binding uses its module alone.
      this.provideImageDownloaderProvider = DoubleCheck.provider(GlideModule_ProvideImageDownloaderFactory.create(glideModuleParam));
      // The token cache helper captures the context and the current-profile provider.
      this.provideTokenCacheHelperProvider = DoubleCheck.provider(StoreServiceModule_ProvideTokenCacheHelperFactory.create(storeServiceModuleParam, provideAppContextProvider, provideCurrentProfileProvider));
      // The startup check takes only its module. RoutingActivity is its sole consumer.
      this.provideStartupCheckerProvider = DoubleCheck.provider(AndroidStartupModule_ProvideStartupCheckerFactory.create(androidStartupModuleParam));
      // Scoped, so RoutingActivity gets the same flow object each time it is injected during the
      // component's life.
      this.provideUnconnectedUserFlowProvider = DoubleCheck.provider(AndroidStartupModule_ProvideUnconnectedUserFlowFactory.create(androidStartupModuleParam));
      // Permissions checker from AppModule, left without DoubleCheck.
      this.providePermissionsCheckerProvider = AppModule_ProvidePermissionsCheckerFactory.create(appModuleParam, provideAppContextProvider);
      // The handler is built once, so the single PermissionsChecker it receives stays in use for
      // the component's lifetime, even though that binding is unscoped.
      // The screens take the handler as ads.FileChooserManager (launchFileChooser, onActivityResult), built on ads' PermissionsChecker.
      this.webviewFileChooserHandlerProvider = DoubleCheck.provider((Provider<FileChooserManager>) () -> new FileChooserManager(providePreferenceManagerProvider.get(), new ads.PermissionsChecker(provideAppContextProvider.get())));
      // The authentication type is read from the HTTP stack. Because the result is scoped, a later
      // change in the stack does not alter what later targets receive.
      this.getAuthenticationTypeProvider = DoubleCheck.provider(AuthModule_GetAuthenticationTypeFactory.create(authModuleParam, provideAuthenticatedHttpStackProvider));
      // The flow over the account manager, for MainActivity.
      this.provideMapAccountManagerFlowProvider = DoubleCheck.provider(AuthModule_ProvideMapAccountManagerFlowFactory.create(authModuleParam, provideMAPAccountManagerProvider));
      // The AWS configuration comes from the context. Both the mobile client and PinpointManager
      // capture it.
      this.provideAWSConfigurationProvider = DoubleCheck.provider(AWSModule_ProvideAWSConfigurationFactory.create(awsModuleParam, provideAppContextProvider));
      // The mobile client captures the configuration, so it follows it.
      this.provideAWSMobileClientProvider = DoubleCheck.provider(AWSModule_ProvideAWSMobileClientFactory.create(awsModuleParam, provideAppContextProvider, provideAWSConfigurationProvider, analyticsReporterProvider));
      // PinpointManager captures the configuration and the mobile client, so both must be assigned
      // first.
      this.providePinpointManagerProvider = DoubleCheck.provider(AWSModule_ProvidePinpointManagerFactory.create(awsModuleParam, provideAppContextProvider, provideAWSConfigurationProvider, provideAWSMobileClientProvider, analyticsReporterProvider));
      // This flow wraps the PinpointManager provider assigned just above.
      this.providePinpointManagerFlowProvider = DoubleCheck.provider(AWSModule_ProvidePinpointManagerFlowFactory.create(awsModuleParam, providePinpointManagerProvider));
      // The initializer captures the current profile, analytics and PinpointManager.
      this.providePinpointInitializerProvider = DoubleCheck.provider(AWSModule_ProvidePinpointInitializerFactory.create(awsModuleParam, provideCurrentProfileProvider, analyticsReporterProvider, providePinpointManagerProvider));
      // The flow over the initializer, for MainActivity.
      this.providePinpointInitializerFlowProvider = DoubleCheck.provider(AWSModule_ProvidePinpointInitializerFlowFactory.create(awsModuleParam, providePinpointInitializerProvider));
      // The scanned-books DAL is built over the preference manager.
      this.scannedBooksDalProvider = DoubleCheck.provider(ScannedBooksDal_Factory.create(providePreferenceManagerProvider));
      // Unlike the Sirius client, this Apollo client does not capture KcaService; it takes
      // profile, analytics and context.
      this.provideMobileGraphQLApolloClientProvider = DoubleCheck.provider(GraphQLApolloClientModule_ProvideMobileGraphQLApolloClientFactory.create(graphQLApolloClientModuleParam, provideCurrentProfileProvider, analyticsReporterProvider, provideAppContextProvider));
      // The LWA client captures the request queue, so it shares the authenticated stack built
      // above.
      this.provideGoodreadsLWAClientProvider = DoubleCheck.provider(ThirdPartyAuthModule_ProvideGoodreadsLWAClientFactory.create(thirdPartyAuthModuleParam, provideRequestQueueProvider, analyticsReporterProvider));
      // Worker factory providers come last because each captures several bindings above. They are
      // not wrapped in DoubleCheck; mapOfClassOfAndProviderOfChildWorkerFactory reads these
      // fields.
      this.factoryProvider = RefreshUserTargetingWorker_Factory_Factory.create(userTargetingFetcherProvider, newsfeedAdFetcherProvider, newsfeedAdRepositoryProvider, providePreferenceManagerProvider, analyticsReporterProvider);
      // The push worker factory captures both PinpointManager and its initializer, as well as
      // KcaService and preferences.
      this.factoryProvider2 = PushNotificationWorker_Factory_Factory.create(provideCurrentProfileProvider, provideKcaServiceProvider, analyticsReporterProvider, providePinpointManagerProvider, providePreferenceManagerProvider, providePinpointInitializerProvider);
      // The account-link worker factory needs only the profile provider and analytics.
      this.factoryProvider3 = AccountLinkChangeWorker_Factory_Factory.create(provideCurrentProfileProvider, analyticsReporterProvider);
      // The security-provider worker factory needs only analytics.
      this.factoryProvider4 = UpdateSecurityProviderWorker_Factory_Factory.create(analyticsReporterProvider);
      // The user-blocking worker factory captures the Sirius Apollo client. This is the final
      // assignment; after it every Provider field is set.
      this.factoryProvider5 = UserBlockingWorker_Factory_Factory.create(provideSiriusGraphQLApolloClientProvider, analyticsReporterProvider);
    }

    /**
     * Each public inject(T) forwards to a private injector that sets T's fields on the given,
     * already constructed object and returns it; the return value is dropped here. Calling inject
     * again on the same object sets the fields again, with the same instances for every scoped
     * binding.
     */
    @Override
    public void inject(AuthorBooksFragment injectTarget) {
      injectAuthorBooksFragment(injectTarget);
    }


    @Override
    public void inject(AuthorBooksVerticalSection injectTarget) {
      injectAuthorBooksVerticalSection(injectTarget);
    }


    @Override
    public void inject(AuthorInfoSection injectTarget) {
      injectAuthorInfoSection(injectTarget);
    }


    /**
     * The section list fragments share one pattern. Each gets the targeting fetcher and the bundle
     * size reporter through SectionListFragment's injector, and a few subclasses add fields of
     * their own.
     */
    @Override
    public void inject(AuthorSectionListFragment injectTarget) {
      injectAuthorSectionListFragment(injectTarget);
    }


    @Override
    public void inject(FriendsSection injectTarget) {
      injectFriendsSection(injectTarget);
    }


    @Override
    public void inject(FriendRequestsSection injectTarget) {
      injectFriendRequestsSection(injectTarget);
    }


    /**
     * FeedSection is the only target that receives the ad placer.
     */
    @Override
    public void inject(FeedSection injectTarget) {
      injectFeedSection(injectTarget);
    }


    @Override
    public void inject(ProfileBooksSection injectTarget) {
      injectProfileBooksSection(injectTarget);
    }


    @Override
    public void inject(ProfileInfoSection injectTarget) {
      injectProfileInfoSection(injectTarget);
    }


    @Override
    public void inject(ProfileSectionedFragment injectTarget) {
      injectProfileSectionedFragment(injectTarget);
    }


    @Override
    public void inject(RatingsFragment injectTarget) {
      injectRatingsFragment(injectTarget);
    }


    @Override
    public void inject(RecommendationsFragment injectTarget) {
      injectRecommendationsFragment(injectTarget);
    }


    @Override
    public void inject(DevDashboardActivity injectTarget) {
      injectDevDashboardActivity(injectTarget);
    }


    @Override
    public void inject(MessageListSection injectTarget) {
      injectMessageListSection(injectTarget);
    }


    @Override
    public void inject(MessagesFragment injectTarget) {
      injectMessagesFragment(injectTarget);
    }


    @Override
    public void inject(SearchFragment injectTarget) {
      injectSearchFragment(injectTarget);
    }


    @Override
    public void inject(RoutingActivity injectTarget) {
      injectRoutingActivity(injectTarget);
    }


    /**
     * BaseActivity, RoutingActivity, MainActivity, NewUserActivity, ShelverActivity,
     * ReportingActivity and the login activities all start from the same five BaseActivity fields.
     */
    @Override
    public void inject(BaseActivity injectTarget) {
      injectBaseActivity(injectTarget);
    }


    @Override
    public void inject(MainActivity injectTarget) {
      injectMainActivity(injectTarget);
    }


    @Override
    public void inject(NewUserActivity injectTarget) {
      injectNewUserActivity(injectTarget);
    }


    @Override
    public void inject(FeedSectionedFragment injectTarget) {
      injectFeedSectionedFragment(injectTarget);
    }


    @Override
    public void inject(BaseFeedSection injectTarget) {
      injectBaseFeedSection(injectTarget);
    }


    @Override
    public void inject(ProfileFeedSection injectTarget) {
      injectProfileFeedSection(injectTarget);
    }


    @Override
    public void inject(BookSectionListFragment injectTarget) {
      injectBookSectionListFragment(injectTarget);
    }


    @Override
    public void inject(BookViewPagerSection injectTarget) {
      injectBookViewPagerSection(injectTarget);
    }


    @Override
    public void inject(BookStatusSection injectTarget) {
      injectBookStatusSection(injectTarget);
    }


    /**
     * This target's private injector sets one field directly instead of through a member injector.
     */
    @Override
    public void inject(BookSelfReviewSection injectTarget) {
      injectBookSelfReviewSection(injectTarget);
    }

    @Override
    public void inject(BookSelfReviewMyHistorySection injectTarget) {
      injectBookSelfReviewMyHistorySection(injectTarget);
    }


    @Override
    public void inject(BookReadersAlsoEnjoyedSection injectTarget) {
      injectBookReadersAlsoEnjoyedSection(injectTarget);
    }


    @Override
    public void inject(BookPopoverDialog injectTarget) {
      injectBookPopoverDialog(injectTarget);
    }


    @Override
    public void inject(BannerAd injectTarget) {
      injectBannerAd(injectTarget);
    }


    @Override
    public void inject(ReviewSection injectTarget) {
      injectReviewSection(injectTarget);
    }


    @Override
    public void inject(ReviewsFragment injectTarget) {
      injectReviewsFragment(injectTarget);
    }


    @Override
    public void inject(ReviewAutoPaginatingSection injectTarget) {
      injectReviewAutoPaginatingSection(injectTarget);
    }


    @Override
    public void inject(BookBuyPreviewSection injectTarget) {
      injectBookBuyPreviewSection(injectTarget);
    }


    @Override
    public void inject(ThreadsFragment injectTarget) {
      injectThreadsFragment(injectTarget);
    }


    @Override
    public void inject(MessagesThreadSection injectTarget) {
      injectMessagesThreadSection(injectTarget);
    }


    @Override
    public void inject(GroupsListFragment injectTarget) {
      injectGroupsListFragment(injectTarget);
    }


    @Override
    public void inject(GenreSelectionFragment injectTarget) {
      injectGenreSelectionFragment(injectTarget);
    }


    @Override
    public void inject(ScannerMainFragment injectTarget) {
      injectScannerMainFragment(injectTarget);
    }


    @Override
    public void inject(ScannerFragment injectTarget) {
      injectScannerFragment(injectTarget);
    }


    @Override
    public void inject(ScannerBulkEditFragment injectTarget) {
      injectScannerBulkEditFragment(injectTarget);
    }


    @Override
    public void inject(BookChooserDialogFragment injectTarget) {
      injectBookChooserDialogFragment(injectTarget);
    }


    @Override
    public void inject(BookSeriesSectionListFragment injectTarget) {
      injectBookSeriesSectionListFragment(injectTarget);
    }


    @Override
    public void inject(NotificationCenterFragment injectTarget) {
      injectNotificationCenterFragment(injectTarget);
    }


    @Override
    public void inject(FriendRequestsFragment injectTarget) {
      injectFriendRequestsFragment(injectTarget);
    }


    /**
     * The adapter targets below each use their own injector class, and several of those have names
     * that differ from the adapter's.
     */
    @Override
    public void inject(FriendRequestAdapter injectTarget) {
      injectFriendRequestAdapter(injectTarget);
    }


    @Override
    public void inject(ContactsAdapter injectTarget) {
      injectContactsAdapter(injectTarget);
    }


    @Override
    public void inject(FriendRequestsAdapter injectTarget) {
      injectFriendRequestsAdapter(injectTarget);
    }


    @Override
    public void inject(FriendsAdapter injectTarget) {
      injectFriendsAdapter(injectTarget);
    }


    @Override
    public void inject(NavigationDrawerAdapter injectTarget) {
      injectNavigationDrawerAdapter(injectTarget);
    }


    @Override
    public void inject(ProfileListAdapter injectTarget) {
      injectProfileListAdapter(injectTarget);
    }


    @Override
    public void inject(ProfileSocialAdapter injectTarget) {
      injectProfileSocialAdapter(injectTarget);
    }


    /**
     * The privacy dialog is filled with the PreferenceStore rather than the PreferenceManager.
     */
    @Override
    public void inject(PrivacyWarningDialog injectTarget) {
      injectPrivacyWarningDialog(injectTarget);
    }


    @Override
    public void inject(SelectFacebookFriendsListSection injectTarget) {
      injectSelectFacebookFriendsListSection(injectTarget);
    }


    @Override
    public void inject(BookQnASection injectTarget) {
      injectBookQnASection(injectTarget);
    }


    @Override
    public void inject(PeopleTabbedFragment injectTarget) {
      injectPeopleTabbedFragment(injectTarget);
    }


    @Override
    public void inject(FriendsTabFragment injectTarget) {
      injectFriendsTabFragment(injectTarget);
    }


    @Override
    public void inject(FollowingTabFragment injectTarget) {
      injectFollowingTabFragment(injectTarget);
    }


    @Override
    public void inject(FollowersTabFragment injectTarget) {
      injectFollowersTabFragment(injectTarget);
    }


    @Override
    public void inject(FriendsTabSection injectTarget) {
      injectFriendsTabSection(injectTarget);
    }


    @Override
    public void inject(FollowingTabSection injectTarget) {
      injectFollowingTabSection(injectTarget);
    }


    @Override
    public void inject(FollowersTabSection injectTarget) {
      injectFollowersTabSection(injectTarget);
    }


    @Override
    public void inject(FriendAdapter injectTarget) {
      injectFriendAdapter(injectTarget);
    }


    @Override
    public void inject(FriendsFollowingAdapter injectTarget) {
      injectFriendsFollowingAdapter(injectTarget);
    }

    /**
     * Filled inline through TopicAdapterAnalyticsInjector, with no private inject method; the
     * adapter receives only the analytics reporter.
     */
    @Override
    public void inject(TopicAdapter injectTarget) {
      TopicAdapterAnalyticsInjector.injectAnalyticsReporter(injectTarget, analyticsReporterProvider.get());
    }


    @Override
    public void inject(FollowerAdapter injectTarget) {
      injectFollowerAdapter(injectTarget);
    }


    @Override
    public void inject(AbstractSocialTabSection injectTarget) {
      injectAbstractSocialTabSection(injectTarget);
    }


    @Override
    public void inject(NewTopicFragment injectTarget) {
      injectNewTopicFragment(injectTarget);
    }


    @Override
    public void inject(ReadersToFollowSection injectTarget) {
      injectReadersToFollowSection(injectTarget);
    }


    @Override
    public void inject(ShareMethodsFragment injectTarget) {
      injectShareMethodsFragment(injectTarget);
    }


    @Override
    public void inject(ShareBookSection injectTarget) {
      injectShareBookSection(injectTarget);
    }


    @Override
    public void inject(MyChallengeSectionedFragment injectTarget) {
      injectMyChallengeSectionedFragment(injectTarget);
    }


    @Override
    public void inject(MyPastChallengeSectionedFragment injectTarget) {
      injectMyPastChallengeSectionedFragment(injectTarget);
    }


    @Override
    public void inject(FriendsPastChallengeSectionedFragment injectTarget) {
      injectFriendsPastChallengeSectionedFragment(injectTarget);
    }


    @Override
    public void inject(FriendsChallengeSectionedFragment injectTarget) {
      injectFriendsChallengeSectionedFragment(injectTarget);
    }


    @Override
    public void inject(FriendsChallengeSection injectTarget) {
      injectFriendsChallengeSection(injectTarget);
    }


    @Override
    public void inject(ChallengeStartSection injectTarget) {
      injectChallengeStartSection(injectTarget);
    }


    @Override
    public void inject(ChallengeBooksSection injectTarget) {
      injectChallengeBooksSection(injectTarget);
    }


    @Override
    public void inject(EditChallengeFragment injectTarget) {
      injectEditChallengeFragment(injectTarget);
    }


    @Override
    public void inject(WebViewFragment injectTarget) {
      injectWebViewFragment(injectTarget);
    }


    @Override
    public void inject(SettingsAndSupportFragment injectTarget) {
      injectSettingsAndSupportFragment(injectTarget);
    }


    @Override
    public void inject(PreviewRecommendBookFragment injectTarget) {
      injectPreviewRecommendBookFragment(injectTarget);
    }


    @Override
    public void inject(InviteFriendsSection injectTarget) {
      injectInviteFriendsSection(injectTarget);
    }


    @Override
    public void inject(GroupSectionListFragment injectTarget) {
      injectGroupSectionListFragment(injectTarget);
    }


    @Override
    public void inject(GroupMemberSection injectTarget) {
      injectGroupMemberSection(injectTarget);
    }


    @Override
    public void inject(GroupsListSection injectTarget) {
      injectGroupsListSection(injectTarget);
    }


    @Override
    public void inject(ProfileGroupsSection injectTarget) {
      injectProfileGroupsSection(injectTarget);
    }


    @Override
    public void inject(GroupFolderListFragment injectTarget) {
      injectGroupFolderListFragment(injectTarget);
    }


    @Override
    public void inject(GroupFolderSection injectTarget) {
      injectGroupFolderSection(injectTarget);
    }


    @Override
    public void inject(GroupTopicsSectionListFragment injectTarget) {
      injectGroupTopicsSectionListFragment(injectTarget);
    }


    @Override
    public void inject(InviteFriendsEmptyStateSection injectTarget) {
      injectInviteFriendsEmptyStateSection(injectTarget);
    }


    /**
     * MyApplication receives both the analytics executor and the ads executor, told apart by field
     * name.
     */
    @Override
    public void inject(MyApplication injectTarget) {
      injectMyApplication(injectTarget);
    }


    @Override
    public void inject(UnlinkedCheck injectTarget) {
      injectUnlinkedCheck(injectTarget);
    }


    @Override
    public void inject(TopicListAdapter injectTarget) {
      injectTopicListAdapter(injectTarget);
    }


    @Override
    public void inject(TopicPostsFragment injectTarget) {
      injectTopicPostsFragment(injectTarget);
    }


    @Override
    public void inject(ContactsFragment injectTarget) {
      injectContactsFragment(injectTarget);
    }


    @Override
    public void inject(ContactsListSection injectTarget) {
      injectContactsListSection(injectTarget);
    }


    @Override
    public void inject(GoodreadsContactsAdapter injectTarget) {
      injectGoodreadsContactsAdapter(injectTarget);
    }


    @Override
    public void inject(FindFriendsFragment injectTarget) {
      injectFindFriendsFragment(injectTarget);
    }


    @Override
    public void inject(BookProgressFragment injectTarget) {
      injectBookProgressFragment(injectTarget);
    }


    @Override
    public void inject(AddUpdateDialog injectTarget) {
      injectAddUpdateDialog(injectTarget);
    }


    @Override
    public void inject(SelectContactsFragment injectTarget) {
      injectSelectContactsFragment(injectTarget);
    }


    @Override
    public void inject(SelectContactsListSection injectTarget) {
      injectSelectContactsListSection(injectTarget);
    }


    /**
     * PrivacyWarningManager gets the PreferenceManager, while PrivacyWarningDialog gets the
     * PreferenceStore.
     */
    @Override
    public void inject(PrivacyWarningManager injectTarget) {
      injectPrivacyWarningManager(injectTarget);
    }


    @Override
    public void inject(BookMyHistorySection injectTarget) {
      injectBookMyHistorySection(injectTarget);
    }


    @Override
    public void inject(BookMyHistoryFragment injectTarget) {
      injectBookMyHistoryFragment(injectTarget);
    }


    @Override
    public void inject(NotificationsFragment injectTarget) {
      injectNotificationsFragment(injectTarget);
    }


    @Override
    public void inject(NotificationsSection injectTarget) {
      injectNotificationsSection(injectTarget);
    }


    @Override
    public void inject(NotificationContainerBuilder injectTarget) {
      injectNotificationContainerBuilder(injectTarget);
    }


    @Override
    public void inject(ReadDatePickerDialogFragment injectTarget) {
      injectReadDatePickerDialogFragment(injectTarget);
    }


    @Override
    public void inject(BookMyHistoryHeaderSection injectTarget) {
      injectBookMyHistoryHeaderSection(injectTarget);
    }


    @Override
    public void inject(ReadDateAutopaginatingSection injectTarget) {
      injectReadDateAutopaginatingSection(injectTarget);
    }


    @Override
    public void inject(NoPermissionSection injectTarget) {
      injectNoPermissionSection(injectTarget);
    }


    @Override
    public void inject(BookshelfSectionListFragment injectTarget) {
      injectBookshelfSectionListFragment(injectTarget);
    }


    @Override
    public void inject(BookShelvesSection injectTarget) {
      injectBookShelvesSection(injectTarget);
    }


    @Override
    public void inject(ShelvesAndTagsSection injectTarget) {
      injectShelvesAndTagsSection(injectTarget);
    }


    @Override
    public void inject(BooksOnShelfSectionListFragment injectTarget) {
      injectBooksOnShelfSectionListFragment(injectTarget);
    }


    @Override
    public void inject(BooksOnShelfSection injectTarget) {
      injectBooksOnShelfSection(injectTarget);
    }


    @Override
    public void inject(BooksOnShelfAdapter injectTarget) {
      injectBooksOnShelfAdapter(injectTarget);
    }


    @Override
    public void inject(BooksOnShelfHeaderSection injectTarget) {
      injectBooksOnShelfHeaderSection(injectTarget);
    }


    @Override
    public void inject(ShelfSortOptionPicker injectTarget) {
      injectShelfSortOptionPicker(injectTarget);
    }


    @Override
    public void inject(ShelverActivity injectTarget) {
      injectShelverActivity(injectTarget);
    }


    @Override
    public void inject(ReadingActivitySection injectTarget) {
      injectReadingActivitySection(injectTarget);
    }


    @Override
    public void inject(DiscoverSectionListFragment injectTarget) {
      injectDiscoverSectionListFragment(injectTarget);
    }


    @Override
    public void inject(DefaultSearchSectionListFragment injectTarget) {
      injectDefaultSearchSectionListFragment(injectTarget);
    }


    @Override
    public void inject(ExploreGenresSection injectTarget) {
      injectExploreGenresSection(injectTarget);
    }


    /**
     * Targets from here on name their parameter after their kind, such as fragment, section or
     * activity, but the forwarding works the same way.
     */
    @Override
    public void inject(MyBooksOverflowSectionListFragment fragment) {
      injectMyBooksOverflowSectionListFragment(fragment);
    }


    @Override
    public void inject(LanguagePickerDialogFragment fragment) {
      injectLanguagePickerDialogFragment(fragment);
    }


    /**
     * Listopia sections are the only targets that receive the MobileApolloClient.
     */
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

    /**
     * Filled inline with only the analytics reporter.
     */
    @Override
    public void inject(BookCarouselsSection section) {
      BookCarouselsSection_MembersInjector.injectAnalyticsReporter(section, analyticsReporterProvider.get());
    }

    /**
     * Filled inline with three fields. The profile provider is cast to CurrentProfileProvider, as
     * in the private injectors, so the same ClassCastException rule applies.
     */
    @Override
    public void inject(BookRatingsAndReviewsSection section) {
      BookRatingsAndReviewsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BookRatingsAndReviewsSection_MembersInjector.injectAnalyticsReporter(section, analyticsReporterProvider.get());
      BookRatingsAndReviewsSection_MembersInjector.injectSiriusApolloClient(section, provideSiriusGraphQLApolloClientProvider.get());
    }

    /**
     * Filled inline with only the analytics reporter.
     */
    @Override
    public void inject(BookPageDetailsDescriptionShareBuyPreviewSection section) {
      BookPageDetailsDescriptionShareBuyPreviewSection_MembersInjector.injectAnalyticsReporter(section, analyticsReporterProvider.get());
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


    /**
     * ConnectionTest is nested in ActionTaskService. It receives only the profile provider.
     */
    @Override
    public void inject(ActionTaskService.ConnectionTest test) {
      injectConnectionTest(test);
    }


    /**
     * KcpApiRequestBuilder is the only receiver of the TokenCacheHelper.
     */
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


    @Override
    public void inject(RnRBaseFragment fragment) {
      injectRnRBaseFragment(fragment);
    }


    /**
     * baseFriendsFragment() uses the same private injector, so a fragment injected here and one
     * built for an adapter get the same dependencies.
     */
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


    /**
     * Filled through the wrapper's own setters instead of a member injector. The weblab manager
     * comes through its delegate, so it is the same instance the HTTP stack and the click-stream
     * reporter use.
     */
    @Override
    public void inject(ReviewWeblabWrapper wrapper) {
      wrapper.setWeblabManager(provideWeblabManagerProvider.get());
      wrapper.setAnalyticsReporter(analyticsReporterProvider.get());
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
     * Returns the scoped KcaService. On a fresh graph this first call builds its whole network
     * chain.
     */
    @Override
    public KcaService getKcaService() {
      return provideKcaServiceProvider.get();
    }


    /**
     * Returns the same AnalyticsReporter that every injected target holds.
     */
    @Override
    public AnalyticsReporter getAnalyticsReporter() {
      return analyticsReporterProvider.get();
    }


    /**
     * Returns the scoped Sirius Apollo client. Building it for the first time also builds
     * KcaService.
     */
    @Override
    public SiriusApolloClient getSiriusApolloClient() {
      return provideSiriusGraphQLApolloClientProvider.get();
    }


    /**
     * Returns the provider as its interface type, with no cast, unlike most injectors.
     */
    @Override
    public ICurrentProfileProvider getCurrentProfileProvider() {
      return provideCurrentProfileProvider.get();
    }


    /**
     * Returns the single ImageDownloader shared by activities, adapters and sections.
     */
    @Override
    public ImageDownloader getImageDownloader() {
      return provideImageDownloaderProvider.get();
    }


    /**
     * Returns the scoped PreferenceManager, not the PreferenceStore.
     */
    @Override
    public PreferenceManager getPreferenceManager() {
      return providePreferenceManagerProvider.get();
    }

    /**
     * Returns the DAL the scanner fragments and the history section also hold.
     */
    @Override
    public ScannedBooksDal getScannedBooksDal() {
      return scannedBooksDalProvider.get();
    }


    /**
     * Returns IAppConfig without the AppConfig cast that several injectors apply.
     */
    @Override
    public IAppConfig getAppConfig() {
      return provideAppConfigProvider.get();
    }


    /**
     * Returns the DebugAppConfig that the Volley service also captured.
     */
    @Override
    public DebugAppConfig getDebugAppConfig() {
      return provideDebugAppConfigProvider.get();
    }


    /**
     * Returns the request queue built over the authenticated HTTP stack.
     */
    @Override
    public IRequestQueue getRequestQueue() {
      return provideRequestQueueProvider.get();
    }


    /**
     * Each call builds a new MyWorkerFactory over a new five-entry map. The provider objects
     * placed in the map are the same fields every time.
     */
    @Override
    public MyWorkerFactory getFactory() {
      return new MyWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }


    @CanIgnoreReturnValue
    private AuthorBooksFragment injectAuthorBooksFragment(AuthorBooksFragment instance) {
      AuthorBooksFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The section gets the shared profile provider, analytics reporter and targeting fetcher.
     */
    @CanIgnoreReturnValue
    private AuthorBooksVerticalSection injectAuthorBooksVerticalSection(
        AuthorBooksVerticalSection instance) {
      AuthorBooksVerticalSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      AuthorBooksVerticalSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      // On a fresh graph, this get() builds the current profile, analytics and KcaService, and
      // through KcaService the request queue and authenticated stack. A later target reuses all of
      // them.
      AuthorBooksVerticalSection_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      return instance;
    }


    /**
     * Gives the section the profile provider and analytics. The profile provider is cast to
     * CurrentProfileProvider.
     */
    @CanIgnoreReturnValue
    private AuthorInfoSection injectAuthorInfoSection(AuthorInfoSection instance) {
      AuthorInfoSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      AuthorInfoSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the two fields set through SectionListFragment's injector are filled.
     */
    @CanIgnoreReturnValue
    private AuthorSectionListFragment injectAuthorSectionListFragment(
        AuthorSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Fills only the profile provider, cast to the concrete class the section's field takes.
     */
    @CanIgnoreReturnValue
    private FriendsSection injectFriendsSection(FriendsSection instance) {
      FriendsSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Fills the profile provider and the preference manager.
     */
    @CanIgnoreReturnValue
    private FriendRequestsSection injectFriendRequestsSection(FriendRequestsSection instance) {
      FriendRequestsSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      FriendRequestsSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * The four BaseFeedSection fields are filled first, then FeedSection's own ad placer.
     */
    @CanIgnoreReturnValue
    private FeedSection injectFeedSection(FeedSection instance) {
      BaseFeedSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseFeedSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseFeedSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseFeedSection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      // The placer's first get() builds the ad fetcher and the scoped ad repository, the same
      // repository MainActivity receives.
      FeedSection_MembersInjector.injectNewsfeedAdPlacer(instance, newsfeedAdPlacerProvider.get());
      return instance;
    }


    /**
     * Fills only the profile provider.
     */
    @CanIgnoreReturnValue
    private ProfileBooksSection injectProfileBooksSection(ProfileBooksSection instance) {
      ProfileBooksSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Four fields. Both the profile provider and app config are cast to their concrete classes, so
     * both module rules apply here.
     */
    @CanIgnoreReturnValue
    private ProfileInfoSection injectProfileInfoSection(ProfileInfoSection instance) {
      ProfileInfoSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ProfileInfoSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ProfileInfoSection_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      ProfileInfoSection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields are filled.
     */
    @CanIgnoreReturnValue
    private ProfileSectionedFragment injectProfileSectionedFragment(
        ProfileSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Uses RnRBaseFragment's injector, filling only the profile provider.
     */
    @CanIgnoreReturnValue
    private RatingsFragment injectRatingsFragment(RatingsFragment instance) {
      RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * RnRBaseFragment's profile field first, then a field the injector calls debug reporter, which
     * receives the shared AnalyticsReporter.
     */
    @CanIgnoreReturnValue
    private RecommendationsFragment injectRecommendationsFragment(
        RecommendationsFragment instance) {
      RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      RecommendationsFragment_MembersInjector.injectDebugReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Seven fields, including the database and debug config that few other targets get. App config
     * and the profile provider are both cast.
     */
    @CanIgnoreReturnValue
    private DevDashboardActivity injectDevDashboardActivity(DevDashboardActivity instance) {
      DevDashboardActivity_MembersInjector.injectAppConfig(
          instance, (AppConfig) provideAppConfigProvider.get());
      DevDashboardActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      DevDashboardActivity_MembersInjector.injectKcaService(
          instance, provideKcaServiceProvider.get());
      DevDashboardActivity_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      DevDashboardActivity_MembersInjector.injectGrokDatabase(
          instance, provideGrokDatabaseProvider.get());
      DevDashboardActivity_MembersInjector.injectDebugAppConfig(
          instance, provideDebugAppConfigProvider.get());
      DevDashboardActivity_MembersInjector.injectWeblabManager(
          instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * Fills only the profile provider.
     */
    @CanIgnoreReturnValue
    private MessageListSection injectMessageListSection(MessageListSection instance) {
      MessageListSection_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The bundle size reporter is set twice, once through SectionListFragment's injector and once
     * through MessagesFragment's. Both calls pass the same scoped instance, so the two fields hold
     * the same object.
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
     * Fills only the bundle size reporter.
     */
    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * BaseActivity's five fields come first, then the routing-specific startup check and
     * unconnected-user flow.
     */
    @CanIgnoreReturnValue
    private RoutingActivity injectRoutingActivity(RoutingActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      // On a fresh graph this get() builds KcaService and its whole chain: app config, URL
      // service, executor, Volley service over the request queue over the authenticated stack,
      // request factory, response processor and analytics. Later activities receive the same
      // instance.
      BaseActivity_MembersInjector.injectInjectedKcaService(
          instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(
          instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      RoutingActivity_MembersInjector.injectStartupChecker(
          instance, provideStartupCheckerProvider.get());
      RoutingActivity_MembersInjector.injectUnconnectedUserFlow(
          instance, provideUnconnectedUserFlowProvider.get());
      // The preference manager set again through RoutingActivity's injector; it is the same scoped
      // instance as the BaseActivity one above.
      RoutingActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * Only the five BaseActivity fields are filled; subclasses reuse these same five calls before
     * their own.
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
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * The five BaseActivity fields come first, then sixteen MainActivity fields covering
     * networking, targeting, ads, file chooser, authentication type, Apollo, three flows and
     * weblab.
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
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      // By this point the queue already exists, because the KcaService get() above built the
      // Volley service over this same scoped queue.
      MainActivity_MembersInjector.injectRequestQueue(
          instance, provideRequestQueueProvider.get());
      MainActivity_MembersInjector.injectDeviceIdentity(
          instance, deviceIdentityProvider.get());
      MainActivity_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      MainActivity_MembersInjector.injectAppConfig(
          instance, (AppConfig) provideAppConfigProvider.get());
      MainActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      MainActivity_MembersInjector.injectOpaqueProfileFetcher(
          instance, opaqueProfileFetcherProvider.get());
      MainActivity_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      // The repository and the fetcher are the same scoped instances the ad placer holds.
      MainActivity_MembersInjector.injectNewsfeedAdRepository(
          instance, newsfeedAdRepositoryProvider.get());
      MainActivity_MembersInjector.injectNewsfeedAdFetcher(
          instance, newsfeedAdFetcherProvider.get());
      MainActivity_MembersInjector.injectWebviewFileChooserHandler(
          instance, webviewFileChooserHandlerProvider.get());
      // The authentication type was computed from the HTTP stack on its first get(); if an earlier
      // target already read it, MainActivity gets that cached value.
      MainActivity_MembersInjector.injectAuthenticationType(
          instance, getAuthenticationTypeProvider.get());
      MainActivity_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      MainActivity_MembersInjector.injectMapAccountManagerFlow(
          instance, provideMapAccountManagerFlowProvider.get());
      MainActivity_MembersInjector.injectPinpointManagerFlow(
          instance, providePinpointManagerFlowProvider.get());
      MainActivity_MembersInjector.injectPinpointInitializerFlow(
          instance, providePinpointInitializerFlowProvider.get());
      MainActivity_MembersInjector.injectInjectedWeblabManager(
          instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * BaseActivity's fields first, then app config, the bundle size reporter and the weblab
     * manager.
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
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      NewUserActivity_MembersInjector.injectAppConfig(
          instance, (AppConfig) provideAppConfigProvider.get());
      NewUserActivity_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      NewUserActivity_MembersInjector.injectInjectedWeblabManager(
          instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields first, then preferences and the weblab manager.
     */
    @CanIgnoreReturnValue
    private FeedSectionedFragment injectFeedSectionedFragment(FeedSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      FeedSectionedFragment_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      FeedSectionedFragment_MembersInjector.injectInjectedWeblabManager(
          instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * The four BaseFeedSection fields, the same four FeedSection and ProfileFeedSection receive.
     */
    @CanIgnoreReturnValue
    private BaseFeedSection injectBaseFeedSection(BaseFeedSection instance) {
      BaseFeedSection_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseFeedSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BaseFeedSection_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      BaseFeedSection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }


    /**
     * ProfileFeedSection gets only BaseFeedSection's fields, with no ad placer, unlike
     * FeedSection.
     */
    @CanIgnoreReturnValue
    private ProfileFeedSection injectProfileFeedSection(ProfileFeedSection instance) {
      BaseFeedSection_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseFeedSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BaseFeedSection_MembersInjector.injectPreferenceManager(
          instance, providePreferenceManagerProvider.get());
      BaseFeedSection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields plus the weblab manager.
     */
    @CanIgnoreReturnValue
    private BookSectionListFragment injectBookSectionListFragment(
        BookSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      BookSectionListFragment_MembersInjector.injectWeblabManager(instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private BookViewPagerSection injectBookViewPagerSection(BookViewPagerSection instance) {
      BookViewPagerSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private BookStatusSection injectBookStatusSection(BookStatusSection instance) {
      BookStatusSection_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BookStatusSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Four fields, including Apollo and weblab.
     */
    @CanIgnoreReturnValue
    private BookSelfReviewMyHistorySection injectBookSelfReviewMyHistorySection(
        BookSelfReviewMyHistorySection instance) {
      BookSelfReviewMyHistorySection_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BookSelfReviewMyHistorySection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BookSelfReviewMyHistorySection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      BookSelfReviewMyHistorySection_MembersInjector.injectWeblabManager(
          instance, provideWeblabManagerProvider.get());
      return instance;
    }

    /**
     * Three fields go through the member injector. The fourth is assigned directly.
     */
    private BookSelfReviewSection injectBookSelfReviewSection(BookSelfReviewSection instance) {
      BookSelfReviewSection_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BookSelfReviewSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      BookSelfReviewSection_MembersInjector.injectInjectedWeblabManager(instance, provideWeblabManagerProvider.get());
      // A direct assignment needs siriusApolloClient to be visible from this package, which in
      // practice means public. Renaming or narrowing that field breaks this line at compile time.
      instance.siriusApolloClient = provideSiriusGraphQLApolloClientProvider.get();
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private BookReadersAlsoEnjoyedSection injectBookReadersAlsoEnjoyedSection(
        BookReadersAlsoEnjoyedSection instance) {
      BookReadersAlsoEnjoyedSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private BookPopoverDialog injectBookPopoverDialog(BookPopoverDialog instance) {
      BookPopoverDialog_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private BannerAd injectBannerAd(BannerAd instance) {
      BannerAd_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider, analytics and the Sirius Apollo client.
     */
    @CanIgnoreReturnValue
    private ReviewSection injectReviewSection(ReviewSection instance) {
      ReviewSection_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ReviewSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      ReviewSection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The same three fields as ReviewSection, through its own injector.
     */
    @CanIgnoreReturnValue
    private ReviewAutoPaginatingSection injectReviewAutoPaginatingSection(
        ReviewAutoPaginatingSection instance) {
      ReviewAutoPaginatingSection_MembersInjector.injectCurrentProfileProvider(
          instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ReviewAutoPaginatingSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      ReviewAutoPaginatingSection_MembersInjector.injectSiriusApolloClient(
          instance, provideSiriusGraphQLApolloClientProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private BookBuyPreviewSection injectBookBuyPreviewSection(BookBuyPreviewSection instance) {
      BookBuyPreviewSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private ThreadsFragment injectThreadsFragment(ThreadsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private MessagesThreadSection injectMessagesThreadSection(MessagesThreadSection instance) {
      MessagesThreadSection_MembersInjector.injectAnalyticsReporter(
          instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private GroupsListFragment injectGroupsListFragment(GroupsListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(
          instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The analytics reporter goes into a field the injector calls debug reporter, and then the
     * bundle size reporter.
     */
    @CanIgnoreReturnValue
    private GenreSelectionFragment injectGenreSelectionFragment(GenreSelectionFragment instance) {
      GenreSelectionFragment_MembersInjector.injectDebugReporter(
          instance, analyticsReporterProvider.get());
      GenreSelectionFragment_MembersInjector.injectBundleSizeReporter(
          instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Shares the scanned-books DAL with the other scanner targets, plus analytics.
     */
    @CanIgnoreReturnValue
    private ScannerMainFragment injectScannerMainFragment(ScannerMainFragment instance) {
      ScannerMainFragment_MembersInjector.injectBooksDal(instance, scannedBooksDalProvider.get());
      ScannerMainFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The DAL and the bundle size reporter.
     */
    @CanIgnoreReturnValue
    private ScannerFragment injectScannerFragment(ScannerFragment instance) {
      ScannerFragment_MembersInjector.injectBooksDal(instance, scannedBooksDalProvider.get());
      ScannerFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The DAL and the image downloader.
     */
    @CanIgnoreReturnValue
    private ScannerBulkEditFragment injectScannerBulkEditFragment(ScannerBulkEditFragment instance) {
      ScannerBulkEditFragment_MembersInjector.injectBooksDal(instance, scannedBooksDalProvider.get());
      ScannerBulkEditFragment_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      return instance;
    }


    /**
     * The image downloader and analytics.
     */
    @CanIgnoreReturnValue
    private BookChooserDialogFragment injectBookChooserDialogFragment(BookChooserDialogFragment instance) {
      BookChooserDialogFragment_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BookChooserDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private BookSeriesSectionListFragment injectBookSeriesSectionListFragment(
        BookSeriesSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the bundle size reporter.
     */
    @CanIgnoreReturnValue
    private NotificationCenterFragment injectNotificationCenterFragment(NotificationCenterFragment instance) {
      NotificationCenterFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields first, then the profile provider.
     */
    @CanIgnoreReturnValue
    private FriendRequestsFragment injectFriendRequestsFragment(FriendRequestsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      FriendRequestsFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private FriendRequestAdapter injectFriendRequestAdapter(FriendRequestAdapter instance) {
      FriendRequestAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Uses ContactsAdapterInjector's setters: the profile provider, cast, and analytics.
     */
    @CanIgnoreReturnValue
    private ContactsAdapter injectContactsAdapter(ContactsAdapter instance) {
      ContactsAdapterInjector.setProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ContactsAdapterInjector.setAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * HolderAnalyticsInjector sets the analytics reporter on this adapter.
     */
    @CanIgnoreReturnValue
    private FriendRequestsAdapter injectFriendRequestsAdapter(FriendRequestsAdapter instance) {
      HolderAnalyticsInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Three setters. The last one builds a brand-new injected BaseFriendsFragment for this
     * adapter.
     */
    @CanIgnoreReturnValue
    private FriendsAdapter injectFriendsAdapter(FriendsAdapter instance) {
      FriendsAdapterInjector.setAnalyticsReporter(instance, analyticsReporterProvider.get());
      FriendsAdapterInjector.setCurrentUserSource(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      // Each injection creates and fills another fragment, so re-injecting the adapter replaces
      // its fragment with a new one.
      FriendsAdapterInjector.setFriendsFragment(instance, baseFriendsFragment());
      return instance;
    }


    /**
     * Only the preference manager.
     */
    @CanIgnoreReturnValue
    private NavigationDrawerAdapter injectNavigationDrawerAdapter(NavigationDrawerAdapter instance) {
      NavigationDrawerAdapter_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * ProfileAdapterInjector2 sets analytics, a field it names resource linker that receives the
     * cast profile provider, and the image downloader.
     */
    @CanIgnoreReturnValue
    private ProfileListAdapter injectProfileListAdapter(ProfileListAdapter instance) {
      ProfileAdapterInjector2.setAnalytics(instance, analyticsReporterProvider.get());
      ProfileAdapterInjector2.setResourceLinker(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ProfileAdapterInjector2.setImageLoader(instance, provideImageDownloaderProvider.get());
      return instance;
    }


    /**
     * ProfileAdapterInjector sets analytics and the cast profile provider.
     */
    @CanIgnoreReturnValue
    private ProfileSocialAdapter injectProfileSocialAdapter(ProfileSocialAdapter instance) {
      ProfileAdapterInjector.setAnalyticsReporter(instance, analyticsReporterProvider.get());
      ProfileAdapterInjector.setCurrentProfileSource(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The dialog's preferences come from the scoped PreferenceStore, the same store the ad fetcher
     * holds.
     */
    @CanIgnoreReturnValue
    private PrivacyWarningDialog injectPrivacyWarningDialog(PrivacyWarningDialog instance) {
      PrivacyWarningInjector.injectPreferences(instance, providePreferenceStoreProvider.get());
      return instance;
    }


    /**
     * The profile provider is passed as its interface type, with no cast.
     */
    @CanIgnoreReturnValue
    private SelectFacebookFriendsListSection injectSelectFacebookFriendsListSection(SelectFacebookFriendsListSection instance) {
      SelectFacebookFriendsListSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      SelectFacebookFriendsListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the profile provider, uncast.
     */
    @CanIgnoreReturnValue
    private BookQnASection injectBookQnASection(BookQnASection instance) {
      BookQnASection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the profile provider, cast.
     */
    @CanIgnoreReturnValue
    private PeopleTabbedFragment injectPeopleTabbedFragment(PeopleTabbedFragment instance) {
      PeopleTabbedFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private FriendsTabFragment injectFriendsTabFragment(FriendsTabFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private FollowingTabFragment injectFollowingTabFragment(FollowingTabFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private FollowersTabFragment injectFollowersTabFragment(FollowersTabFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The AbstractSocialTabSection profile field first, then this section's bundle size reporter.
     */
    @CanIgnoreReturnValue
    private FriendsTabSection injectFriendsTabSection(FriendsTabSection instance) {
      AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      FriendsTabSection_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the base section's profile field.
     */
    @CanIgnoreReturnValue
    private FollowingTabSection injectFollowingTabSection(FollowingTabSection instance) {
      AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the base section's profile field.
     */
    @CanIgnoreReturnValue
    private FollowersTabSection injectFollowersTabSection(FollowersTabSection instance) {
      AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Analytics, the cast profile provider and the weblab manager. baseFriendsFragment() and
     * FindFriendsFragment's injector rely on these same three calls.
     */
    @CanIgnoreReturnValue
    private BaseFriendsFragment injectBaseFriendsFragment(BaseFriendsFragment instance) {
      BaseFriendsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseFriendsFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseFriendsFragment_MembersInjector.injectInjectedWeblabManager(instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * Analytics and the profile provider, then a newly built friends fragment, as in
     * FriendsAdapter's injection.
     */
    @CanIgnoreReturnValue
    private FriendAdapter injectFriendAdapter(FriendAdapter instance) {
      FriendAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FriendAdapter_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      FriendAdapter_MembersInjector.injectBaseFriendsFragment(instance, baseFriendsFragment());
      return instance;
    }


    /**
     * Analytics, the profile provider and the image downloader.
     */
    @CanIgnoreReturnValue
    private FriendsFollowingAdapter injectFriendsFollowingAdapter(FriendsFollowingAdapter instance) {
      FriendsFollowingAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FriendsFollowingAdapter_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      FriendsFollowingAdapter_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      return instance;
    }


    /**
     * Analytics and the profile provider.
     */
    @CanIgnoreReturnValue
    private FollowerAdapter injectFollowerAdapter(FollowerAdapter instance) {
      FollowerAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FollowerAdapter_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private AbstractSocialTabSection injectAbstractSocialTabSection(AbstractSocialTabSection instance) {
      AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private NewTopicFragment injectNewTopicFragment(NewTopicFragment instance) {
      NewTopicFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Four fields: image downloader, profile provider, preferences and analytics.
     */
    @CanIgnoreReturnValue
    private ReadersToFollowSection injectReadersToFollowSection(ReadersToFollowSection instance) {
      ReadersToFollowSection_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      ReadersToFollowSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ReadersToFollowSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      ReadersToFollowSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Analytics and the profile provider.
     */
    @CanIgnoreReturnValue
    private ShareMethodsFragment injectShareMethodsFragment(ShareMethodsFragment instance) {
      ShareMethodsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ShareMethodsFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private ShareBookSection injectShareBookSection(ShareBookSection instance) {
      ShareBookSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields first, then analytics and the profile provider.
     */
    @CanIgnoreReturnValue
    private MyChallengeSectionedFragment injectMyChallengeSectionedFragment(
        MyChallengeSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      MyChallengeSectionedFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      MyChallengeSectionedFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The same four fields as the current-challenge fragment.
     */
    @CanIgnoreReturnValue
    private MyPastChallengeSectionedFragment injectMyPastChallengeSectionedFragment(
        MyPastChallengeSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      MyPastChallengeSectionedFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      MyPastChallengeSectionedFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields, then a field the injector calls profile provider.
     */
    @CanIgnoreReturnValue
    private FriendsPastChallengeSectionedFragment injectFriendsPastChallengeSectionedFragment(
        FriendsPastChallengeSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      FriendsPastChallengeSectionedFragment_MembersInjector.injectProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields, then the profile provider.
     */
    @CanIgnoreReturnValue
    private FriendsChallengeSectionedFragment injectFriendsChallengeSectionedFragment(
        FriendsChallengeSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      FriendsChallengeSectionedFragment_MembersInjector.injectProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private FriendsChallengeSection injectFriendsChallengeSection(FriendsChallengeSection instance) {
      FriendsChallengeSection_MembersInjector.injectProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      FriendsChallengeSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private ChallengeStartSection injectChallengeStartSection(ChallengeStartSection instance) {
      ChallengeStartSection_MembersInjector.injectProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ChallengeStartSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private ChallengeBooksSection injectChallengeBooksSection(ChallengeBooksSection instance) {
      ChallengeBooksSection_MembersInjector.injectProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ChallengeBooksSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider, analytics and preferences.
     */
    @CanIgnoreReturnValue
    private EditChallengeFragment injectEditChallengeFragment(EditChallengeFragment instance) {
      EditChallengeFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      EditChallengeFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      EditChallengeFragment_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * WebViewFragment has the most dependencies in this component: app config, bundle size
     * reporter, device identity, file chooser handler and MAPAccountManager. All five providers
     * have to be ready before a web view fragment is injected.
     */
    @CanIgnoreReturnValue
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // App config is cast here too.
      WebViewFragment_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      WebViewFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      WebViewFragment_MembersInjector.injectDeviceIdentity(instance, deviceIdentityProvider.get());
      // The same scoped file chooser handler MainActivity receives.
      WebViewFragment_MembersInjector.injectWebviewFileChooserHandler(instance, webviewFileChooserHandlerProvider.get());
      WebViewFragment_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      return instance;
    }


    /**
     * App config, cast, and the weblab manager.
     */
    @CanIgnoreReturnValue
    private SettingsAndSupportFragment injectSettingsAndSupportFragment(SettingsAndSupportFragment instance) {
      SettingsAndSupportFragment_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      SettingsAndSupportFragment_MembersInjector.injectWebLabManager(instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private PreviewRecommendBookFragment injectPreviewRecommendBookFragment(PreviewRecommendBookFragment instance) {
      PreviewRecommendBookFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private InviteFriendsSection injectInviteFriendsSection(InviteFriendsSection instance) {
      InviteFriendsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private GroupSectionListFragment injectGroupSectionListFragment(GroupSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private GroupMemberSection injectGroupMemberSection(GroupMemberSection instance) {
      GroupMemberSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private GroupsListSection injectGroupsListSection(GroupsListSection instance) {
      GroupsListSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The profile provider, the image downloader and analytics.
     */
    @CanIgnoreReturnValue
    private ProfileGroupsSection injectProfileGroupsSection(ProfileGroupsSection instance) {
      ProfileGroupsSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ProfileGroupsSection_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      ProfileGroupsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private GroupFolderListFragment injectGroupFolderListFragment(GroupFolderListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private GroupFolderSection injectGroupFolderSection(GroupFolderSection instance) {
      GroupFolderSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields, then the profile provider.
     */
    @CanIgnoreReturnValue
    private GroupTopicsSectionListFragment injectGroupTopicsSectionListFragment(GroupTopicsSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      GroupTopicsSectionListFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Analytics and the profile provider.
     */
    @CanIgnoreReturnValue
    private InviteFriendsEmptyStateSection injectInviteFriendsEmptyStateSection(
        InviteFriendsEmptyStateSection instance) {
      InviteFriendsEmptyStateSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      InviteFriendsEmptyStateSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Six fields, including the account manager and two separate executors.
     */
    @CanIgnoreReturnValue
    private MyApplication injectMyApplication(MyApplication instance) {
      MyApplication_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      MyApplication_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      MyApplication_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      MyApplication_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      // This is the AnalyticsModule executor, the same one AnalyticsReporter captured.
      MyApplication_MembersInjector.injectAnalyticsExecutorService(instance, provideExecutorServiceProvider.get());
      // This is the AdsModule executor, the same one the ad fetcher captured.
      MyApplication_MembersInjector.injectAdsExecutorService(instance, provideExecutorServiceProvider3.get());
      return instance;
    }


    /**
     * Only the preference manager.
     */
    @CanIgnoreReturnValue
    private UnlinkedCheck injectUnlinkedCheck(UnlinkedCheck instance) {
      UnlinkedCheck_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private TopicListAdapter injectTopicListAdapter(TopicListAdapter instance) {
      TopicListAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields, then analytics.
     */
    @CanIgnoreReturnValue
    private TopicPostsFragment injectTopicPostsFragment(TopicPostsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      TopicPostsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Analytics, the profile provider and the bundle size reporter.
     */
    @CanIgnoreReturnValue
    private ContactsListSection injectContactsListSection(ContactsListSection instance) {
      ContactsListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ContactsListSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ContactsListSection_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Analytics and the profile provider.
     */
    @CanIgnoreReturnValue
    private GoodreadsContactsAdapter injectGoodreadsContactsAdapter(GoodreadsContactsAdapter instance) {
      GoodreadsContactsAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      GoodreadsContactsAdapter_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * BaseFriendsFragment's three fields first, then FindFriendsFragment's own analytics and
     * profile fields. Both pairs get the same scoped instances, so the duplicates always agree.
     */
    @CanIgnoreReturnValue
    private FindFriendsFragment injectFindFriendsFragment(FindFriendsFragment instance) {
      BaseFriendsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseFriendsFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseFriendsFragment_MembersInjector.injectInjectedWeblabManager(instance, provideWeblabManagerProvider.get());
      FindFriendsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FindFriendsFragment_MembersInjector.injectProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The profile provider and the bundle size reporter.
     */
    @CanIgnoreReturnValue
    private BookProgressFragment injectBookProgressFragment(BookProgressFragment instance) {
      BookProgressFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BookProgressFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private AddUpdateDialog injectAddUpdateDialog(AddUpdateDialog instance) {
      AddUpdateDialog_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private SelectContactsFragment injectSelectContactsFragment(SelectContactsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private SelectContactsListSection injectSelectContactsListSection(SelectContactsListSection instance) {
      SelectContactsListSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      SelectContactsListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the preference manager.
     */
    @CanIgnoreReturnValue
    private PrivacyWarningManager injectPrivacyWarningManager(PrivacyWarningManager instance) {
      PrivacyWarningManager_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private BookMyHistorySection injectBookMyHistorySection(BookMyHistorySection instance) {
      BookMyHistorySection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields, then the profile provider.
     */
    @CanIgnoreReturnValue
    private BookMyHistoryFragment injectBookMyHistoryFragment(BookMyHistoryFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      BookMyHistoryFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private NotificationsSection injectNotificationsSection(NotificationsSection instance) {
      NotificationsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only app config, cast.
     */
    @CanIgnoreReturnValue
    private NotificationContainerBuilder injectNotificationContainerBuilder(NotificationContainerBuilder instance) {
      NotificationContainerBuilder_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      return instance;
    }


    /**
     * Analytics and the bundle size reporter.
     */
    @CanIgnoreReturnValue
    private ReadDatePickerDialogFragment injectReadDatePickerDialogFragment(
        ReadDatePickerDialogFragment instance) {
      ReadDatePickerDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ReadDatePickerDialogFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private BookMyHistoryHeaderSection injectBookMyHistoryHeaderSection(
        BookMyHistoryHeaderSection instance) {
      BookMyHistoryHeaderSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Analytics and the profile provider.
     */
    @CanIgnoreReturnValue
    private ReadDateAutopaginatingSection injectReadDateAutopaginatingSection(
        ReadDateAutopaginatingSection instance) {
      ReadDateAutopaginatingSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ReadDateAutopaginatingSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the preference manager.
     */
    @CanIgnoreReturnValue
    private NoPermissionSection injectNoPermissionSection(NoPermissionSection instance) {
      NoPermissionSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private BookshelfSectionListFragment injectBookshelfSectionListFragment(
        BookshelfSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and the cached authentication type.
     */
    @CanIgnoreReturnValue
    private BookShelvesSection injectBookShelvesSection(BookShelvesSection instance) {
      BookShelvesSection_MembersInjector.injectProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BookShelvesSection_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }


    /**
     * The profile provider and the authentication type.
     */
    @CanIgnoreReturnValue
    private ShelvesAndTagsSection injectShelvesAndTagsSection(ShelvesAndTagsSection instance) {
      ShelvesAndTagsSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ShelvesAndTagsSection_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields, then the authentication type.
     */
    @CanIgnoreReturnValue
    private BooksOnShelfSectionListFragment injectBooksOnShelfSectionListFragment(
        BooksOnShelfSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      BooksOnShelfSectionListFragment_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }


    /**
     * Analytics, the profile provider and the authentication type.
     */
    @CanIgnoreReturnValue
    private BooksOnShelfSection injectBooksOnShelfSection(BooksOnShelfSection instance) {
      BooksOnShelfSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BooksOnShelfSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BooksOnShelfSection_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }


    /**
     * Only the image downloader.
     */
    @CanIgnoreReturnValue
    private BooksOnShelfAdapter injectBooksOnShelfAdapter(BooksOnShelfAdapter instance) {
      BooksOnShelfAdapter_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      return instance;
    }


    /**
     * Preferences and analytics.
     */
    @CanIgnoreReturnValue
    private BooksOnShelfHeaderSection injectBooksOnShelfHeaderSection(
        BooksOnShelfHeaderSection instance) {
      BooksOnShelfHeaderSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BooksOnShelfHeaderSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private ShelfSortOptionPicker injectShelfSortOptionPicker(ShelfSortOptionPicker instance) {
      ShelfSortOptionPicker_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * BaseActivity's five fields first, then the shelver's own three.
     */
    @CanIgnoreReturnValue
    private ShelverActivity injectShelverActivity(ShelverActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      // The image downloader is set a second time, through the shelver's injector, with the same
      // scoped instance.
      ShelverActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      ShelverActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      ShelverActivity_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private ReadingActivitySection injectReadingActivitySection(ReadingActivitySection instance) {
      ReadingActivitySection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private DiscoverSectionListFragment injectDiscoverSectionListFragment(
        DiscoverSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private DefaultSearchSectionListFragment injectDefaultSearchSectionListFragment(
        DefaultSearchSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private ExploreGenresSection injectExploreGenresSection(ExploreGenresSection instance) {
      ExploreGenresSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private MyBooksOverflowSectionListFragment injectMyBooksOverflowSectionListFragment(
        MyBooksOverflowSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private LanguagePickerDialogFragment injectLanguagePickerDialogFragment(
        LanguagePickerDialogFragment instance) {
      LanguagePickerDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The MobileApolloClient, analytics and the profile provider.
     */
    @CanIgnoreReturnValue
    private ListopiaValneZoSection injectListopiaValneZoSection(
        ListopiaValneZoSection instance) {
      ListopiaValneZoSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaValneZoSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ListopiaValneZoSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Analytics, the Mobile Apollo client and the profile provider.
     */
    @CanIgnoreReturnValue
    private ListopiaFeaturedListsEntryPointSection injectListopiaFeaturedListsEntryPointSection(
        ListopiaFeaturedListsEntryPointSection instance) {
      ListopiaFeaturedListsEntryPointSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ListopiaFeaturedListsEntryPointSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaFeaturedListsEntryPointSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Analytics and the Mobile Apollo client.
     */
    @CanIgnoreReturnValue
    private ListopiaListsByBookEntryPointSection injectListopiaListsByBookEntryPointSection(
        ListopiaListsByBookEntryPointSection instance) {
      ListopiaListsByBookEntryPointSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ListopiaListsByBookEntryPointSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      return instance;
    }


    /**
     * The Mobile Apollo client and analytics.
     */
    @CanIgnoreReturnValue
    private ListopiaListsByBookSection injectListopiaListsByBookSection(
        ListopiaListsByBookSection instance) {
      ListopiaListsByBookSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaListsByBookSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The Mobile Apollo client and analytics.
     */
    @CanIgnoreReturnValue
    private ListopiaListsByTagSection injectListopiaListsByTagSection(
        ListopiaListsByTagSection instance) {
      ListopiaListsByTagSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaListsByTagSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The Mobile Apollo client and analytics.
     */
    @CanIgnoreReturnValue
    private ListopiaListsByTagEntrypointSection injectListopiaListsByTagEntrypointSection(
        ListopiaListsByTagEntrypointSection instance) {
      ListopiaListsByTagEntrypointSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaListsByTagEntrypointSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private BookListFragment injectBookListFragment(BookListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider, analytics and the targeting fetcher.
     */
    @CanIgnoreReturnValue
    private BookListSection injectBookListSection(BookListSection instance) {
      BookListSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BookListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BookListSection_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private ActionTaskService.ConnectionTest injectConnectionTest(
        ActionTaskService.ConnectionTest instance) {
      ActionTaskService_ConnectionTest_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * Only the token cache helper, whose first get() also builds the current-profile provider
     * chain.
     */
    @CanIgnoreReturnValue
    private KcpApiRequestBuilder injectKcpApiRequestBuilder(KcpApiRequestBuilder instance) {
      KcpApiRequestBuilder_MembersInjector.injectTokenCacheHelper(instance, provideTokenCacheHelperProvider.get());
      return instance;
    }


    /**
     * Only the preference manager.
     */
    @CanIgnoreReturnValue
    private PiggybackKcaService injectPiggybackKcaService(PiggybackKcaService instance) {
      PiggybackKcaService_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * KcaService, the profile provider, analytics and the authentication type.
     */
    @CanIgnoreReturnValue
    private CreateTagOrShelfDialogFragment injectCreateTagOrShelfDialogFragment(
        CreateTagOrShelfDialogFragment instance) {
      CreateTagOrShelfDialogFragment_MembersInjector.injectKcaService(instance, provideKcaServiceProvider.get());
      CreateTagOrShelfDialogFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      CreateTagOrShelfDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      CreateTagOrShelfDialogFragment_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }


    /**
     * Handles SectionListFragment passed as its own type; subclasses have their own injectors that
     * repeat these two calls.
     */
    @CanIgnoreReturnValue
    private SectionListFragment injectSectionListFragment(SectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Analytics, the profile provider and the targeting fetcher.
     */
    @CanIgnoreReturnValue
    private BookSeriesListSection injectBookSeriesListSection(BookSeriesListSection instance) {
      BookSeriesListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BookSeriesListSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BookSeriesListSection_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      return instance;
    }


    /**
     * The targeting fetcher and analytics.
     */
    @CanIgnoreReturnValue
    private BannerAdSection injectBannerAdSection(BannerAdSection instance) {
      BannerAdSection_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      BannerAdSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Analytics and the preference manager.
     */
    @CanIgnoreReturnValue
    private UnlinkOrDeregistrationBroadcastReceiver injectUnlinkOrDeregistrationBroadcastReceiver(
        UnlinkOrDeregistrationBroadcastReceiver instance) {
      UnlinkOrDeregistrationBroadcastReceiver_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      UnlinkOrDeregistrationBroadcastReceiver_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private RnRBaseFragment injectRnRBaseFragment(RnRBaseFragment instance) {
      RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The profile provider, KcaService and analytics.
     */
    @CanIgnoreReturnValue
    private EditTagOrShelfDialogFragment injectEditTagOrShelfDialogFragment(
        EditTagOrShelfDialogFragment instance) {
      EditTagOrShelfDialogFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      EditTagOrShelfDialogFragment_MembersInjector.injectKcaService(instance, provideKcaServiceProvider.get());
      EditTagOrShelfDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Analytics, the account manager and the weblab manager.
     */
    @CanIgnoreReturnValue
    private ForgotPasswordTextView injectForgotPasswordTextView(ForgotPasswordTextView instance) {
      ForgotPasswordTextView_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ForgotPasswordTextView_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      ForgotPasswordTextView_MembersInjector.injectWeblabManager(instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private PageMetricBuilder injectPageMetricBuilder(PageMetricBuilder instance) {
      PageMetricBuilder_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private PastChallengesYearSection injectPastChallengesYearSection(
        PastChallengesYearSection instance) {
      PastChallengesYearSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private SelfReviewDetailUserRatingSection injectSelfReviewDetailUserRatingSection(SelfReviewDetailUserRatingSection instance) {
      SelfReviewDetailUserRatingSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private SelfReviewDetailBookInfoSection injectSelfReviewDetailBookInfoSection(SelfReviewDetailBookInfoSection instance) {
      SelfReviewDetailBookInfoSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      SelfReviewDetailBookInfoSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private SelfReviewDetailSocialStatsSection injectSelfReviewDetailSocialStatsSection(SelfReviewDetailSocialStatsSection instance) {
      SelfReviewDetailSocialStatsSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      SelfReviewDetailSocialStatsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private SelfReviewDetailCommentsSection injectSelfReviewDetailCommentsSection(SelfReviewDetailCommentsSection instance) {
      SelfReviewDetailCommentsSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      SelfReviewDetailCommentsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private SelfReviewDetailFragment injectSelfReviewDetailFragment(SelfReviewDetailFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private ScannedHistorySectionListFragment injectScannedHistorySectionListFragment(ScannedHistorySectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The DAL, the profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private ScannedHistorySection injectScannedHistorySection(ScannedHistorySection instance) {
      ScannedHistorySection_MembersInjector.injectBooksDal(instance, scannedBooksDalProvider.get());
      ScannedHistorySection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ScannedHistorySection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the profile provider.
     */
    @CanIgnoreReturnValue
    private MyBooksReadingChallengeSection injectMyBooksReadingChallengeSection(MyBooksReadingChallengeSection instance) {
      MyBooksReadingChallengeSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private ChallengeCardSection injectChallengeCardSection(ChallengeCardSection instance) {
      ChallengeCardSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ChallengeCardSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only the analytics reporter.
     */
    @CanIgnoreReturnValue
    private InternalKCARouteActivity injectInternalKCARouteActivity(InternalKCARouteActivity instance) {
      InternalKCARouteActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private AddProgressUpdateSection injectAddProgressUpdateSection(AddProgressUpdateSection instance) {
      AddProgressUpdateSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      AddProgressUpdateSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private ShelverShelvesAndTagsSection injectShelverShelvesAndTagsSection(ShelverShelvesAndTagsSection instance) {
      ShelverShelvesAndTagsSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ShelverShelvesAndTagsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * SectionListFragment fields, then analytics and the profile provider.
     */
    @CanIgnoreReturnValue
    private ShelverSectionListFragment injectShelverSectionListFragment(ShelverSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      ShelverSectionListFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ShelverSectionListFragment_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      return instance;
    }


    /**
     * The profile provider and the authentication type.
     */
    @CanIgnoreReturnValue
    private EditTagOrShelfPresenter injectEditTagOrShelfPresenter(EditTagOrShelfPresenter instance) {
      EditTagOrShelfPresenter_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      EditTagOrShelfPresenter_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }


    /**
     * The Sirius Apollo client and analytics.
     */
    @CanIgnoreReturnValue
    private EnterReportingReasonSection injectEnterReportingReasonSection(EnterReportingReasonSection instance) {
      EnterReportingReasonSection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      EnterReportingReasonSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Only app config, cast.
     */
    @CanIgnoreReturnValue
    private ContentReportingHeaderSection injectContentReportingHeaderSection(ContentReportingHeaderSection instance) {
      ContentReportingHeaderSection_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      return instance;
    }


    /**
     * Only the SectionListFragment fields.
     */
    @CanIgnoreReturnValue
    private ReviewActivitySectionListFragment injectReviewActivitySectionListFragment(ReviewActivitySectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The profile provider, the Sirius Apollo client and analytics.
     */
    @CanIgnoreReturnValue
    private ReviewActivitySection injectReviewActivitySection(ReviewActivitySection instance) {
      ReviewActivitySection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ReviewActivitySection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      ReviewActivitySection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * The same three fields as the review activity section.
     */
    @CanIgnoreReturnValue
    private ReviewActivityCommentsSection injectReviewActivityCommentsSection(ReviewActivityCommentsSection instance) {
      ReviewActivityCommentsSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      ReviewActivityCommentsSection_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      ReviewActivityCommentsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Fields are set in three tiers, BaseActivity, BaseLoginActivity and BaseMAPLoginActivity,
     * before Landing's own. Analytics and preferences are each set twice with the same instance.
     */
    @CanIgnoreReturnValue
    private LandingActivity injectLandingActivity(LandingActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      LandingActivity_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      LandingActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The same tiers as LandingActivity, then login-specific app config and the bundle size
     * reporter.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      LoginActivity_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      LoginActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * BaseActivity and BaseLoginActivity fields, then ThirdPartyLoginActivity's session handler
     * and key store, then four of the activity's own.
     */
    @CanIgnoreReturnValue
    private LoginWithAmazonActivity injectLoginWithAmazonActivity(LoginWithAmazonActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      ThirdPartyLoginActivity_MembersInjector.injectThirdPartySessionHandler(instance, thirdPartySessionHandlerProvider.get());
      ThirdPartyLoginActivity_MembersInjector.injectKeyStoreManager(instance, provideKeyStoreManagerProvider.get());
      LoginWithAmazonActivity_MembersInjector.injectLwaClient(instance, provideGoodreadsLWAClientProvider.get());
      LoginWithAmazonActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      LoginWithAmazonActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      LoginWithAmazonActivity_MembersInjector.injectInjectedWeblabManager(instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * BaseActivity fields first, then four of its own, including a second analytics field.
     */
    @CanIgnoreReturnValue
    private WebviewSignupActivity injectWebviewSignupActivity(WebviewSignupActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      WebviewSignupActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      WebviewSignupActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      WebviewSignupActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      WebviewSignupActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * Not set through BaseActivity's injector; only its own three fields.
     */
    @CanIgnoreReturnValue
    private SignedOutWebviewActivity injectSignedOutWebviewActivity(SignedOutWebviewActivity instance) {
      SignedOutWebviewActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      SignedOutWebviewActivity_MembersInjector.injectAppConfig(instance, (AppConfig) provideAppConfigProvider.get());
      SignedOutWebviewActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * PinpointManager, analytics and the AWS mobile client.
     */
    @CanIgnoreReturnValue
    private PushListenerService injectPushListenerService(PushListenerService instance) {
      PushListenerService_MembersInjector.injectPinpointManager(instance, providePinpointManagerProvider.get());
      PushListenerService_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      PushListenerService_MembersInjector.injectAwsMobileClient(instance, provideAWSMobileClientProvider.get());
      return instance;
    }


    /**
     * Analytics and the bundle size reporter.
     */
    @CanIgnoreReturnValue
    private PinpointDeepLinkActivity injectPinpointDeepLinkActivity(PinpointDeepLinkActivity instance) {
      PinpointDeepLinkActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      PinpointDeepLinkActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * BaseActivity fields, then the bundle size reporter.
     */
    @CanIgnoreReturnValue
    private ReportingActivity injectReportingActivity(ReportingActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      ReportingActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }


    /**
     * The Apollo client and the weblab manager (review drafts treatment).
     */
    @CanIgnoreReturnValue
    private WriteReviewFragment injectWriteReviewFragment(WriteReviewFragment instance) {
      WriteReviewFragment_MembersInjector.injectSiriusApolloClient(instance, provideSiriusGraphQLApolloClientProvider.get());
      WriteReviewFragment_MembersInjector.injectWeblabManager(instance, provideWeblabManagerProvider.get());
      return instance;
    }


    /**
     * Preferences, the profile provider and analytics.
     */
    @CanIgnoreReturnValue
    private FeedWelcomeSection injectFeedWelcomeSection(FeedWelcomeSection instance) {
      FeedWelcomeSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      FeedWelcomeSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      FeedWelcomeSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Analytics and preferences.
     */
    @CanIgnoreReturnValue
    private DarkModePickerDialogFragment injectDarkModePickerDialogFragment(
        DarkModePickerDialogFragment instance) {
      DarkModePickerDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      DarkModePickerDialogFragment_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * The profile provider, analytics, the weblab manager and the authentication type.
     */
    @CanIgnoreReturnValue
    private FeaturedContentSection injectFeaturedContentSection(FeaturedContentSection instance) {
      FeaturedContentSection_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      FeaturedContentSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FeaturedContentSection_MembersInjector.injectWeblabManager(instance, provideWeblabManagerProvider.get());
      FeaturedContentSection_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }


    /**
     * BaseActivity fields, then the two BaseLoginActivity fields.
     */
    @CanIgnoreReturnValue
    private BaseLoginActivity injectBaseLoginActivity(BaseLoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }


    /**
     * BaseActivity, BaseLoginActivity and BaseMAPLoginActivity fields, in that order.
     */
    @CanIgnoreReturnValue
    private BaseMAPLoginActivity injectBaseMAPLoginActivity(BaseMAPLoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, (CurrentProfileProvider) provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseLoginActivity_MembersInjector.injectRequestQueue(instance, provideRequestQueueProvider.get());
      BaseLoginActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }


    /**
     * Does nothing. HttpKcaService receives no fields from this component, so calling this is a
     * no-op.
     */
    @Override
    public void inject(HttpKcaService obj) {
    }


    /**
     * No fields are set for this adapter.
     */
    @Override
    public void inject(NonGoodreadsContactsAdapter obj) {
    }


    /**
     * No fields are set for this adapter.
     */
    @Override
    public void inject(SelectContactsAdapter obj) {
    }


    /**
     * Empty. AnalyticsReporter is itself a scoped binding, and nothing is injected into it here.
     */
    @Override
    public void inject(AnalyticsReporter obj) {
    }


    /**
     * No fields are set for the Glide image loader.
     */
    @Override
    public void inject(GlideImageLoader glideImageLoader) {
    }


    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(ReadingChallengeTabbedFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ActivityFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(RelatedBooksFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(BookPopoverFragment bookPopoverFragment) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(GroupDescriptionSection groupDescriptionSection) {
    }


    /**
     * Unlike its empty neighbours, this one sets the Sirius Apollo client and analytics inline.
     */
    @Override
    public void inject(BookDetailsSection bookDetailsSection) {
      BookDetailsSection_MembersInjector.injectSiriusApolloClient(bookDetailsSection, provideSiriusGraphQLApolloClientProvider.get());
      BookDetailsSection_MembersInjector.injectAnalyticsReporter(bookDetailsSection, analyticsReporterProvider.get());
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(RnRFlowContainerFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(GroupAboutSection groupAboutSection) {
    }


    /**
     * No fields are set for the presenter.
     */
    @Override
    public void inject(NoPermissionPresenter noPermissionPresenter) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ConvertAsinToBookIdFragment convertAsinToBookIdFragment) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(GroupInfoSection obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(BookAuthorBooksSection bookAuthorBooksSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(TopicPostsListSection obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(DeleteTagConfirmationDialog deleteTagConfirmationDialog) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ViewTagsSection viewTagsSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ErrorSection errorSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(CreateTagsSection createTagsSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(UpdateReadingProgressSection obj) {
    }



    /**
     * Builds a fan-out metrics object from a click-stream metrics object and a CloudWatch metrics
     * object on each call; both share the one AnalyticsReporter. Injecting again replaces the
     * receiver's metrics with fresh wrappers.
     */
    @Override
    public void inject(ShareChosenReceiver shareChosenReceiver) {
      ShareChosenReceiver_MembersInjector.injectMetrics(shareChosenReceiver, FanOutSocialShareMetrics_Factory.newInstance(ClickstreamSocialShareMetrics_Factory.newInstance(analyticsReporterProvider.get()), CloudWatchSocialShareMetrics_Factory.newInstance(analyticsReporterProvider.get(), provideAppContextProvider.get())));
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ComposeNewMessageFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(AppUpdateCheckerImpl obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(SamplesDownloadFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(TopicListSection topicListSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(BookInfoSection bookInfoSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(EmptyBooksOnShelfSection obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ReadersToFollowFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(AndroidAuthenticationCheckingService obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(BookDescriptionSection bookDescriptionSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(AsyncKcaService obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(TextSection obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ImportBookListFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ListInfoSection listInfoSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(MissingBooksSection missingBooksSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(BookRatingsHistogramSection bookRatingsHistogramSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ChallengeStatSection challengeStatSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(BooksReadAdapter obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(WtrAndRatingWidget obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(PastReadingChallengeTabbedFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(ReadingChallengeBannerSection obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(SelectFriendsFragment obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(GroupFolderAutoPaginatingSection groupFolderAutoPaginatingSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(BookSeriesHeaderSection bookSeriesHeaderSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(BookSeriesSection bookSeriesSection) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(StoreService obj) {
    }


    /**
     * Empty. TokenCacheHelper is itself a scoped binding here.
     */
    @Override
    public void inject(TokenCacheHelper obj) {
    }


    /**
     * No fields are set for the LWA client implementation.
     */
    @Override
    public void inject(GoodreadsLWAClientImpl obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(MustBeUserFragment obj) {
    }


    /**
     * Empty. ScannedBooksDal is itself a scoped binding here.
     */
    @Override
    public void inject(ScannedBooksDal obj) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(MockServer mockServer) {
    }


    /**
     * Empty. RequestFactory is itself a scoped binding here.
     */
    @Override
    public void inject(RequestFactory requestFactory) {
    }


    /**
     * No fields are set.
     */
    @Override
    public void inject(VolleyRequestServiceImpl obj) {
    }
}


  /**
   * Collects module objects. Each field stays null until its setter runs, and build() fills every
   * null one except appModule, which has no default.
   */
  public static final class Builder {
    /**
     * Analytics module; if unset, a default instance is created in build().
     */
    private AnalyticsModule analyticsModule;

    /**
     * Startup module; if unset, a default instance is created in build().
     */
    private AndroidStartupModule androidStartupModule;

    /**
     * Auth module; if unset, a default instance is created in build().
     */
    private AuthModule authModule;

    /**
     * AWS module; if unset, a default instance is created in build().
     */
    private AWSModule aWSModule;

    /**
     * KcaService module; if unset, a default instance is created in build().
     */
    private KcaServiceModule kcaServiceModule;

    /**
     * Third-party auth module; if unset, a default instance is created in build().
     */
    private ThirdPartyAuthModule thirdPartyAuthModule;

    /**
     * The one module build() will not default; it must be set.
     */
    private AppModule appModule;

    /**
     * Database module; if unset, a default instance is created in build().
     */
    private DatabaseModule databaseModule;

    /**
     * Glide module; if unset, a default instance is created in build().
     */
    private GlideModule glideModule;

    /**
     * Store service module; if unset, a default instance is created in build().
     */
    private StoreServiceModule storeServiceModule;

    /**
     * Volley module; if unset, a default instance is created in build().
     */
    private VolleyRequestModule volleyRequestModule;

    /**
     * Weblab module; if unset, a default instance is created in build().
     */
    private WeblabModule weblabModule;

    /**
     * Ads module; if unset, a default instance is created in build().
     */
    private AdsModule adsModule;

    /**
     * GraphQL module; if unset, a default instance is created in build().
     */
    private GraphQLApolloClientModule graphQLApolloClientModule;

    /**
     * Private; Builder instances come only from builder().
     */
    private Builder() {
    }

    /**
     * Rejects null with NullPointerException, so a module cannot be cleared once set. A second
     * call replaces the first module, and the setter returns this for chaining.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Same rule: null is rejected, and a later call wins.
     */
    public Builder androidStartupModule(AndroidStartupModule androidStartupModule) {
      this.androidStartupModule = Preconditions.checkNotNull(androidStartupModule);
      return this;
    }

    /**
     * Same rule: null is rejected, and a later call wins.
     */
    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * Same rule: null is rejected, and a later call wins.
     */
    public Builder aWSModule(AWSModule aWSModule) {
      this.aWSModule = Preconditions.checkNotNull(aWSModule);
      return this;
    }

    /**
     * Same rule: null is rejected, and a later call wins.
     */
    public Builder kcaServiceModule(KcaServiceModule kcaServiceModule) {
      this.kcaServiceModule = Preconditions.checkNotNull(kcaServiceModule);
      return this;
    }

    /**
     * Same rule: null is rejected, and a later call wins.
     */
    public Builder thirdPartyAuthModule(ThirdPartyAuthModule thirdPartyAuthModule) {
      this.thirdPartyAuthModule = Preconditions.checkNotNull(thirdPartyAuthModule);
      return this;
    }

    /**
     * This is the only setter that build() requires to have been called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Null is rejected, and a later call wins.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Null is rejected, and a later call wins.
     */
    public Builder glideModule(GlideModule glideModule) {
      this.glideModule = Preconditions.checkNotNull(glideModule);
      return this;
    }

    /**
     * Null is rejected, and a later call wins.
     */
    public Builder storeServiceModule(StoreServiceModule storeServiceModule) {
      this.storeServiceModule = Preconditions.checkNotNull(storeServiceModule);
      return this;
    }

    /**
     * Null is rejected, and a later call wins.
     */
    public Builder volleyRequestModule(VolleyRequestModule volleyRequestModule) {
      this.volleyRequestModule = Preconditions.checkNotNull(volleyRequestModule);
      return this;
    }

    /**
     * Null is rejected, and a later call wins.
     */
    public Builder weblabModule(WeblabModule weblabModule) {
      this.weblabModule = Preconditions.checkNotNull(weblabModule);
      return this;
    }

    /**
     * Null is rejected, and a later call wins.
     */
    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    /**
     * Null is rejected, and a later call wins.
     */
    public Builder graphQLApolloClientModule(GraphQLApolloClientModule graphQLApolloClientModule) {
      this.graphQLApolloClientModule = Preconditions.checkNotNull(graphQLApolloClientModule);
      return this;
    }

    /**
     * Defaults each missing module in field order, checks that AppModule is present, and then
     * builds the component. The defaults are stored in the Builder's own fields.
     */
    public GoodreadsAppComponent build() {
      // Defaults are written back into the Builder, so a second build() reuses the very same
      // module objects.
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
      // AppModule has no default. If appModule(...) was never called, build() throws
      // IllegalStateException naming AppModule, and no component is made. That module supplies the
      // context most bindings need.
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
      if (weblabModule == null) {
        this.weblabModule = new WeblabModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (graphQLApolloClientModule == null) {
        this.graphQLApolloClientModule = new GraphQLApolloClientModule();
      }
      // Each build() creates a new component with its own set of scoped singletons. Two components
      // built from one Builder share module objects but not the objects those modules produce.
      return new GoodreadsAppComponentImpl(analyticsModule, androidStartupModule, authModule, aWSModule, kcaServiceModule, thirdPartyAuthModule, appModule, databaseModule, glideModule, storeServiceModule, volleyRequestModule, weblabModule, adsModule, graphQLApolloClientModule);
    }
  }
}
