/*
 * Sets the profile provider, bundle size reporter and weblab manager on a BookProgressFragment,
 * taking each from its own Provider when injectMembers runs; BookProgressFragment.onCreate starts
 * injection through the application component.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class BookProgressFragment_MembersInjector implements MembersInjector<BookProgressFragment> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  /**
   * Holds the providers; no value is fetched until injectMembers runs.
   */
  public BookProgressFragment_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<WeblabManager> weblabManagerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.weblabManagerProvider = weblabManagerProvider;
  }

  public static MembersInjector<BookProgressFragment> create(
      Provider<CurrentProfileProvider> currentProfileProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<WeblabManager> weblabManagerProvider) {
    return new BookProgressFragment_MembersInjector(currentProfileProvider, bundleSizeReporterProvider, weblabManagerProvider);
  }

  @Override
  public void injectMembers(BookProgressFragment instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  /**
   * Static setters let callers inject a single field without building the whole injector.
   */
  public static void injectCurrentProfileProvider(BookProgressFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectBundleSizeReporter(BookProgressFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }

  public static void injectWeblabManager(BookProgressFragment instance,
      WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }
}
