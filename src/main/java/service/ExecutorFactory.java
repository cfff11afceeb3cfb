/*
 * Declares how executors are made from a worker count, a thread factory and an availability value.
 */
package service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
  ExecutorService newExecutor(int nWorkers, ThreadFactory threadFactory, int availability);
}
