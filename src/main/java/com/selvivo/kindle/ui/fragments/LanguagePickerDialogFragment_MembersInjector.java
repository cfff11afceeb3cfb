package com.selvivo.kindle.ui.fragments;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import j4.a_2;

/**
 * Sets analyticsReporter from its provider. Every injectMembers call invokes get() again.
 */
public final class LanguagePickerDialogFragment_MembersInjector implements b_2<LanguagePickerDialogFragment> {
  private final a_2<AnalyticsReporter> analyticsReporterProvider;

  public LanguagePickerDialogFragment_MembersInjector(
      a_2<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static b_2<LanguagePickerDialogFragment> create(
      a_2<AnalyticsReporter> analyticsReporterProvider) {
    return new LanguagePickerDialogFragment_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(LanguagePickerDialogFragment instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(LanguagePickerDialogFragment instance,
      AnalyticsReporter analyticsReporter) {
    // This writes the field directly, so analyticsReporter cannot be private.
    instance.analyticsReporter = analyticsReporter;
  }
}
