/*
 * Dagger-generated injector that fills SplashActivity's injected fields from nine providers.
 * injectMembers first sets the five base-class fields through BaseActivity_MembersInjector, then
 * the four fields declared in SplashActivity through the static setters here. It calls each
 * provider's get once per injectMembers call. Two providers supply PreferenceManager: one feeds
 * the base-class setter and the other feeds SplashActivity's own preferenceManager field.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.kcp.tos.TokenCacheHelper;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.UnconnectedUserFlow;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  // Providers are held rather than values, so each injectMembers call resolves them again.
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<TokenCacheHelper> tokenCacheHelperProvider;

  private final Provider<StartupCheck> startupCheckerProvider;

  private final Provider<UnconnectedUserFlow> unconnectedUserFlowProvider;

  // Kept separate from preferenceManagerProvider; it feeds the field declared in SplashActivity,
  // not the base-class one.
  private final Provider<PreferenceManager> splashPreferenceManagerProvider;

  // Argument order must match the fields, because two arguments share the PreferenceManager type
  // and the compiler would not catch a swap between them.
  public SplashActivity_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TokenCacheHelper> tokenCacheHelperProvider,
      Provider<StartupCheck> startupCheckerProvider,
      Provider<UnconnectedUserFlow> unconnectedUserFlowProvider,
      Provider<PreferenceManager> splashPreferenceManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.tokenCacheHelperProvider = tokenCacheHelperProvider;
    this.startupCheckerProvider = startupCheckerProvider;
    this.unconnectedUserFlowProvider = unconnectedUserFlowProvider;
    this.splashPreferenceManagerProvider = splashPreferenceManagerProvider;
  }

  // Static factory that takes the same arguments, in the same order, as the constructor.
  public static MembersInjector<SplashActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TokenCacheHelper> tokenCacheHelperProvider,
      Provider<StartupCheck> startupCheckerProvider,
      Provider<UnconnectedUserFlow> unconnectedUserFlowProvider,
      Provider<PreferenceManager> splashPreferenceManagerProvider) {
    return new SplashActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, tokenCacheHelperProvider, startupCheckerProvider, unconnectedUserFlowProvider, splashPreferenceManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields go first, then the subclass setters, so both sets are filled by the time
    // onCreate continues past its inject call.
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTokenCacheHelper(instance, tokenCacheHelperProvider.get());
    injectStartupChecker(instance, startupCheckerProvider.get());
    injectUnconnectedUserFlow(instance, unconnectedUserFlowProvider.get());
    // Writes SplashActivity's own preferenceManager, the one startSubsequentActivity uses for
    // FirstTimeBookAddedShown.
    injectPreferenceManager(instance, splashPreferenceManagerProvider.get());
  }

  // Direct assignment requires the target field to be non-private; the annotation names the exact
  // field being written.
  @InjectedFieldSignature("com.selvivo.kindle.ui.activity.SplashActivity.tokenCacheHelper")
  public static void injectTokenCacheHelper(SplashActivity instance,
      TokenCacheHelper tokenCacheHelper) {
    instance.tokenCacheHelper = tokenCacheHelper;
  }

  @InjectedFieldSignature("com.selvivo.kindle.ui.activity.SplashActivity.startupChecker")
  public static void injectStartupChecker(SplashActivity instance, StartupCheck startupChecker) {
    instance.startupChecker = startupChecker;
  }

  @InjectedFieldSignature("com.selvivo.kindle.ui.activity.SplashActivity.unconnectedUserFlow")
  public static void injectUnconnectedUserFlow(SplashActivity instance,
      UnconnectedUserFlow unconnectedUserFlow) {
    instance.unconnectedUserFlow = unconnectedUserFlow;
  }

  // Shares its name with the base injector's method but writes the subclass field.
  @InjectedFieldSignature("com.selvivo.kindle.ui.activity.SplashActivity.preferenceManager")
  public static void injectPreferenceManager(SplashActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
