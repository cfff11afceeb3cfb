package com.selvivo.kindle.ui.sections;

import b4.b_2;

import com.selvivo.kindle.application.AppConfig;

import j4.a_2;

/**
 * Fills the package-private appConfig field, fetching it with get() on every call.
 */
public final class ContentReportingHeaderSection_MembersInjector implements b_2 {
  private final a_2 appConfigProvider;

  public ContentReportingHeaderSection_MembersInjector(a_2 appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static b_2 create(a_2 appConfigProvider) {
    return new ContentReportingHeaderSection_MembersInjector(appConfigProvider);
  }

  /**
   * Any other type fails the cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((ContentReportingHeaderSection) instance);
  }

  public void injectMembers(ContentReportingHeaderSection instance) {
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
  }

  public static void injectAppConfig(ContentReportingHeaderSection instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
