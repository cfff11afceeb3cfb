/*
 * Supplies the ExecutorService from AnalyticsModule.createExecutor, which makes a new
 * single-thread executor on each call, so every get asks for a fresh executor instead of reusing
 * one.
 */
package app.cloud;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory implements a4.e {
  private final AnalyticsModule create;

  public ExecutorServiceFactory(AnalyticsModule analyticsModule) {
    this.create = analyticsModule;
  }

  public static ExecutorServiceFactory create(AnalyticsModule analyticsModule) {
    return new ExecutorServiceFactory(analyticsModule);
  }

  public static ExecutorService provideExecutorService(AnalyticsModule analyticsModule) {
    return (ExecutorService) a4.d_2.c(analyticsModule.createExecutor());
  }

  @Override
  public ExecutorService get() {
    return provideExecutorService(create);
  }
}
