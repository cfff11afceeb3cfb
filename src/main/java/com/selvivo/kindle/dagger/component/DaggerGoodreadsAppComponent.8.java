package com.selvivo.kindle.dagger.component;
import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.android.kcp.tos.KcpApiRequestBuilder;
import com.selvivo.android.kcp.tos.KcpApiRequestBuilder_MembersInjector;
import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.PageMetricBuilder_MembersInjector;
import com.selvivo.kindle.apollo.MobileApolloClient;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.map.UnlinkOrDeregistrationBroadcastReceiver;
import com.selvivo.kindle.map.UnlinkOrDeregistrationBroadcastReceiver_MembersInjector;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.ActionTaskService_ConnectionTest_MembersInjector;
import com.selvivo.kindle.platform.PiggybackKcaService;
import com.selvivo.kindle.platform.PiggybackKcaService_MembersInjector;
import com.selvivo.kindle.ui.activity.BaseActivity_MembersInjector;
import com.selvivo.kindle.ui.activity.shelver.ShelverActivity;
import com.selvivo.kindle.ui.activity.shelver.ShelverActivity_MembersInjector;
import com.selvivo.kindle.ui.fragments.DefaultSearchSectionListFragment;
import com.selvivo.kindle.ui.fragments.DiscoverSectionListFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.LanguagePickerDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfAdapter;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfAdapter_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfHeaderSection;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfHeaderSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfSection;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfSectionListFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfSectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.BooksOnShelfSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.EditTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.EditTagOrShelfDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.MyBooks.MyBooksOverflowSectionListFragment;
import com.selvivo.kindle.ui.fragments.MyBooks.ShelfSortOptionPicker;
import com.selvivo.kindle.ui.fragments.MyBooks.ShelfSortOptionPicker_MembersInjector;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment;
import com.selvivo.kindle.ui.fragments.RnRBaseFragment_MembersInjector;
import com.selvivo.kindle.ui.fragments.booklist.BookListFragment;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection;
import com.selvivo.kindle.ui.fragments.booklist.BookListSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.explore.ExploreGenresSection;
import com.selvivo.kindle.ui.fragments.explore.ExploreGenresSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection;
import com.selvivo.kindle.ui.fragments.readingchallenge.PastChallengesYearSection_MembersInjector;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment_MembersInjector;
import com.selvivo.kindle.ui.sections.BannerAdSection;
import com.selvivo.kindle.ui.sections.BannerAdSection_MembersInjector;
import com.selvivo.kindle.ui.sections.BookSeriesListSection;
import com.selvivo.kindle.ui.sections.BookSeriesListSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaFeaturedListsEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaFeaturedListsEntryPointSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagEntrypointSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagEntrypointSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ListopiaValneZoSection;
import com.selvivo.kindle.ui.sections.ListopiaValneZoSection_MembersInjector;
import com.selvivo.kindle.ui.sections.ReadingActivitySection;
import com.selvivo.kindle.ui.sections.ReadingActivitySection_MembersInjector;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfDialogFragment_MembersInjector;
import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView;
import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView_MembersInjector;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.raltetra.RaltetraManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Dagger component whose implementation injects dependencies into activities, fragments,
 * sections, adapters and other app objects, using the providers the component holds.
 */
@DaggerGenerated
public final class DaggerGoodreadsAppComponent {
  /**
   * Implements GoodreadsAppComponent by filling an already constructed object's injected members
   * from the providers below. Each inject method writes into the instance it receives and hands
   * back that same reference, so callers may ignore the result. No method builds or replaces the
   * target object.
   */
  private static final class GoodreadsAppComponentImpl implements GoodreadsAppComponent {
    /**
     * None of these provider fields is final or set in this class body, so every one must be
     * assigned before any inject method runs. Calling get() on a provider that was never assigned
     * throws a NullPointerException partway through an injection. The fields before that point
     * would stay set and the rest would be left empty.
     */
    private Provider<AnalyticsReporter> analyticsReporterProvider;
    private Provider<AuthenticationType> getAuthenticationTypeProvider;
    private Provider<BundleSizeReporter> provideBundleSizeReporterProvider;
    private Provider<ICurrentProfileProvider> provideCurrentProfileProvider;
    private Provider<ImageDownloader> provideImageDownloaderProvider;
    private Provider<KcaService> provideKcaServiceProvider;
    private Provider<MAPAccountManager> provideMAPAccountManagerProvider;
    private Provider<MobileApolloClient> provideMobileGraphQLApolloClientProvider;
    private Provider<PreferenceManager> providePreferenceManagerProvider;
    private Provider<TokenCacheHelper> provideTokenCacheHelperProvider;
    private Provider<RaltetraManager> provideRaltetraManagerProvider;
    private Provider<UserTargetingFetcher> userTargetingFetcherProvider;

    @CanIgnoreReturnValue
    private BooksOnShelfSectionListFragment injectBooksOnShelfSectionListFragment(
        BooksOnShelfSectionListFragment instance) {
      // SectionListFragment members are written through the superclass injector, so this subclass
      // receives the same two fields as every other section list fragment. Only the authentication
      // type comes from the subclass's own injector. Adding a field to SectionListFragment means
      // adding it to every method that calls these two lines.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      BooksOnShelfSectionListFragment_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BooksOnShelfSection injectBooksOnShelfSection(BooksOnShelfSection instance) {
      // get() is called at the moment of injection, so each field holds whatever its provider
      // returns at that time. A later change to what a provider supplies does not reach objects
      // that were already injected.
      BooksOnShelfSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BooksOnShelfSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BooksOnShelfSection_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BooksOnShelfAdapter injectBooksOnShelfAdapter(BooksOnShelfAdapter instance) {
      // The adapter gets only the image downloader. Analytics and profile data have to come from
      // its owning section or fragment.
      BooksOnShelfAdapter_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BooksOnShelfHeaderSection injectBooksOnShelfHeaderSection(
        BooksOnShelfHeaderSection instance) {
      // The preference manager is set before analytics. The two injector calls are independent, so
      // their order does not change the outcome.
      BooksOnShelfHeaderSection_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      BooksOnShelfHeaderSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShelfSortOptionPicker injectShelfSortOptionPicker(ShelfSortOptionPicker instance) {
      // The analytics reporter is the only dependency written into this picker.
      ShelfSortOptionPicker_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShelverActivity injectShelverActivity(ShelverActivity instance) {
      // Members declared in BaseActivity are filled first, then those declared in ShelverActivity.
      // That keeps every BaseActivity field in place before the subclass fields are written. A new
      // BaseActivity dependency belongs in this leading group.
      BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BaseActivity_MembersInjector.injectInjectedKcaService(instance, provideKcaServiceProvider.get());
      BaseActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BaseActivity_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      // ImageDownloader is injected twice, once for the BaseActivity field and once for the
      // ShelverActivity field. Each write makes its own get() call. Whether both fields end up
      // holding the same object depends on how provideImageDownloaderProvider is scoped, and this
      // class does not decide that.
      ShelverActivity_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
      ShelverActivity_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      ShelverActivity_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReadingActivitySection injectReadingActivitySection(ReadingActivitySection instance) {
      // The current profile provider is the only dependency written into this section.
      ReadingActivitySection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DiscoverSectionListFragment injectDiscoverSectionListFragment(
        DiscoverSectionListFragment instance) {
      // This fragment receives only the fields inherited from SectionListFragment, the same pair
      // written in injectSectionListFragment.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DefaultSearchSectionListFragment injectDefaultSearchSectionListFragment(
        DefaultSearchSectionListFragment instance) {
      // This fragment receives only the fields inherited from SectionListFragment, the same pair
      // written in injectSectionListFragment.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExploreGenresSection injectExploreGenresSection(ExploreGenresSection instance) {
      // The current profile provider is the only dependency written into this section.
      ExploreGenresSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyBooksOverflowSectionListFragment injectMyBooksOverflowSectionListFragment(
        MyBooksOverflowSectionListFragment instance) {
      // This fragment receives only the fields inherited from SectionListFragment, the same pair
      // written in injectSectionListFragment.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LanguagePickerDialogFragment injectLanguagePickerDialogFragment(
        LanguagePickerDialogFragment instance) {
      // The analytics reporter is the only dependency written into this dialog.
      LanguagePickerDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ListopiaValneZoSection injectListopiaValneZoSection(
        ListopiaValneZoSection instance) {
      // Each Listopia section takes the Apollo client from the same provider. Whether they share
      // one client instance depends on that provider's scope.
      ListopiaValneZoSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaValneZoSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ListopiaValneZoSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ListopiaFeaturedListsEntryPointSection injectListopiaFeaturedListsEntryPointSection(
        ListopiaFeaturedListsEntryPointSection instance) {
      ListopiaFeaturedListsEntryPointSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ListopiaFeaturedListsEntryPointSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaFeaturedListsEntryPointSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ListopiaListsByBookEntryPointSection injectListopiaListsByBookEntryPointSection(
        ListopiaListsByBookEntryPointSection instance) {
      ListopiaListsByBookEntryPointSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      ListopiaListsByBookEntryPointSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ListopiaListsByBookSection injectListopiaListsByBookSection(
        ListopiaListsByBookSection instance) {
      ListopiaListsByBookSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaListsByBookSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ListopiaListsByTagSection injectListopiaListsByTagSection(
        ListopiaListsByTagSection instance) {
      ListopiaListsByTagSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaListsByTagSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ListopiaListsByTagEntrypointSection injectListopiaListsByTagEntrypointSection(
        ListopiaListsByTagEntrypointSection instance) {
      ListopiaListsByTagEntrypointSection_MembersInjector.injectMobileApolloClient(instance, provideMobileGraphQLApolloClientProvider.get());
      ListopiaListsByTagEntrypointSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookListFragment injectBookListFragment(BookListFragment instance) {
      // This fragment receives only the fields inherited from SectionListFragment, the same pair
      // written in injectSectionListFragment.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookListSection injectBookListSection(BookListSection instance) {
      BookListSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BookListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      // The user targeting fetcher is injected straight into this section as well as into section
      // list fragments. Each one receives its own get() result.
      BookListSection_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ActionTaskService.ConnectionTest injectConnectionTest(
        ActionTaskService.ConnectionTest instance) {
      // This target is a nested type, so its injector class name joins the outer and inner names
      // with an underscore.
      ActionTaskService_ConnectionTest_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private KcpApiRequestBuilder injectKcpApiRequestBuilder(KcpApiRequestBuilder instance) {
      // The token cache helper is the only dependency this request builder receives here. Any
      // other field it relies on must be set some other way.
      KcpApiRequestBuilder_MembersInjector.injectTokenCacheHelper(instance, provideTokenCacheHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PiggybackKcaService injectPiggybackKcaService(PiggybackKcaService instance) {
      // Only the preference manager is injected into this service. The KcaService it may extend or
      // wrap is not supplied by this method.
      PiggybackKcaService_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreateTagOrShelfDialogFragment injectCreateTagOrShelfDialogFragment(
        CreateTagOrShelfDialogFragment instance) {
      // The KcaService, profile, analytics and authentication type are all set before the dialog
      // gets its reference back. Code in the dialog that runs after injection can therefore use
      // all four.
      CreateTagOrShelfDialogFragment_MembersInjector.injectKcaService(instance, provideKcaServiceProvider.get());
      CreateTagOrShelfDialogFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      CreateTagOrShelfDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      CreateTagOrShelfDialogFragment_MembersInjector.injectAuthenticationType(instance, getAuthenticationTypeProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SectionListFragment injectSectionListFragment(SectionListFragment instance) {
      // This injects the SectionListFragment base type directly. It writes the same two fields
      // that each subclass method writes before its own additions.
      SectionListFragment_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      SectionListFragment_MembersInjector.injectBundleSizeReporter(instance, provideBundleSizeReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookSeriesListSection injectBookSeriesListSection(BookSeriesListSection instance) {
      BookSeriesListSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      BookSeriesListSection_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      BookSeriesListSection_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BannerAdSection injectBannerAdSection(BannerAdSection instance) {
      // The targeting fetcher is written before analytics. The two calls are independent of each
      // other.
      BannerAdSection_MembersInjector.injectUserTargetingFetcher(instance, userTargetingFetcherProvider.get());
      BannerAdSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnlinkOrDeregistrationBroadcastReceiver injectUnlinkOrDeregistrationBroadcastReceiver(
        UnlinkOrDeregistrationBroadcastReceiver instance) {
      // Both fields are set on the receiver instance passed in. The receiver must be injected
      // before it reads either one.
      UnlinkOrDeregistrationBroadcastReceiver_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      UnlinkOrDeregistrationBroadcastReceiver_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RnRBaseFragment injectRnRBaseFragment(RnRBaseFragment instance) {
      // The current profile provider is the only dependency written into this fragment.
      RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditTagOrShelfDialogFragment injectEditTagOrShelfDialogFragment(
        EditTagOrShelfDialogFragment instance) {
      EditTagOrShelfDialogFragment_MembersInjector.injectCurrentProfileProvider(instance, provideCurrentProfileProvider.get());
      // The profile provider is written before the KcaService here, while the create dialog writes
      // the KcaService first. Each injector sets its own field, so this order has no effect on the
      // result.
      EditTagOrShelfDialogFragment_MembersInjector.injectKcaService(instance, provideKcaServiceProvider.get());
      EditTagOrShelfDialogFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ForgotPasswordTextView injectForgotPasswordTextView(ForgotPasswordTextView instance) {
      ForgotPasswordTextView_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      // The MAP account manager and raltetra manager are injected only into this view, among the
      // methods shown here.
      ForgotPasswordTextView_MembersInjector.injectMapAccountManager(instance, provideMAPAccountManagerProvider.get());
      ForgotPasswordTextView_MembersInjector.injectRaltetraManager(instance, provideRaltetraManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PageMetricBuilder injectPageMetricBuilder(PageMetricBuilder instance) {
      // The analytics reporter is the only dependency written into this builder.
      PageMetricBuilder_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PastChallengesYearSection injectPastChallengesYearSection(
        PastChallengesYearSection instance) {
      // The analytics reporter is the only dependency written into this section.
      PastChallengesYearSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
      return instance;
    }
  }
}
