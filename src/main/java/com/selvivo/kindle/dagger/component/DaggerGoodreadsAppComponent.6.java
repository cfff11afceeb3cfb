package com.selvivo.kindle.dagger.component;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.adapters.FollowerAdapter;
import com.selvivo.kindle.adapters.FollowerAdapter_MembersInjector;
import com.selvivo.kindle.adapters.FriendAdapter;
import com.selvivo.kindle.adapters.FriendAdapter_MembersInjector;
import com.selvivo.kindle.adapters.FriendRequestAdapter;
import com.selvivo.kindle.adapters.FriendRequestAdapter_MembersInjector;
import com.selvivo.kindle.adapters.FriendsFollowingAdapter;
import com.selvivo.kindle.adapters.FriendsFollowingAdapter_MembersInjector;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.identity.DeviceIdentity;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment;
import com.selvivo.kindle.ui.fragments.BookChooserDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.BookSeriesSectionListFragment;
import com.selvivo.kindle.ui.fragments.FollowersTabFragment;
import com.selvivo.kindle.ui.fragments.FollowingTabFragment;
import com.selvivo.kindle.ui.fragments.FriendRequestsFragment;
import com.selvivo.kindle.ui.fragments.FriendRequestsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.FriendsTabFragment;
import com.selvivo.kindle.ui.fragments.NewTopicFragment;
import com.selvivo.kindle.ui.fragments.NewTopicFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ScannerBulkEditFragment;
import com.selvivo.kindle.ui.fragments.ScannerBulkEditFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ScannerFragment;
import com.selvivo.kindle.ui.fragments.ScannerFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment;
import com.selvivo.kindle.ui.fragments.ScannerMainFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment;
import com.selvivo.kindle.ui.fragments.ShareMethodsFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.ChallengeBooksSection_MembersInjector;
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
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.sections.AbstractSocialTabSection;
import com.selvivo.kindle.ui.sections.AbstractSocialTabSection_MembersInjector;
import com.selvivo.kindle.ui.sections.FollowersTabSection;
import com.selvivo.kindle.ui.sections.FollowingTabSection;
import com.selvivo.kindle.ui.sections.FriendsTabSection;
import com.selvivo.kindle.ui.sections.FriendsTabSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReadersToFollowSection;
import com.selvivo.kindle.ui.sections.ReadersToFollowSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ShareBookSection;
import com.selvivo.kindle.ui.sections.ShareBookSection_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.WebviewFileChooserHandler;
import com.selvivo.kindle.raltetra.RaltetraManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerGoodreadsAppComponent {
  /**
   * Implementation of GoodreadsAppComponent that fills injected fields of already-built fragments,
   * adapters and sections. Each injectX method takes an instance created elsewhere, assigns every
   * field through the matching _MembersInjector, and returns that same instance so callers can
   * chain or ignore the result.
   */
  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    /**
     * One Provider field per dependency type; every injectX method reads from these fields, so
     * each must be assigned before any injectX runs or the get() call fails with a
     * NullPointerException.
     */
    private Provider<AnalyticsReporter> analyticsReporterProvider;

    private Provider<DeviceIdentity> deviceIdentityProvider;

    private Provider<IAppConfig> provideAppConfigProvider;

    private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;

    private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;

    private Provider<ImageDownloader> provideImageDownloaderProvider;

    private Provider<MAPAccountManager> provideMAPAccountManagerProvider;

    private Provider<PreferenceManager> providePreferenceManagerProvider;

    private Provider<RaltetraManager> provideRaltetraManagerProvider;

    private Provider<ScannedBooksDal> scannedBooksDalProvider;

    private Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    private Provider<WebviewFileChooserHandler> webviewFileChooserHandlerProvider;

    /**
     * Every method below calls get() once per field at the moment of injection. Whether two
     * instances share the same object depends on how the matching Provider is scoped, not on
     * anything in this class.
     */
    @CanIgnoreReturnValue
    private ScannerMainFragment injectScannerMainFragment(ScannerMainFragment instance) {
      ScannerMainFragment_MembersInjector.injectBooksDal(instance, scannedBooksDalProvider.get());
      ScannerMainFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScannerFragment injectScannerFragment(ScannerFragment instance) {
      ScannerFragment_MembersInjector.injectBooksDal(instance, scannedBooksDalProvider.get());
      ScannerFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScannerBulkEditFragment injectScannerBulkEditFragment(ScannerBulkEditFragment instance) {
      ScannerBulkEditFragment_MembersInjector.injectBooksDal(instance, scannedBooksDalProvider.get());
      ScannerBulkEditFragment_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookChooserDialogFragment injectBookChooserDialogFragment(BookChooserDialogFragment instance) {
      BookChooserDialogFragment_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BookChooserDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookSeriesSectionListFragment injectBookSeriesSectionListFragment(
        BookSeriesSectionListFragment instance) {
      // Fields declared on the SectionListFragment base class are set through that base's
      // injector, because the subclass injector only covers fields the subclass itself declares.
      // Any subclass of SectionListFragment therefore needs these two lines first.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationCenterFragment injectNotificationCenterFragment(NotificationCenterFragment instance) {
      NotificationCenterFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendRequestsFragment injectFriendRequestsFragment(FriendRequestsFragment instance) {
      // Base-class fields go in before the subclass field here. The calls only assign fields, so
      // swapping the order changes nothing as long as no injected setter reads another injected
      // field.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      FriendRequestsFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendRequestAdapter injectFriendRequestAdapter(FriendRequestAdapter instance) {
      FriendRequestAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PeopleTabbedFragment injectPeopleTabbedFragment(PeopleTabbedFragment instance) {
      PeopleTabbedFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendsTabFragment injectFriendsTabFragment(FriendsTabFragment instance) {
      // This fragment declares no injectable fields of its own beyond the SectionListFragment
      // base, so only the two base-class assignments appear. Adding an injected field to the
      // subclass requires a matching subclass injector call here.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FollowingTabFragment injectFollowingTabFragment(FollowingTabFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FollowersTabFragment injectFollowersTabFragment(FollowersTabFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendsTabSection injectFriendsTabSection(FriendsTabSection instance) {
      // The profile provider lives on AbstractSocialTabSection and goes in through the base
      // injector, while the bundle size reporter is declared on FriendsTabSection itself. The
      // following and followers sections only inherit the base field.
      AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      FriendsTabSection_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FollowingTabSection injectFollowingTabSection(FollowingTabSection instance) {
      AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FollowersTabSection injectFollowersTabSection(FollowersTabSection instance) {
      AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * Sets three fields, including a RaltetraManager under an injector method named
     * injectInjectedRaltetraManager. That name follows the field name on BaseFriendsFragment, so
     * renaming the field means this call must change to match.
     */
    @CanIgnoreReturnValue
    private BaseFriendsFragment injectBaseFriendsFragment(BaseFriendsFragment instance) {
      BaseFriendsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseFriendsFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseFriendsFragment_MembersInjector.injectInjectedRaltetraManager(instance, provideRaltetraManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendAdapter injectFriendAdapter(FriendAdapter instance) {
      FriendAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FriendAdapter_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      // The adapter receives a BaseFriendsFragment from baseFriendsFragment() instead of a
      // Provider field, so its value comes from whatever that method returns at the moment this
      // adapter is injected.
      FriendAdapter_MembersInjector.injectBaseFriendsFragment(instance, baseFriendsFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendsFollowingAdapter injectFriendsFollowingAdapter(FriendsFollowingAdapter instance) {
      FriendsFollowingAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FriendsFollowingAdapter_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      FriendsFollowingAdapter_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FollowerAdapter injectFollowerAdapter(FollowerAdapter instance) {
      FollowerAdapter_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      FollowerAdapter_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * Applies only the base-class field. A concrete subclass passed here would be left without its
     * own declared fields, so use the subclass-specific method when one exists.
     */
    @CanIgnoreReturnValue
    private AbstractSocialTabSection injectAbstractSocialTabSection(AbstractSocialTabSection instance) {
      AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewTopicFragment injectNewTopicFragment(NewTopicFragment instance) {
      NewTopicFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * This section takes four dependencies, one of them PreferenceManager, which is otherwise
     * injected only into EditChallengeFragment.
     */
    @CanIgnoreReturnValue
    private ReadersToFollowSection injectReadersToFollowSection(ReadersToFollowSection instance) {
      ReadersToFollowSection_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      ReadersToFollowSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      ReadersToFollowSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      ReadersToFollowSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareMethodsFragment injectShareMethodsFragment(ShareMethodsFragment instance) {
      ShareMethodsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ShareMethodsFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareBookSection injectShareBookSection(ShareBookSection instance) {
      ShareBookSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    /**
     * Both "my challenge" fragments set the base SectionListFragment fields and then their own
     * analytics reporter and current profile provider. The friends variants below set only a
     * profile provider, and their injectors name that field injectProfileProvider.
     */
    @CanIgnoreReturnValue
    private MyChallengeSectionedFragment injectMyChallengeSectionedFragment(
        MyChallengeSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      MyChallengeSectionedFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      MyChallengeSectionedFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyPastChallengeSectionedFragment injectMyPastChallengeSectionedFragment(
        MyPastChallengeSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      MyPastChallengeSectionedFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      MyPastChallengeSectionedFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendsPastChallengeSectionedFragment injectFriendsPastChallengeSectionedFragment(
        FriendsPastChallengeSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      // The field is named profileProvider on this class, but it receives the same
      // ICurrentProfileProvider binding as the currentProfileProvider fields elsewhere.
      FriendsPastChallengeSectionedFragment_MembersInjector.injectProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FriendsChallengeSectionedFragment injectFriendsChallengeSectionedFragment(
        FriendsChallengeSectionedFragment instance) {
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      FriendsChallengeSectionedFragment_MembersInjector.injectProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    /**
     * The challenge sections each set a profile provider and an analytics reporter and are
     * independent of SectionListFragment, so no base-class calls appear here.
     */
    @CanIgnoreReturnValue
    private FriendsChallengeSection injectFriendsChallengeSection(FriendsChallengeSection instance) {
      FriendsChallengeSection_MembersInjector.injectProfileProvider(instance, provideCurrentProfileProvider.get());
      FriendsChallengeSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChallengeStartSection injectChallengeStartSection(ChallengeStartSection instance) {
      ChallengeStartSection_MembersInjector.injectProfileProvider(instance, provideCurrentProfileProvider.get());
      ChallengeStartSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChallengeBooksSection injectChallengeBooksSection(ChallengeBooksSection instance) {
      ChallengeBooksSection_MembersInjector.injectProfileProvider(instance, provideCurrentProfileProvider.get());
      ChallengeBooksSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditChallengeFragment injectEditChallengeFragment(EditChallengeFragment instance) {
      EditChallengeFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      EditChallengeFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      EditChallengeFragment_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    /**
     * WebViewFragment has the most dependencies in this component: app config, bundle size
     * reporter, device identity, file chooser handler, MAPAccountManager and RaltetraManager. All
     * six providers have to be ready before a web view fragment is injected.
     */
    @CanIgnoreReturnValue
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectAppConfig(instance, provideAppConfigProvider.get());
      WebViewFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      WebViewFragment_MembersInjector.injectDeviceIdentity(instance, deviceIdentityProvider.get());
      WebViewFragment_MembersInjector.injectWebviewFileChooserHandler(instance, webviewFileChooserHandlerProvider.get());
      WebViewFragment_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      WebViewFragment_MembersInjector.injectRaltetraManager(instance, provideRaltetraManagerProvider.get());
      return instance;
    }
  }
}
