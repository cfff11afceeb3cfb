/*
 * Fills an EditionsSection's Apollo client, analytics reporter and weblab manager after the
 * section is created. Each dependency arrives as a javax.inject Provider stored in a final field.
 * injectMembers draws one value from each Provider and passes it to the static setter that assigns
 * the matching field.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.weblab.WeblabManager;

public final class EditionsSection_MembersInjector implements MembersInjector<EditionsSection> {
  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  public EditionsSection_MembersInjector(
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.weblabManagerProvider = weblabManagerProvider;
  }

  /**
   * This static factory returns a new injector on every call and caches nothing.
   */
  public static MembersInjector<EditionsSection> create(
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    return new EditionsSection_MembersInjector(siriusApolloClientProvider, analyticsReporterProvider, weblabManagerProvider);
  }

  @Override
  public void injectMembers(EditionsSection instance) {
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    // The weblab manager is set last, so if an earlier get() throws, this field keeps whatever
    // value it had before.
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  public static void injectSiriusApolloClient(EditionsSection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  public static void injectAnalyticsReporter(EditionsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  /**
   * The setter is public and static, so code that already holds a WeblabManager can set it on a
   * section without building this injector or any Providers.
   */
  public static void injectWeblabManager(EditionsSection instance, WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }
}
