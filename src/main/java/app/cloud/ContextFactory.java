/*
 * Hands out the Context stored when the AppModule was constructed, passing it through a4.d_2.c; no
 * new Context is made.
 */
package app.cloud;

import android.content.Context;

public final class ContextFactory implements a4.e {
  private final AppModule create;

  public ContextFactory(AppModule appModule) {
    this.create = appModule;
  }

  public static ContextFactory create(AppModule appModule) {
    return new ContextFactory(appModule);
  }

  public static Context provideContext(AppModule appModule) {
    return (Context) a4.d_2.c(appModule.getContext());
  }

  @Override
  public Context get() {
    return provideContext(create);
  }
}
