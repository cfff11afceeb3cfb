/*
 * Supplies a ShelverActivity's dependencies from nine providers. injectMembers first fills the
 * fields BaseActivity declares, through BaseActivity_MembersInjector's static setters. It then
 * fills the activity's own four package-private fields through this class's static setters,
 * calling get on every provider once per injection. The activity's onCreate reads
 * bundleSizeReporter right after its inject call, so all fields must be set by then.
 */
package com.selvivo.kindle.ui.activity.shelver;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.activity.BaseActivity_MembersInjector;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class ShelverActivity_MembersInjector implements MembersInjector<ShelverActivity> {
  /**
   * One provider per injected field. Each get call happens inside injectMembers, so whether two
   * activities share an instance depends on each provider.
   */
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * A second ImageDownloader provider: imageDownloaderProvider feeds the field set through
   * BaseActivity_MembersInjector, and this one feeds ShelverActivity's own imageDownloader field.
   * The two fields may therefore hold different instances.
   */
  private final Provider<ImageDownloader> shelverImageDownloaderProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<AuthenticationType> authenticationTypeProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  public ShelverActivity_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageDownloader> shelverImageDownloaderProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<AuthenticationType> authenticationTypeProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.shelverImageDownloaderProvider = shelverImageDownloaderProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.authenticationTypeProvider = authenticationTypeProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ShelverActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<ImageDownloader> shelverImageDownloaderProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<AuthenticationType> authenticationTypeProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    return new ShelverActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, shelverImageDownloaderProvider, bundleSizeReporterProvider, authenticationTypeProvider, siriusApolloClientProvider);
  }

  @Override
  public void injectMembers(ShelverActivity instance) {
    // The five BaseActivity_MembersInjector setters run before the four setters of this class.
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectImageDownloader(instance, shelverImageDownloaderProvider.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectAuthenticationType(instance, authenticationTypeProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
  }

  /**
   * These static setters assign the activity's package-private fields directly, so they must stay
   * in the activity's package.
   */
  public static void injectImageDownloader(ShelverActivity instance,
      ImageDownloader imageDownloader) {
    instance.imageDownloader = imageDownloader;
  }

  public static void injectBundleSizeReporter(ShelverActivity instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }

  public static void injectAuthenticationType(ShelverActivity instance,
      AuthenticationType authenticationType) {
    instance.authenticationType = authenticationType;
  }

  public static void injectSiriusApolloClient(ShelverActivity instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }
}
