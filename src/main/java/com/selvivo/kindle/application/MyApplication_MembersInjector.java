/*
 * Fills the dependency fields of a MyApplication instance from six providers stored at
 * construction. injectMembers calls get() on each provider once per call, in a fixed order, and
 * passes each value to a static setter that assigns the matching field directly, so those fields
 * must be reachable from this package. The static setters can also be called on their own. Two
 * providers both yield ExecutorService and differ only by their Named qualifiers,
 * "AnalyticsExecutorService" and "AdsExecutorService".
 */
package com.selvivo.kindle.application;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Records javax.inject.Named as the qualifier used on the injected members, which is what keeps
 * the two ExecutorService bindings apart.
 */
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<IAppConfig> appConfigProvider;

  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  /**
   * Shares its type with adsExecutorServiceProvider, so the type system cannot catch these two
   * being swapped; only argument position and the Named qualifier keep them apart.
   */
  private final Provider<ExecutorService> analyticsExecutorServiceProvider;

  private final Provider<ExecutorService> adsExecutorServiceProvider;

  /**
   * Only stores the providers without calling get(), so no dependency is resolved until
   * injectMembers runs.
   */
  public MyApplication_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<IAppConfig> appConfigProvider, Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<ExecutorService> analyticsExecutorServiceProvider,
      Provider<ExecutorService> adsExecutorServiceProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.appConfigProvider = appConfigProvider;
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.analyticsExecutorServiceProvider = analyticsExecutorServiceProvider;
    this.adsExecutorServiceProvider = adsExecutorServiceProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, which matters for the last
   * two arguments since both are Provider<ExecutorService>.
   */
  public static MembersInjector<MyApplication> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<IAppConfig> appConfigProvider, Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<ExecutorService> analyticsExecutorServiceProvider,
      Provider<ExecutorService> adsExecutorServiceProvider) {
    return new MyApplication_MembersInjector(preferenceManagerProvider, analyticsReporterProvider, appConfigProvider, mapAccountManagerProvider, analyticsExecutorServiceProvider, adsExecutorServiceProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Each call asks every provider again, so injecting twice may assign new objects or the same
    // shared ones, depending on how each binding is scoped.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectMapAccountManager(instance, mapAccountManagerProvider.get());
    injectAnalyticsExecutorService(instance, analyticsExecutorServiceProvider.get());
    // A failure in any get() stops injection here, leaving the fields after it unassigned.
    injectAdsExecutorService(instance, adsExecutorServiceProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.MyApplication.preferenceManager")
  public static void injectPreferenceManager(MyApplication instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.MyApplication.analyticsReporter")
  public static void injectAnalyticsReporter(MyApplication instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.MyApplication.appConfig")
  public static void injectAppConfig(MyApplication instance, IAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.MyApplication.mapAccountManager")
  public static void injectMapAccountManager(MyApplication instance,
      MAPAccountManager mapAccountManager) {
    instance.mapAccountManager = mapAccountManager;
  }

  /**
   * The Named value must match the name under which the analytics executor is bound, or the ads
   * executor could be supplied instead.
   */
  @InjectedFieldSignature("com.selvivo.kindle.application.MyApplication.analyticsExecutorService")
  @Named("AnalyticsExecutorService")
  public static void injectAnalyticsExecutorService(MyApplication instance,
      ExecutorService analyticsExecutorService) {
    instance.analyticsExecutorService = analyticsExecutorService;
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.MyApplication.adsExecutorService")
  @Named("AdsExecutorService")
  public static void injectAdsExecutorService(MyApplication instance,
      ExecutorService adsExecutorService) {
    instance.adsExecutorService = adsExecutorService;
  }
}
