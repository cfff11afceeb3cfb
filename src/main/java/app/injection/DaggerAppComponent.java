/*
 * Builds the application's object graph with Dagger. A Builder collects module instances, and
 * AppComponentImpl turns them into one Provider per dependency in initialize(). The inject methods
 * then copy provider results into fields of activities, fragments, sections, adapters and other
 * objects passed to them. Calls run builder(), then the setters, then build(), which calls the
 * constructor and initialize(); only after that may any inject(...) or accessor be called. Most
 * providers are wrapped in DoubleCheck, so each object is created on its first get() and then
 * shared by every later caller of the same component, while kcaHost, fileHelper and the five
 * worker providers are not cached here.
 */
package app.injection;

import com.selvivo.kindle.utils.OpaqueProfileFetcher;
import com.selvivo.kindle.utils.OpaqueProfileFetcher_Factory;
import ads.StartupChecker;
import com.selvivo.kindle.utils.UnconnectedUserFlow;
import ads.UserTargetingFetcher;
import com.selvivo.kindle.utils.UserTargetingFetcher_Factory;
import com.selvivo.kindle.utils.WebviewFileChooserHandler;
import com.selvivo.kindle.utils.WebviewFileChooserHandler_Factory;

import app.graphql2.MobileApolloClient;
import apollo.SiriusApolloClient;

import app.di.ApolloModule;
import app.di.ApolloModule_ProvideMobileApolloClientFactory;
import app.di.ApolloModule_ProvideSiriusApolloClientFactory;
import app.di.AppContextModule;
import app.di.AppContextModule_ProvideAppConfigFactory;
import app.di.AppContextModule_ProvideBundleSizeReporterFactory;
import app.di.AppContextModule_ProvideContextFactory;
import app.di.AppContextModule_ProvideDebugAppConfigFactory;
import app.di.AppContextModule_ProvideFileHelperFactory;
import app.di.AppContextModule_ProvidePreferenceManagerFactory;
import app.di.AppModule;
import app.di.AppModule_ProvideAppInfoFactory;
import app.di.AppModule_ProvideDeviceAttributesFactory;
import app.di.AppModule_ProvideExecutorServiceFactory;
import app.di.AuthModule;
import app.di.AuthModule_ProvideAccountStoreFactory;
import app.di.AuthModule_ProvideAuthHandlerFactory;
import app.di.AuthModule_ProvideAuthenticationTypeFactory;
import app.di.AuthModule_ProvideCurrentProfileProviderFactory;
import app.di.AuthModule_ProvideMapAccountManagerFactory;
import app.di.AuthModule_ProvideMapAccountManagerFlowFactory;
import app.di.AuthModule_ProvideProfileCacheFactory;
import app.di.AwsModule;
import app.di.AwsModule_ProvideAwsConfigurationFactory;
import app.di.AwsModule_ProvideAwsMobileClientFactory;
import app.di.AwsModule_ProvidePinpointInitializerFactory;
import app.di.AwsModule_ProvidePinpointInitializerFlowFactory;
import app.di.AwsModule_ProvidePinpointManagerFactory;
import app.di.AwsModule_ProvidePinpointManagerFlowFactory;
import app.di.DatabaseModule;
import app.di.DatabaseModule_ProvideGrokDatabaseFactory;
import app.di.ExecutorModule;
import app.di.ExecutorModule_ProvideExecutorServiceFactory;
import app.di.ImageModule;
import app.di.ImageModule_ProvideImageDownloaderFactory;
import app.di.KcaModule;
import app.di.KcaModule_ProvideKcaConfigFactory;
import app.di.KcaModule_ProvideKcaHostFactory;
import app.di.KcaModule_ProvideKcaOptionsFactory;
import app.di.KcaModule_ProvideKcaServiceFactory;
import app.di.LoginModule;
import app.di.LoginModule_ProvideKeyStoreManagerFactory;
import app.di.LoginModule_ProvideLwaClientFactory;
import app.di.NetworkModule;
import app.di.NetworkModule_ProvideNetworkClientFactory;
import app.di.NetworkModule_ProvideProfileHeadersFactory;
import app.di.NetworkModule_ProvideRequestQueueFactory;
import app.di.RoutingModule;
import app.di.RoutingModule_ProvideStartupCheckerFactory;
import app.di.RoutingModule_ProvideUnconnectedUserFlowFactory;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.database.GrokDatabase;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.kindle.adapters.AnalyticsListAdapter;
import com.selvivo.kindle.adapters.AnalyticsListAdapter_MembersInjector;
import com.selvivo.kindle.adapters.FriendsAdapter;
import com.selvivo.kindle.adapters.FriendsAdapter_MembersInjector;
import com.selvivo.kindle.adapters.ProfileListAdapter;
import com.selvivo.kindle.adapters.ProfileListAdapter_MembersInjector;
import com.selvivo.kindle.adapters.TopicAdapter;
import com.selvivo.kindle.adapters.TopicAdapterAnalyticsInjector;
import com.selvivo.kindle.adapters.UserImageAdapter;
import com.selvivo.kindle.adapters.UserImageAdapter_MembersInjector;
import com.selvivo.kindle.adapters.UserListAdapter;
import com.selvivo.kindle.adapters.UserListAdapter_MembersInjector;
import com.selvivo.kindle.analytics.AnalyticsClient_Factory;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.AnalyticsReporter_Factory;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.PageMetricBuilder_MembersInjector;
import com.selvivo.kindle.application.AccountLinkChangeWorker;
import com.selvivo.kindle.application.AccountLinkChangeWorker_Factory;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.application.MyApplication_MembersInjector;
import com.selvivo.kindle.platform.PiggybackMembersInjector;
import com.selvivo.kindle.platform.PiggybackNotificationExecutor;
import com.selvivo.kindle.platform.ProfileTask_MembersInjector;
import com.selvivo.kindle.platform.ProfileTasks;
import com.selvivo.kindle.pushnotifications.PushListenerService;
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
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment_Factory;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookProgressFragment;
import com.selvivo.kindle.ui.fragments.BookProgressFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.MessagesFragment;
import com.selvivo.kindle.ui.fragments.MessagesFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.NewTopicFragment;
import com.selvivo.kindle.ui.fragments.NewTopicFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ScannedHistorySectionListFragment;
import com.selvivo.kindle.ui.fragments.ScannerFragment;
import com.selvivo.kindle.ui.fragments.ScannerFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.SearchFragment;
import com.selvivo.kindle.ui.fragments.SearchFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection_MembersInjector;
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
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfPresenter;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfPresenter_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.MyBooksReadingChallengeSection;
import com.selvivo.kindle.ui.fragments.mybooks.MyBooksReadingChallengeSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfSortOptionPicker;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfSortOptionPicker_MembersInjector;
import com.selvivo.kindle.ui.fragments.mybooks.ShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.mybooks.ShelvesAndTagsSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder_MembersInjector;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.EditChallengeFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.EditChallengeFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsPastChallengeSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyPastChallengeSectionedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeBetaBannerSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeBetaBannerSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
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
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookCarouselsSection;
import com.selvivo.kindle.ui.sections.BookCarouselsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookHeaderSection;
import com.selvivo.kindle.ui.sections.BookHeaderSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookInfoSection;
import com.selvivo.kindle.ui.sections.BookInfoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookMyHistorySection;
import com.selvivo.kindle.ui.sections.BookMyHistorySection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookPageDetailsDescriptionShareBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookPageDetailsDescriptionShareBuyPreviewSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookRatingsAndReviewsSection;
import com.selvivo.kindle.ui.sections.BookRatingsAndReviewsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookSeriesListSection;
import com.selvivo.kindle.ui.sections.BookSeriesListSection_MembersInjector;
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
import com.selvivo.kindle.ui.sections.FeaturedContentSection;
import com.selvivo.kindle.ui.sections.FeaturedContentSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FeedSection;
import com.selvivo.kindle.ui.sections.FeedSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FriendRequestsSection;
import com.selvivo.kindle.ui.sections.FriendRequestsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FriendsSection;
import com.selvivo.kindle.ui.sections.FriendsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FriendsTabSection;
import com.selvivo.kindle.ui.sections.FriendsTabSection_MembersInjector;
import com.selvivo.kindle.ui.sections.GroupFolderSection;
import com.selvivo.kindle.ui.sections.GroupFolderSection_MembersInjector;
import com.selvivo.kindle.ui.sections.GroupMemberSection;
import com.selvivo.kindle.ui.sections.GroupMemberSection_MembersInjector;
import com.selvivo.kindle.ui.sections.GroupsListSection;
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
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection;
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
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget_MembersInjector;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher;
import com.selvivo.kindle.utils.ad.NewsfeedAdFetcher_Factory;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer_Factory;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository;
import com.selvivo.kindle.utils.ad.NewsfeedAdRepository_Factory;
import com.selvivo.kindle.workmanager.PushNotificationWorker;
import com.selvivo.kindle.workmanager.PushNotificationWorker_Factory;
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker;
import com.selvivo.kindle.workmanager.RefreshUserTargetingWorker_Factory;
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker;
import com.selvivo.kindle.workmanager.UpdateSecurityProviderWorker_Factory;
import com.selvivo.kindle.workmanager.UserBlockingWorker;
import com.selvivo.kindle.workmanager.UserBlockingWorker_Factory;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.DebugAppConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dal.BooksDal;
import dal.BooksDal_Factory;

import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.identity.DeviceIdentity_Factory;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kca.KcaService;

import kotlinx.coroutines.flow.Flow;

import lwa.LwaClient;

import network.RequestQueue;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.KeyStoreManager;
import com.selvivo.android.util.PreferenceManager;

import push.PushListenerService_MembersInjector;

import settings.PreferenceClient;
import settings.PreferenceClient_MembersInjector;

import thirdparty.AcceptingRequestTask;
import thirdparty.ThirdPartySessionHandler;
import thirdparty.ThirdPartySessionHandler_Factory;

import com.selvivo.kindle.weblab.WeblabManager;
import weblab.WeblabModule;
import weblab.WeblabModule_ProvideWeblabManagerFactory;

import workers.AppWorkerFactory;

/**
 * Holds no state of its own. Its only entry point is builder(), and the component it yields is the
 * private AppComponentImpl, which callers reach through the AppComponent interface it implements.
 */
public abstract class DaggerAppComponent {
    /**
     * Returns a new Builder on each call, so every component built is independent. Two builds
     * produce two separate sets of DoubleCheck providers and therefore two separate sets of shared
     * instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the thirteen modules the component is wired from. Only appModule, appContextModule
     * and authModule have setters. The other ten fields are always filled with no-argument
     * instances in build(). Each setter returns this so calls can chain, and calling the same
     * setter twice keeps the later module.
     */
    public static final class Builder {
        private AppModule appModule;
        private RoutingModule routingModule;
        private AuthModule authModule;
        private AwsModule awsModule;
        private KcaModule kcaModule;
        private LoginModule loginModule;
        private AppContextModule appContextModule;
        private DatabaseModule databaseModule;
        private ImageModule imageModule;
        private NetworkModule networkModule;
        private WeblabModule weblabModule;
        private ExecutorModule executorModule;
        private ApolloModule apolloModule;

        /**
         * Private, so a Builder can only come from DaggerAppComponent.builder().
         */
        private Builder() {}

        /**
         * Optional: if this is never called, build() creates a default AppModule. checkNotNull
         * throws NullPointerException on a null argument, so null is rejected here instead of
         * being read later as "not set" and silently replaced by a default.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Required: build() fails if this was never called. This module supplies the context
         * provider that initialize() threads through preferences, app config, device identity,
         * weblab, KCA and AWS wiring, so there is no usable default for it.
         */
        public Builder appContextModule(AppContextModule appContextModule) {
            this.appContextModule = Preconditions.checkNotNull(appContextModule);
            return this;
        }

        /**
         * Required as well: there is no default AuthModule. It backs the account store, MAP
         * account manager, profile cache, current-profile provider, auth handler, authentication
         * type and the MAP account manager flow.
         */
        public Builder authModule(AuthModule authModule) {
            this.authModule = Preconditions.checkNotNull(authModule);
            return this;
        }

        /**
         * Fills each optional module with a default, checks the two required ones, then constructs
         * the component. Example: builder().authModule(a).appContextModule(c).build()
         * default-constructs the other eleven modules and passes all thirteen on. If authModule
         * was never set, the check throws before any module after it in this sequence is
         * defaulted. Defaults are stored back into the fields, so calling build() twice on one
         * Builder gives two components that share the same module objects but not the same
         * providers.
         */
        public AppComponent build() {
            // Replaced only when null, so a module passed through appModule(...) is kept as given.
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (routingModule == null) {
                routingModule = new RoutingModule();
            }
            // Throws IllegalStateException naming AuthModule when authModule(...) was never
            // called.
            Preconditions.checkBuilderRequirement(authModule, AuthModule.class);
            if (awsModule == null) {
                awsModule = new AwsModule();
            }
            if (kcaModule == null) {
                kcaModule = new KcaModule();
            }
            if (loginModule == null) {
                loginModule = new LoginModule();
            }
            // Throws IllegalStateException naming AppContextModule when appContextModule(...) was
            // never called.
            Preconditions.checkBuilderRequirement(appContextModule, AppContextModule.class);
            if (databaseModule == null) {
                databaseModule = new DatabaseModule();
            }
            if (imageModule == null) {
                imageModule = new ImageModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (weblabModule == null) {
                weblabModule = new WeblabModule();
            }
            if (executorModule == null) {
                executorModule = new ExecutorModule();
            }
            if (apolloModule == null) {
                apolloModule = new ApolloModule();
            }
            // The argument order must match the AppComponentImpl constructor. The modules are used
            // only inside initialize() to create factories and are not kept as fields of the
            // component.
            return new AppComponentImpl(appModule, routingModule, authModule, awsModule, kcaModule, loginModule,
                    appContextModule, databaseModule, imageModule, networkModule, weblabModule, executorModule,
                    apolloModule);
        }
    }

    /**
     * Implements every AppComponent method. The provider fields are raw-typed, so each get()
     * result is cast where it is used, and a mismatched cast would only fail at runtime with
     * ClassCastException. All fields are assigned once, during construction, and never reassigned,
     * so the component can be read from any thread after build() returns.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * One provider per binding. Every field except kcaHostProvider, fileHelperProvider and the
         * five worker providers holds a DoubleCheck wrapper. A wrapper runs its factory on the
         * first get(), keeps the result and returns that same object afterwards, and it locks so
         * that concurrent first calls still yield a single instance.
         */
        private Provider profileHeadersProvider;
        private Provider kcaOptionsProvider;
        private Provider kcaServiceProvider;
        private Provider userTargetingFetcherProvider;
        private Provider siriusApolloClientProvider;
        private Provider newsfeedAdRepositoryProvider;
        /**
         * Bound through ExecutorModule. It is a separate binding from appExecutorServiceProvider,
         * which comes from AppModule. This one feeds the newsfeed ad fetcher and MyApplication's
         * injectExecutorService.
         */
        private Provider executorServiceProvider;
        private Provider newsfeedAdFetcherProvider;
        private Provider newsfeedAdPlacerProvider;
        private Provider grokDatabaseProvider;
        private Provider imageDownloaderProvider;
        private Provider startupCheckerProvider;
        private Provider unconnectedUserFlowProvider;
        /**
         * Holds the file-helper factory itself, so every get() runs the AppContextModule method
         * again. Its only consumer is the webview file chooser handler.
         */
        private Provider fileHelperProvider;
        private Provider webviewFileChooserHandlerProvider;
        private Provider authenticationTypeProvider;
        /**
         * Along with pinpointManagerFlowProvider and pinpointInitializerFlowProvider, yields a
         * kotlinx Flow. Each flow is built from the same cached provider that direct injections of
         * the wrapped object use. MainActivity receives all three cast to the raw Flow type.
         */
        private Provider mapAccountManagerFlowProvider;
        private Provider awsConfigurationProvider;
        private Provider awsMobileClientProvider;
        private Provider pinpointManagerProvider;
        private Provider pinpointManagerFlowProvider;
        private Provider pinpointInitializerProvider;
        private Provider pinpointInitializerFlowProvider;
        private Provider booksDalProvider;
        private Provider mobileApolloClientProvider;
        private Provider lwaClientProvider;
        /**
         * The five worker providers are read only by workerFactoryMap(). None is wrapped in
         * DoubleCheck, so nothing in this class caches what they return.
         */
        private Provider refreshUserTargetingWorkerProvider;
        /**
         * AppModule's executor. It is handed to the analytics reporter factory and to
         * MyApplication's injectAppExecutorService.
         */
        private Provider appExecutorServiceProvider;
        private Provider pushNotificationWorkerProvider;
        private Provider contextProvider;
        private Provider accountLinkChangeWorkerProvider;
        private Provider preferenceManagerProvider;
        private Provider updateSecurityProviderWorkerProvider;
        private Provider deviceIdentityProvider;
        private Provider userBlockingWorkerProvider;
        private Provider accountStoreProvider;
        private Provider opaqueProfileFetcherProvider;
        private Provider deviceAttributesProvider;
        private Provider appInfoProvider;
        private Provider analyticsClientProvider;
        private Provider analyticsReporterProvider;
        private Provider bundleSizeReporterProvider;
        private Provider mapAccountManagerProvider;
        private Provider keyStoreManagerProvider;
        private Provider acceptingRequestTaskProvider;
        private Provider thirdPartySessionHandlerProvider;
        private Provider profileCacheProvider;
        private Provider currentProfileProviderProvider;
        private Provider appConfigProvider;
        private Provider kcaConfigProvider;
        /**
         * Unscoped: each get() asks KcaModule for the host again. Its only reader is the KCA
         * service factory, which is itself cached.
         */
        private Provider kcaHostProvider;
        private Provider weblabManagerProvider;
        private Provider authHandlerProvider;
        private Provider requestQueueProvider;
        private Provider debugAppConfigProvider;
        private Provider networkClientProvider;
        private final AppComponentImpl appComponentImpl = this;

        /**
         * All wiring happens in initialize(). Once the constructor returns, every provider field
         * is non-null, which each inject helper and accessor relies on because none of them
         * checks.
         */
        private AppComponentImpl(AppModule appModule, RoutingModule routingModule, AuthModule authModule,
                AwsModule awsModule, KcaModule kcaModule, LoginModule loginModule, AppContextModule appContextModule,
                DatabaseModule databaseModule, ImageModule imageModule, NetworkModule networkModule,
                WeblabModule weblabModule, ExecutorModule executorModule, ApolloModule apolloModule) {
            initialize(appModule, routingModule, authModule, awsModule, kcaModule, loginModule, appContextModule,
                    databaseModule, imageModule, networkModule, weblabModule, executorModule, apolloModule);
        }

        /**
         * Sets only the analytics reporter. Like every helper of this kind, it returns the object
         * it was given so that factory-created instances, as in baseFriendsFragment(), can be
         * injected and used in one expression.
         */
        private BookReadersAlsoEnjoyedSection injectBookReadersAlsoEnjoyedSection(BookReadersAlsoEnjoyedSection section) {
            BookReadersAlsoEnjoyedSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Fills analytics, the mobile Apollo client, the current profile and the app config, each
         * from a cached provider. As a result, every Listopia section injected by this component
         * shares one MobileApolloClient instance.
         */
        private ListopiaFeaturedListsEntryPointSection injectListopiaFeaturedListsEntryPointSection(ListopiaFeaturedListsEntryPointSection section) {
            ListopiaFeaturedListsEntryPointSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ListopiaFeaturedListsEntryPointSection_MembersInjector.injectMobileApolloClient(section, (MobileApolloClient) mobileApolloClientProvider.get());
            ListopiaFeaturedListsEntryPointSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ListopiaFeaturedListsEntryPointSection_MembersInjector.injectAppConfig(section, (AppConfig) appConfigProvider.get());
            return section;
        }

        /**
         * Sets the shared current-profile provider and analytics reporter. The two calls write
         * separate fields and neither depends on the other, so their order does not matter.
         */
        private SelectContactsListSection injectSelectContactsListSection(SelectContactsListSection section) {
            SelectContactsListSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            SelectContactsListSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Runs the SectionListFragment injector first, for the user targeting fetcher and bundle
         * size reporter that every section-list fragment here receives, then the subclass injector
         * for its weblab manager. Every SectionListFragment subclass below follows the same
         * base-then-subclass order.
         */
        private BookSectionListFragment injectBookSectionListFragment(BookSectionListFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            BookSectionListFragment_MembersInjector.injectWeblabManager(fragment, (WeblabManager) weblabManagerProvider.get());
            return fragment;
        }

        /**
         * Analytics and the mobile Apollo client only. Unlike the featured-lists entry point, it
         * gets no current profile or app config.
         */
        private ListopiaListsByBookEntryPointSection injectListopiaListsByBookEntryPointSection(ListopiaListsByBookEntryPointSection section) {
            ListopiaListsByBookEntryPointSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ListopiaListsByBookEntryPointSection_MembersInjector.injectMobileApolloClient(section, (MobileApolloClient) mobileApolloClientProvider.get());
            return section;
        }

        /**
         * Current profile and analytics, both the component-wide cached instances, so the detail
         * screen reports through the same reporter as the rest of the app.
         */
        private SelfReviewDetailBookInfoSection injectSelfReviewDetailBookInfoSection(SelfReviewDetailBookInfoSection section) {
            SelfReviewDetailBookInfoSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            SelfReviewDetailBookInfoSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Sets four collaborators, including the Sirius Apollo client. The first get() on
         * siriusApolloClientProvider anywhere in the component runs the ApolloModule factory with
         * the KCA service, analytics and context providers wired for it; later calls return that
         * instance.
         */
        private BookSelfReviewMyHistorySection injectBookSelfReviewMyHistorySection(BookSelfReviewMyHistorySection section) {
            BookSelfReviewMyHistorySection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookSelfReviewMyHistorySection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BookSelfReviewMyHistorySection_MembersInjector.injectInjectedWeblabManager(section, (WeblabManager) weblabManagerProvider.get());
            BookSelfReviewMyHistorySection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            return section;
        }

        /**
         * Mobile Apollo client, then analytics. These are the same two objects the by-book entry
         * point section above receives.
         */
        private ListopiaListsByBookSection injectListopiaListsByBookSection(ListopiaListsByBookSection section) {
            ListopiaListsByBookSection_MembersInjector.injectMobileApolloClient(section, (MobileApolloClient) mobileApolloClientProvider.get());
            ListopiaListsByBookSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Current profile and analytics. Comments here are read and written through whatever these
         * shared objects provide; no per-section instance is created.
         */
        private SelfReviewDetailCommentsSection injectSelfReviewDetailCommentsSection(SelfReviewDetailCommentsSection section) {
            SelfReviewDetailCommentsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            SelfReviewDetailCommentsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Four fields, including the Sirius Apollo client and weblab manager. This is the same set
         * as the my-history variant, but it uses a different weblab setter name.
         */
        private BookSelfReviewSection injectBookSelfReviewSection(BookSelfReviewSection section) {
            BookSelfReviewSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookSelfReviewSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BookSelfReviewSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            BookSelfReviewSection_MembersInjector.injectWeblabManager(section, (WeblabManager) weblabManagerProvider.get());
            return section;
        }

        /**
         * Same two dependencies as the other Listopia list sections: the mobile Apollo client and
         * the analytics reporter.
         */
        private ListopiaListsByTagSection injectListopiaListsByTagSection(ListopiaListsByTagSection section) {
            ListopiaListsByTagSection_MembersInjector.injectMobileApolloClient(section, (MobileApolloClient) mobileApolloClientProvider.get());
            ListopiaListsByTagSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Fills only the SectionListFragment-level fields. No subclass injector is applied, so any
         * other fields this fragment declares are left to its own code.
         */
        private SelfReviewDetailFragment injectSelfReviewDetailFragment(SelfReviewDetailFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * Analytics, current profile and the user targeting fetcher. The fetcher's first get()
         * depends on the KCA service provider, so injecting this section can be the call that
         * first creates the KCA service.
         */
        private BookSeriesListSection injectBookSeriesListSection(BookSeriesListSection section) {
            BookSeriesListSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BookSeriesListSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookSeriesListSection_MembersInjector.injectUserTargetingFetcher(section, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            return section;
        }

        /**
         * Mobile Apollo client, analytics and current profile. This is the same trio as the
         * featured-lists entry point, but without the app config.
         */
        private ListopiaValneZoSection injectListopiaValneZoSection(ListopiaValneZoSection section) {
            ListopiaValneZoSection_MembersInjector.injectMobileApolloClient(section, (MobileApolloClient) mobileApolloClientProvider.get());
            ListopiaValneZoSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ListopiaValneZoSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Current profile and analytics only; the social stats come through these shared services.
         */
        private SelfReviewDetailSocialStatsSection injectSelfReviewDetailSocialStatsSection(SelfReviewDetailSocialStatsSection section) {
            SelfReviewDetailSocialStatsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            SelfReviewDetailSocialStatsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Passes the current-profile provider through a setter named injectProfileProvider, plus
         * the authentication type. The authentication type's provider was wired around the auth
         * handler, which itself needs the current profile, device identity and weblab providers.
         */
        private BookShelvesSection injectBookShelvesSection(BookShelvesSection section) {
            BookShelvesSection_MembersInjector.injectProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookShelvesSection_MembersInjector.injectAuthenticationType(section, (AuthenticationType) authenticationTypeProvider.get());
            return section;
        }

        /**
         * Fills the activity level by level: BaseActivity, then BaseLoginActivity, then
         * BaseMAPLoginActivity, then LoginActivity, so each class's own fields are set. The
         * preference manager and analytics reporter are each fetched twice, for fields at two
         * levels. Example: on a fresh component the get() at the BaseActivity step creates the
         * reporter, and the get() at the BaseMAPLoginActivity step returns that same object, so
         * both fields hold one instance.
         */
        private LoginActivity injectLoginActivity(LoginActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            BaseLoginActivity_MembersInjector.injectRequestQueue(activity, (RequestQueue) requestQueueProvider.get());
            BaseLoginActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(activity, (MAPAccountManager) mapAccountManagerProvider.get());
            BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            LoginActivity_MembersInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
            LoginActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return activity;
        }

        /**
         * Only the current-profile provider, so the rating shown is tied to whatever profile that
         * shared object reports.
         */
        private SelfReviewDetailUserRatingSection injectSelfReviewDetailUserRatingSection(SelfReviewDetailUserRatingSection section) {
            SelfReviewDetailUserRatingSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Current profile and analytics, in the same order as most book sections here.
         */
        private BookStatusSection injectBookStatusSection(BookStatusSection section) {
            BookStatusSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookStatusSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Runs the same BaseActivity and BaseLoginActivity steps as LoginActivity, then the
         * ThirdPartyLoginActivity level (session handler and key store manager) instead of
         * BaseMAPLoginActivity. It ends with its own LwaClient, bundle size reporter, MAP account
         * manager and weblab manager. The session handler was wired around the same cached
         * AcceptingRequestTask and KeyStoreManager providers, so the key store manager set here is
         * the one the handler uses.
         */
        private LoginWithAmazonActivity injectLoginWithAmazonActivity(LoginWithAmazonActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            BaseLoginActivity_MembersInjector.injectRequestQueue(activity, (RequestQueue) requestQueueProvider.get());
            BaseLoginActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            ThirdPartyLoginActivity_MembersInjector.injectThirdPartySessionHandler(activity, (ThirdPartySessionHandler) thirdPartySessionHandlerProvider.get());
            ThirdPartyLoginActivity_MembersInjector.injectKeyStoreManager(activity, (KeyStoreManager) keyStoreManagerProvider.get());
            LoginWithAmazonActivity_MembersInjector.injectLwaClient(activity, (LwaClient) lwaClientProvider.get());
            LoginWithAmazonActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            LoginWithAmazonActivity_MembersInjector.injectMapAccountManager(activity, (MAPAccountManager) mapAccountManagerProvider.get());
            LoginWithAmazonActivity_MembersInjector.injectInjectedWeblabManager(activity, (WeblabManager) weblabManagerProvider.get());
            return activity;
        }

        /**
         * App config and weblab manager, through a setter spelled injectWebLabManager.
         */
        private SettingsAndSupportFragment injectSettingsAndSupportFragment(SettingsAndSupportFragment fragment) {
            SettingsAndSupportFragment_MembersInjector.injectAppConfig(fragment, (AppConfig) appConfigProvider.get());
            SettingsAndSupportFragment_MembersInjector.injectWebLabManager(fragment, (WeblabManager) weblabManagerProvider.get());
            return fragment;
        }

        /**
         * Analytics only.
         */
        private BookViewPagerSection injectBookViewPagerSection(BookViewPagerSection section) {
            BookViewPagerSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Sets five BaseActivity fields, then sixteen of its own, which makes it the largest
         * injection in this class. The preference manager is fetched at both levels and both
         * fields get the one cached instance. The three Flow fields come from providers built
         * around the MAP account manager, Pinpoint manager and Pinpoint initializer providers, so
         * the activity and other users of those providers draw on the same underlying objects.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            MainActivity_MembersInjector.injectRequestQueue(activity, (RequestQueue) requestQueueProvider.get());
            MainActivity_MembersInjector.injectDeviceIdentity(activity, (DeviceIdentity) deviceIdentityProvider.get());
            MainActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            MainActivity_MembersInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
            MainActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            MainActivity_MembersInjector.injectOpaqueProfileFetcher(activity, (OpaqueProfileFetcher) opaqueProfileFetcherProvider.get());
            MainActivity_MembersInjector.injectUserTargetingFetcher(activity, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            MainActivity_MembersInjector.injectNewsfeedAdRepository(activity, (NewsfeedAdRepository) newsfeedAdRepositoryProvider.get());
            MainActivity_MembersInjector.injectNewsfeedAdFetcher(activity, (NewsfeedAdFetcher) newsfeedAdFetcherProvider.get());
            MainActivity_MembersInjector.injectWebviewFileChooserHandler(activity, (WebviewFileChooserHandler) webviewFileChooserHandlerProvider.get());
            MainActivity_MembersInjector.injectAuthenticationType(activity, (AuthenticationType) authenticationTypeProvider.get());
            MainActivity_MembersInjector.injectSiriusApolloClient(activity, (SiriusApolloClient) siriusApolloClientProvider.get());
            MainActivity_MembersInjector.injectMapAccountManagerFlow(activity, (Flow) mapAccountManagerFlowProvider.get());
            MainActivity_MembersInjector.injectPinpointManagerFlow(activity, (Flow) pinpointManagerFlowProvider.get());
            MainActivity_MembersInjector.injectPinpointInitializerFlow(activity, (Flow) pinpointInitializerFlowProvider.get());
            MainActivity_MembersInjector.injectInjectedWeblabManager(activity, (WeblabManager) weblabManagerProvider.get());
            return activity;
        }

        /**
         * Analytics only.
         */
        private ShareBookSection injectShareBookSection(ShareBookSection section) {
            ShareBookSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Image downloader only. Each adapter shares the single ImageDownloader that
         * imageDownloader() also returns.
         */
        private BooksOnShelfAdapter injectBooksOnShelfAdapter(BooksOnShelfAdapter adapter) {
            BooksOnShelfAdapter_MembersInjector.injectImageDownloader(adapter, (ImageDownloader) imageDownloaderProvider.get());
            return adapter;
        }

        /**
         * Current profile only.
         */
        private MessageListSection injectMessageListSection(MessageListSection section) {
            MessageListSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Analytics and current profile, which share targets use to report and to identify the
         * sender.
         */
        private ShareMethodsFragment injectShareMethodsFragment(ShareMethodsFragment fragment) {
            ShareMethodsFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            ShareMethodsFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Preference manager and analytics, the same cached objects that BooksOnShelfSection and
         * the shelf sort picker also draw on.
         */
        private BooksOnShelfHeaderSection injectBooksOnShelfHeaderSection(BooksOnShelfHeaderSection section) {
            BooksOnShelfHeaderSection_MembersInjector.injectPreferenceManager(section, (PreferenceManager) preferenceManagerProvider.get());
            BooksOnShelfHeaderSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * The bundle size reporter is fetched twice: once for SectionListFragment's field and once
         * for MessagesFragment's own field. Both fetches return the cached instance, so the two
         * fields hold the same reporter.
         */
        private MessagesFragment injectMessagesFragment(MessagesFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            MessagesFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * Analytics only.
         */
        private ShelfSortOptionPicker injectShelfSortOptionPicker(ShelfSortOptionPicker picker) {
            ShelfSortOptionPicker_MembersInjector.injectAnalyticsReporter(picker, (AnalyticsReporter) analyticsReporterProvider.get());
            return picker;
        }

        /**
         * Analytics, current profile and authentication type. The last comes from the auth handler
         * chain, so this section and the shelves section agree on the authentication type.
         */
        private BooksOnShelfSection injectBooksOnShelfSection(BooksOnShelfSection section) {
            BooksOnShelfSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BooksOnShelfSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BooksOnShelfSection_MembersInjector.injectAuthenticationType(section, (AuthenticationType) authenticationTypeProvider.get());
            return section;
        }

        /**
         * Analytics only.
         */
        private MessagesThreadSection injectMessagesThreadSection(MessagesThreadSection section) {
            MessagesThreadSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Sets the image downloader at both the BaseActivity and ShelverActivity levels, and both
         * get the one cached instance. It then adds the bundle size reporter, authentication type
         * and Sirius Apollo client for the shelving screen.
         */
        private ShelverActivity injectShelverActivity(ShelverActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            ShelverActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            ShelverActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            ShelverActivity_MembersInjector.injectAuthenticationType(activity, (AuthenticationType) authenticationTypeProvider.get());
            ShelverActivity_MembersInjector.injectSiriusApolloClient(activity, (SiriusApolloClient) siriusApolloClientProvider.get());
            return activity;
        }

        /**
         * Base section-list fields first, then the authentication type this fragment reads for its
         * own purposes.
         */
        private BooksOnShelfSectionListFragment injectBooksOnShelfSectionListFragment(BooksOnShelfSectionListFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            BooksOnShelfSectionListFragment_MembersInjector.injectAuthenticationType(fragment,
                    (AuthenticationType) authenticationTypeProvider.get());
            return fragment;
        }

        /**
         * The application gets two ExecutorService fields from different bindings:
         * appExecutorServiceProvider (AppModule) goes to injectAppExecutorService, and
         * executorServiceProvider (ExecutorModule) goes to injectExecutorService. Both casts are
         * to ExecutorService, so swapping the providers would still compile but would give each
         * field the other module's executor. The AppModule executor is the one the analytics
         * reporter was wired with.
         */
        private MyApplication injectMyApplication(MyApplication application) {
            MyApplication_MembersInjector.injectPreferenceManager(application, (PreferenceManager) preferenceManagerProvider.get());
            MyApplication_MembersInjector.injectAnalyticsReporter(application, (AnalyticsReporter) analyticsReporterProvider.get());
            MyApplication_MembersInjector.injectAppConfig(application, (AppConfig) appConfigProvider.get());
            MyApplication_MembersInjector.injectMapAccountManager(application, (MAPAccountManager) mapAccountManagerProvider.get());
            MyApplication_MembersInjector.injectAppExecutorService(application, (ExecutorService) appExecutorServiceProvider.get());
            MyApplication_MembersInjector.injectExecutorService(application, (ExecutorService) executorServiceProvider.get());
            return application;
        }

        /**
         * Base section-list fields first, then analytics and current profile at the
         * ShelverSectionListFragment level.
         */
        private ShelverSectionListFragment injectShelverSectionListFragment(ShelverSectionListFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            ShelverSectionListFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            ShelverSectionListFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Current profile, through the setter named injectProfileProvider, plus analytics.
         */
        private ChallengeBooksSection injectChallengeBooksSection(ChallengeBooksSection section) {
            ChallengeBooksSection_MembersInjector.injectProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ChallengeBooksSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Current profile only.
         */
        private MyBooksReadingChallengeSection injectMyBooksReadingChallengeSection(MyBooksReadingChallengeSection section) {
            MyBooksReadingChallengeSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Current profile, analytics and the weblab manager, through a setter named
         * injectInjectedWeblabManager.
         */
        private ShelverShelvesAndTagsSection injectShelverShelvesAndTagsSection(ShelverShelvesAndTagsSection section) {
            ShelverShelvesAndTagsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ShelverShelvesAndTagsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ShelverShelvesAndTagsSection_MembersInjector.injectInjectedWeblabManager(section, (WeblabManager) weblabManagerProvider.get());
            return section;
        }

        /**
         * Current profile and analytics, the same pair ChallengeBooksSection gets under different
         * setter names.
         */
        private ChallengeCardSection injectChallengeCardSection(ChallengeCardSection section) {
            ChallengeCardSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ChallengeCardSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Base section-list fields first, then analytics and current profile for the challenge
         * screen.
         */
        private MyChallengeSectionedFragment injectMyChallengeSectionedFragment(MyChallengeSectionedFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            MyChallengeSectionedFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            MyChallengeSectionedFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Current profile and authentication type, matching BookShelvesSection's pair.
         */
        private ShelvesAndTagsSection injectShelvesAndTagsSection(ShelvesAndTagsSection section) {
            ShelvesAndTagsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ShelvesAndTagsSection_MembersInjector.injectAuthenticationType(section, (AuthenticationType) authenticationTypeProvider.get());
            return section;
        }

        /**
         * Current profile, through injectProfileProvider, plus analytics.
         */
        private ChallengeStartSection injectChallengeStartSection(ChallengeStartSection section) {
            ChallengeStartSection_MembersInjector.injectProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ChallengeStartSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Same shape as MyChallengeSectionedFragment: base section-list fields, then analytics and
         * current profile.
         */
        private MyPastChallengeSectionedFragment injectMyPastChallengeSectionedFragment(MyPastChallengeSectionedFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            MyPastChallengeSectionedFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            MyPastChallengeSectionedFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Applies only its own injector: analytics, app config and bundle size reporter. Unlike
         * the activities above that chain through BaseActivity_MembersInjector, it receives no KCA
         * service, image downloader or preference manager here.
         */
        private SignedOutWebviewActivity injectSignedOutWebviewActivity(SignedOutWebviewActivity activity) {
            SignedOutWebviewActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            SignedOutWebviewActivity_MembersInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
            SignedOutWebviewActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return activity;
        }

        /**
         * Targets the nested ProfileTasks.ProfileTask type and sets only its current-profile
         * provider.
         */
        private ProfileTasks.ProfileTask injectProfileTask(ProfileTasks.ProfileTask task) {
            ProfileTask_MembersInjector.injectCurrentProfileProvider(task, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return task;
        }

        /**
         * Analytics only.
         */
        private NewTopicFragment injectNewTopicFragment(NewTopicFragment fragment) {
            NewTopicFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            return fragment;
        }

        /**
         * Uses TopicAdapterAnalyticsInjector rather than a TopicAdapter_MembersInjector to set the
         * analytics reporter.
         */
        private TopicAdapter injectTopicAdapter(TopicAdapter adapter) {
            TopicAdapterAnalyticsInjector.injectAnalyticsReporter(adapter, (AnalyticsReporter) analyticsReporterProvider.get());
            return adapter;
        }

        /**
         * Analytics, current profile and bundle size reporter.
         */
        private ContactsListSection injectContactsListSection(ContactsListSection section) {
            ContactsListSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ContactsListSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ContactsListSection_MembersInjector.injectBundleSizeReporter(section, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return section;
        }

        /**
         * BaseActivity fields first, then app config, bundle size reporter and weblab manager for
         * the new-user screen.
         */
        private NewUserActivity injectNewUserActivity(NewUserActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            NewUserActivity_MembersInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
            NewUserActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            NewUserActivity_MembersInjector.injectInjectedWeblabManager(activity, (WeblabManager) weblabManagerProvider.get());
            return activity;
        }

        /**
         * Base section-list fields first, then analytics.
         */
        private TopicPostsFragment injectTopicPostsFragment(TopicPostsFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            TopicPostsFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            return fragment;
        }

        /**
         * App config only.
         */
        private ContentReportingHeaderSection injectContentReportingHeaderSection(ContentReportingHeaderSection section) {
            ContentReportingHeaderSection_MembersInjector.injectAppConfig(section, (AppConfig) appConfigProvider.get());
            return section;
        }

        /**
         * Preference manager only. A permission state stored through it is shared with every other
         * holder of the same manager.
         */
        private NoPermissionSection injectNoPermissionSection(NoPermissionSection section) {
            NoPermissionSection_MembersInjector.injectPreferenceManager(section, (PreferenceManager) preferenceManagerProvider.get());
            return section;
        }

        /**
         * Sets five fields, including device identity and the webview file chooser handler. The
         * handler is cached, but it was wired around the uncached file-helper factory, so file
         * helpers it draws are made fresh each time.
         */
        private WebViewFragment injectWebViewFragment(WebViewFragment fragment) {
            WebViewFragment_MembersInjector.injectAppConfig(fragment, (AppConfig) appConfigProvider.get());
            WebViewFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            WebViewFragment_MembersInjector.injectDeviceIdentity(fragment, (DeviceIdentity) deviceIdentityProvider.get());
            WebViewFragment_MembersInjector.injectWebviewFileChooserHandler(fragment, (WebviewFileChooserHandler) webviewFileChooserHandlerProvider.get());
            WebViewFragment_MembersInjector.injectMapAccountManager(fragment, (MAPAccountManager) mapAccountManagerProvider.get());
            return fragment;
        }

        /**
         * KCA service, current profile, analytics and authentication type. Creating a tag or shelf
         * uses the same KCA service as every other injection.
         */
        private CreateTagOrShelfDialogFragment injectCreateTagOrShelfDialogFragment(CreateTagOrShelfDialogFragment fragment) {
            CreateTagOrShelfDialogFragment_MembersInjector.injectKcaService(fragment, (KcaService) kcaServiceProvider.get());
            CreateTagOrShelfDialogFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            CreateTagOrShelfDialogFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            CreateTagOrShelfDialogFragment_MembersInjector.injectAuthenticationType(fragment,
                    (AuthenticationType) authenticationTypeProvider.get());
            return fragment;
        }

        /**
         * Bundle size reporter only.
         */
        private NotificationCenterFragment injectNotificationCenterFragment(NotificationCenterFragment fragment) {
            NotificationCenterFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * BaseActivity fields first, then MAP account manager, request queue, a second analytics
         * field and the bundle size reporter. Both analytics fields receive the same cached
         * reporter.
         */
        private WebviewSignupActivity injectWebviewSignupActivity(WebviewSignupActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            WebviewSignupActivity_MembersInjector.injectMapAccountManager(activity, (MAPAccountManager) mapAccountManagerProvider.get());
            WebviewSignupActivity_MembersInjector.injectRequestQueue(activity, (RequestQueue) requestQueueProvider.get());
            WebviewSignupActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            WebviewSignupActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return activity;
        }

        /**
         * Analytics and preference manager. The picker and the rest of the app read the same
         * preference store.
         */
        private DarkModePickerDialogFragment injectDarkModePickerDialogFragment(DarkModePickerDialogFragment fragment) {
            DarkModePickerDialogFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            DarkModePickerDialogFragment_MembersInjector.injectPreferenceManager(fragment, (PreferenceManager) preferenceManagerProvider.get());
            return fragment;
        }

        /**
         * App config only.
         */
        private NotificationContainerBuilder injectNotificationContainerBuilder(NotificationContainerBuilder builder) {
            NotificationContainerBuilder_MembersInjector.injectAppConfig(builder, (AppConfig) appConfigProvider.get());
            return builder;
        }

        /**
         * Sirius Apollo client and weblab manager.
         */
        private WriteReviewFragment injectWriteReviewFragment(WriteReviewFragment fragment) {
            WriteReviewFragment_MembersInjector.injectSiriusApolloClient(fragment, (SiriusApolloClient) siriusApolloClientProvider.get());
            WriteReviewFragment_MembersInjector.injectWeblabManager(fragment, (WeblabManager) weblabManagerProvider.get());
            return fragment;
        }

        /**
         * Sets seven fields, including GrokDatabase and DebugAppConfig. The first get() on
         * grokDatabaseProvider runs DatabaseModule's factory, so opening this activity can be what
         * first creates the database instance for the component.
         */
        private DevDashboardActivity injectDevDashboardActivity(DevDashboardActivity activity) {
            DevDashboardActivity_MembersInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
            DevDashboardActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            DevDashboardActivity_MembersInjector.injectKcaService(activity, (KcaService) kcaServiceProvider.get());
            DevDashboardActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            DevDashboardActivity_MembersInjector.injectGrokDatabase(activity, (GrokDatabase) grokDatabaseProvider.get());
            DevDashboardActivity_MembersInjector.injectDebugAppConfig(activity, (DebugAppConfig) debugAppConfigProvider.get());
            DevDashboardActivity_MembersInjector.injectWeblabManager(activity, (WeblabManager) weblabManagerProvider.get());
            return activity;
        }

        /**
         * Analytics only.
         */
        private NotificationsSection injectNotificationsSection(NotificationsSection section) {
            NotificationsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Weblab manager only.
         */
        private WtrAndRatingWidget injectWtrAndRatingWidget(WtrAndRatingWidget widget) {
            WtrAndRatingWidget_MembersInjector.injectWeblabManager(widget, (WeblabManager) weblabManagerProvider.get());
            return widget;
        }

        /**
         * Current profile, analytics and preference manager.
         */
        private EditChallengeFragment injectEditChallengeFragment(EditChallengeFragment fragment) {
            EditChallengeFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            EditChallengeFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            EditChallengeFragment_MembersInjector.injectPreferenceManager(fragment, (PreferenceManager) preferenceManagerProvider.get());
            return fragment;
        }

        /**
         * Analytics only. Page metrics built here are reported through the shared reporter.
         */
        private PageMetricBuilder injectPageMetricBuilder(PageMetricBuilder builder) {
            PageMetricBuilder_MembersInjector.injectAnalyticsReporter(builder, (AnalyticsReporter) analyticsReporterProvider.get());
            return builder;
        }

        /**
         * Builds a new map on every call. It is keyed by worker class and holds the five worker
         * providers themselves, not workers. The size hint of 5 matches the five put calls. A new
         * worker needs its provider created in initialize() and an entry here, with the hint kept
         * in step.
         */
        private Map workerFactoryMap() {
            return MapBuilder.newMapBuilder(5).put(RefreshUserTargetingWorker.class, refreshUserTargetingWorkerProvider)
                    .put(PushNotificationWorker.class, pushNotificationWorkerProvider)
                    .put(AccountLinkChangeWorker.class, accountLinkChangeWorkerProvider)
                    .put(UpdateSecurityProviderWorker.class, updateSecurityProviderWorkerProvider)
                    .put(UserBlockingWorker.class, userBlockingWorkerProvider).build();
        }

        /**
         * Current profile, KCA service and analytics.
         */
        private EditTagOrShelfDialogFragment injectEditTagOrShelfDialogFragment(EditTagOrShelfDialogFragment fragment) {
            EditTagOrShelfDialogFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            EditTagOrShelfDialogFragment_MembersInjector.injectKcaService(fragment, (KcaService) kcaServiceProvider.get());
            EditTagOrShelfDialogFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            return fragment;
        }

        /**
         * Analytics only.
         */
        private PastChallengesYearSection injectPastChallengesYearSection(PastChallengesYearSection section) {
            PastChallengesYearSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Current profile and authentication type, the same pair the shelves sections get.
         */
        private EditTagOrShelfPresenter injectEditTagOrShelfPresenter(EditTagOrShelfPresenter presenter) {
            EditTagOrShelfPresenter_MembersInjector.injectCurrentProfileProvider(presenter, (CurrentProfileProvider) currentProfileProviderProvider.get());
            EditTagOrShelfPresenter_MembersInjector.injectAuthenticationType(presenter, (AuthenticationType) authenticationTypeProvider.get());
            return presenter;
        }

        /**
         * Current profile only.
         */
        private PeopleTabbedFragment injectPeopleTabbedFragment(PeopleTabbedFragment fragment) {
            PeopleTabbedFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Sirius Apollo client and analytics.
         */
        private EnterReportingReasonSection injectEnterReportingReasonSection(EnterReportingReasonSection section) {
            EnterReportingReasonSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            EnterReportingReasonSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Uses PiggybackMembersInjector to set only the preference manager.
         */
        private PiggybackNotificationExecutor injectPiggybackNotificationExecutor(PiggybackNotificationExecutor executor) {
            PiggybackMembersInjector.injectPreferenceManager(executor, (PreferenceManager) preferenceManagerProvider.get());
            return executor;
        }

        /**
         * Current profile, analytics, weblab manager and authentication type.
         */
        private FeaturedContentSection injectFeaturedContentSection(FeaturedContentSection section) {
            FeaturedContentSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            FeaturedContentSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            FeaturedContentSection_MembersInjector.injectWeblabManager(section, (WeblabManager) weblabManagerProvider.get());
            FeaturedContentSection_MembersInjector.injectAuthenticationType(section, (AuthenticationType) authenticationTypeProvider.get());
            return section;
        }

        /**
         * Analytics and bundle size reporter; no BaseActivity-level fields are set.
         */
        private PinpointDeepLinkActivity injectPinpointDeepLinkActivity(PinpointDeepLinkActivity activity) {
            PinpointDeepLinkActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            PinpointDeepLinkActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return activity;
        }

        /**
         * Creates a new BaseFriendsFragment through its factory and injects it at once. Nothing
         * caches the result, so each call, one per injectFriendsAdapter, yields a separate
         * fragment with its own copies of the three injected references.
         */
        private BaseFriendsFragment baseFriendsFragment() {
            return injectBaseFriendsFragment(BaseFriendsFragment_Factory.newInstance());
        }

        /**
         * Sets the four BaseFeedSection fields, then the NewsfeedAdPlacer that only FeedSection
         * receives. The placer's provider was wired around the same ad fetcher and ad repository
         * providers that MainActivity and the refresh worker use.
         */
        private FeedSection injectFeedSection(FeedSection section) {
            BaseFeedSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseFeedSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseFeedSection_MembersInjector.injectPreferenceManager(section, (PreferenceManager) preferenceManagerProvider.get());
            BaseFeedSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            FeedSection_MembersInjector.injectNewsfeedAdPlacer(section, (NewsfeedAdPlacer) newsfeedAdPlacerProvider.get());
            return section;
        }

        /**
         * Analytics only.
         */
        private PreviewRecommendBookFragment injectPreviewRecommendBookFragment(PreviewRecommendBookFragment fragment) {
            PreviewRecommendBookFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            return fragment;
        }

        /**
         * Creates every provider in dependency order. A factory's create() keeps the provider
         * references it is handed, so passing a field that is still null would leave that factory
         * holding null for good. Several assignments sit inside factory arguments, which assigns
         * the field and passes it on in one expression. Only factories and DoubleCheck wrappers
         * are built here; the actual services appear on their first get().
         */
        private void initialize(AppModule appModule, RoutingModule routingModule, AuthModule authModule,
                AwsModule awsModule, KcaModule kcaModule, LoginModule loginModule, AppContextModule appContextModule,
                DatabaseModule databaseModule, ImageModule imageModule, NetworkModule networkModule,
                WeblabModule weblabModule, ExecutorModule executorModule, ApolloModule apolloModule) {
            // Assigned first because the analytics reporter factory, created further down, takes
            // it.
            appExecutorServiceProvider = DoubleCheck.provider(AppModule_ProvideExecutorServiceFactory.create(appModule));
            // Evaluated inside out: contextProvider is assigned first, then
            // preferenceManagerProvider is built from it, then both go to DeviceIdentity. The
            // trailing contextProvider argument reads the field just set by the innermost
            // assignment; Java evaluates arguments left to right, so it is non-null by then.
            deviceIdentityProvider = DoubleCheck.provider(DeviceIdentity_Factory.create(
                    preferenceManagerProvider = DoubleCheck.provider(AppContextModule_ProvidePreferenceManagerFactory.create(appContextModule,
                            contextProvider = DoubleCheck.provider(AppContextModule_ProvideContextFactory.create(appContextModule)))),
                    contextProvider));
            // Takes the preference manager assigned in the expression above.
            accountStoreProvider = DoubleCheck.provider(AuthModule_ProvideAccountStoreFactory.create(authModule, preferenceManagerProvider));
            // Has no dependencies, so its position only needs to come before device attributes.
            opaqueProfileFetcherProvider = DoubleCheck.provider(OpaqueProfileFetcher_Factory.create());
            // Needs context, device identity and the opaque profile fetcher, all assigned just
            // above.
            deviceAttributesProvider = DoubleCheck.provider(AppModule_ProvideDeviceAttributesFactory.create(appModule, contextProvider,
                    deviceIdentityProvider, opaqueProfileFetcherProvider));
            // Built from the context alone; the analytics client and reporter, the weblab manager
            // and later bindings take it.
            appInfoProvider = DoubleCheck.provider(AppModule_ProvideAppInfoFactory.create(appModule, contextProvider));
            // Combines device identity, account store, device attributes and app info; the
            // analytics reporter is wired around it next.
            analyticsClientProvider = DoubleCheck.provider(AnalyticsClient_Factory.create(deviceIdentityProvider, accountStoreProvider,
                    deviceAttributesProvider, appInfoProvider));
            // analyticsReporterProvider is assigned inside the bundle size reporter's arguments.
            // The reporter is wired from the app executor, analytics client and app info, and the
            // bundle size reporter takes it. Every later step that passes
            // analyticsReporterProvider therefore finds it set.
            bundleSizeReporterProvider = DoubleCheck.provider(AppContextModule_ProvideBundleSizeReporterFactory.create(appContextModule,
                    analyticsReporterProvider = DoubleCheck.provider(AnalyticsReporter_Factory.create(appExecutorServiceProvider,
                            analyticsClientProvider, appInfoProvider))));
            // Built from the context alone; the current-profile provider, the MAP account manager
            // flow and several login screens take it.
            mapAccountManagerProvider = DoubleCheck.provider(AuthModule_ProvideMapAccountManagerFactory.create(authModule, contextProvider));
            // Three providers are set in one expression. KeyStoreManager (login module, context,
            // preferences, analytics) is assigned innermost and wrapped by the
            // AcceptingRequestTask provider, which is the session handler's first argument. Both
            // inner fields are needed again later: the AcceptingRequestTask by the current-profile
            // and auth-handler providers, and the KeyStoreManager by LoginWithAmazonActivity.
            thirdPartySessionHandlerProvider = DoubleCheck.provider(ThirdPartySessionHandler_Factory.create(
                    acceptingRequestTaskProvider = DoubleCheck.provider(AcceptingRequestTask.create(
                            keyStoreManagerProvider = DoubleCheck.provider(LoginModule_ProvideKeyStoreManagerFactory.create(loginModule,
                                    contextProvider, preferenceManagerProvider, analyticsReporterProvider)))),
                    contextProvider, analyticsReporterProvider));
            // Depends only on AuthModule.
            profileCacheProvider = DoubleCheck.provider(AuthModule_ProvideProfileCacheFactory.create(authModule));
            // Needs six providers, all assigned above. It must exist before the auth handler, KCA
            // service, Apollo clients, ad fetcher, Pinpoint initializer and workers, which all
            // take it.
            currentProfileProviderProvider = DoubleCheck.provider(AuthModule_ProvideCurrentProfileProviderFactory.create(authModule,
                    mapAccountManagerProvider, preferenceManagerProvider, accountStoreProvider, thirdPartySessionHandlerProvider,
                    acceptingRequestTaskProvider, profileCacheProvider));
            // Built from the context. The KCA config and the unscoped KCA host both read it.
            appConfigProvider = DoubleCheck.provider(AppContextModule_ProvideAppConfigFactory.create(appContextModule, contextProvider));
            // Built from context and app config.
            kcaConfigProvider = DoubleCheck.provider(KcaModule_ProvideKcaConfigFactory.create(kcaModule, contextProvider, appConfigProvider));
            // Left unwrapped; see the field comment. It takes the cached app config provider.
            kcaHostProvider = KcaModule_ProvideKcaHostFactory.create(kcaModule, appConfigProvider);
            // Needs context, device identity, preferences and app info, all already set. The auth
            // handler takes it next.
            weblabManagerProvider = DoubleCheck.provider(WeblabModule_ProvideWeblabManagerFactory.create(weblabModule, contextProvider,
                    deviceIdentityProvider, preferenceManagerProvider, appInfoProvider));
            // The auth handler ties together current profile, device identity, the
            // AcceptingRequestTask, weblab and analytics. Both the request queue and the
            // authentication type are wired around it, so it must come before both.
            authHandlerProvider = DoubleCheck.provider(AuthModule_ProvideAuthHandlerFactory.create(authModule, contextProvider,
                    currentProfileProviderProvider, deviceIdentityProvider, acceptingRequestTaskProvider, weblabManagerProvider,
                    analyticsReporterProvider));
            // Built from context and the auth handler. The network client, LwaClient and several
            // login activities take it.
            requestQueueProvider = DoubleCheck.provider(NetworkModule_ProvideRequestQueueFactory.create(networkModule, contextProvider,
                    authHandlerProvider));
            // Read by the network client below and injected into DevDashboardActivity.
            debugAppConfigProvider = DoubleCheck.provider(AppContextModule_ProvideDebugAppConfigFactory.create(appContextModule, contextProvider));
            // Wraps the request queue and debug config. Among the bindings shown, only the KCA
            // service takes it.
            networkClientProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkClientFactory.create(networkModule, requestQueueProvider,
                    debugAppConfigProvider));
            // Built from the current-profile provider; it feeds the KCA service.
            profileHeadersProvider = DoubleCheck.provider(NetworkModule_ProvideProfileHeadersFactory.create(networkModule,
                    currentProfileProviderProvider));
            // Depends only on KcaModule.
            kcaOptionsProvider = DoubleCheck.provider(KcaModule_ProvideKcaOptionsFactory.create(kcaModule));
            // The KCA service takes nine providers, and all of them are set by this point. That is
            // why the KCA config, host, network client, profile headers and options are created
            // just before it.
            kcaServiceProvider = DoubleCheck.provider(KcaModule_ProvideKcaServiceFactory.create(kcaModule, contextProvider,
                    currentProfileProviderProvider, kcaConfigProvider, kcaHostProvider, networkClientProvider, profileHeadersProvider,
                    kcaOptionsProvider, appConfigProvider, analyticsReporterProvider));
            // Built from current profile, analytics and the KCA service, so it must follow the KCA
            // service.
            userTargetingFetcherProvider = DoubleCheck.provider(UserTargetingFetcher_Factory.create(currentProfileProviderProvider,
                    analyticsReporterProvider, kcaServiceProvider));
            // The Sirius Apollo client takes the KCA service, analytics and context. The user
            // blocking worker and many sections take it.
            siriusApolloClientProvider = DoubleCheck.provider(ApolloModule_ProvideSiriusApolloClientFactory.create(apolloModule,
                    kcaServiceProvider, analyticsReporterProvider, contextProvider));
            // No dependencies. One cached repository is shared by the ad fetcher, the ad placer,
            // the refresh worker and MainActivity, so ads one of them stores there are visible to
            // the others.
            newsfeedAdRepositoryProvider = DoubleCheck.provider(NewsfeedAdRepository_Factory.create());
            // ExecutorModule's executor, read by the ad fetcher below and by MyApplication.
            executorServiceProvider = DoubleCheck.provider(ExecutorModule_ProvideExecutorServiceFactory.create(executorModule));
            // Needs seven providers, including the shared ad repository and the ExecutorModule
            // executor assigned just above.
            newsfeedAdFetcherProvider = DoubleCheck.provider(NewsfeedAdFetcher_Factory.create(userTargetingFetcherProvider,
                    kcaServiceProvider, currentProfileProviderProvider, preferenceManagerProvider, analyticsReporterProvider,
                    newsfeedAdRepositoryProvider, executorServiceProvider));
            // Wired around the same ad fetcher and ad repository providers, so placing and
            // fetching work on shared state.
            newsfeedAdPlacerProvider = DoubleCheck.provider(NewsfeedAdPlacer_Factory.create(analyticsReporterProvider,
                    newsfeedAdFetcherProvider, newsfeedAdRepositoryProvider));
            // The next four bindings depend only on their modules, so their order among themselves
            // is free.
            grokDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideGrokDatabaseFactory.create(databaseModule));
            imageDownloaderProvider = DoubleCheck.provider(ImageModule_ProvideImageDownloaderFactory.create(imageModule));
            startupCheckerProvider = DoubleCheck.provider(RoutingModule_ProvideStartupCheckerFactory.create(routingModule));
            unconnectedUserFlowProvider = DoubleCheck.provider(RoutingModule_ProvideUnconnectedUserFlowFactory.create(routingModule));
            // Unscoped: the factory itself is handed on as the provider
            AppContextModule_ProvideFileHelperFactory fileHelperFactory = (AppContextModule_ProvideFileHelperFactory) (fileHelperProvider =
                    AppContextModule_ProvideFileHelperFactory.create(appContextModule, contextProvider));
            // Receives the uncached file-helper factory rather than a DoubleCheck wrapper, so each
            // file helper it draws is made fresh by AppContextModule. The handler itself is
            // cached.
            webviewFileChooserHandlerProvider = DoubleCheck.provider(WebviewFileChooserHandler_Factory.create(preferenceManagerProvider,
                    fileHelperFactory));
            // Built from the auth handler, which must already be set.
            authenticationTypeProvider = DoubleCheck.provider(AuthModule_ProvideAuthenticationTypeFactory.create(authModule,
                    authHandlerProvider));
            // Wraps the MAP account manager provider in a flow for MainActivity.
            mapAccountManagerFlowProvider = DoubleCheck.provider(AuthModule_ProvideMapAccountManagerFlowFactory.create(authModule,
                    mapAccountManagerProvider));
            // Built from the context. The AWS mobile client and the Pinpoint manager both take it.
            awsConfigurationProvider = DoubleCheck.provider(AwsModule_ProvideAwsConfigurationFactory.create(awsModule, contextProvider));
            // Needs the AWS configuration just above, plus context and analytics.
            awsMobileClientProvider = DoubleCheck.provider(AwsModule_ProvideAwsMobileClientFactory.create(awsModule, contextProvider,
                    awsConfigurationProvider, analyticsReporterProvider));
            // pinpointManagerProvider is assigned inside the flow's arguments, from context, AWS
            // configuration, the AWS mobile client and analytics. It is needed again by the
            // Pinpoint initializer, the push notification worker and PushListenerService.
            pinpointManagerFlowProvider = DoubleCheck.provider(AwsModule_ProvidePinpointManagerFlowFactory.create(awsModule,
                    pinpointManagerProvider = DoubleCheck.provider(AwsModule_ProvidePinpointManagerFactory.create(awsModule, contextProvider,
                            awsConfigurationProvider, awsMobileClientProvider, analyticsReporterProvider))));
            // Must follow the previous statement, because the Pinpoint initializer takes
            // pinpointManagerProvider. The initializer field is kept for the push notification
            // worker, and its flow goes to MainActivity.
            pinpointInitializerFlowProvider = DoubleCheck.provider(AwsModule_ProvidePinpointInitializerFlowFactory.create(awsModule,
                    pinpointInitializerProvider = DoubleCheck.provider(AwsModule_ProvidePinpointInitializerFactory.create(awsModule,
                            currentProfileProviderProvider, analyticsReporterProvider, pinpointManagerProvider))));
            // Built from preferences; the scanner screens take it.
            booksDalProvider = DoubleCheck.provider(BooksDal_Factory.create(preferenceManagerProvider));
            // Built from current profile, analytics and context; the Listopia sections take it.
            mobileApolloClientProvider = DoubleCheck.provider(ApolloModule_ProvideMobileApolloClientFactory.create(apolloModule,
                    currentProfileProviderProvider, analyticsReporterProvider, contextProvider));
            // Needs the request queue, so it must come after the network wiring.
            lwaClientProvider = DoubleCheck.provider(LoginModule_ProvideLwaClientFactory.create(loginModule, requestQueueProvider,
                    analyticsReporterProvider));
            // The five worker providers come last because they take providers set above. They are
            // not wrapped in DoubleCheck and are read only through workerFactoryMap().
            refreshUserTargetingWorkerProvider = RefreshUserTargetingWorker_Factory.create(userTargetingFetcherProvider,
                    newsfeedAdFetcherProvider, newsfeedAdRepositoryProvider, preferenceManagerProvider, analyticsReporterProvider);
            // Needs the Pinpoint manager and Pinpoint initializer providers, which are assigned in
            // the Pinpoint statements above.
            pushNotificationWorkerProvider = PushNotificationWorker_Factory.create(currentProfileProviderProvider, kcaServiceProvider,
                    analyticsReporterProvider, pinpointManagerProvider, preferenceManagerProvider, pinpointInitializerProvider);
            // Needs only current profile and analytics.
            accountLinkChangeWorkerProvider = AccountLinkChangeWorker_Factory.create(currentProfileProviderProvider,
                    analyticsReporterProvider);
            // Needs only analytics.
            updateSecurityProviderWorkerProvider = UpdateSecurityProviderWorker_Factory.create(analyticsReporterProvider);
            // Needs the Sirius Apollo client and analytics.
            userBlockingWorkerProvider = UserBlockingWorker_Factory.create(siriusApolloClientProvider, analyticsReporterProvider);
        }

        /**
         * Base section-list fields first, then preference manager and weblab manager for the feed.
         */
        private FeedSectionedFragment injectFeedSectionedFragment(FeedSectionedFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            FeedSectionedFragment_MembersInjector.injectPreferenceManager(fragment, (PreferenceManager) preferenceManagerProvider.get());
            FeedSectionedFragment_MembersInjector.injectInjectedWeblabManager(fragment, (WeblabManager) weblabManagerProvider.get());
            return fragment;
        }

        /**
         * Preference manager only. Values this client stores go through the same manager the rest
         * of the component holds.
         */
        private PreferenceClient injectPreferenceClient(PreferenceClient client) {
            PreferenceClient_MembersInjector.injectPreferenceManager(client, (PreferenceManager) preferenceManagerProvider.get());
            return client;
        }

        /**
         * Current profile only. FriendsTabSection reuses this injector for its base-level field.
         */
        private AbstractSocialTabSection injectAbstractSocialTabSection(AbstractSocialTabSection section) {
            AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Preference manager, current profile and analytics.
         */
        private FeedWelcomeSection injectFeedWelcomeSection(FeedWelcomeSection section) {
            FeedWelcomeSection_MembersInjector.injectPreferenceManager(section, (PreferenceManager) preferenceManagerProvider.get());
            FeedWelcomeSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            FeedWelcomeSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Current profile only.
         */
        private ProfileBooksSection injectProfileBooksSection(ProfileBooksSection section) {
            ProfileBooksSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Current profile and analytics.
         */
        private AddProgressUpdateSection injectAddProgressUpdateSection(AddProgressUpdateSection section) {
            AddProgressUpdateSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            AddProgressUpdateSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Sets the three BaseFriendsFragment fields, then analytics and current profile again at
         * the FindFriendsFragment level. Each level writes its own field, and each pair receives
         * the same cached objects.
         */
        private FindFriendsFragment injectFindFriendsFragment(FindFriendsFragment fragment) {
            BaseFriendsFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseFriendsFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseFriendsFragment_MembersInjector.injectInjectedWeblabManager(fragment, (WeblabManager) weblabManagerProvider.get());
            FindFriendsFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            FindFriendsFragment_MembersInjector.injectProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Only the four BaseFeedSection fields. Unlike FeedSection, no ad placer is set.
         */
        private ProfileFeedSection injectProfileFeedSection(ProfileFeedSection section) {
            BaseFeedSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseFeedSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseFeedSection_MembersInjector.injectPreferenceManager(section, (PreferenceManager) preferenceManagerProvider.get());
            BaseFeedSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            return section;
        }

        /**
         * Current profile only.
         */
        private AddUpdateDialog injectAddUpdateDialog(AddUpdateDialog dialog) {
            AddUpdateDialog_MembersInjector.injectCurrentProfileProvider(dialog, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return dialog;
        }

        /**
         * Analytics and current profile.
         */
        private ProfileListAdapter injectProfileListAdapter(ProfileListAdapter adapter) {
            ProfileListAdapter_MembersInjector.injectAnalyticsReporter(adapter, (AnalyticsReporter) analyticsReporterProvider.get());
            ProfileListAdapter_MembersInjector.injectCurrentProfileProvider(adapter, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return adapter;
        }

        /**
         * Current profile, image downloader and analytics.
         */
        private ProfileGroupsSection injectProfileGroupsSection(ProfileGroupsSection section) {
            ProfileGroupsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ProfileGroupsSection_MembersInjector.injectImageDownloader(section, (ImageDownloader) imageDownloaderProvider.get());
            ProfileGroupsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Bundle size reporter only.
         */
        private AuthorBooksFragment injectAuthorBooksFragment(AuthorBooksFragment fragment) {
            AuthorBooksFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * Analytics, MAP account manager and weblab manager.
         */
        private ForgotPasswordTextView injectForgotPasswordTextView(ForgotPasswordTextView view) {
            ForgotPasswordTextView_MembersInjector.injectAnalyticsReporter(view, (AnalyticsReporter) analyticsReporterProvider.get());
            ForgotPasswordTextView_MembersInjector.injectMapAccountManager(view, (MAPAccountManager) mapAccountManagerProvider.get());
            ForgotPasswordTextView_MembersInjector.injectWeblabManager(view, (WeblabManager) weblabManagerProvider.get());
            return view;
        }

        /**
         * Current profile, analytics, app config and the Sirius Apollo client.
         */
        private ProfileInfoSection injectProfileInfoSection(ProfileInfoSection section) {
            ProfileInfoSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ProfileInfoSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ProfileInfoSection_MembersInjector.injectAppConfig(section, (AppConfig) appConfigProvider.get());
            ProfileInfoSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            return section;
        }

        /**
         * Current profile, analytics and the user targeting fetcher, matching
         * BookSeriesListSection.
         */
        private AuthorBooksVerticalSection injectAuthorBooksVerticalSection(AuthorBooksVerticalSection section) {
            AuthorBooksVerticalSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            AuthorBooksVerticalSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            AuthorBooksVerticalSection_MembersInjector.injectUserTargetingFetcher(section, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            return section;
        }

        /**
         * Sets analytics and current profile, then a BaseFriendsFragment made by
         * baseFriendsFragment(). That fragment is new and injected for each adapter, so two
         * adapters never share a friends fragment.
         */
        private FriendsAdapter injectFriendsAdapter(FriendsAdapter adapter) {
            FriendsAdapter_MembersInjector.injectAnalyticsReporter(adapter, (AnalyticsReporter) analyticsReporterProvider.get());
            FriendsAdapter_MembersInjector.injectCurrentProfileProvider(adapter, (CurrentProfileProvider) currentProfileProviderProvider.get());
            FriendsAdapter_MembersInjector.injectFriendsFragment(adapter, baseFriendsFragment());
            return adapter;
        }

        /**
         * Sets the Pinpoint manager, analytics and the AWS mobile client. The Pinpoint manager's
         * provider was wired around the same AWS mobile client provider, so the service and the
         * manager share one client.
         */
        private PushListenerService injectPushListenerService(PushListenerService service) {
            PushListenerService_MembersInjector.injectPinpointManager(service, (PinpointManager) pinpointManagerProvider.get());
            PushListenerService_MembersInjector.injectAnalyticsReporter(service, (AnalyticsReporter) analyticsReporterProvider.get());
            PushListenerService_MembersInjector.injectAwsMobileClient(service, (AWSMobileClient) awsMobileClientProvider.get());
            return service;
        }

        /**
         * Current profile and analytics.
         */
        private AuthorInfoSection injectAuthorInfoSection(AuthorInfoSection section) {
            AuthorInfoSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            AuthorInfoSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Analytics only.
         */
        private AnalyticsListAdapter injectAnalyticsListAdapter(AnalyticsListAdapter adapter) {
            AnalyticsListAdapter_MembersInjector.injectAnalyticsReporter(adapter, (AnalyticsReporter) analyticsReporterProvider.get());
            return adapter;
        }

        /**
         * Analytics and current profile.
         */
        private ReadDateAutopaginatingSection injectReadDateAutopaginatingSection(ReadDateAutopaginatingSection section) {
            ReadDateAutopaginatingSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ReadDateAutopaginatingSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Analytics only.
         */
        private BannerAd injectBannerAd(BannerAd ad) {
            BannerAd_MembersInjector.injectAnalyticsReporter(ad, (AnalyticsReporter) analyticsReporterProvider.get());
            return ad;
        }

        /**
         * Current profile and preference manager.
         */
        private FriendRequestsSection injectFriendRequestsSection(FriendRequestsSection section) {
            FriendRequestsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            FriendRequestsSection_MembersInjector.injectPreferenceManager(section, (PreferenceManager) preferenceManagerProvider.get());
            return section;
        }

        /**
         * Analytics and bundle size reporter.
         */
        private ReadDatePickerDialogFragment injectReadDatePickerDialogFragment(ReadDatePickerDialogFragment fragment) {
            ReadDatePickerDialogFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            ReadDatePickerDialogFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * User targeting fetcher and analytics. The fetcher is the cached one that the ad fetcher
         * also uses.
         */
        private BannerAdSection injectBannerAdSection(BannerAdSection section) {
            BannerAdSection_MembersInjector.injectUserTargetingFetcher(section, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            BannerAdSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Current profile, through injectProfileProvider, plus analytics.
         */
        private FriendsChallengeSection injectFriendsChallengeSection(FriendsChallengeSection section) {
            FriendsChallengeSection_MembersInjector.injectProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            FriendsChallengeSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Image downloader, current profile, preference manager and analytics.
         */
        private ReadersToFollowSection injectReadersToFollowSection(ReadersToFollowSection section) {
            ReadersToFollowSection_MembersInjector.injectImageDownloader(section, (ImageDownloader) imageDownloaderProvider.get());
            ReadersToFollowSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ReadersToFollowSection_MembersInjector.injectPreferenceManager(section, (PreferenceManager) preferenceManagerProvider.get());
            ReadersToFollowSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * The five BaseActivity fields. Every activity helper that chains through
         * BaseActivity_MembersInjector repeats these same five calls before its own.
         */
        private BaseActivity injectBaseActivity(BaseActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Base section-list fields first, then current profile, through injectProfileProvider.
         */
        private FriendsChallengeSectionedFragment injectFriendsChallengeSectionedFragment(FriendsChallengeSectionedFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            FriendsChallengeSectionedFragment_MembersInjector.injectProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Current profile and weblab manager.
         */
        private ReadingActivitySection injectReadingActivitySection(ReadingActivitySection section) {
            ReadingActivitySection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ReadingActivitySection_MembersInjector.injectWeblabManager(section, (WeblabManager) weblabManagerProvider.get());
            return section;
        }

        /**
         * The four BaseFeedSection fields; FeedSection and ProfileFeedSection repeat these same
         * four calls.
         */
        private BaseFeedSection injectBaseFeedSection(BaseFeedSection section) {
            BaseFeedSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseFeedSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseFeedSection_MembersInjector.injectPreferenceManager(section, (PreferenceManager) preferenceManagerProvider.get());
            BaseFeedSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            return section;
        }

        /**
         * Analytics, current profile and image downloader.
         */
        private UserImageAdapter injectUserImageAdapter(UserImageAdapter adapter) {
            UserImageAdapter_MembersInjector.injectAnalyticsReporter(adapter, (AnalyticsReporter) analyticsReporterProvider.get());
            UserImageAdapter_MembersInjector.injectCurrentProfileProvider(adapter, (CurrentProfileProvider) currentProfileProviderProvider.get());
            UserImageAdapter_MembersInjector.injectImageDownloader(adapter, (ImageDownloader) imageDownloaderProvider.get());
            return adapter;
        }

        /**
         * Analytics only.
         */
        private ReadingChallengeBetaBannerSection injectReadingChallengeBetaBannerSection(ReadingChallengeBetaBannerSection section) {
            ReadingChallengeBetaBannerSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Sets analytics, current profile and weblab manager. It is used both for instances passed
         * to inject(BaseFriendsFragment) and for the new fragments from baseFriendsFragment().
         */
        private BaseFriendsFragment injectBaseFriendsFragment(BaseFriendsFragment fragment) {
            BaseFriendsFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseFriendsFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseFriendsFragment_MembersInjector.injectInjectedWeblabManager(fragment, (WeblabManager) weblabManagerProvider.get());
            return fragment;
        }

        /**
         * Base section-list fields first, then current profile.
         */
        private FriendsPastChallengeSectionedFragment injectFriendsPastChallengeSectionedFragment(FriendsPastChallengeSectionedFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            FriendsPastChallengeSectionedFragment_MembersInjector.injectProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Current profile at the RnRBaseFragment level, then the analytics reporter through a
         * setter named injectDebugReporter.
         */
        private RecommendationsFragment injectRecommendationsFragment(RecommendationsFragment fragment) {
            RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            RecommendationsFragment_MembersInjector.injectDebugReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            return fragment;
        }

        /**
         * The BaseActivity fields, then the BaseLoginActivity request queue and preference
         * manager. The preference manager get() returns the same instance both times.
         */
        private BaseLoginActivity injectBaseLoginActivity(BaseLoginActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            BaseLoginActivity_MembersInjector.injectRequestQueue(activity, (RequestQueue) requestQueueProvider.get());
            BaseLoginActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Current profile only.
         */
        private FriendsSection injectFriendsSection(FriendsSection section) {
            FriendsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * BaseActivity fields first, then the bundle size reporter.
         */
        private ReportingActivity injectReportingActivity(ReportingActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            ReportingActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return activity;
        }

        /**
         * Runs the BaseActivity, BaseLoginActivity and BaseMAPLoginActivity steps. This is the
         * same as LoginActivity and LandingActivity without their final subclass step.
         */
        private BaseMAPLoginActivity injectBaseMAPLoginActivity(BaseMAPLoginActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            BaseLoginActivity_MembersInjector.injectRequestQueue(activity, (RequestQueue) requestQueueProvider.get());
            BaseLoginActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(activity, (MAPAccountManager) mapAccountManagerProvider.get());
            BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            return activity;
        }

        /**
         * Current profile at the AbstractSocialTabSection level, then the bundle size reporter at
         * the FriendsTabSection level.
         */
        private FriendsTabSection injectFriendsTabSection(FriendsTabSection section) {
            AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            FriendsTabSection_MembersInjector.injectBundleSizeReporter(section, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return section;
        }

        /**
         * Current profile, the Sirius Apollo client and analytics.
         */
        private ReviewActivityCommentsSection injectReviewActivityCommentsSection(ReviewActivityCommentsSection section) {
            ReviewActivityCommentsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ReviewActivityCommentsSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            ReviewActivityCommentsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Analytics and the KCA service.
         */
        private BookBuyPreviewSection injectBookBuyPreviewSection(BookBuyPreviewSection section) {
            BookBuyPreviewSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BookBuyPreviewSection_MembersInjector.injectKcaService(section, (KcaService) kcaServiceProvider.get());
            return section;
        }

        /**
         * Analytics, through a setter named injectDebugReporter, plus the bundle size reporter.
         */
        private GenreSelectionFragment injectGenreSelectionFragment(GenreSelectionFragment fragment) {
            GenreSelectionFragment_MembersInjector.injectDebugReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            GenreSelectionFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * Current profile, the Sirius Apollo client and analytics, the same trio as the comments
         * section.
         */
        private ReviewActivitySection injectReviewActivitySection(ReviewActivitySection section) {
            ReviewActivitySection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ReviewActivitySection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            ReviewActivitySection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Analytics only.
         */
        private BookCarouselsSection injectBookCarouselsSection(BookCarouselsSection section) {
            BookCarouselsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Analytics and current profile.
         */
        private UserListAdapter injectUserListAdapter(UserListAdapter adapter) {
            UserListAdapter_MembersInjector.injectAnalyticsReporter(adapter, (AnalyticsReporter) analyticsReporterProvider.get());
            UserListAdapter_MembersInjector.injectCurrentProfileProvider(adapter, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return adapter;
        }

        /**
         * Current profile, analytics and the Sirius Apollo client.
         */
        private ReviewAutoPaginatingSection injectReviewAutoPaginatingSection(ReviewAutoPaginatingSection section) {
            ReviewAutoPaginatingSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ReviewAutoPaginatingSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ReviewAutoPaginatingSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            return section;
        }

        /**
         * Image downloader and analytics.
         */
        private BookChooserDialogFragment injectBookChooserDialogFragment(BookChooserDialogFragment fragment) {
            BookChooserDialogFragment_MembersInjector.injectImageDownloader(fragment, (ImageDownloader) imageDownloaderProvider.get());
            BookChooserDialogFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            return fragment;
        }

        /**
         * Current profile only.
         */
        private GroupFolderSection injectGroupFolderSection(GroupFolderSection section) {
            GroupFolderSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Current profile, analytics and the Sirius Apollo client.
         */
        private ReviewSection injectReviewSection(ReviewSection section) {
            ReviewSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ReviewSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            ReviewSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            return section;
        }

        /**
         * Analytics, current profile, weblab manager and the Sirius Apollo client.
         */
        private BookHeaderSection injectBookHeaderSection(BookHeaderSection section) {
            BookHeaderSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BookHeaderSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookHeaderSection_MembersInjector.injectWeblabManager(section, (WeblabManager) weblabManagerProvider.get());
            BookHeaderSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            return section;
        }

        /**
         * Current profile only.
         */
        private GroupMemberSection injectGroupMemberSection(GroupMemberSection section) {
            GroupMemberSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Current profile only; RecommendationsFragment repeats this call before its own step.
         */
        private RnRBaseFragment injectRnRBaseFragment(RnRBaseFragment fragment) {
            RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * Five fields: current profile, the Sirius Apollo client, analytics, weblab manager and
         * app config.
         */
        private BookInfoSection injectBookInfoSection(BookInfoSection section) {
            BookInfoSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookInfoSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            BookInfoSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BookInfoSection_MembersInjector.injectWeblabManager(section, (WeblabManager) weblabManagerProvider.get());
            BookInfoSection_MembersInjector.injectAppConfig(section, (AppConfig) appConfigProvider.get());
            return section;
        }

        /**
         * Base section-list fields first, then current profile.
         */
        private GroupTopicsSectionListFragment injectGroupTopicsSectionListFragment(GroupTopicsSectionListFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            GroupTopicsSectionListFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return fragment;
        }

        /**
         * BaseActivity fields first, then the startup checker and unconnected user flow from
         * RoutingModule, plus a second preference manager field that gets the same cached
         * instance.
         */
        private RoutingActivity injectRoutingActivity(RoutingActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            RoutingActivity_MembersInjector.injectStartupChecker(activity, (StartupChecker) startupCheckerProvider.get());
            RoutingActivity_MembersInjector.injectUnconnectedUserFlow(activity, (UnconnectedUserFlow) unconnectedUserFlowProvider.get());
            RoutingActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            return activity;
        }

        /**
         * Current profile, analytics and the user targeting fetcher.
         */
        private BookListSection injectBookListSection(BookListSection section) {
            BookListSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookListSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BookListSection_MembersInjector.injectUserTargetingFetcher(section, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            return section;
        }

        /**
         * Current profile only.
         */
        private GroupsListSection injectGroupsListSection(GroupsListSection section) {
            GroupsListSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * BooksDal, current profile and analytics. BooksDal is the cached instance the scanner
         * fragments also hold, so scan history written by one is read through the same object by
         * the others.
         */
        private ScannedHistorySection injectScannedHistorySection(ScannedHistorySection section) {
            ScannedHistorySection_MembersInjector.injectBooksDal(section, (BooksDal) booksDalProvider.get());
            ScannedHistorySection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            ScannedHistorySection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Current profile only.
         */
        private BookMyHistorySection injectBookMyHistorySection(BookMyHistorySection section) {
            BookMyHistorySection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * Analytics only; no BaseActivity-level fields are set.
         */
        private InternalKCARouteActivity injectInternalKCARouteActivity(InternalKCARouteActivity activity) {
            InternalKCARouteActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            return activity;
        }

        /**
         * Only the base section-list fields.
         */
        private ScannedHistorySectionListFragment injectScannedHistorySectionListFragment(ScannedHistorySectionListFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * Analytics only.
         */
        private BookPageDetailsDescriptionShareBuyPreviewSection injectBookPageDetailsDescriptionShareBuyPreviewSection(BookPageDetailsDescriptionShareBuyPreviewSection section) {
            BookPageDetailsDescriptionShareBuyPreviewSection_MembersInjector.injectAnalyticsReporter(section,
                    (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * Analytics and current profile.
         */
        private InviteFriendsEmptyStateSection injectInviteFriendsEmptyStateSection(InviteFriendsEmptyStateSection section) {
            InviteFriendsEmptyStateSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            InviteFriendsEmptyStateSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            return section;
        }

        /**
         * BooksDal and bundle size reporter.
         */
        private ScannerFragment injectScannerFragment(ScannerFragment fragment) {
            ScannerFragment_MembersInjector.injectBooksDal(fragment, (BooksDal) booksDalProvider.get());
            ScannerFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * Analytics only.
         */
        private BookPopoverDialog injectBookPopoverDialog(BookPopoverDialog dialog) {
            BookPopoverDialog_MembersInjector.injectAnalyticsReporter(dialog, (AnalyticsReporter) analyticsReporterProvider.get());
            return dialog;
        }

        /**
         * Analytics only.
         */
        private InviteFriendsSection injectInviteFriendsSection(InviteFriendsSection section) {
            InviteFriendsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            return section;
        }

        /**
         * BooksDal and analytics.
         */
        private ScannerMainFragment injectScannerMainFragment(ScannerMainFragment fragment) {
            ScannerMainFragment_MembersInjector.injectBooksDal(fragment, (BooksDal) booksDalProvider.get());
            ScannerMainFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            return fragment;
        }

        /**
         * Current profile, bundle size reporter and weblab manager.
         */
        private BookProgressFragment injectBookProgressFragment(BookProgressFragment fragment) {
            BookProgressFragment_MembersInjector.injectCurrentProfileProvider(fragment, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookProgressFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            BookProgressFragment_MembersInjector.injectWeblabManager(fragment, (WeblabManager) weblabManagerProvider.get());
            return fragment;
        }

        /**
         * Runs the same four levels as LoginActivity: the BaseActivity, BaseLoginActivity and
         * BaseMAPLoginActivity steps, then its own app config and bundle size reporter.
         */
        private LandingActivity injectLandingActivity(LandingActivity activity) {
            BaseActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            BaseActivity_MembersInjector.injectInjectedKcaService(activity, (KcaService) kcaServiceProvider.get());
            BaseActivity_MembersInjector.injectImageDownloader(activity, (ImageDownloader) imageDownloaderProvider.get());
            BaseActivity_MembersInjector.injectCurrentProfileProvider(activity, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BaseActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            BaseLoginActivity_MembersInjector.injectRequestQueue(activity, (RequestQueue) requestQueueProvider.get());
            BaseLoginActivity_MembersInjector.injectPreferenceManager(activity, (PreferenceManager) preferenceManagerProvider.get());
            BaseMAPLoginActivity_MembersInjector.injectMapAccountManager(activity, (MAPAccountManager) mapAccountManagerProvider.get());
            BaseMAPLoginActivity_MembersInjector.injectAnalyticsReporter(activity, (AnalyticsReporter) analyticsReporterProvider.get());
            LandingActivity_MembersInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
            LandingActivity_MembersInjector.injectBundleSizeReporter(activity, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return activity;
        }

        /**
         * Bundle size reporter only.
         */
        private SearchFragment injectSearchFragment(SearchFragment fragment) {
            SearchFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * Current profile, analytics and the Sirius Apollo client.
         */
        private BookRatingsAndReviewsSection injectBookRatingsAndReviewsSection(BookRatingsAndReviewsSection section) {
            BookRatingsAndReviewsSection_MembersInjector.injectCurrentProfileProvider(section, (CurrentProfileProvider) currentProfileProviderProvider.get());
            BookRatingsAndReviewsSection_MembersInjector.injectAnalyticsReporter(section, (AnalyticsReporter) analyticsReporterProvider.get());
            BookRatingsAndReviewsSection_MembersInjector.injectSiriusApolloClient(section, (SiriusApolloClient) siriusApolloClientProvider.get());
            return section;
        }

        /**
         * Analytics only.
         */
        private LanguagePickerDialogFragment injectLanguagePickerDialogFragment(LanguagePickerDialogFragment fragment) {
            LanguagePickerDialogFragment_MembersInjector.injectAnalyticsReporter(fragment, (AnalyticsReporter) analyticsReporterProvider.get());
            return fragment;
        }

        /**
         * The two fields every section-list fragment receives. Subclass helpers repeat these two
         * calls before their own.
         */
        private SectionListFragment injectSectionListFragment(SectionListFragment fragment) {
            SectionListFragment_MembersInjector.injectUserTargetingFetcher(fragment, (UserTargetingFetcher) userTargetingFetcherProvider.get());
            SectionListFragment_MembersInjector.injectBundleSizeReporter(fragment, (BundleSizeReporter) bundleSizeReporterProvider.get());
            return fragment;
        }

        /**
         * Delegates to injectBaseFeedSection and drops the returned reference, since the caller
         * already holds the section. Every inject override below follows this pattern.
         */
        @Override
        public void inject(BaseFeedSection section) {
            injectBaseFeedSection(section);
        }

        /**
         * Fills the contacts selection section with current profile and analytics.
         */
        @Override
        public void inject(SelectContactsListSection section) {
            injectSelectContactsListSection(section);
        }

        /**
         * Sets the adapter's image downloader.
         */
        @Override
        public void inject(BooksOnShelfAdapter adapter) {
            injectBooksOnShelfAdapter(adapter);
        }

        /**
         * Fills the challenge card with current profile and analytics.
         */
        @Override
        public void inject(ChallengeCardSection section) {
            injectChallengeCardSection(section);
        }

        /**
         * Sets current profile, bundle size reporter and weblab manager on the progress fragment.
         */
        @Override
        public void inject(BookProgressFragment fragment) {
            injectBookProgressFragment(fragment);
        }

        /**
         * Sets the four featured-content fields, including authentication type.
         */
        @Override
        public void inject(FeaturedContentSection section) {
            injectFeaturedContentSection(section);
        }

        /**
         * Sets the topic adapter's analytics through its own injector class.
         */
        @Override
        public void inject(TopicAdapter adapter) {
            injectTopicAdapter(adapter);
        }

        /**
         * Fills the ratings section with current profile, analytics and the Sirius Apollo client.
         */
        @Override
        public void inject(BookRatingsAndReviewsSection section) {
            injectBookRatingsAndReviewsSection(section);
        }

        /**
         * Sets the profile task's current-profile provider.
         */
        @Override
        public void inject(ProfileTasks.ProfileTask task) {
            injectProfileTask(task);
        }

        /**
         * Sets the five book info fields.
         */
        @Override
        public void inject(BookInfoSection section) {
            injectBookInfoSection(section);
        }

        /**
         * Gives the banner ad section the user targeting fetcher and analytics.
         */
        @Override
        public void inject(BannerAdSection section) {
            injectBannerAdSection(section);
        }

        /**
         * Fills the review activity section with current profile, the Sirius Apollo client and
         * analytics.
         */
        @Override
        public void inject(ReviewActivitySection section) {
            injectReviewActivitySection(section);
        }

        /**
         * Sets the base section-list fields and the current profile on the friends'
         * past-challenges fragment.
         */
        @Override
        public void inject(FriendsPastChallengeSectionedFragment fragment) {
            injectFriendsPastChallengeSectionedFragment(fragment);
        }

        /**
         * Sets analytics on the carousels section.
         */
        @Override
        public void inject(BookCarouselsSection section) {
            injectBookCarouselsSection(section);
        }

        /**
         * Sets current profile and analytics on the status section.
         */
        @Override
        public void inject(BookStatusSection section) {
            injectBookStatusSection(section);
        }

        /**
         * Sets only the five BaseActivity fields, whatever subclass is passed. Subclass fields
         * stay unset unless that subclass's own inject method is used instead.
         */
        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        /**
         * Returns the cached downloader, the same object every injected imageDownloader field
         * receives. The first call on a fresh component runs ImageModule's factory.
         */
        @Override
        public ImageDownloader imageDownloader() {
            return (ImageDownloader) imageDownloaderProvider.get();
        }

        /**
         * Sets both the base and the subclass fields on the find-friends fragment.
         */
        @Override
        public void inject(FindFriendsFragment fragment) {
            injectFindFriendsFragment(fragment);
        }

        /**
         * Sets the four self-review history fields.
         */
        @Override
        public void inject(BookSelfReviewMyHistorySection section) {
            injectBookSelfReviewMyHistorySection(section);
        }

        /**
         * Sets analytics on the book details section.
         */
        @Override
        public void inject(BookPageDetailsDescriptionShareBuyPreviewSection section) {
            injectBookPageDetailsDescriptionShareBuyPreviewSection(section);
        }

        /**
         * Runs the three base login levels; no subclass-specific fields are set.
         */
        @Override
        public void inject(BaseMAPLoginActivity activity) {
            injectBaseMAPLoginActivity(activity);
        }

        /**
         * Sets analytics on the sort picker.
         */
        @Override
        public void inject(ShelfSortOptionPicker picker) {
            injectShelfSortOptionPicker(picker);
        }

        /**
         * Sets the Apollo client, analytics and current profile on this Listopia section.
         */
        @Override
        public void inject(ListopiaValneZoSection section) {
            injectListopiaValneZoSection(section);
        }

        /**
         * Sets the four profile info fields.
         */
        @Override
        public void inject(ProfileInfoSection section) {
            injectProfileInfoSection(section);
        }

        /**
         * Sets analytics and current profile on the user list adapter.
         */
        @Override
        public void inject(UserListAdapter adapter) {
            injectUserListAdapter(adapter);
        }

        /**
         * Sets analytics on the internal route activity.
         */
        @Override
        public void inject(InternalKCARouteActivity activity) {
            injectInternalKCARouteActivity(activity);
        }

        /**
         * Sets analytics and current profile on the profile list adapter.
         */
        @Override
        public void inject(ProfileListAdapter adapter) {
            injectProfileListAdapter(adapter);
        }

        /**
         * Fills the friends challenge section with current profile and analytics.
         */
        @Override
        public void inject(FriendsChallengeSection section) {
            injectFriendsChallengeSection(section);
        }

        /**
         * Sets the five webview fragment fields.
         */
        @Override
        public void inject(WebViewFragment fragment) {
            injectWebViewFragment(fragment);
        }

        /**
         * Fills the progress update section with current profile and analytics.
         */
        @Override
        public void inject(AddProgressUpdateSection section) {
            injectAddProgressUpdateSection(section);
        }

        /**
         * Sets the base section-list fields plus the feed fragment's preference and weblab
         * managers.
         */
        @Override
        public void inject(FeedSectionedFragment fragment) {
            injectFeedSectionedFragment(fragment);
        }

        /**
         * Sets current profile, KCA service and analytics on the edit dialog.
         */
        @Override
        public void inject(EditTagOrShelfDialogFragment fragment) {
            injectEditTagOrShelfDialogFragment(fragment);
        }

        /**
         * Sets the piggyback executor's preference manager.
         */
        @Override
        public void inject(PiggybackNotificationExecutor executor) {
            injectPiggybackNotificationExecutor(executor);
        }

        /**
         * Fills the history section with current profile.
         */
        @Override
        public void inject(BookMyHistorySection section) {
            injectBookMyHistorySection(section);
        }

        /**
         * Sets only the RnRBaseFragment current profile. A RecommendationsFragment passed here
         * would miss its own analytics field.
         */
        @Override
        public void inject(RnRBaseFragment fragment) {
            injectRnRBaseFragment(fragment);
        }

        /**
         * Sets only the base section-list fields.
         */
        @Override
        public void inject(ScannedHistorySectionListFragment fragment) {
            injectScannedHistorySectionListFragment(fragment);
        }

        /**
         * Sets analytics on the beta banner.
         */
        @Override
        public void inject(ReadingChallengeBetaBannerSection section) {
            injectReadingChallengeBetaBannerSection(section);
        }

        /**
         * Sets analytics and bundle size reporter on the genre fragment.
         */
        @Override
        public void inject(GenreSelectionFragment fragment) {
            injectGenreSelectionFragment(fragment);
        }

        /**
         * Sets analytics on the banner ad view.
         */
        @Override
        public void inject(BannerAd ad) {
            injectBannerAd(ad);
        }

        /**
         * Sets analytics and bundle size reporter on the deep-link activity.
         */
        @Override
        public void inject(PinpointDeepLinkActivity activity) {
            injectPinpointDeepLinkActivity(activity);
        }

        /**
         * Sets the base section-list fields and current profile on the friends challenge fragment.
         */
        @Override
        public void inject(FriendsChallengeSectionedFragment fragment) {
            injectFriendsChallengeSectionedFragment(fragment);
        }

        /**
         * Sets the base section-list fields and the weblab manager on the book fragment.
         */
        @Override
        public void inject(BookSectionListFragment fragment) {
            injectBookSectionListFragment(fragment);
        }

        /**
         * Sets the four book header fields.
         */
        @Override
        public void inject(BookHeaderSection section) {
            injectBookHeaderSection(section);
        }

        /**
         * Fills the review section with current profile, analytics and the Sirius Apollo client.
         */
        @Override
        public void inject(ReviewSection section) {
            injectReviewSection(section);
        }

        /**
         * Fills the group member section with current profile.
         */
        @Override
        public void inject(GroupMemberSection section) {
            injectGroupMemberSection(section);
        }

        /**
         * Sets the base section-list fields, analytics and current profile on the past-challenge
         * fragment.
         */
        @Override
        public void inject(MyPastChallengeSectionedFragment fragment) {
            injectMyPastChallengeSectionedFragment(fragment);
        }

        /**
         * Returns the cached current-profile provider. The first call on a fresh component runs
         * its AuthModule factory, with the six providers it was wired around.
         */
        @Override
        public CurrentProfileProvider currentProfileProvider() {
            return (CurrentProfileProvider) currentProfileProviderProvider.get();
        }

        /**
         * Sets analytics on the popover dialog.
         */
        @Override
        public void inject(BookPopoverDialog dialog) {
            injectBookPopoverDialog(dialog);
        }

        /**
         * Fills the social stats section with current profile and analytics.
         */
        @Override
        public void inject(SelfReviewDetailSocialStatsSection section) {
            injectSelfReviewDetailSocialStatsSection(section);
        }

        /**
         * Sets analytics on the page metric builder.
         */
        @Override
        public void inject(PageMetricBuilder builder) {
            injectPageMetricBuilder(builder);
        }

        /**
         * Sets image downloader and analytics on the chooser dialog.
         */
        @Override
        public void inject(BookChooserDialogFragment fragment) {
            injectBookChooserDialogFragment(fragment);
        }

        /**
         * Sets current profile, analytics and weblab manager on the shelver section.
         */
        @Override
        public void inject(ShelverShelvesAndTagsSection section) {
            injectShelverShelvesAndTagsSection(section);
        }

        /**
         * Runs the RnRBaseFragment step and then the recommendations-specific analytics field.
         */
        @Override
        public void inject(RecommendationsFragment fragment) {
            injectRecommendationsFragment(fragment);
        }

        /**
         * Sets the bundle size reporter on the author books fragment.
         */
        @Override
        public void inject(AuthorBooksFragment fragment) {
            injectAuthorBooksFragment(fragment);
        }

        /**
         * Sets the BaseActivity fields and bundle size reporter on the reporting activity.
         */
        @Override
        public void inject(ReportingActivity activity) {
            injectReportingActivity(activity);
        }

        /**
         * Sets the bundle size reporter on the notification center.
         */
        @Override
        public void inject(NotificationCenterFragment fragment) {
            injectNotificationCenterFragment(fragment);
        }

        /**
         * Sets analytics and current profile, and gives the adapter its own new
         * BaseFriendsFragment.
         */
        @Override
        public void inject(FriendsAdapter adapter) {
            injectFriendsAdapter(adapter);
        }

        /**
         * Fills the reading challenge section with current profile.
         */
        @Override
        public void inject(MyBooksReadingChallengeSection section) {
            injectMyBooksReadingChallengeSection(section);
        }

        /**
         * Sets current profile on the tabbed fragment.
         */
        @Override
        public void inject(PeopleTabbedFragment fragment) {
            injectPeopleTabbedFragment(fragment);
        }

        /**
         * Sets the Apollo client and analytics on the by-tag section.
         */
        @Override
        public void inject(ListopiaListsByTagSection section) {
            injectListopiaListsByTagSection(section);
        }

        /**
         * Sets the preference client's manager.
         */
        @Override
        public void inject(PreferenceClient client) {
            injectPreferenceClient(client);
        }

        /**
         * Sets BooksDal, current profile and analytics on the scan history section.
         */
        @Override
        public void inject(ScannedHistorySection section) {
            injectScannedHistorySection(section);
        }

        /**
         * Sets current profile and authentication type on the shelves section.
         */
        @Override
        public void inject(BookShelvesSection section) {
            injectBookShelvesSection(section);
        }

        /**
         * Sets analytics and the Apollo client on the entry point section.
         */
        @Override
        public void inject(ListopiaListsByBookEntryPointSection section) {
            injectListopiaListsByBookEntryPointSection(section);
        }

        /**
         * Sets the Pinpoint manager, analytics and AWS mobile client on the push service.
         */
        @Override
        public void inject(PushListenerService service) {
            injectPushListenerService(service);
        }

        /**
         * Fills the group folder section with current profile.
         */
        @Override
        public void inject(GroupFolderSection section) {
            injectGroupFolderSection(section);
        }

        /**
         * Returns the cached preference manager, built from the context on first use and shared
         * with every injected preference field.
         */
        @Override
        public PreferenceManager preferenceManager() {
            return (PreferenceManager) preferenceManagerProvider.get();
        }

        /**
         * Returns the cached Sirius Apollo client. Its first creation draws on the KCA service
         * provider, so calling this first can also be what starts the KCA wiring.
         */
        @Override
        public SiriusApolloClient siriusApolloClient() {
            return (SiriusApolloClient) siriusApolloClientProvider.get();
        }

        /**
         * Fills the groups list section with current profile.
         */
        @Override
        public void inject(GroupsListSection section) {
            injectGroupsListSection(section);
        }

        /**
         * Fills the profile books section with current profile.
         */
        @Override
        public void inject(ProfileBooksSection section) {
            injectProfileBooksSection(section);
        }

        /**
         * Sets analytics and preference manager on the dark mode picker.
         */
        @Override
        public void inject(DarkModePickerDialogFragment fragment) {
            injectDarkModePickerDialogFragment(fragment);
        }

        /**
         * Runs all four levels of login activity injection.
         */
        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * Sets current profile on the social tab base section.
         */
        @Override
        public void inject(AbstractSocialTabSection section) {
            injectAbstractSocialTabSection(section);
        }

        /**
         * Sets analytics on the also-enjoyed section.
         */
        @Override
        public void inject(BookReadersAlsoEnjoyedSection section) {
            injectBookReadersAlsoEnjoyedSection(section);
        }

        /**
         * Runs the three base login levels plus the landing activity's own fields.
         */
        @Override
        public void inject(LandingActivity activity) {
            injectLandingActivity(activity);
        }

        /**
         * Sets current profile, analytics and user targeting fetcher on the author books section.
         */
        @Override
        public void inject(AuthorBooksVerticalSection section) {
            injectAuthorBooksVerticalSection(section);
        }

        /**
         * Sets the application's six fields, including both executor services.
         */
        @Override
        public void inject(MyApplication application) {
            injectMyApplication(application);
        }

        /**
         * Sets the base section-list fields and analytics on the topic posts fragment.
         */
        @Override
        public void inject(TopicPostsFragment fragment) {
            injectTopicPostsFragment(fragment);
        }

        /**
         * Runs the base, third-party and own levels of the LwaClient activity.
         */
        @Override
        public void inject(LoginWithAmazonActivity activity) {
            injectLoginWithAmazonActivity(activity);
        }

        /**
         * Returns the cached analytics reporter, the same instance every injected analytics field
         * holds.
         */
        @Override
        public AnalyticsReporter analyticsReporter() {
            return (AnalyticsReporter) analyticsReporterProvider.get();
        }

        /**
         * Sets the three BaseFriendsFragment fields on the caller's fragment. This is separate
         * from the new fragments that baseFriendsFragment() makes for adapters.
         */
        @Override
        public void inject(BaseFriendsFragment fragment) {
            injectBaseFriendsFragment(fragment);
        }

        /**
         * Sets the seven developer dashboard fields.
         */
        @Override
        public void inject(DevDashboardActivity activity) {
            injectDevDashboardActivity(activity);
        }

        /**
         * Sets current profile and authentication type on the presenter.
         */
        @Override
        public void inject(EditTagOrShelfPresenter presenter) {
            injectEditTagOrShelfPresenter(presenter);
        }

        /**
         * Sets the base section-list fields and current profile on the group topics fragment.
         */
        @Override
        public void inject(GroupTopicsSectionListFragment fragment) {
            injectGroupTopicsSectionListFragment(fragment);
        }

        /**
         * Sets current profile and analytics on the challenge start section.
         */
        @Override
        public void inject(ChallengeStartSection section) {
            injectChallengeStartSection(section);
        }

        /**
         * Sets analytics and current profile on the empty-state section.
         */
        @Override
        public void inject(InviteFriendsEmptyStateSection section) {
            injectInviteFriendsEmptyStateSection(section);
        }

        /**
         * Sets analytics on the list adapter.
         */
        @Override
        public void inject(AnalyticsListAdapter adapter) {
            injectAnalyticsListAdapter(adapter);
        }

        /**
         * Sets current profile, analytics and preference manager on the edit challenge fragment.
         */
        @Override
        public void inject(EditChallengeFragment fragment) {
            injectEditChallengeFragment(fragment);
        }

        /**
         * Sets current profile and weblab manager on the reading activity section.
         */
        @Override
        public void inject(ReadingActivitySection section) {
            injectReadingActivitySection(section);
        }

        /**
         * Sets the base section-list fields and authentication type on the books-on-shelf
         * fragment.
         */
        @Override
        public void inject(BooksOnShelfSectionListFragment fragment) {
            injectBooksOnShelfSectionListFragment(fragment);
        }

        /**
         * Sets analytics and current profile on the share methods fragment.
         */
        @Override
        public void inject(ShareMethodsFragment fragment) {
            injectShareMethodsFragment(fragment);
        }

        /**
         * Sets app config on the reporting header.
         */
        @Override
        public void inject(ContentReportingHeaderSection section) {
            injectContentReportingHeaderSection(section);
        }

        /**
         * Sets preference manager on the no-permission section.
         */
        @Override
        public void inject(NoPermissionSection section) {
            injectNoPermissionSection(section);
        }

        /**
         * Sets the Apollo client and analytics on the reporting reason section.
         */
        @Override
        public void inject(EnterReportingReasonSection section) {
            injectEnterReportingReasonSection(section);
        }

        /**
         * Sets weblab manager on the rating widget.
         */
        @Override
        public void inject(WtrAndRatingWidget widget) {
            injectWtrAndRatingWidget(widget);
        }

        /**
         * Sets analytics, current profile and authentication type on the books-on-shelf section.
         */
        @Override
        public void inject(BooksOnShelfSection section) {
            injectBooksOnShelfSection(section);
        }

        /**
         * Sets preference manager, current profile and analytics on the welcome section.
         */
        @Override
        public void inject(FeedWelcomeSection section) {
            injectFeedWelcomeSection(section);
        }

        /**
         * Sets current profile, analytics and the Apollo client on the paginating review section.
         */
        @Override
        public void inject(ReviewAutoPaginatingSection section) {
            injectReviewAutoPaginatingSection(section);
        }

        /**
         * Sets analytics on the new topic fragment.
         */
        @Override
        public void inject(NewTopicFragment fragment) {
            injectNewTopicFragment(fragment);
        }

        /**
         * Sets current profile, image downloader and analytics on the profile groups section.
         */
        @Override
        public void inject(ProfileGroupsSection section) {
            injectProfileGroupsSection(section);
        }

        /**
         * Sets analytics, current profile and bundle size reporter on the contacts section.
         */
        @Override
        public void inject(ContactsListSection section) {
            injectContactsListSection(section);
        }

        /**
         * Runs the full MainActivity injection: five base fields and sixteen of its own.
         */
        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Sets current profile and preference manager on the friend requests section.
         */
        @Override
        public void inject(FriendRequestsSection section) {
            injectFriendRequestsSection(section);
        }

        /**
         * Sets the four readers-to-follow fields.
         */
        @Override
        public void inject(ReadersToFollowSection section) {
            injectReadersToFollowSection(section);
        }

        /**
         * Sets the base section-list fields and the second bundle size reporter field on the
         * messages fragment.
         */
        @Override
        public void inject(MessagesFragment fragment) {
            injectMessagesFragment(fragment);
        }

        /**
         * Sets the four base feed fields plus the ad placer.
         */
        @Override
        public void inject(FeedSection section) {
            injectFeedSection(section);
        }

        /**
         * Sets app config and weblab manager on the settings fragment.
         */
        @Override
        public void inject(SettingsAndSupportFragment fragment) {
            injectSettingsAndSupportFragment(fragment);
        }

        /**
         * Sets the four fields of the featured-lists entry point.
         */
        @Override
        public void inject(ListopiaFeaturedListsEntryPointSection section) {
            injectListopiaFeaturedListsEntryPointSection(section);
        }

        /**
         * Sets BooksDal and bundle size reporter on the scanner fragment.
         */
        @Override
        public void inject(ScannerFragment fragment) {
            injectScannerFragment(fragment);
        }

        /**
         * Sets analytics on the view pager section.
         */
        @Override
        public void inject(BookViewPagerSection section) {
            injectBookViewPagerSection(section);
        }

        /**
         * Sets analytics, MAP account manager and weblab manager on the text view.
         */
        @Override
        public void inject(ForgotPasswordTextView view) {
            injectForgotPasswordTextView(view);
        }

        /**
         * Sets the base and own fields on the new-user activity.
         */
        @Override
        public void inject(NewUserActivity activity) {
            injectNewUserActivity(activity);
        }

        /**
         * Fills the friends section with current profile.
         */
        @Override
        public void inject(FriendsSection section) {
            injectFriendsSection(section);
        }

        /**
         * Sets the Apollo client and weblab manager on the write review fragment.
         */
        @Override
        public void inject(WriteReviewFragment fragment) {
            injectWriteReviewFragment(fragment);
        }

        /**
         * Sets the Apollo client and analytics on the by-book section.
         */
        @Override
        public void inject(ListopiaListsByBookSection section) {
            injectListopiaListsByBookSection(section);
        }

        /**
         * Sets bundle size reporter on the search fragment.
         */
        @Override
        public void inject(SearchFragment fragment) {
            injectSearchFragment(fragment);
        }

        /**
         * Returns the cached KCA service. Its first creation runs the KcaModule factory with the
         * nine providers wired for it, including the unscoped host.
         */
        @Override
        public KcaService kcaService() {
            return (KcaService) kcaServiceProvider.get();
        }

        /**
         * Sets the base section-list fields, analytics and current profile on the challenge
         * fragment.
         */
        @Override
        public void inject(MyChallengeSectionedFragment fragment) {
            injectMyChallengeSectionedFragment(fragment);
        }

        /**
         * Sets analytics on the share section.
         */
        @Override
        public void inject(ShareBookSection section) {
            injectShareBookSection(section);
        }

        /**
         * Sets only the base section-list fields on the self-review detail fragment.
         */
        @Override
        public void inject(SelfReviewDetailFragment fragment) {
            injectSelfReviewDetailFragment(fragment);
        }

        /**
         * Sets the three signed-out webview fields.
         */
        @Override
        public void inject(SignedOutWebviewActivity activity) {
            injectSignedOutWebviewActivity(activity);
        }

        /**
         * Sets the four self-review section fields.
         */
        @Override
        public void inject(BookSelfReviewSection section) {
            injectBookSelfReviewSection(section);
        }

        /**
         * Sets analytics, current profile and user targeting fetcher on the series section.
         */
        @Override
        public void inject(BookSeriesListSection section) {
            injectBookSeriesListSection(section);
        }

        /**
         * Sets analytics on the invite section.
         */
        @Override
        public void inject(InviteFriendsSection section) {
            injectInviteFriendsSection(section);
        }

        /**
         * Sets analytics and current profile on the read date section.
         */
        @Override
        public void inject(ReadDateAutopaginatingSection section) {
            injectReadDateAutopaginatingSection(section);
        }

        /**
         * Sets analytics on the preview fragment.
         */
        @Override
        public void inject(PreviewRecommendBookFragment fragment) {
            injectPreviewRecommendBookFragment(fragment);
        }

        /**
         * Sets current profile and authentication type on the shelves and tags section.
         */
        @Override
        public void inject(ShelvesAndTagsSection section) {
            injectShelvesAndTagsSection(section);
        }

        /**
         * Sets the four base feed fields on the profile feed section.
         */
        @Override
        public void inject(ProfileFeedSection section) {
            injectProfileFeedSection(section);
        }

        /**
         * Sets the BaseActivity fields and the shelver activity's four own fields.
         */
        @Override
        public void inject(ShelverActivity activity) {
            injectShelverActivity(activity);
        }

        /**
         * Sets current profile and analytics on the book info detail section.
         */
        @Override
        public void inject(SelfReviewDetailBookInfoSection section) {
            injectSelfReviewDetailBookInfoSection(section);
        }

        /**
         * Sets current profile on the user rating section.
         */
        @Override
        public void inject(SelfReviewDetailUserRatingSection section) {
            injectSelfReviewDetailUserRatingSection(section);
        }

        /**
         * Sets current profile, the Apollo client and analytics on the comments section.
         */
        @Override
        public void inject(ReviewActivityCommentsSection section) {
            injectReviewActivityCommentsSection(section);
        }

        /**
         * Sets analytics and the KCA service on the buy preview section.
         */
        @Override
        public void inject(BookBuyPreviewSection section) {
            injectBookBuyPreviewSection(section);
        }

        /**
         * Sets the social tab base field and the bundle size reporter on the friends tab.
         */
        @Override
        public void inject(FriendsTabSection section) {
            injectFriendsTabSection(section);
        }

        /**
         * Sets the four create-dialog fields.
         */
        @Override
        public void inject(CreateTagOrShelfDialogFragment fragment) {
            injectCreateTagOrShelfDialogFragment(fragment);
        }

        /**
         * Returns a new AppWorkerFactory on each call, built around a freshly made map. The worker
         * providers inside the map are the same field objects every time.
         */
        @Override
        public AppWorkerFactory workerFactory() {
            return new AppWorkerFactory(workerFactoryMap());
        }

        /**
         * Sets the BaseActivity fields plus the routing activity's startup checker, unconnected
         * user flow and preference manager.
         */
        @Override
        public void inject(RoutingActivity activity) {
            injectRoutingActivity(activity);
        }

        /**
         * Sets current profile on the update dialog.
         */
        @Override
        public void inject(AddUpdateDialog dialog) {
            injectAddUpdateDialog(dialog);
        }

        /**
         * Sets analytics on the messages thread section.
         */
        @Override
        public void inject(MessagesThreadSection section) {
            injectMessagesThreadSection(section);
        }

        /**
         * Sets analytics and bundle size reporter on the date picker.
         */
        @Override
        public void inject(ReadDatePickerDialogFragment fragment) {
            injectReadDatePickerDialogFragment(fragment);
        }

        /**
         * Sets analytics, current profile and image downloader on the image adapter.
         */
        @Override
        public void inject(UserImageAdapter adapter) {
            injectUserImageAdapter(adapter);
        }

        /**
         * Sets app config on the notification container builder.
         */
        @Override
        public void inject(NotificationContainerBuilder builder) {
            injectNotificationContainerBuilder(builder);
        }

        /**
         * Sets preference manager and analytics on the shelf header.
         */
        @Override
        public void inject(BooksOnShelfHeaderSection section) {
            injectBooksOnShelfHeaderSection(section);
        }

        /**
         * Sets analytics on the notifications section.
         */
        @Override
        public void inject(NotificationsSection section) {
            injectNotificationsSection(section);
        }

        /**
         * Sets current profile and analytics on the challenge books section.
         */
        @Override
        public void inject(ChallengeBooksSection section) {
            injectChallengeBooksSection(section);
        }

        /**
         * Sets current profile and analytics on the self-review comments section.
         */
        @Override
        public void inject(SelfReviewDetailCommentsSection section) {
            injectSelfReviewDetailCommentsSection(section);
        }

        /**
         * Sets current profile, analytics and user targeting fetcher on the book list section.
         */
        @Override
        public void inject(BookListSection section) {
            injectBookListSection(section);
        }

        /**
         * Sets the BaseActivity fields and the signup activity's four own fields.
         */
        @Override
        public void inject(WebviewSignupActivity activity) {
            injectWebviewSignupActivity(activity);
        }

        /**
         * Sets BooksDal and analytics on the main scanner fragment.
         */
        @Override
        public void inject(ScannerMainFragment fragment) {
            injectScannerMainFragment(fragment);
        }

        /**
         * Sets analytics on the past challenges section.
         */
        @Override
        public void inject(PastChallengesYearSection section) {
            injectPastChallengesYearSection(section);
        }

        /**
         * Sets the base section-list fields, analytics and current profile on the shelver
         * fragment.
         */
        @Override
        public void inject(ShelverSectionListFragment fragment) {
            injectShelverSectionListFragment(fragment);
        }

        /**
         * Runs the BaseActivity and BaseLoginActivity levels only.
         */
        @Override
        public void inject(BaseLoginActivity activity) {
            injectBaseLoginActivity(activity);
        }

        /**
         * Sets analytics on the language picker.
         */
        @Override
        public void inject(LanguagePickerDialogFragment fragment) {
            injectLanguagePickerDialogFragment(fragment);
        }

        /**
         * Sets only the two base section-list fields; subclass fields are set only through the
         * subclass overloads.
         */
        @Override
        public void inject(SectionListFragment fragment) {
            injectSectionListFragment(fragment);
        }

        /**
         * Fills the message list section with current profile.
         */
        @Override
        public void inject(MessageListSection section) {
            injectMessageListSection(section);
        }

        /**
         * Sets current profile and analytics on the author info section.
         */
        @Override
        public void inject(AuthorInfoSection section) {
            injectAuthorInfoSection(section);
        }
    }
}
