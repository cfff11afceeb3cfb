/*
 * Supplies the AppStorage that AppModule.createStorage builds from a Context. The get method takes
 * that Context from the held h4.a_2, casts it, and passes the module's new AppStorage through
 * a4.d_2.c.
 */
package app.cloud;

import android.content.Context;

import app.common2.AppStorage;

public final class StorageFactory implements a4.e {
  private final AppModule create;

  private final h4.a_2 context;

  public StorageFactory(AppModule appModule, h4.a_2 provider) {
    this.create = appModule;
    this.context = provider;
  }

  public static StorageFactory create(AppModule appModule, h4.a_2 provider) {
    return new StorageFactory(appModule, provider);
  }

  public static AppStorage provideStorage(AppModule appModule, Context context) {
    return (AppStorage) a4.d_2.c(appModule.createStorage(context));
  }

  @Override
  public AppStorage get() {
    return provideStorage(create, (Context) context.get());
  }
}
