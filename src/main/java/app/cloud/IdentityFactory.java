/*
 * Supplies the DebugAppConfig from AppModule.createIdentity for the Context held in an h4.a_2.
 */
package app.cloud;

import android.content.Context;

import com.selvivo.kindle.application.DebugAppConfig;

public final class IdentityFactory implements a4.e {
  private final AppModule create;

  private final h4.a_2 context;

  public IdentityFactory(AppModule appModule, h4.a_2 provider) {
    this.create = appModule;
    this.context = provider;
  }

  public static IdentityFactory create(AppModule appModule, h4.a_2 provider) {
    return new IdentityFactory(appModule, provider);
  }

  public static DebugAppConfig provideIdentity(AppModule appModule, Context context) {
    // Returns the module result as is, with no a4.d_2.c call, so callers get null whenever the
    // module's interceptorsEnabled flag is false.
    return appModule.createIdentity(context);
  }

  @Override
  public DebugAppConfig get() {
    return provideIdentity(create, (Context) context.get());
  }
}
