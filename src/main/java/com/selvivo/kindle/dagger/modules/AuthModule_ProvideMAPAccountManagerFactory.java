/*
 * Creates the MAPAccountManager binding from the application Context by delegating to
 * AuthModule.provideMAPAccountManager. get() fetches the context, and the static method turns a
 * null result into a NullPointerException.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazon.identity.auth.device.api.MAPAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_ProvideMAPAccountManagerFactory implements Factory<MAPAccountManager> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public AuthModule_ProvideMAPAccountManagerFactory(AuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MAPAccountManager get() {
    // The context is requested anew on each get(), and the module method runs again each time,
    // because this factory keeps nothing between calls.
    return provideMAPAccountManager(module, contextProvider.get());
  }

  public static AuthModule_ProvideMAPAccountManagerFactory create(AuthModule module,
      Provider<Context> contextProvider) {
    return new AuthModule_ProvideMAPAccountManagerFactory(module, contextProvider);
  }

  public static MAPAccountManager provideMAPAccountManager(AuthModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMAPAccountManager(context));
  }
}
