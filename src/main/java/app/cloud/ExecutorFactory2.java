/*
 * Supplies the ExecutorService from ExecutorFactory.createExecutor, passed through a4.d_2.c.
 * Unlike ExecutorServiceFactory, which draws on AnalyticsModule, it takes its executor from an
 * ExecutorFactory instance.
 */
package app.cloud;

import java.util.concurrent.ExecutorService;

public final class ExecutorFactory2 implements a4.e {
  private final ExecutorFactory create;

  public ExecutorFactory2(ExecutorFactory executorFactory) {
    this.create = executorFactory;
  }

  public static ExecutorFactory2 create(ExecutorFactory executorFactory) {
    return new ExecutorFactory2(executorFactory);
  }

  public static ExecutorService provideExecutor(ExecutorFactory executorFactory) {
    return (ExecutorService) a4.d_2.c(executorFactory.createExecutor());
  }

  @Override
  public ExecutorService get() {
    return provideExecutor(create);
  }
}
