/*
 * Fills the seven dependency fields of a DevDashboardActivity from seven javax.inject Providers.
 * The constructor, and the create factory that simply wraps it, only store the providers, so
 * nothing is resolved until injectMembers runs. That method calls get() on each provider once, in
 * field order, and hands each result to the matching static setter. The static setters can also be
 * called on their own, for example to put test doubles into an activity without any providers.
 */
package com.selvivo.kindle.ui.activity;

import dagger.MembersInjector;

import com.selvivo.android.util.PreferenceManager;

import com.amazon.kindle.database.GrokDatabase;

import com.selvivo.kca.KcaService;

import javax.inject.Provider;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.DebugAppConfig;

import com.selvivo.kindle.weblab.WeblabManager;

public final class DevDashboardActivity_MembersInjector implements MembersInjector<DevDashboardActivity> {
  /**
   * Each provider field is final and set once in the constructor. A Provider may hand back a
   * shared object or a fresh one on every get(), so two injected activities need not receive the
   * same instance.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<KcaService> kcaServiceProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<GrokDatabase> grokDatabaseProvider;

  private final Provider<DebugAppConfig> debugAppConfigProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  public DevDashboardActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<KcaService> kcaServiceProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<GrokDatabase> grokDatabaseProvider,
      Provider<DebugAppConfig> debugAppConfigProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.kcaServiceProvider = kcaServiceProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.grokDatabaseProvider = grokDatabaseProvider;
    this.debugAppConfigProvider = debugAppConfigProvider;
    this.weblabManagerProvider = weblabManagerProvider;
  }

  /**
   * Same as calling the constructor. No argument is checked, so a null provider only shows up as a
   * NullPointerException when injectMembers reaches it.
   */
  public static MembersInjector<DevDashboardActivity> create(
      Provider<AppConfig> appConfigProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<KcaService> kcaServiceProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<GrokDatabase> grokDatabaseProvider, Provider<DebugAppConfig> debugAppConfigProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    return new DevDashboardActivity_MembersInjector(appConfigProvider, preferenceManagerProvider, kcaServiceProvider, currentProfileProvider, grokDatabaseProvider, debugAppConfigProvider, weblabManagerProvider);
  }

  /**
   * Resolves and assigns one dependency at a time, top to bottom. If a get() call throws, the
   * fields above it stay set and the ones below keep their previous values, so the activity can be
   * left half-injected.
   */
  @Override
  public void injectMembers(DevDashboardActivity instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectKcaService(instance, kcaServiceProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectGrokDatabase(instance, grokDatabaseProvider.get());
    injectDebugAppConfig(instance, debugAppConfigProvider.get());
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  /**
   * Assigns directly to the activity's field, which must therefore be visible from this package. A
   * null value is stored as is.
   */
  public static void injectAppConfig(DevDashboardActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectPreferenceManager(DevDashboardActivity instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectKcaService(DevDashboardActivity instance, KcaService kcaService) {
    instance.kcaService = kcaService;
  }

  public static void injectCurrentProfileProvider(DevDashboardActivity instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectGrokDatabase(DevDashboardActivity instance,
      GrokDatabase grokDatabase) {
    instance.grokDatabase = grokDatabase;
  }

  public static void injectDebugAppConfig(DevDashboardActivity instance,
      DebugAppConfig debugAppConfig) {
    instance.debugAppConfig = debugAppConfig;
  }

  public static void injectWeblabManager(DevDashboardActivity instance,
      WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }
}
