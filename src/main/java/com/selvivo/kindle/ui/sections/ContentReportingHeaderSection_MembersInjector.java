/*
 * Sets the appConfig field of a ContentReportingHeaderSection from a single Provider, asking it
 * for a value on each injectMembers call. The static injectAppConfig can also assign a ready
 * value. The Object overload casts, so any other type throws ClassCastException.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.AppConfig;

import javax.inject.Provider;

public final class ContentReportingHeaderSection_MembersInjector implements MembersInjector {
  private final Provider appConfigProvider;

  public ContentReportingHeaderSection_MembersInjector(Provider appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector create(Provider appConfigProvider) {
    return new ContentReportingHeaderSection_MembersInjector(appConfigProvider);
  }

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
