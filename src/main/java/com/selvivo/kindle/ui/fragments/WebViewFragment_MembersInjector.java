/*
 * Fills five injected fields of a WebViewFragment through Dagger's MembersInjector contract. Each
 * provider is captured at construction and queried on every injectMembers call, in the same order
 * as the constructor parameters. Each result is assigned straight to the matching fragment field.
 * The static inject methods let other code set any single field alone.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.MAPAccountManager;

import com.selvivo.kindle.application.AppConfig;

import javax.inject.Provider;

import ads.FileChooserManager;

import com.selvivo.kindle.identity.DeviceIdentity;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  private final Provider<DeviceIdentity> deviceIdentityProvider;

  private final Provider<FileChooserManager> webviewFileChooserHandlerProvider;

  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  /**
   * Parameter order matches the order in which injectMembers resolves the providers, and create
   * passes them through unchanged.
   */
  public WebViewFragment_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<FileChooserManager> webviewFileChooserHandlerProvider,
      Provider<MAPAccountManager> mapAccountManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    this.deviceIdentityProvider = deviceIdentityProvider;
    this.webviewFileChooserHandlerProvider = webviewFileChooserHandlerProvider;
    this.mapAccountManagerProvider = mapAccountManagerProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<AppConfig> appConfigProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider,
      Provider<DeviceIdentity> deviceIdentityProvider,
      Provider<FileChooserManager> webviewFileChooserHandlerProvider,
      Provider<MAPAccountManager> mapAccountManagerProvider) {
    return new WebViewFragment_MembersInjector(appConfigProvider, bundleSizeReporterProvider, deviceIdentityProvider, webviewFileChooserHandlerProvider, mapAccountManagerProvider);
  }

  /**
   * Calls each provider's get once per invocation, so an unscoped binding yields a fresh object
   * for each fragment, while a scoped one is shared across fragments.
   */
  public void injectMembers(WebViewFragment instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
    injectDeviceIdentity(instance, deviceIdentityProvider.get());
    injectWebviewFileChooserHandler(instance, webviewFileChooserHandlerProvider.get());
    injectMapAccountManager(instance, mapAccountManagerProvider.get());
  }

  public static void injectAppConfig(WebViewFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectBundleSizeReporter(WebViewFragment instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }

  public static void injectDeviceIdentity(WebViewFragment instance,
      DeviceIdentity deviceIdentity) {
    instance.deviceIdentity = deviceIdentity;
  }

  /**
   * The fragment field is named webviewFileChooserHandler even though its type is
   * FileChooserManager; the injector keeps that name throughout.
   */
  public static void injectWebviewFileChooserHandler(WebViewFragment instance,
      FileChooserManager webviewFileChooserHandler) {
    instance.webviewFileChooserHandler = webviewFileChooserHandler;
  }

  /**
   * Assigns without checks, so the instance must be non-null and the fragment field must not be
   * private.
   */
  public static void injectMapAccountManager(WebViewFragment instance,
      MAPAccountManager mapAccountManager) {
    instance.mapAccountManager = mapAccountManager;
  }
}
