/*
 * Supplies a WtrRatingNoShelfSelectorWidget with its WeblabManager and QuarterStarMetricsReporter.
 * The providers are stored at construction, through the constructor or create. injectMembers calls
 * get() on each one and passes the result to the matching static inject method, which assigns the
 * widget field directly.
 */
package com.selvivo.kindle.ui.widgets.wtr;

import com.selvivo.kindle.analytics.QuarterStarMetricsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.weblab.WeblabManager;

public final class WtrRatingNoShelfSelectorWidget_MembersInjector implements MembersInjector<WtrRatingNoShelfSelectorWidget> {
  private final Provider<WeblabManager> weblabManagerProvider;

  private final Provider<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider;

  public WtrRatingNoShelfSelectorWidget_MembersInjector(
      Provider<WeblabManager> weblabManagerProvider,
      Provider<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider) {
    this.weblabManagerProvider = weblabManagerProvider;
    this.quarterStarMetricsReporterProvider = quarterStarMetricsReporterProvider;
  }

  /**
   * Same as calling the constructor. The providers are not called here, so their values are
   * resolved only when injectMembers runs.
   */
  public static MembersInjector<WtrRatingNoShelfSelectorWidget> create(
      Provider<WeblabManager> weblabManagerProvider,
      Provider<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider) {
    return new WtrRatingNoShelfSelectorWidget_MembersInjector(weblabManagerProvider, quarterStarMetricsReporterProvider);
  }

  @Override
  public void injectMembers(WtrRatingNoShelfSelectorWidget instance) {
    // The weblab manager is fetched and set before the metrics reporter. If the second get()
    // throws, the widget keeps the new weblab manager and its reporter field is left unchanged.
    injectWeblabManager(instance, weblabManagerProvider.get());
    injectQuarterStarMetricsReporter(instance, quarterStarMetricsReporterProvider.get());
  }

  /**
   * Assigns a ready value directly without going through the stored Provider fields.
   */
  public static void injectWeblabManager(WtrRatingNoShelfSelectorWidget instance,
      WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }

  public static void injectQuarterStarMetricsReporter(WtrRatingNoShelfSelectorWidget instance,
      QuarterStarMetricsReporter quarterStarMetricsReporter) {
    instance.quarterStarMetricsReporter = quarterStarMetricsReporter;
  }
}
