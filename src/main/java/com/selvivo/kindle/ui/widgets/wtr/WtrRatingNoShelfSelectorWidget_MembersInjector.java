package com.selvivo.kindle.ui.widgets.wtr;

import com.selvivo.kindle.analytics.QuarterStarMetricsReporter;

import dagger.MembersInjector;

import m5.a_2;

import raltetra.RaltetraManager;

/**
 * On each injectMembers call, raltetraManager is set before quarterStarMetricsReporter. If the first
 * get() throws, both stay unset. If the second throws, only the reporter stays unset.
 */
public final class WtrRatingNoShelfSelectorWidget_MembersInjector implements MembersInjector<WtrRatingNoShelfSelectorWidget> {
  private final a_2<RaltetraManager> raltetraManagerProvider;

  private final a_2<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider;

  public WtrRatingNoShelfSelectorWidget_MembersInjector(
      a_2<RaltetraManager> raltetraManagerProvider,
      a_2<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider) {
    this.raltetraManagerProvider = raltetraManagerProvider;
    this.quarterStarMetricsReporterProvider = quarterStarMetricsReporterProvider;
  }

  public static MembersInjector<WtrRatingNoShelfSelectorWidget> create(
      a_2<RaltetraManager> raltetraManagerProvider,
      a_2<QuarterStarMetricsReporter> quarterStarMetricsReporterProvider) {
    return new WtrRatingNoShelfSelectorWidget_MembersInjector(raltetraManagerProvider, quarterStarMetricsReporterProvider);
  }

  @Override
  public void injectMembers(WtrRatingNoShelfSelectorWidget instance) {
    injectRaltetraManager(instance, raltetraManagerProvider.get());
    injectQuarterStarMetricsReporter(instance, quarterStarMetricsReporterProvider.get());
  }

  /**
   * Assigns a ready value directly without going through the stored a_2 fields.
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
