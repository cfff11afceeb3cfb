package com.selvivo.kindle.dagger.component;
import com.selvivo.kindle.adapters.FollowerAdapter;
import com.selvivo.kindle.adapters.FriendAdapter;
import com.selvivo.kindle.adapters.FriendRequestAdapter;
import com.selvivo.kindle.adapters.FriendsFollowingAdapter;
import com.selvivo.kindle.adapters.GoodreadsContactsAdapter;
import com.selvivo.kindle.adapters.TopicListAdapter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.BaseActivity;
import com.selvivo.kindle.ui.activity.DevDashboardActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.activity.shelver.ShelverActivity;
import com.selvivo.kindle.ui.fragments.AuthorBooksFragment;
import com.selvivo.kindle.ui.fragments.AuthorSectionListFragment;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment;
import com.selvivo.kindle.ui.fragments.BookMyHistoryFragment;
import com.selvivo.kindle.ui.fragments.BookProgressFragment;
import com.selvivo.kindle.ui.fragments.BookSectionListFragment;
import com.selvivo.kindle.ui.fragments.BookSeriesSectionListFragment;
import com.selvivo.kindle.ui.fragments.ContactsFragment;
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
import com.selvivo.kindle.ui.fragments.MessagesFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.BookShelvesSection;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfAdapter;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfHeaderSection;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfSection;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.BookshelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.ShelfSortOptionPicker;
import com.selvivo.kindle.ui.fragments.MyBooks.ShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.NewTopicFragment;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.fragments.RatingsFragment;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.RecommendationsFragment;
import com.selvivo.kindle.ui.fragments.ReviewsFragment;
import com.selvivo.kindle.ui.fragments.ScannerBulkEditFragment;
import com.selvivo.kindle.ui.fragments.ScannerFragment;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment;
import com.selvivo.kindle.ui.fragments.SearchFragment;
import com.selvivo.kindle.ui.fragments.SelectContactsFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment;
import com.selvivo.kindle.ui.fragments.ThreadsFragment;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.explore.ExploreGenresSection;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsFragment;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeStartSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.EditChallengeFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.FriendsPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyChallengeSectionedFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.MyPastChallengeSectionedFragment;
import com.selvivo.kindle.ui.permissions.NoPermissionSection;
import com.selvivo.kindle.ui.sections.AbstractSocialTabSection;
import com.selvivo.kindle.ui.sections.AuthorBooksVerticalSection;
import com.selvivo.kindle.ui.sections.AuthorInfoSection;
import com.selvivo.kindle.ui.sections.BaseFeedSection;
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection;
import com.selvivo.kindle.ui.sections.BookMyHistoryHeaderSection;
import com.selvivo.kindle.ui.sections.BookMyHistorySection;
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection;
import com.selvivo.kindle.ui.sections.BookStatusSection;
import com.selvivo.kindle.ui.sections.BookViewPagerSection;
import com.selvivo.kindle.ui.sections.ContactsListSection;
import com.selvivo.kindle.ui.sections.FeedSection;
import com.selvivo.kindle.ui.sections.FollowersTabSection;
import com.selvivo.kindle.ui.sections.FollowingTabSection;
import com.selvivo.kindle.ui.sections.FriendRequestsSection;
import com.selvivo.kindle.ui.sections.FriendsSection;
import com.selvivo.kindle.ui.sections.FriendsTabSection;
import com.selvivo.kindle.ui.sections.GroupFolderSection;
import com.selvivo.kindle.ui.sections.GroupMemberSection;
import com.selvivo.kindle.ui.sections.GroupsListSection;
import com.selvivo.kindle.ui.sections.InviteFriendsEmptyStateSection;
import com.selvivo.kindle.ui.sections.InviteFriendsSection;
import com.selvivo.kindle.ui.sections.MessageListSection;
import com.selvivo.kindle.ui.sections.MessagesThreadSection;
import com.selvivo.kindle.ui.sections.ProfileBooksSection;
import com.selvivo.kindle.ui.sections.ProfileFeedSection;
import com.selvivo.kindle.ui.sections.ProfileGroupsSection;
import com.selvivo.kindle.ui.sections.ProfileInfoSection;
import com.selvivo.kindle.ui.sections.ReadDateAutopaginatingSection;
import com.selvivo.kindle.ui.sections.ReadersToFollowSection;
import com.selvivo.kindle.ui.sections.ReadingActivitySection;
import com.selvivo.kindle.ui.sections.ReviewAutoPaginatingSection;
import com.selvivo.kindle.ui.sections.ReviewSection;
import com.selvivo.kindle.ui.sections.SelectContactsListSection;
import com.selvivo.kindle.ui.sections.ShareBookSection;
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewSection;
import com.selvivo.kindle.ui.views.BannerAd;
import com.selvivo.kindle.ui.widgets.AddUpdateDialog;
import com.selvivo.kindle.ui.widgets.BookPopoverDialog;
import com.selvivo.kindle.utils.UnlinkedCheck;
import com.selvivo.util.PrivacyWarningManager;

import dagger.internal.DaggerGenerated;

/**
 * Holds the app's single Dagger component implementation. The outer class only namespaces it; it
 * has no state or methods of its own here.
 */
@DaggerGenerated
public final class DaggerGoodreadsAppComponent {
  /**
   * Every inject method takes an object that was already constructed elsewhere, such as by the
   * Android framework or by a caller, and fills in its members. It creates no target itself. Each
   * overload just forwards to the matching private helper, so adding a target type needs both a
   * declaration on GoodreadsAppComponent and an override here.
   */
  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    /**
     * Java picks among these overloads by the argument's declared type when the call is compiled,
     * not by its runtime class. A caller holding a reference typed as a supertype reaches that
     * supertype's overload, even when a narrower overload exists for the real object.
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
     * Only a reference whose declared type is BaseActivity lands here. If MainActivity,
     * NewUserActivity or RoutingActivity extend BaseActivity, calling inject(this) from
     * BaseActivity code always chooses this overload. That is because the type of this is
     * BaseActivity at that point, so members declared only on the subclass are not set by that
     * call.
     */
    @Override
    public void inject(BaseActivity injectTarget) {
      injectBaseActivity(injectTarget);
    }

    /**
     * A separate overload exists for MainActivity. It is chosen only when the argument is typed as
     * MainActivity at the call site, for example inject(this) written inside MainActivity itself.
     */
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

    /**
     * This follows the same dispatch rule as BaseActivity. A call made from code typed as
     * BaseFeedSection comes here, even when the object is a FeedSection or ProfileFeedSection.
     * Those two have their own overloads, which are reached only through a reference of their own
     * type.
     */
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

    @Override
    public void inject(BookSelfReviewSection injectTarget) {
      injectBookSelfReviewSection(injectTarget);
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

    @Override
    public void inject(FriendRequestAdapter injectTarget) {
      injectFriendRequestAdapter(injectTarget);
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

    @Override
    public void inject(FollowerAdapter injectTarget) {
      injectFollowerAdapter(injectTarget);
    }

    /**
     * This is the supertype overload for the social tab sections. A call whose argument is typed
     * AbstractSocialTabSection resolves here, not to FriendsTabSection, FollowingTabSection or
     * FollowersTabSection. Those are reached only when the caller's reference has that exact type.
     */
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
     * MyApplication is injected through the same component as the screens. Anything it reads from
     * its injected members is usable only after this call returns, so code in the application that
     * runs before it sees unset members.
     */
    @Override
    public void inject(MyApplication injectTarget) {
      injectMyApplication(injectTarget);
    }

    /**
     * UnlinkedCheck and PrivacyWarningManager are not activities, fragments or views. The
     * component fills them like any other target, so the caller must pass an instance that already
     * exists. Calling inject again on the same instance repeats the member assignment.
     */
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
     * PrivacyWarningManager is injected on demand like the UI targets. Nothing here keeps one
     * instance, so each object passed in is filled separately.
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

    /**
     * NotificationContainerBuilder is passed in already built, in the same way as the notification
     * fragment and section. Its members are set only when a caller invokes this overload with it.
     */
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

    /**
     * Adapters such as BooksOnShelfAdapter, FriendAdapter and TopicListAdapter get their members
     * through the same path as fragments. An adapter constructed without a following inject call
     * keeps its injected members unset.
     */
    @Override
    public void inject(BooksOnShelfAdapter injectTarget) {
      injectBooksOnShelfAdapter(injectTarget);
    }

    @Override
    public void inject(BooksOnShelfHeaderSection injectTarget) {
      injectBooksOnShelfHeaderSection(injectTarget);
    }

    /**
     * ShelfSortOptionPicker is filled only through this overload. A picker that is created but
     * never passed here does not receive its injected members.
     */
    @Override
    public void inject(ShelfSortOptionPicker injectTarget) {
      injectShelfSortOptionPicker(injectTarget);
    }

    /**
     * ShelverActivity has its own overload. The BaseActivity rule applies here too: if it extends
     * BaseActivity, a call from code that sees it only as BaseActivity resolves to
     * injectBaseActivity instead of this one.
     */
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
  }
}
