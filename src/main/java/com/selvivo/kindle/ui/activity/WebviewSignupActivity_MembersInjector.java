package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.android.util.PreferenceManager;

import b4.b_2;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import network.RequestQueue;

/**
 * Fills a WebviewSignupActivity's fields: the BaseActivity ones first, then the four declared on
 * WebviewSignupActivity.
 */
public final class WebviewSignupActivity_MembersInjector implements b_2<WebviewSignupActivity> {
  private final a_2<AnalyticsReporter> analyticsReporterProvider;

  private final a_2<KcaService> injectedKcaServiceProvider;

  private final a_2<ImageDownloader> imageDownloaderProvider;

  private final a_2<CurrentProfileProvider> currentProfileProvider;

  private final a_2<PreferenceManager> preferenceManagerProvider;

  private final a_2<MAPAccountManager> mapAccountManagerProvider;

  private final a_2<RequestQueue> requestQueueProvider;

  /**
   * A second AnalyticsReporter source. The first sets BaseActivity's field; this one sets the
   * field declared on WebviewSignupActivity, which is the one that class's own code reads.
   */
  private final a_2<AnalyticsReporter> analyticsReporterProvider2;

  private final a_2<BundleSizeReporter> bundleSizeReporterProvider;

  /**
   * The argument order must match create() and injectMembers(). Both AnalyticsReporter arguments
   * share a type, so swapping them still compiles.
   */
  public WebviewSignupActivity_MembersInjector(a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<KcaService> injectedKcaServiceProvider, a_2<ImageDownloader> imageDownloaderProvider,
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<PreferenceManager> preferenceManagerProvider,
      a_2<MAPAccountManager> mapAccountManagerProvider, a_2<RequestQueue> requestQueueProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider2,
      a_2<BundleSizeReporter> bundleSizeReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedKcaServiceProvider = injectedKcaServiceProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.analyticsReporterProvider2 = analyticsReporterProvider2;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static b_2<WebviewSignupActivity> create(
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<KcaService> injectedKcaServiceProvider, a_2<ImageDownloader> imageDownloaderProvider,
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<PreferenceManager> preferenceManagerProvider,
      a_2<MAPAccountManager> mapAccountManagerProvider, a_2<RequestQueue> requestQueueProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider2,
      a_2<BundleSizeReporter> bundleSizeReporterProvider) {
    return new WebviewSignupActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, mapAccountManagerProvider, requestQueueProvider, analyticsReporterProvider2, bundleSizeReporterProvider);
  }

  /**
   * Writes the field directly with no null check.
   */
  public static void injectAnalyticsReporter(WebviewSignupActivity instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectBundleSizeReporter(WebviewSignupActivity instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }

  public static void injectMapAccountManager(WebviewSignupActivity instance,
      MAPAccountManager mapAccountManager) {
    instance.mapAccountManager = mapAccountManager;
  }

  public static void injectRequestQueue(WebviewSignupActivity instance, RequestQueue requestQueue) {
    instance.requestQueue = requestQueue;
  }

  /**
   * Calls get() once per source on every injection, in this order. If one throws, the later fields
   * stay unset.
   */
  @Override
  public void injectMembers(WebviewSignupActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseActivity_MembersInjector.injectInjectedKcaService(instance, injectedKcaServiceProvider.get());
    BaseActivity_MembersInjector.injectImageDownloader(instance, imageDownloaderProvider.get());
    BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectMapAccountManager(instance, mapAccountManagerProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider2.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }
}
