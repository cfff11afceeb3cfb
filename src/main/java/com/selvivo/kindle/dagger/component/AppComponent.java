/*
 * Declares the contract through which app code obtains shared service objects and hands its own
 * objects over to be filled in. Ten parameterless getters each return one service object
 * (configuration, current profile, network queue, analytics and others), one of them nullable, and
 * an eleventh getter for ImageDownloader sits among the inject methods. Every other method is an
 * inject overload that takes one object of one specific class and returns nothing, so any effect
 * lands on the argument or on state the implementing class holds. Java picks the overload from the
 * argument's compile-time type, so the declared parameter type is the only thing that routes a
 * call.
 */
package com.selvivo.kindle.dagger.component;

import androidx.annotation.Nullable;

import com.selvivo.android.kca.HttpKcaService;
import com.selvivo.android.kcp.tos.KcpApiRequestBuilder;
import com.selvivo.android.kcp.tos.StoreService;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.appupdate.AppUpdateCheckerImpl;
import com.selvivo.debug.MockServer;
import com.selvivo.http.IRequestQueue;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.VolleyRequestServiceImpl;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.adapters.FollowerAdapter;
import com.selvivo.kindle.adapters.FriendAdapter;
import com.selvivo.kindle.adapters.FriendRequestAdapter;
import com.selvivo.kindle.adapters.TopicAdapter;
import com.selvivo.kindle.adapters.FriendsFollowingAdapter;
import com.selvivo.kindle.adapters.GoodreadsContactsAdapter;
import com.selvivo.kindle.adapters.NonGoodreadsContactsAdapter;
import com.selvivo.kindle.adapters.SelectContactsAdapter;
import com.selvivo.kindle.adapters.TopicListAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.DebugAppConfig;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.imagehandler.GlideImageLoader;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import app.common.PrivacyWarningDialog;
import com.selvivo.kindle.adapters.ContactsAdapter;
import com.selvivo.kindle.adapters.FriendRequestsAdapter;
import com.selvivo.kindle.adapters.FriendsAdapter;
import com.selvivo.kindle.adapters.NavigationDrawerAdapter;
import com.selvivo.kindle.adapters.ProfileListAdapter;
import com.selvivo.kindle.adapters.ProfileSocialAdapter;
import com.selvivo.kindle.ui.fragments.SelectFacebookFriendsListSection;
import com.selvivo.kindle.ui.sections.BookQnASection;
import com.selvivo.kindle.map.UnlinkOrDeregistrationBroadcastReceiver;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.AndroidAuthenticationCheckingService;
import com.selvivo.kindle.platform.AsyncKcaService;
import com.selvivo.kindle.platform.PiggybackKcaService;
import com.selvivo.kindle.ui.activity.BaseActivity;
import com.selvivo.kindle.ui.activity.DevDashboardActivity;
import com.selvivo.kindle.ui.activity.InternalKCARouteActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.activity.shelver.ShelverActivity;
import com.selvivo.kindle.ui.activity.shelver.ShelverSectionListFragment;
import com.selvivo.kindle.ui.activity.shelver.ShelverShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.ActivityFragment;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment;
import com.selvivo.kindle.ui.fragments.AuthorSectionListFragment;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment;
import com.selvivo.kindle.ui.fragments.BookMyHistoryFragment;
import com.selvivo.kindle.ui.fragments.BookPopoverFragment;
import com.selvivo.kindle.ui.fragments.BookProgressFragment;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment;
import com.selvivo.kindle.ui.fragments.BookSeriesSectionListFragment;
import com.selvivo.kindle.ui.fragments.ComposeNewMessageFragment;
import com.selvivo.kindle.ui.fragments.ContactsFragment;
import com.selvivo.kindle.ui.fragments.ConvertAsinToBookIdFragment;
import com.selvivo.kindle.ui.fragments.DefaultSearchSectionListFragment;
import com.selvivo.kindle.ui.fragments.DiscoverSectionListFragment;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment;
import com.selvivo.kindle.ui.fragments.FollowersTabFragment;
import com.selvivo.kindle.ui.fragments.FollowingTabFragment;
import com.selvivo.kindle.ui.fragments.FriendRequestsFragment;
import com.selvivo.kindle.ui.fragments.FriendsTabFragment;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment;
import com.selvivo.kindle.ui.fragments.GroupFolderListFragment;
import com.selvivo.kindle.ui.fragments.GroupSectionListFragment;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment;
import com.selvivo.kindle.ui.fragments.GroupsListFragment;
import com.selvivo.kindle.ui.fragments.ImportBookListFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.MessagesFragment;
import com.selvivo.kindle.ui.fragments.MustBeUserFragment;
import com.selvivo.kindle.ui.fragments.mybooks.BookShelvesSection;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfAdapter;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfHeaderSection;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfSection;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.mybooks.BookshelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.mybooks.CreateTagsSection;
import com.selvivo.kindle.ui.fragments.mybooks.DeleteTagConfirmationDialog;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfPresenter;
import com.selvivo.kindle.ui.fragments.mybooks.EmptyBooksOnShelfSection;
import com.selvivo.kindle.ui.fragments.mybooks.MyBooksOverflowSectionListFragment;
import com.selvivo.kindle.ui.fragments.mybooks.MyBooksReadingChallengeSection;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfSortOptionPicker;
import com.selvivo.kindle.ui.fragments.mybooks.ShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.mybooks.UpdateReadingProgressSection;
import com.selvivo.kindle.ui.fragments.mybooks.ViewTagsSection;
import com.selvivo.kindle.ui.fragments.NewTopicFragment;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.fragments.RatingsFragment;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.ReadersToFollowFragment;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment;
import com.selvivo.kindle.ui.fragments.RelatedBooksFragment;
import com.selvivo.kindle.ui.fragments.ReviewActivitySectionListFragment;
import com.selvivo.kindle.ui.fragments.ReviewsFragment;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment;
import com.selvivo.kindle.ui.fragments.RnRFlowContainerFragment;
import com.selvivo.kindle.ui.fragments.SamplesDownloadFragment;
import com.selvivo.kindle.ui.fragments.ScannedHistorySectionListFragment;
import com.selvivo.kindle.ui.fragments.ScannerBulkEditFragment;
import com.selvivo.kindle.ui.fragments.ScannerFragment;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment;
import com.selvivo.kindle.ui.fragments.SearchFragment;
import com.selvivo.kindle.ui.fragments.SelectContactsFragment;
import com.selvivo.kindle.ui.fragments.SelectFriendsFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment;
import com.selvivo.kindle.ui.fragments.ThreadsFragment;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection;
import com.selvivo.kindle.ui.fragments.booklist.BookListFragment;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection;
import com.selvivo.kindle.ui.fragments.booklist.ListInfoSection;
import com.selvivo.kindle.ui.fragments.explore.ExploreGenresSection;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsFragment;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.BooksReadAdapter;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStatSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.EditChallengeFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MissingBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastReadingChallengeTabbedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeBannerSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeTabbedFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.TextSection;
import com.selvivo.kindle.ui.permissions.NoPermissionPresenter;
import com.selvivo.kindle.ui.permissions.NoPermissionSection;
import com.selvivo.kindle.ui.sections.AbstractSocialTabSection;
import com.selvivo.kindle.ui.sections.AuthorBooksVerticalSection;
import com.selvivo.kindle.ui.sections.AuthorInfoSection;
import com.selvivo.kindle.ui.sections.BannerAdSection;
import com.selvivo.kindle.ui.sections.BaseFeedSection;
import com.selvivo.kindle.ui.sections.BookAuthorBooksSection;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookDescriptionSection;
import com.selvivo.kindle.ui.sections.BookDetailsSection;
import com.selvivo.kindle.ui.sections.BookInfoSection;
import com.selvivo.kindle.ui.sections.BookMyHistoryHeaderSection;
import com.selvivo.kindle.ui.sections.BookMyHistorySection;
import com.selvivo.kindle.ui.sections.BookRatingsHistogramSection;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection;
import com.selvivo.kindle.ui.sections.BookSeriesHeaderSection;
import com.selvivo.kindle.ui.sections.BookSeriesListSection;
import com.selvivo.kindle.ui.sections.BookSeriesSection;
import com.selvivo.kindle.ui.sections.BookStatusSection;
import com.selvivo.kindle.ui.sections.BookViewPagerSection;
import com.selvivo.kindle.ui.sections.ContactsListSection;
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection;
import com.selvivo.kindle.ui.sections.EnterReportingReasonSection;
import com.selvivo.kindle.ui.sections.ErrorSection;
import com.selvivo.kindle.ui.sections.FeaturedContentSection;
import com.selvivo.kindle.ui.sections.FeedSection;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection;
import com.selvivo.kindle.ui.sections.FollowersTabSection;
import com.selvivo.kindle.ui.sections.FollowingTabSection;
import com.selvivo.kindle.ui.sections.FriendRequestsSection;
import com.selvivo.kindle.ui.sections.FriendsSection;
import com.selvivo.kindle.ui.sections.FriendsTabSection;
import com.selvivo.kindle.ui.sections.GroupAboutSection;
import com.selvivo.kindle.ui.sections.GroupDescriptionSection;
import com.selvivo.kindle.ui.sections.GroupFolderAutoPaginatingSection;
import com.selvivo.kindle.ui.sections.GroupFolderSection;
import com.selvivo.kindle.ui.sections.GroupInfoSection;
import com.selvivo.kindle.ui.sections.GroupMemberSection;
import com.selvivo.kindle.ui.sections.GroupsListSection;
import com.selvivo.kindle.ui.sections.InviteFriendsEmptyStateSection;
import com.selvivo.kindle.ui.sections.InviteFriendsSection;
import com.selvivo.kindle.ui.sections.ListopiaFeaturedListsEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagEntrypointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection;
import com.selvivo.kindle.ui.sections.BookCarouselsSection;
import com.selvivo.kindle.ui.sections.BookRatingsAndReviewsSection;
import com.selvivo.kindle.ui.sections.BookPageDetailsDescriptionShareBuyPreviewSection;
import com.selvivo.kindle.ui.sections.ListopiaValneZoSection;
import com.selvivo.kindle.ui.sections.MessageListSection;
import com.selvivo.kindle.ui.sections.MessagesThreadSection;
import com.selvivo.kindle.ui.sections.ProfileBooksSection;
import com.selvivo.kindle.ui.sections.ProfileFeedSection;
import com.selvivo.kindle.ui.sections.ProfileGroupsSection;
import com.selvivo.kindle.ui.sections.ProfileInfoSection;
import com.selvivo.kindle.ui.sections.ReadDateAutopaginatingSection;
import com.selvivo.kindle.ui.sections.ReadersToFollowSection;
import com.selvivo.kindle.ui.sections.ReadingActivitySection;
import com.selvivo.kindle.ui.sections.ReviewActivityCommentsSection;
import com.selvivo.kindle.ui.sections.ReviewActivitySection;
import com.selvivo.kindle.ui.sections.ReviewAutoPaginatingSection;
import com.selvivo.kindle.ui.sections.ReviewSection;
import com.selvivo.kindle.ui.sections.ScannedHistorySection;
import com.selvivo.kindle.ui.sections.SelectContactsListSection;
import com.selvivo.kindle.ui.sections.ShareBookSection;
import com.selvivo.kindle.ui.sections.TopicListSection;
import com.selvivo.kindle.ui.sections.TopicPostsListSection;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewMyHistorySection;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailBookInfoSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailCommentsSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailFragment;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailSocialStatsSection;
import com.selvivo.kindle.ui.sections.selfreview.detail.SelfReviewDetailUserRatingSection;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.views.BannerAd;
import com.selvivo.kindle.ui.widgets.AddUpdateDialog;
import com.selvivo.kindle.ui.widgets.BookPopoverDialog;
import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.utils.UnlinkedCheck;
import com.selvivo.kindle.workmanager.MyWorkerFactory;
import com.selvivo.util.PrivacyWarningManager;

/**
 * Any class implementing this interface must give a body to every method declared here. Adding a
 * getter or an inject overload therefore forces a matching change in that class before the project
 * compiles, and removing one breaks every caller that still uses it.
 */
public interface AppComponent {

    /**
     * The return type is the IAppConfig interface, so callers see only that interface's members.
     * The debug-specific DebugAppConfig type is exposed through the separate getter below.
     */
    IAppConfig getAppConfig();  //expose the current IAppConfig instance

    /**
     * The annotation covers only the return value. Callers must check for null before using the
     * result, and Android lint flags a dereference that skips the check.
     */
    @Nullable
    DebugAppConfig getDebugAppConfig();

    /**
     * Callers depend only on the ICurrentProfileProvider interface, so the implementing class can
     * return any class that implements it without any caller changing.
     */
    ICurrentProfileProvider getCurrentProfileProvider();

    /**
     * SiriusApolloClient appears only here and never as an inject target, so this getter is the
     * only route in this interface to that client.
     */
    SiriusApolloClient getSiriusApolloClient();

    /**
     * This is the PreferenceManager imported from com.selvivo.android.util, not the Android
     * framework class with the same simple name. A caller that imports the framework class instead
     * will fail to compile when it assigns this getter's result.
     */
    PreferenceManager getPreferenceManager();

    /**
     * ScannedBooksDal is handed out here and is also accepted by an inject overload further down.
     * The same type can therefore be obtained from this interface and passed back into it.
     */
    ScannedBooksDal getScannedBooksDal();

    /**
     * Returns the KcaService interface. HttpKcaService, AsyncKcaService and PiggybackKcaService
     * each have their own inject overload below, but a caller holding this result sees only
     * KcaService members.
     */
    KcaService getKcaService();

    /**
     * Like ScannedBooksDal, AnalyticsReporter is both returned here and accepted by an inject
     * overload under the model-layer comment, so it plays both roles in this interface.
     */
    AnalyticsReporter getAnalyticsReporter();

    /**
     * The return type is the IRequestQueue interface. RequestFactory and VolleyRequestServiceImpl,
     * both from the same http package, appear further down only as inject targets and never as
     * getters.
     */
    IRequestQueue getRequestQueue();

    /**
     * Returns the concrete MyWorkerFactory class rather than an interface. Every caller of this
     * getter compiles against that class directly, so renaming or moving it touches each of those
     * callers.
     */
    MyWorkerFactory getFactory();

    /**
     * Every adapter overload in this block names its parameter viewHolders even though the
     * parameter types are adapters. Parameter names in an interface method have no effect on
     * calls, so only the type decides which overload runs. A bare inject(null) does not compile,
     * because a null literal fits all of these overloads equally; a null held in a typed variable
     * compiles and binds to that variable's type.
     */
    void inject(FriendRequestAdapter viewHolders);
    void inject(GoodreadsContactsAdapter viewHolders);
    void inject(SelectContactsAdapter viewHolders);
    /**
     * FriendAdapter here and FriendsAdapter further down are distinct imported classes with
     * separate overloads. Passing one never reaches the other's overload.
     */
    void inject(FriendAdapter viewHolders);
    void inject(NonGoodreadsContactsAdapter viewHolders);
    void inject(FriendsFollowingAdapter viewHolders);
    void inject(TopicAdapter viewHolders);
    void inject(FollowerAdapter viewHolders);
    void inject(TopicListAdapter viewHolders);
    /**
     * ContactsAdapter, GoodreadsContactsAdapter, NonGoodreadsContactsAdapter and
     * SelectContactsAdapter each have their own overload. Each call resolves to exactly one of
     * them, based on the argument's declared type.
     */
    void inject(ContactsAdapter viewHolders);
    void inject(FriendRequestsAdapter viewHolders);
    void inject(FriendsAdapter viewHolders);
    void inject(NavigationDrawerAdapter viewHolders);
    void inject(ProfileListAdapter viewHolders);
    void inject(ProfileSocialAdapter viewHolders);
    /**
     * PrivacyWarningDialog is imported from the app.common package, outside the com.selvivo tree.
     * A different class with the same simple name elsewhere would not match this overload, because
     * the import alone fixes the parameter type.
     */
    void inject(PrivacyWarningDialog privacyWarningDialog);
    /**
     * Despite its name, this type is imported from the ui.fragments package, not from ui.sections.
     * The import is what determines which class this overload accepts.
     */
    void inject(SelectFacebookFriendsListSection selectFacebookFriendsListSection);
    void inject(BookQnASection bookQnASection);

    /**
     * A getter placed among the inject overloads. The order of declarations in an interface has no
     * effect on behaviour, so its position here means nothing.
     */
    ImageDownloader getImageDownloader();
    void inject(GlideImageLoader st);
    void inject(UnlinkOrDeregistrationBroadcastReceiver st);

    /**
     * BookPopoverFragment here and BookPopoverDialog further down are separate classes with
     * separate overloads.
     */
    void inject(BookPopoverFragment st);
    /**
     * An object obtained from getScannedBooksDal can legally be passed here. Whether that repeats
     * any work is up to the implementing class.
     */
    void inject(ScannedBooksDal f);

    void inject(AndroidAuthenticationCheckingService st);

    /**
     * AsyncKcaService, AndroidAuthenticationCheckingService above it and PiggybackKcaService below
     * it all come from the platform package. A caller holding one of them only as KcaService must
     * cast to the concrete class before any of these overloads can be chosen.
     */
    void inject(AsyncKcaService st);

    void inject(PiggybackKcaService st);

    /**
     * This is the first overload for a class from the ui.sections package. Most of the section
     * overloads later in the interface come from that same package.
     */
    void inject(BookViewPagerSection st);

    //MODEL Layer
    void inject(AnalyticsReporter se);
    /**
     * PageMetricBuilder shares the analytics package with AnalyticsReporter. Both are inject
     * targets, but only AnalyticsReporter is also returned by a getter.
     */
    void inject(PageMetricBuilder se);

    // Core stuff
    void inject(MyApplication context);

    //for KCP Layer
    void inject(TokenCacheHelper service);
    //for calling ToS (API Gateway)
    void inject(StoreService kcpCall);
    //use for CRUD kcp call to api gateway
    void inject(KcpApiRequestBuilder service);

    //for KCA
    void inject(HttpKcaService st);

    //for AppUpdateChecker
    void inject(AppUpdateCheckerImpl ph);

    //for mockserver
    void inject(MockServer ms);

    //for request factory
    void inject(RequestFactory rf);

    //for requestqueue logger
    void inject(VolleyRequestServiceImpl s);

    // -- fields injection

    void inject(AddUpdateDialog f);
    /**
     * An argument whose static type extends AbstractSocialTabSection, and has no overload of its
     * own, binds here, because Java chooses the most specific overload the argument fits. A class
     * with its own overload, such as FriendsTabSection, binds to that overload instead when it is
     * passed under its own type.
     */
    void inject(AbstractSocialTabSection sect);

    /**
     * BannerAd from ui.views and BannerAdSection near the end of the interface are separate types.
     * Each needs its own call to reach its overload.
     */
    void inject(BannerAd ba);
    /**
     * UnlinkedCheck, from the utils package, has this overload and no getter, so this interface
     * offers it only as a target.
     */
    void inject(UnlinkedCheck unlinkedCheck);

    /**
     * PrivacyWarningManager comes from com.selvivo.util, a different package from the
     * PrivacyWarningDialog overload near the top. The two are distinct entry points.
     */
    void inject(PrivacyWarningManager privacyWarningManager);

    /**
     * The parameter is the nested class ConnectionTest, declared inside ActionTaskService. The
     * outer ActionTaskService has no overload of its own, so passing an instance of the outer
     * class does not compile against any inject method here.
     */
    void inject(ActionTaskService.ConnectionTest connectionTest);
    /**
     * Both this overload and the next take widget classes from ui.widgets, as do AddUpdateDialog
     * above and WtrAndRatingWidget near the end.
     */
    void inject(BookPopoverDialog bookPopoverDialog);
    void inject(ForgotPasswordTextView forgotPasswordTextView);

    /**
     * DevDashboardActivity, BaseActivity, MainActivity and the three activities after them each
     * have their own overload in this activity block.
     */
    void inject(DevDashboardActivity st);
    /**
     * When a call passes this from code written inside BaseActivity, the argument's static type is
     * BaseActivity, so this overload is chosen even if the running object belongs to a listed
     * subclass. Code typed as the subclass binds to that subclass's overload instead.
     */
    void inject(BaseActivity act);
    void inject(MainActivity st);

    /**
     * NewUserActivity, RoutingActivity and SignedOutWebviewActivity are resolved independently.
     * Calling one overload does nothing through this interface for the others.
     */
    void inject(NewUserActivity st);
    void inject(RoutingActivity st);
    void inject(SignedOutWebviewActivity st);

    /**
     * DeleteTagConfirmationDialog comes from the mybooks package, while
     * CreateTagOrShelfDialogFragment on the next line comes from ui.shelving, even though both
     * deal with tags or shelves.
     */
    void inject(DeleteTagConfirmationDialog st);
    void inject(CreateTagOrShelfDialogFragment st);
    void inject(TopicPostsFragment st);
    void inject(MessagesFragment st);

    /**
     * GroupFolderListFragment and the group sections further down each need their own call. None
     * of them reaches the others through this interface.
     */
    void inject(GroupFolderListFragment st);
    void inject(ConvertAsinToBookIdFragment st);

    /**
     * This block covers types from the ui.fragments.mybooks package. Several of its names are
     * close to one another, such as BooksOnShelfSection and BooksOnShelfHeaderSection, so the
     * import list must match each type exactly.
     */
    void inject(MyBooksOverflowSectionListFragment myBooksOverflowSectionListFragment);
    void inject(ShelfSortOptionPicker shelfSortOptionPicker);
    void inject(BookshelfSectionListFragment bookshelfSectionListFragment);
    void inject(ShelvesAndTagsSection shelvesAndTagsSection);
    void inject(BookShelvesSection bookShelvesSection);
    /**
     * BooksOnShelfAdapter lives in the mybooks package rather than the adapters package, so it
     * sits outside the adapter block at the top of the interface.
     */
    void inject(BooksOnShelfAdapter booksOnShelfAdapter);
    void inject(BooksOnShelfSectionListFragment booksOnShelfSectionListFragment);
    void inject(BooksOnShelfSection booksOnShelfSection);
    void inject(BooksOnShelfHeaderSection booksOnShelfHeaderSection);
    /**
     * EditTagOrShelfDialogFragment and EditTagOrShelfPresenter on the next line are separate
     * overloads. Each object has to be passed in with its own call.
     */
    void inject(EditTagOrShelfDialogFragment editTagOrShelfDialogFragment);
    void inject(EditTagOrShelfPresenter editTagOrShelfPresenter);
    void inject(CreateTagsSection createTagsSection);
    void inject(ViewTagsSection viewTagsSection);
    void inject(DiscoverSectionListFragment discoverSectionListFragment);

    /**
     * The two selfreview sections here and the selfreview.detail types near the end come from
     * different packages, and each has its own overload.
     */
    void inject(BookSelfReviewSection bookSelfReviewSection);
    void inject(BookSelfReviewMyHistorySection bookSelfReviewMyHistorySection);
    void inject(FeaturedContentSection featuredContentSection);
    void inject(GenreSelectionFragment genreSelectionFragment);
    void inject(ProfileInfoSection profileInfoSection);


    /**
     * ScannerFragment, ScannerMainFragment, ScannerBulkEditFragment and
     * ScannedHistorySectionListFragment are four distinct types. A call lands on one of them only
     * when the argument's declared type matches that class or its nearest listed supertype.
     */
    void inject(ScannerFragment scannerFragment);
    void inject(ShelverShelvesAndTagsSection shelverShelvesAndTagsSection);
    void inject(ShelverSectionListFragment shelverSectionListFragment);
    void inject(ActivityFragment activityFragment);
    void inject(ScannerBulkEditFragment scannerBulkEditFragment);
    void inject(ScannedHistorySectionListFragment scannedHistorySectionListFragment);
    /**
     * InternalKCARouteActivity is the only activity declared outside the activity block further
     * up. Declaration order has no effect on how calls resolve.
     */
    void inject(InternalKCARouteActivity internalKCARouteActivity);
    void inject(BookStatusSection bookStatusSection);
    void inject(BookListFragment bookListFragment);
    void inject(MessageListSection messageListSection);
    void inject(ContentReportingHeaderSection contentReportingHeaderSection);
    void inject(EnterReportingReasonSection enterReportingReasonSection);
    void inject(ReviewActivitySectionListFragment reviewActivitySectionListFragment);
    /**
     * ProfileFeedSection, BaseFeedSection and FeedSection each have their own overload. If one of
     * them extends another, a call typed as the parent binds to the parent's overload.
     */
    void inject(ProfileFeedSection profileFeedSection);
    void inject(ScannedHistorySection scannedHistorySection);
    void inject(MessagesThreadSection messagesThreadSection);
    void inject(ReviewSection reviewSection);
    void inject(ProfileSectionedFragment profileSectionedFragment);
    void inject(ReadDateAutopaginatingSection readDateAutopaginatingSection);
    void inject(ListopiaListsByTagEntrypointSection listopiaListsByTagEntrypointSection);
    void inject(ProfileBooksSection profileBooksSection);
    void inject(AddProgressUpdateSection addProgressUpdateSection);
    void inject(BookReadersAlsoEnjoyedSection bookReadersAlsoEnjoyedSection);
    void inject(ReviewActivityCommentsSection reviewActivityCommentsSection);
    void inject(ListopiaFeaturedListsEntryPointSection listopiaFeaturedListsEntryPointSection);
    void inject(ReadingActivitySection readingActivitySection);
    void inject(UpdateReadingProgressSection updateReadingProgressSection);
    void inject(BookSeriesSection bookSeriesSection);
    void inject(BookSeriesSectionListFragment bookSeriesSectionListFragment);
    void inject(GroupsListSection groupsListSection);
    void inject(BookDetailsSection bookDetailsSection);
    void inject(EmptyBooksOnShelfSection emptyBooksOnShelfSection);
    void inject(GroupInfoSection groupInfoSection);
    /**
     * The parameter is spelled exactly like its own type. Because the method has no body, that
     * spelling has no effect on callers or on overload choice.
     */
    void inject(GroupDescriptionSection GroupDescriptionSection);
    void inject(FriendRequestsSection friendRequestsSection);
    void inject(FriendRequestsFragment friendRequestsFragment);
    void inject(BookSeriesListSection bookSeriesListSection);
    void inject(AuthorInfoSection authorInfoSection);
    void inject(ListopiaListsByBookSection listopiaListsByBookSection);
    void inject(BookListSection bookListSection);
    void inject(ReviewAutoPaginatingSection reviewAutoPaginatingSection);
    void inject(ListopiaListsByBookEntryPointSection listopiaListsByBookEntryPointSection);
    void inject(WriteReviewFragment writeReviewFragment);
    void inject(ListInfoSection listInfoSection);
    void inject(ProfileGroupsSection profileGroupsSection);
    /**
     * The parameter type is used exactly as it is imported from ui.sections.
     */
    void inject(ListopiaValneZoSection listopiaValneZoSection);
    void inject(TopicListSection topicListSection);
    void inject(BookInfoSection bookInfoSection);
    void inject(SettingsAndSupportFragment settingsAndSupportFragment);
    void inject(DefaultSearchSectionListFragment defaultSearchSectionListFragment);
    void inject(BookSeriesHeaderSection bookSeriesHeaderSection);
    void inject(FindFriendsFragment findFriendsFragment);
    void inject(FriendsSection friendsSection);
    void inject(ShareBookSection shareBookSection);
    void inject(ErrorSection errorSection);
    void inject(SelectFriendsFragment selectFriendsFragment);
    /**
     * If a feed section class extends BaseFeedSection and has no overload of its own, calls with
     * it bind here, because this is the closest matching parameter type.
     */
    void inject(BaseFeedSection baseFeedSection);
    void inject(SearchFragment searchFragment);
    void inject(TopicPostsListSection topicPostsListSection);
    void inject(PreviewRecommendBookFragment previewRecommendBookFragment);
    void inject(ReadersToFollowFragment readersToFollowFragment);
    void inject(FeedSectionedFragment feedSectionedFragment);
    void inject(FeedWelcomeSection feedWelcomeSection);
    void inject(GroupFolderSection groupFolderSection);
    /**
     * GroupFolderAutoPaginatingSection and GroupFolderSection on the line above are separate
     * overloads. Calls route by declared type, not by any naming relationship between the two.
     */
    void inject(GroupFolderAutoPaginatingSection groupFolderAutoPaginatingSection);
    void inject(FeedSection feedSection);
    void inject(ReadDatePickerDialogFragment readDatePickerDialogFragment);
    void inject(GroupSectionListFragment groupSectionListFragment);
    void inject(ImportBookListFragment importBookListFragment);
    void inject(GroupMemberSection groupMemberSection);

    void inject(ListopiaListsByTagSection listopiaListsByTagSection);
    /**
     * This overload and the next two all use the parameter name section. Since only the parameter
     * type matters, the shared name causes no clash between them.
     */
    void inject(BookCarouselsSection section);
    void inject(BookRatingsAndReviewsSection section);
    void inject(BookPageDetailsDescriptionShareBuyPreviewSection section);
    void inject(ScannerMainFragment scannerMainFragment);
    void inject(WebViewFragment webViewFragment);
    void inject(ReviewsFragment reviewsFragment);
    void inject(FriendsTabSection friendsTabSection);
    void inject(ReviewActivitySection reviewActivitySection);
    void inject(BookDescriptionSection bookDescriptionSection);
    void inject(ReadersToFollowSection readersToFollowSection);
    void inject(GroupAboutSection groupAboutSection);
    void inject(BookAuthorBooksSection bookAuthorBooksSection);
    /**
     * BaseFriendsFragment takes any argument whose static type fits it and has no closer overload.
     * The friends, followers and following tab fragments near the end have overloads of their own.
     */
    void inject(BaseFriendsFragment baseFriendsFragment);

    void inject(ContactsListSection contactsListSection);
    void inject(LanguagePickerDialogFragment languagePickerDialogFragment);
    void inject(AuthorSectionListFragment authorSectionListFragment);
    void inject(BookProgressFragment bookProgressFragment);
    void inject(FollowingTabSection followingTabSection);
    /**
     * The parameter name differs from its type, NewTopicFragment. Only the type takes part in
     * resolving calls.
     */
    void inject(NewTopicFragment newListopiaTopicFragment);
    void inject(ThreadsFragment threadsFragment);
    void inject(BookSectionListFragment bookSectionListFragment);
    void inject(ShareMethodsFragment shareMethodsFragment);
    void inject(ComposeNewMessageFragment composeNewMessageFragment);
    void inject(FollowersTabSection followersTabSection);
    void inject(BookMyHistoryFragment bookMyHistoryFragment);
    void inject(RecommendationsFragment recommendationsFragment);
    void inject(SelectContactsListSection selectContactsListSection);
    void inject(BookMyHistorySection bookMyHistorySection);
    void inject(SelectContactsFragment selectContactsFragment);
    /**
     * RnRFlowContainerFragment here and RnRBaseFragment near the end are both targets. An object
     * passed under the RnRBaseFragment type reaches only that overload, whatever its class at
     * runtime.
     */
    void inject(RnRFlowContainerFragment rnRFlowContainerFragment);
    void inject(SamplesDownloadFragment samplesDownloadFragment);
    void inject(InviteFriendsSection inviteFriendsSection);
    void inject(InviteFriendsEmptyStateSection inviteFriendsEmptyStateSection);
    void inject(BookRatingsHistogramSection bookRatingsHistogramSection);
    void inject(BookMyHistoryHeaderSection bookMyHistoryHeaderSection);
    /**
     * This block takes types from the readingchallenge package. Each fragment, section and adapter
     * in it, including BooksReadAdapter, must be passed in individually.
     */
    void inject(FriendsChallengeSectionedFragment friendsChallengeSectionedFragment);
    void inject(MyChallengeSectionedFragment myChallengeSectionedFragment);
    void inject(EditChallengeFragment editChallengeFragment);
    void inject(ChallengeBooksSection challengeBooksSection);
    void inject(BooksReadAdapter booksReadAdapter);
    void inject(MissingBooksSection missingBooksSection);
    void inject(ChallengeStartSection challengeStartSection);
    void inject(ChallengeCardSection challengeCardSection);
    /**
     * PastReadingChallengeTabbedFragment and ReadingChallengeTabbedFragment are distinct
     * overloads, as are the two past-challenge sectioned fragments below.
     */
    void inject(PastReadingChallengeTabbedFragment pastReadingChallengeTabbedFragment);
    void inject(PastChallengesYearSection pastChallengesYearSection);
    void inject(MyBooksReadingChallengeSection myBooksReadingChallengeSection);
    void inject(ReadingChallengeTabbedFragment readingChallengeTabbedFragment);
    void inject(ChallengeStatSection challengeStatSection);
    void inject(FriendsChallengeSection friendsChallengeSection);
    void inject(MyPastChallengeSectionedFragment myPastChallengeSectionedFragment);
    void inject(FriendsPastChallengeSectionedFragment friendsPastChallengeSectionedFragment);
    void inject(BookBuyPreviewSection bookBuyPreviewSection);
    void inject(ReadingChallengeBannerSection readingChallengeBannerSection);
    void inject(RatingsFragment ratingsFragment);
    /**
     * NoPermissionPresenter and NoPermissionSection come from ui.permissions and are injected
     * separately. The presenter is not reached through the section's overload.
     */
    void inject(NoPermissionPresenter noPermissionPresenter);
    void inject(NoPermissionSection noPermissionSection);
    /**
     * A subclass of SectionListFragment with no overload of its own binds here when it is passed
     * in. Listed subclasses bind to their own overloads only when their static type is the
     * subclass.
     */
    void inject(SectionListFragment sect);
    /**
     * The three notification types use short parameter names, but as elsewhere only their types
     * route each call.
     */
    void inject(NotificationsFragment notFr);
    void inject(NotificationContainerBuilder notBuild);
    void inject(NotificationsSection notSect);
    void inject(ExploreGenresSection exploreGenresSection);
    /**
     * WtrAndRatingWidget is used exactly as it is imported from ui.widgets.
     */
    void inject(WtrAndRatingWidget wtrAndRatingWidget);
    /**
     * SelfReviewDetailFragment and the four detail sections after it come from selfreview.detail.
     * Each is a separate entry point.
     */
    void inject(SelfReviewDetailFragment selfReviewDetailFragment);
    void inject(SelfReviewDetailBookInfoSection selfReviewDetailBookInfoSection);
    void inject(SelfReviewDetailUserRatingSection selfReviewDetailUserRatingSection);
    void inject(SelfReviewDetailCommentsSection selfReviewDetailCommentsSection);
    void inject(SelfReviewDetailSocialStatsSection selfReviewDetailSocialStatsSection);
    /**
     * ShelverActivity is listed apart from the activity block and from the shelver fragment and
     * section overloads further up.
     */
    void inject(ShelverActivity shelverActivity);
    /**
     * TextSection comes from the sectionlist package, the same package as SectionListFragment. The
     * two have separate overloads.
     */
    void inject(TextSection textSection);
    void inject(MustBeUserFragment mustBeUserFragment);
    /**
     * The parameter name here matches the container fragment's class rather than its own type,
     * RnRBaseFragment. The type alone decides which calls land here.
     */
    void inject(RnRBaseFragment rnRFlowContainerFragment);
    /**
     * FriendsTabFragment, FollowersTabFragment and FollowingTabFragment each have a matching
     * section type above with its own separate overload.
     */
    void inject(FriendsTabFragment friendsTabFragment);
    void inject(FollowersTabFragment followersTabFragment);
    void inject(FollowingTabFragment followingTabFragment);
    void inject(RelatedBooksFragment relatedBooksFragment);
    void inject(BookChooserDialogFragment bookChooserDialogFragment);
    void inject(GroupTopicsSectionListFragment groupTopicsSectionListFragment);
    void inject(GroupsListFragment groupsListFragment);
    void inject(PeopleTabbedFragment peopleTabbedFragment);
    /**
     * ContactsFragment is a different type from the contacts adapters and from
     * ContactsListSection, so each needs its own call.
     */
    void inject(ContactsFragment contactsFragment);
    void inject(BannerAdSection bannerAdSection);
    void inject(NotificationCenterFragment notificationCenterFragment);
    /**
     * AuthorBooksFragment here and AuthorBooksVerticalSection on the next line are separate types.
     * Each is reached only through its own overload.
     */
    void inject(AuthorBooksFragment authorBooksFragment);
    void inject(AuthorBooksVerticalSection authorBooksVerticalSection);

}
