/*
 * Declares one callback contract made of void visit methods and parameterless getters. Each visit
 * method takes a single object of a specific screen, section, adapter, dialog, widget, builder or
 * service type. The getters return service objects such as an account manager, a shelf controller
 * and a task executor. No method has a body, and no two methods share a name, so there is no
 * overloading and the caller picks each hook by name at compile time. Adding a method here breaks
 * every implementing class, including implementations of the extending interface, until they
 * define it.
 */
package app.di;

import app.account.AccountManager;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import app.bundle.PreferenceStore;
import app.common.PrivacyWarningDialog;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import app.shelves.ShelfController;
import grok.tasks.TaskExecutor;
import com.selvivo.kindle.adapters.ContactsAdapter;
import com.selvivo.kindle.adapters.FriendRequestsAdapter;
import com.selvivo.kindle.adapters.FriendsAdapter;
import com.selvivo.kindle.adapters.ProfileAdapter;
import com.selvivo.kindle.adapters.ProfileListAdapter;
import com.selvivo.kindle.adapters.TopicListAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.SiteVariant;
import com.selvivo.kindle.ui.activity.BaseActivity;
import com.selvivo.kindle.ui.activity.DevDashboardActivity;
import com.selvivo.kindle.ui.activity.InternalKCARouteActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.activity.shelver.ShelverActivity;
import com.selvivo.kindle.ui.activity.shelver.ShelverSectionListFragment;
import com.selvivo.kindle.ui.activity.shelver.ShelverShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment;
import com.selvivo.kindle.ui.fragments.BookProgressFragment;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment;
import com.selvivo.kindle.ui.fragments.FeedSectionedFragment;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment;
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.MessagesFragment;
import com.selvivo.kindle.ui.fragments.NewTopicFragment;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment;
import com.selvivo.kindle.ui.fragments.ScannedHistorySectionListFragment;
import com.selvivo.kindle.ui.fragments.ScannerFragment;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment;
import com.selvivo.kindle.ui.fragments.SearchFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.addprogressupdate.AddProgressUpdateSection;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection;
import com.selvivo.kindle.ui.fragments.mybooks.BookShelvesSection;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfAdapter;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfHeaderSection;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfSection;
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.fragments.mybooks.EditTagOrShelfPresenter;
import com.selvivo.kindle.ui.fragments.mybooks.MyBooksReadingChallengeSection;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfSortOptionPicker;
import com.selvivo.kindle.ui.fragments.mybooks.ShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeCardSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.EditChallengeFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.permissions.NoPermissionSection;
import com.selvivo.kindle.ui.sections.AbstractSocialTabSection;
import com.selvivo.kindle.ui.sections.AuthorBooksVerticalSection;
import com.selvivo.kindle.ui.sections.AuthorInfoSection;
import com.selvivo.kindle.ui.sections.BannerAdSection;
import com.selvivo.kindle.ui.sections.BaseFeedSection;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookMyHistorySection;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection;
import com.selvivo.kindle.ui.sections.BookSeriesListSection;
import com.selvivo.kindle.ui.sections.BookStatusSection;
import com.selvivo.kindle.ui.sections.BookViewPagerSection;
import com.selvivo.kindle.ui.sections.ContactsListSection;
import com.selvivo.kindle.ui.sections.ContentReportingHeaderSection;
import com.selvivo.kindle.ui.sections.EnterReportingReasonSection;
import com.selvivo.kindle.ui.sections.FeedSection;
import com.selvivo.kindle.ui.sections.FriendRequestsSection;
import com.selvivo.kindle.ui.sections.FriendsSection;
import com.selvivo.kindle.ui.sections.FriendsTabSection;
import com.selvivo.kindle.ui.sections.GroupFolderSection;
import com.selvivo.kindle.ui.sections.GroupMemberSection;
import com.selvivo.kindle.ui.sections.GroupsListSection;
import com.selvivo.kindle.ui.sections.InviteFriendsEmptyStateSection;
import com.selvivo.kindle.ui.sections.InviteFriendsSection;
import com.selvivo.kindle.ui.sections.ListopiaFeaturedListsEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagEntrypointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection;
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

/**
 * Each parameter is typed as the exact class in its method name, so an implementation can use that
 * class's members without a cast. An instance of a subclass also fits, and then the hook that runs
 * is the one the caller names, not one chosen from the object's runtime class.
 */
public interface SectionVisitor {
  /**
   * Any subclass instance of AbstractSocialTabSection fits here, so this single hook can receive
   * several concrete section kinds and must handle them only through the members this type
   * declares.
   */
  void visitAbstractSocialTabSection(AbstractSocialTabSection input);

  /**
   * AddProgressUpdateSection and AddUpdateDialog get separate hooks. Nothing in the contract fixes
   * the order in which hooks run, so an implementation must not rely on one having run before the
   * other.
   */
  void visitAddProgressUpdateSection(AddProgressUpdateSection input);

  void visitAddUpdateDialog(AddUpdateDialog input);

  /**
   * Adapters get their own hooks, apart from any section or fragment that uses them. An
   * implementation handles an adapter only when a caller passes it here directly.
   */
  void visitProfileAdapter(ProfileAdapter input);

  void visitFriendsAdapter(FriendsAdapter input);

  void visitFriendRequestsAdapter(FriendRequestsAdapter input);

  void visitProfileListAdapter(ProfileListAdapter input);

  void visitContactsAdapter(ContactsAdapter input);

  void visitTopicListAdapter(TopicListAdapter input);

  /**
   * The hook returns void, so anything it prepares for a PageMetricBuilder has to be stored on
   * that builder for the caller to see afterwards.
   */
  void visitPageMetricBuilder(PageMetricBuilder input);

  void visitAuthorBooksFragment(AuthorBooksFragment input);

  void visitAuthorBooksVerticalSection(AuthorBooksVerticalSection input);

  void visitAuthorInfoSection(AuthorInfoSection input);

  void visitBannerAd(BannerAd input);

  void visitBannerAdSection(BannerAdSection input);

  /**
   * Activities with their own hooks, such as MainActivity or RoutingActivity, would also fit this
   * parameter if they extend BaseActivity. A caller that passes one here gets only this base-level
   * handling, not the dedicated hook.
   */
  void visitBaseActivity(BaseActivity input);

  /**
   * This parameter is named differently from the others. Parameter names are not part of the
   * contract, so implementations may use any name.
   */
  void visitBaseFeedSection(BaseFeedSection baseFeedSection);

  void visitBaseFriendsFragment(BaseFriendsFragment input);

  void visitBookBuyPreviewSection(BookBuyPreviewSection input);

  void visitBookChooserDialogFragment(BookChooserDialogFragment input);

  void visitBookListSection(BookListSection input);

  void visitBookMyHistorySection(BookMyHistorySection input);

  void visitBookPopoverDialog(BookPopoverDialog input);

  void visitBookProgressFragment(BookProgressFragment input);

  void visitBookReadersAlsoEnjoyedSection(BookReadersAlsoEnjoyedSection input);

  void visitBookSectionListFragment(BookSectionListFragment input);

  void visitBookSelfReviewSection(BookSelfReviewSection input);

  void visitBookSeriesListSection(BookSeriesListSection input);

  void visitBookShelvesSection(BookShelvesSection input);

  void visitBookStatusSection(BookStatusSection input);

  void visitBookViewPagerSection(BookViewPagerSection input);

  /**
   * This hook and the next three each take a distinct BooksOnShelf type. None of them receives
   * another's argument, so an implementation that wants to give them a common object has to do so
   * in each hook separately.
   */
  void visitBooksOnShelfAdapter(BooksOnShelfAdapter input);

  void visitBooksOnShelfHeaderSection(BooksOnShelfHeaderSection input);

  void visitBooksOnShelfSection(BooksOnShelfSection input);

  void visitBooksOnShelfSectionListFragment(BooksOnShelfSectionListFragment input);

  /**
   * The three challenge section hooks here receive only their own section. Any data they share has
   * to come from the implementation's own fields or getters.
   */
  void visitChallengeBooksSection(ChallengeBooksSection input);

  void visitChallengeCardSection(ChallengeCardSection input);

  void visitChallengeStartSection(ChallengeStartSection input);

  void visitContactsListSection(ContactsListSection input);

  void visitContentReportingHeaderSection(ContentReportingHeaderSection input);

  void visitCreateTagOrShelfDialogFragment(CreateTagOrShelfDialogFragment input);

  /**
   * The method name does not follow the parameter type, PrivacyWarningDialog. Callers and
   * implementers must use this exact name, and a search for the type name in method names will not
   * find it.
   */
  void visitDetailItem(PrivacyWarningDialog input);

  void visitDevDashboardActivity(DevDashboardActivity input);

  void visitEditChallengeFragment(EditChallengeFragment input);

  void visitEditTagOrShelfDialogFragment(EditTagOrShelfDialogFragment input);

  void visitEditTagOrShelfPresenter(EditTagOrShelfPresenter input);

  void visitEnterReportingReasonSection(EnterReportingReasonSection input);

  void visitFeedSection(FeedSection input);

  void visitFeedSectionedFragment(FeedSectionedFragment input);

  void visitFindFriendsFragment(FindFriendsFragment input);

  void visitForgotPasswordTextView(ForgotPasswordTextView input);

  void visitFriendRequestsSection(FriendRequestsSection input);

  void visitFriendsChallengeSection(FriendsChallengeSection input);

  /**
   * The current and past friends-challenge fragments are distinct types with distinct hooks, so a
   * change to one hook leaves the other's handling untouched.
   */
  void visitFriendsChallengeSectionedFragment(FriendsChallengeSectionedFragment input);

  void visitFriendsPastChallengeSectionedFragment(FriendsPastChallengeSectionedFragment input);

  void visitFriendsSection(FriendsSection input);

  void visitFriendsTabSection(FriendsTabSection input);

  void visitGenreSelectionFragment(GenreSelectionFragment input);

  void visitGroupFolderSection(GroupFolderSection input);

  void visitGroupMemberSection(GroupMemberSection input);

  void visitGroupTopicsSectionListFragment(GroupTopicsSectionListFragment input);

  void visitGroupsListSection(GroupsListSection input);

  void visitInternalKCARouteActivity(InternalKCARouteActivity input);

  void visitInviteFriendsEmptyStateSection(InviteFriendsEmptyStateSection input);

  void visitInviteFriendsSection(InviteFriendsSection input);

  void visitLanguagePickerDialogFragment(LanguagePickerDialogFragment input);

  void visitListopiaFeaturedListsEntryPointSection(ListopiaFeaturedListsEntryPointSection input);

  void visitListopiaListsByBookEntryPointSection(ListopiaListsByBookEntryPointSection input);

  void visitListopiaListsByBookSection(ListopiaListsByBookSection input);

  /**
   * Spelled Entrypoint, while the by-book hook above uses EntryPoint. Code must use each spelling
   * exactly as declared, or it will not compile against this interface.
   */
  void visitListopiaListsByTagEntrypointSection(ListopiaListsByTagEntrypointSection input);

  void visitListopiaListsByTagSection(ListopiaListsByTagSection input);

  void visitListopiaValneZoSection(ListopiaValneZoSection input);

  void visitMainActivity(MainActivity input);

  void visitMessageListSection(MessageListSection input);

  void visitMessagesFragment(MessagesFragment input);

  void visitMessagesThreadSection(MessagesThreadSection input);

  void visitMyBooksReadingChallengeSection(MyBooksReadingChallengeSection input);

  /**
   * My and friends' challenge fragments, current and past, each have their own hook. A change
   * meant for all of these fragments has to be repeated in each of the four methods.
   */
  void visitMyChallengeSectionedFragment(MyChallengeSectionedFragment input);

  void visitMyPastChallengeSectionedFragment(MyPastChallengeSectionedFragment input);

  void visitNewTopicFragment(NewTopicFragment input);

  void visitNewUserActivity(NewUserActivity input);

  void visitNoPermissionSection(NoPermissionSection input);

  void visitNotificationCenterFragment(NotificationCenterFragment input);

  void visitNotificationContainerBuilder(NotificationContainerBuilder input);

  void visitNotificationsSection(NotificationsSection input);

  void visitPastChallengesYearSection(PastChallengesYearSection input);

  void visitPeopleTabbedFragment(PeopleTabbedFragment input);

  void visitPreviewRecommendBookFragment(PreviewRecommendBookFragment input);

  void visitProfileBooksSection(ProfileBooksSection input);

  void visitProfileFeedSection(ProfileFeedSection input);

  void visitProfileGroupsSection(ProfileGroupsSection input);

  void visitProfileInfoSection(ProfileInfoSection input);

  void visitReadDateAutopaginatingSection(ReadDateAutopaginatingSection input);

  void visitReadDatePickerDialogFragment(ReadDatePickerDialogFragment input);

  void visitReadersToFollowSection(ReadersToFollowSection input);

  void visitReadingActivitySection(ReadingActivitySection readingActivitySection);

  void visitRecommendationsFragment(RecommendationsFragment input);

  void visitReviewActivityCommentsSection(ReviewActivityCommentsSection input);

  void visitReviewActivitySection(ReviewActivitySection input);

  void visitReviewAutoPaginatingSection(ReviewAutoPaginatingSection input);

  void visitReviewSection(ReviewSection input);

  void visitRnRBaseFragment(RnRBaseFragment input);

  void visitRoutingActivity(RoutingActivity input);

  void visitScannedHistorySection(ScannedHistorySection input);

  /**
   * ScannerFragment and ScannerMainFragment are separate parameter types. An instance of one
   * reaches the other's hook only if it is a subclass of that type.
   */
  void visitScannedHistorySectionListFragment(ScannedHistorySectionListFragment input);

  void visitScannerFragment(ScannerFragment input);

  void visitScannerMainFragment(ScannerMainFragment input);

  void visitSearchFragment(SearchFragment input);

  /**
   * BookSectionListFragment, BooksOnShelfSectionListFragment and ShelverSectionListFragment each
   * have their own hook. If any of them extends SectionListFragment it also fits here, and the
   * method the caller names decides which handling applies.
   */
  void visitSectionListFragment(SectionListFragment input);

  void visitSelectContactsListSection(SelectContactsListSection input);

  /**
   * This hook and the next four take the self-review detail fragment and four self-review detail
   * section types one at a time. Each receives only its own object.
   */
  void visitSelfReviewDetailBookInfoSection(SelfReviewDetailBookInfoSection input);

  void visitSelfReviewDetailCommentsSection(SelfReviewDetailCommentsSection input);

  void visitSelfReviewDetailFragment(SelfReviewDetailFragment input);

  void visitSelfReviewDetailSocialStatsSection(SelfReviewDetailSocialStatsSection input);

  void visitSelfReviewDetailUserRatingSection(SelfReviewDetailUserRatingSection input);

  void visitSettingsAndSupportFragment(SettingsAndSupportFragment input);

  void visitShareBookSection(ShareBookSection input);

  void visitShareMethodsFragment(ShareMethodsFragment input);

  void visitShelfSortOptionPicker(ShelfSortOptionPicker input);

  /**
   * The shelver activity, its list fragment and a shelves-and-tags section each get a hook, and
   * ShelvesAndTagsSection has one more below. Any subclass of ShelvesAndTagsSection also fits that
   * last parameter.
   */
  void visitShelverActivity(ShelverActivity input);

  void visitShelverSectionListFragment(ShelverSectionListFragment input);

  void visitShelverShelvesAndTagsSection(ShelverShelvesAndTagsSection input);

  void visitShelvesAndTagsSection(ShelvesAndTagsSection input);

  void visitTopicPostsFragment(TopicPostsFragment input);

  void visitWebViewFragment(WebViewFragment input);

  /**
   * Nothing in the contract limits how many times a hook may run for one object. An implementation
   * should therefore give the same outcome when the same widget is passed again.
   */
  void visitWtrAndRatingWidget(WtrAndRatingWidget input);

  /**
   * The parameter is the nested type ActionTaskService.ActionResult, so implementers must import
   * the outer class or qualify the name. The method name does not follow the parameter type.
   */
  void visitPlatformListener(ActionTaskService.ActionResult result);

  /**
   * The caller passes the SiteVariant in rather than the implementation fetching it, so the hook
   * works with whatever variant the caller holds at that moment.
   */
  void visitSiteVariant(SiteVariant variant);

  /**
   * The getters take no argument, so the implementation alone decides what each one returns.
   * Nothing here fixes whether repeated calls give the same instance or whether null can come
   * back. The return type, SiriusApolloClient, tells callers what they get, whatever the method
   * name suggests.
   */
  SiriusApolloClient getBookStore();

  ShelfController getShelfController();

  /**
   * Returns a PreferenceStore, and the getter below returns an AnalyticsReporter. Callers should
   * rely on these return types rather than on the method names.
   */
  PreferenceStore getSessionState();

  AnalyticsReporter getAnalyticsTracker();

  /**
   * Returns an ImageDownloader, while getImageLoader below returns a TaskExecutor. The two names
   * are easily swapped, so choose between them by return type.
   */
  ImageDownloader getNavigator();

  AccountManager getAccountManager();

  TaskExecutor getImageLoader();

  /**
   * Declared after the getters but is an ordinary hook that every implementation must define. It
   * takes the application object itself, so the caller must have that instance at hand.
   */
  void visitMyApplication(MyApplication application);
}
