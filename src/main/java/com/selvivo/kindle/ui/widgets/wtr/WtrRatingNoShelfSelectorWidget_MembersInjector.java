package com.selvivo.kindle.ui.widgets.wtr;

import com.selvivo.kindle.analytics.QuarterStarMetricsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.raltetra.RaltetraManager;

/**
 * On each injectMembers call, raltetraManager is set before quarterStarMetricsReporter. If the first
 * get() throws, both stay unset. If the second throws, only the reporter stays unset.
 */
public final class WtrRatingNoShelfSelectorWidget_MembersInjector implements MembersInjector<WtrRatingNoShelfSelectorWidget> {
  private final Provider<RaltetraManager> raltetraManagerProvider;

  private final Provider<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider;

  public WtrRatingNoShelfSelectorWidget_MembersInjector(
      Provider<RaltetraManager> raltetraManagerProvider,
      Provider<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider) {
    this.raltetraManagerProvider = raltetraManagerProvider;
    this.quarterStarMetricsReporterProvider = quarterStarMetricsReporterProvider;
  }

  public static MembersInjector<WtrRatingNoShelfSelectorWidget> create(
      Provider<RaltetraManager> raltetraManagerProvider,
      Provider<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider) {
    return new WtrRatingNoShelfSelectorWidget_MembersInjector(raltetraManagerProvider, quarterStarMetricsReporterProvider);
  }

  @Override
  public void injectMembers(WtrRatingNoShelfSelectorWidget instance) {
    injectRaltetraManager(instance, raltetraManagerProvider.get());
    injectQuarterStarMetricsReporter(instance, quarterStarMetricsReporterProvider.get());
  }

  /**
   * Assigns a ready value directly without going through the stored Provider fields.
   */
  public static void injectRaltetraManager(WtrRatingNoShelfSelectorWidget instance,
      RaltetraManager raltetraManager) {
    instance.raltetraManager = raltetraManager;
  }

  public static void injectQuarterStarMetricsReporter(WtrRatingNoShelfSelectorWidget instance,
      QuarterStarMetricsReporter quarterStarMetricsReporter) {
    instance.quarterStarMetricsReporter = quarterStarMetricsReporter;
  }
}
