/*
 * Builds fixed-size thread pools with nWorkers threads and an unbounded queue, wrapped so that
 * callers cannot reconfigure them.
 */
package service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DefaultExecutorFactory implements ExecutorFactory {
  @Override
  public final ExecutorService newExecutor(int nWorkers, ThreadFactory threadFactory, int availability) {
    ThreadPoolExecutor threadPoolExecutor =
      new ThreadPoolExecutor(nWorkers, nWorkers, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
    // Core threads also stop after 60 idle seconds, so an unused pool holds no threads.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    return Executors.unconfigurableExecutorService(threadPoolExecutor);
  }
}
