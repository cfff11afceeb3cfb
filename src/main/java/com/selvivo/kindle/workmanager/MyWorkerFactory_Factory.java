/*
 * Dagger factory that builds MyWorkerFactory from a map of worker classes to providers of
 * ChildWorkerFactory; the binding is unscoped, so each get() yields a new MyWorkerFactory.
 */
package com.selvivo.kindle.workmanager;

import androidx.work.ListenableWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyWorkerFactory_Factory implements Factory<MyWorkerFactory> {
  // Provides the whole map at once; the inner Provider values are passed on unresolved, leaving it
  // to MyWorkerFactory to call them.
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public MyWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public MyWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static MyWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new MyWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static MyWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new MyWorkerFactory(workerFactories);
  }
}
