/*
 * Dagger member injector for LanguagePickerDialogFragment. create wraps one AnalyticsReporter
 * provider, and each injectMembers call takes a value from it and assigns it to the fragment.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class LanguagePickerDialogFragment_MembersInjector implements MembersInjector<LanguagePickerDialogFragment> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public LanguagePickerDialogFragment_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<LanguagePickerDialogFragment> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new LanguagePickerDialogFragment_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(LanguagePickerDialogFragment instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(LanguagePickerDialogFragment instance,
      AnalyticsReporter analyticsReporter) {
    // Plain field write, so analyticsReporter must stay accessible from this package.
    instance.analyticsReporter = analyticsReporter;
  }
}
