/*
 * Dagger members injector for the nested ActionTaskService.ConnectionTest class. It stores one
 * Provider and, on each injectMembers call, takes a value from it and assigns that value directly
 * to the instance's currentProfileProvider field. That field must be visible to this package.
 */
package com.selvivo.kindle.platform;

import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.platform.ActionTaskService.ConnectionTest;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionTaskService_ConnectionTest_MembersInjector implements MembersInjector<ConnectionTest> {
  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  public ActionTaskService_ConnectionTest_MembersInjector(
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<ConnectionTest> create(
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    return new ActionTaskService_ConnectionTest_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(ConnectionTest instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.platform.ActionTaskService.ConnectionTest.currentProfileProvider")
  public static void injectCurrentProfileProvider(ConnectionTest instance,
      ICurrentProfileProvider currentProfileProvider) {
    // Direct field assignment; the field is not checked for null and is overwritten on every
    // injection.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
