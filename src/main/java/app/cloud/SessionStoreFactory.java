/*
 * Supplies the AppConfig from AppModule.createSession, which builds a DefaultAppConfig from the
 * given Context and the sdkEnabled flag the module read at construction. The Context comes from
 * the held h4.a_2.
 */
package app.cloud;

import android.content.Context;

import com.selvivo.kindle.application.AppConfig;

public final class SessionStoreFactory implements a4.e {
  private final AppModule create;

  private final h4.a_2 context;

  public SessionStoreFactory(AppModule appModule, h4.a_2 provider) {
    this.create = appModule;
    this.context = provider;
  }

  public static SessionStoreFactory create(AppModule appModule, h4.a_2 provider) {
    return new SessionStoreFactory(appModule, provider);
  }

  public static AppConfig provideSessionStore(AppModule appModule, Context context) {
    return (AppConfig) a4.d_2.c(appModule.createSession(context));
  }

  @Override
  public AppConfig get() {
    return provideSessionStore(create, (Context) context.get());
  }
}
