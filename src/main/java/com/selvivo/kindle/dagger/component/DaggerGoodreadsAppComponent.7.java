package com.selvivo.kindle.dagger.component;
import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.adapters.GoodreadsContactsAdapter;
import com.selvivo.kindle.adapters.GoodreadsContactsAdapter_MembersInjector;
import com.selvivo.kindle.adapters.TopicListAdapter;
import com.selvivo.kindle.adapters.TopicListAdapter_MembersInjector;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.application.MyApplication_MembersInjector;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookMyHistoryFragment;
import com.selvivo.kindle.ui.fragments.BookMyHistoryFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookProgressFragment;
import com.selvivo.kindle.ui.fragments.BookProgressFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ContactsFragment;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.GroupFolderListFragment;
import com.selvivo.kindle.ui.fragments.GroupSectionListFragment;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.BookShelvesSection;
import com.selvivo.kindle.ui.fragments.MyBooks.BookShelvesSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.BookshelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.ShelvesAndTagsSection;
import com.selvivo.kindle.ui.fragments.MyBooks.ShelvesAndTagsSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment;
import com.selvivo.kindle.ui.fragments.PreviewRecommendBookFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.SelectContactsFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment;
import com.selvivo.kindle.ui.fragments.TopicPostsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder;
import com.selvivo.kindle.ui.fragments.notifications.NotificationContainerBuilder_MembersInjector;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsFragment;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.permissions.NoPermissionSection;
import com.selvivo.kindle.ui.permissions.NoPermissionSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookMyHistoryHeaderSection;
import com.selvivo.kindle.ui.sections.BookMyHistoryHeaderSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookMyHistorySection;
import com.selvivo.kindle.ui.sections.BookMyHistorySection_MembersInjector;
import com.selvivo.kindle.ui.sections.ContactsListSection;
import com.selvivo.kindle.ui.sections.ContactsListSection_MembersInjector;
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
import com.selvivo.kindle.ui.sections.ProfileGroupsSection;
import com.selvivo.kindle.ui.sections.ProfileGroupsSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReadDateAutopaginatingSection;
import com.selvivo.kindle.ui.sections.ReadDateAutopaginatingSection_MembersInjector;
import com.selvivo.kindle.ui.sections.SelectContactsListSection;
import com.selvivo.kindle.ui.sections.SelectContactsListSection_MembersInjector;
import com.selvivo.kindle.ui.widgets.AddUpdateDialog;
import com.selvivo.kindle.ui.widgets.AddUpdateDialog_MembersInjector;
import com.selvivo.kindle.utils.UnlinkedCheck;
import com.selvivo.kindle.utils.UnlinkedCheck_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.raltetra.RaltetraManager;
import com.selvivo.util.PrivacyWarningManager;
import com.selvivo.util.PrivacyWarningManager_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.concurrent.ExecutorService;

@DaggerGenerated
public final class DaggerGoodreadsAppComponent {
  /**
   * Every field is a Provider, and each inject method calls get() at injection time, so a member
   * receives whatever its provider yields at that moment. Whether repeated get() calls return one
   * shared object or a new one depends on how each provider was bound, which this class does not
   * show.
   */
  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    private Provider<PreferenceManager> providePreferenceManagerProvider;

    private Provider<IAppConfig> provideAppConfigProvider;

    private Provider<AuthenticationType> getAuthenticationTypeProvider;

    private Provider<RaltetraManager> provideRaltetraManagerProvider;

    private Provider<AnalyticsReporter> analyticsReporterProvider;

    private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;

    private Provider<MAPAccountManager> provideMAPAccountManagerProvider;

    /**
     * Two separate ExecutorService providers exist for one type. They are kept apart so that the
     * analytics and ads executors stay distinct bindings; swapping them in injectMyApplication
     * would route work to the wrong pool with no compile error.
     */
    private Provider<ExecutorService> provideExecutorServiceProvider;

    private Provider<ExecutorService> provideExecutorServiceProvider3;

    private Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;

    private Provider<ImageDownloader> provideImageDownloaderProvider;

    @CanIgnoreReturnValue
    private SettingsAndSupportFragment injectSettingsAndSupportFragment(SettingsAndSupportFragment instance) {
      // Fields are written in a fixed order within each method. A provider that throws on get()
      // leaves the earlier fields set and the later ones unset, so the instance is only partly
      // injected.
      SettingsAndSupportFragment_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      SettingsAndSupportFragment_MembersInjector.injectRalteTraManager(instance, provideRaltetraManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PreviewRecommendBookFragment injectPreviewRecommendBookFragment(PreviewRecommendBookFragment instance) {
      PreviewRecommendBookFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InviteFriendsSection injectInviteFriendsSection(InviteFriendsSection instance) {
      InviteFriendsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * GroupSectionListFragment shares the SectionListFragment injector. The two base-class fields,
     * user targeting and bundle size reporting, are set the same way in every SectionListFragment
     * subclass here.
     */
    @CanIgnoreReturnValue
    private GroupSectionListFragment injectGroupSectionListFragment(GroupSectionListFragment instance) {
      // Base-class members are injected before the subclass's own members. That order mirrors the
      // class hierarchy, so by the time subclass fields are set, the superclass fields are already
      // present.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GroupMemberSection injectGroupMemberSection(GroupMemberSection instance) {
      GroupMemberSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GroupsListSection injectGroupsListSection(GroupsListSection instance) {
      GroupsListSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileGroupsSection injectProfileGroupsSection(ProfileGroupsSection instance) {
      ProfileGroupsSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ProfileGroupsSection_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      ProfileGroupsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GroupFolderListFragment injectGroupFolderListFragment(GroupFolderListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GroupFolderSection injectGroupFolderSection(GroupFolderSection instance) {
      GroupFolderSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * This is a SectionListFragment subclass with one extra field of its own. The two inherited
     * fields come first, then the current profile provider.
     */
    @CanIgnoreReturnValue
    private GroupTopicsSectionListFragment injectGroupTopicsSectionListFragment(GroupTopicsSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      GroupTopicsSectionListFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InviteFriendsEmptyStateSection injectInviteFriendsEmptyStateSection(
        InviteFriendsEmptyStateSection instance) {
      InviteFriendsEmptyStateSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      InviteFriendsEmptyStateSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * The application object receives six members: preferences, analytics, app config, account
     * manager and two executors. This method has to run before any code in MyApplication reads
     * those fields, or they will still be null.
     */
    @CanIgnoreReturnValue
    private MyApplication injectMyApplication(MyApplication instance) {
      MyApplication_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      MyApplication_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      MyApplication_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      MyApplication_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      // The analytics executor comes from provideExecutorServiceProvider. The ads executor on the
      // next line comes from provideExecutorServiceProvider3. Keep these pairings matched to the
      // field names.
      MyApplication_MembersInjector.injectAnalyticsExecutorService(instance, provideExecutorServiceProvider.get());
      MyApplication_MembersInjector.injectAdsExecutorService(instance, provideExecutorServiceProvider3.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnlinkedCheck injectUnlinkedCheck(UnlinkedCheck instance) {
      UnlinkedCheck_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TopicListAdapter injectTopicListAdapter(TopicListAdapter instance) {
      TopicListAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * TopicPostsFragment gets the two SectionListFragment fields first, then its own analytics
     * reporter.
     */
    @CanIgnoreReturnValue
    private TopicPostsFragment injectTopicPostsFragment(TopicPostsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      TopicPostsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContactsListSection injectContactsListSection(ContactsListSection instance) {
      ContactsListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ContactsListSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ContactsListSection_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GoodreadsContactsAdapter injectGoodreadsContactsAdapter(GoodreadsContactsAdapter instance) {
      GoodreadsContactsAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      GoodreadsContactsAdapter_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * Both BaseFriendsFragment_MembersInjector and FindFriendsFragment_MembersInjector set an
     * analytics reporter and a profile provider on the same instance. That means the base class
     * and the subclass each declare their own injected fields of these types.
     */
    @CanIgnoreReturnValue
    private FindFriendsFragment injectFindFriendsFragment(FindFriendsFragment instance) {
      // The base class also receives a RaltetraManager through the field named
      // injectedRaltetraManager. Keep this grouped with the other base-class calls so it runs before
      // the subclass injections.
      BaseFriendsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseFriendsFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseFriendsFragment_MembersInjector.injectInjectedRaltetraManager(instance, provideRaltetraManagerProvider.get());
      // Both the subclass fields and the base fields get their values from the same providers as
      // the base-class calls above.
      FindFriendsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FindFriendsFragment_MembersInjector.injectProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * BookProgressFragment is not routed through SectionListFragment_MembersInjector. It has its
     * own bundle size reporter field and no user targeting fetcher.
     */
    @CanIgnoreReturnValue
    private BookProgressFragment injectBookProgressFragment(BookProgressFragment instance) {
      BookProgressFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BookProgressFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddUpdateDialog injectAddUpdateDialog(AddUpdateDialog instance) {
      AddUpdateDialog_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectContactsFragment injectSelectContactsFragment(SelectContactsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SelectContactsListSection injectSelectContactsListSection(SelectContactsListSection instance) {
      SelectContactsListSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      SelectContactsListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * PrivacyWarningManager, UnlinkedCheck and NoPermissionSection each receive only the
     * PreferenceManager.
     */
    @CanIgnoreReturnValue
    private PrivacyWarningManager injectPrivacyWarningManager(PrivacyWarningManager instance) {
      PrivacyWarningManager_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookMyHistorySection injectBookMyHistorySection(BookMyHistorySection instance) {
      BookMyHistorySection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * BookMyHistoryFragment follows the SectionListFragment pattern: the two base fields, then its
     * own current profile provider.
     */
    @CanIgnoreReturnValue
    private BookMyHistoryFragment injectBookMyHistoryFragment(BookMyHistoryFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      BookMyHistoryFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * NotificationsFragment adds no fields of its own beyond the SectionListFragment base fields.
     */
    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsSection injectNotificationsSection(NotificationsSection instance) {
      NotificationsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * NotificationContainerBuilder is injected with app config only, even though its name does not
     * suggest a UI component.
     */
    @CanIgnoreReturnValue
    private NotificationContainerBuilder injectNotificationContainerBuilder(NotificationContainerBuilder instance) {
      NotificationContainerBuilder_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      return instance;
    }

    /**
     * ReadDatePickerDialogFragment takes a bundle size reporter directly on its own injector
     * rather than through SectionListFragment.
     */
    @CanIgnoreReturnValue
    private ReadDatePickerDialogFragment injectReadDatePickerDialogFragment(
        ReadDatePickerDialogFragment instance) {
      ReadDatePickerDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ReadDatePickerDialogFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookMyHistoryHeaderSection injectBookMyHistoryHeaderSection(
        BookMyHistoryHeaderSection instance) {
      BookMyHistoryHeaderSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReadDateAutopaginatingSection injectReadDateAutopaginatingSection(
        ReadDateAutopaginatingSection instance) {
      ReadDateAutopaginatingSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ReadDateAutopaginatingSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NoPermissionSection injectNoPermissionSection(NoPermissionSection instance) {
      NoPermissionSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    /**
     * BookshelfSectionListFragment receives only the SectionListFragment base fields.
     */
    @CanIgnoreReturnValue
    private BookshelfSectionListFragment injectBookshelfSectionListFragment(
        BookshelfSectionListFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    /**
     * BookShelvesSection and ShelvesAndTagsSection both depend on the authentication type from
     * getAuthenticationTypeProvider, together with the current profile provider.
     * BookShelvesSection receives the profile provider through a setter named
     * injectProfileProvider, not injectCurrentProfileProvider.
     */
    @CanIgnoreReturnValue
    private BookShelvesSection injectBookShelvesSection(BookShelvesSection instance) {
      BookShelvesSection_MembersInjector.injectProfileProvider(instance, provideCurrentProfileProvider.get());
      BookShelvesSection_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShelvesAndTagsSection injectShelvesAndTagsSection(ShelvesAndTagsSection instance) {
      ShelvesAndTagsSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ShelvesAndTagsSection_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }
  }
}
