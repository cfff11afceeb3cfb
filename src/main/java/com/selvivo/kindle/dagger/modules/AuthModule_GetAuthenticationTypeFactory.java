/*
 * Supplies the AuthenticationType binding from AuthModule. get() resolves the
 * AuthenticatedHttpStack and passes it with the module to the static getAuthenticationType. That
 * method asks the stack for its type and rejects a null result.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.http.AuthenticatedHttpStack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthModule_GetAuthenticationTypeFactory implements Factory<AuthenticationType> {
  private final AuthModule module;

  private final Provider<AuthenticatedHttpStack> authenticatedHttpStackProvider;

  public AuthModule_GetAuthenticationTypeFactory(AuthModule module,
      Provider<AuthenticatedHttpStack> authenticatedHttpStackProvider) {
    this.module = module;
    this.authenticatedHttpStackProvider = authenticatedHttpStackProvider;
  }

  @Override
  public AuthenticationType get() {
    // Resolving the stack provider may construct the HTTP stack and, through it, the profile
    // provider. Each get() asks again because this class caches nothing.
    return getAuthenticationType(module, authenticatedHttpStackProvider.get());
  }

  public static AuthModule_GetAuthenticationTypeFactory create(AuthModule module,
      Provider<AuthenticatedHttpStack> authenticatedHttpStackProvider) {
    return new AuthModule_GetAuthenticationTypeFactory(module, authenticatedHttpStackProvider);
  }

  public static AuthenticationType getAuthenticationType(AuthModule instance,
      AuthenticatedHttpStack authenticatedHttpStack) {
    // If the stack reports a null authentication type, this throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.getAuthenticationType(authenticatedHttpStack));
  }
}
