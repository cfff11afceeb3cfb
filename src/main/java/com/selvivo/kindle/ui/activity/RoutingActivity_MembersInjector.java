/*
 * Fills the injectable fields of a RoutingActivity from eight Dagger providers held since
 * construction. On each injectMembers call it first writes the five base-class fields through
 * BaseActivity_MembersInjector, then the startup check, the unconnected user flow and a second
 * preference manager through its own static helpers. There are two PreferenceManager providers:
 * one feeds the base-class helper and the other feeds this class's injectPreferenceManager, which
 * writes RoutingActivity.preferenceManager directly.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.UnconnectedUserFlow;

public final class RoutingActivity_MembersInjector implements MembersInjector<RoutingActivity> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<KcaService> injectedKcaServiceProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<StartupCheck> startupCheckerProvider;

  private final Provider<UnconnectedUserFlow> unconnectedUserFlowProvider;

  /**
   * A second PreferenceManager source, kept apart from preferenceManagerProvider, so the routing
   * field can be bound independently of the base-class one.
   */
  private final Provider<PreferenceManager> routingPreferenceManagerProvider;

  public RoutingActivity_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<StartupCheck> startupCheckerProvider,
      Provider<UnconnectedUserFlow> unconnectedUserFlowProvider,
      Provider<PreferenceManager> routingPreferenceManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.startupCheckerProvider = startupCheckerProvider;
    this.unconnectedUserFlowProvider = unconnectedUserFlowProvider;
    this.routingPreferenceManagerProvider = routingPreferenceManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor. Both take the two PreferenceManager providers in
   * the same positions, so swapping those arguments compiles but feeds the wrong provider to each
   * field.
   */
  public static MembersInjector<RoutingActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<KcaService> injectedKcaServiceProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<StartupCheck> startupCheckerProvider,
      Provider<UnconnectedUserFlow> unconnectedUserFlowProvider,
      Provider<PreferenceManager> routingPreferenceManagerProvider) {
    return new RoutingActivity_MembersInjector(
        analyticsReporterProvider,
        injectedKcaServiceProvider,
        imageDownloaderProvider,
        currentProfileProvider,
        preferenceManagerProvider,
        startupCheckerProvider,
        unconnectedUserFlowProvider,
        routingPreferenceManagerProvider);
  }

  /**
   * Each provider's get() is called exactly once per injection, in the order base fields first,
   * then the routing fields.
   */
  @Override
  public void injectMembers(RoutingActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, this.injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, this.imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, this.currentProfileProvider.get());
    // The base-class preference manager is written before the routing one.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, this.preferenceManagerProvider.get());
    injectStartupChecker(instance, this.startupCheckerProvider.get());
    injectUnconnectedUserFlow(instance, this.unconnectedUserFlowProvider.get());
    // Runs after the base-class preference manager injection, so if both helpers write the same
    // field, the value from routingPreferenceManagerProvider is the one that remains.
    injectPreferenceManager(instance, this.routingPreferenceManagerProvider.get());
  }

  /**
   * Writes the field directly, which requires RoutingActivity.preferenceManager to be visible from
   * this package.
   */
  public static void injectPreferenceManager(RoutingActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Plain field assignment with no null check; a null from the provider is stored as is.
   */
  public static void injectStartupChecker(RoutingActivity instance, StartupCheck startupChecker) {
    instance.startupChecker = startupChecker;
  }

  public static void injectUnconnectedUserFlow(RoutingActivity instance,
      UnconnectedUserFlow unconnectedUserFlow) {
    instance.unconnectedUserFlow = unconnectedUserFlow;
  }
}
