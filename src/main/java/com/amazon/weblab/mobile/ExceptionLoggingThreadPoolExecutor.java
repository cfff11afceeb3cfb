/*
 * Runs tasks on a thread pool and, after each task ends, logs the class name and message of its
 * failure, whether the task threw directly or its exception was kept inside a completed Future.
 */
package com.amazon.weblab.mobile;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Extends the {@link ThreadPoolExecutor} to log exceptions
 * thrown by the executed tasks.
 *
 */
class ExceptionLoggingThreadPoolExecutor extends ThreadPoolExecutor {

    private final String poolName;

    public ExceptionLoggingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
            TimeUnit unit, BlockingQueue workQueue, String poolName) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        this.poolName = poolName;
    }

    @Override
    protected void afterExecute(Runnable task, Throwable t) {
        String message = null;

        // A non-null t means the task threw out of run; tasks wrapped as a Future keep their
        // exception inside, so t is null and the result must be fetched to see it.
        if (t != null) {
            message = t.getMessage();
        } else if (task instanceof Future<?>) {
            Future<?> future = (Future<?>) task;
            if (future.isDone() && !future.isCancelled()) {
                try {
                    // The future is already done, so get returns without waiting; the timeout only
                    // bounds the call.
                    future.get(3, TimeUnit.SECONDS);
                } catch (CancellationException e) {
                    t = e;
                    message = t.getMessage();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the worker thread's interruption is not lost.
                    Thread.currentThread().interrupt();
                } catch (ExecutionException | TimeoutException e) {
                    t = e.getCause();
                    // Only unchecked causes set a message; a checked or null cause leaves message
                    // null, so nothing is logged.
                    if (t instanceof RuntimeException || t instanceof Error) {
                        message = t.getMessage();
                    }
                }
            }
        }

        if (message != null) {
            Log.e("MWAC", t.getClass().getSimpleName() + " message: " + message);
        }
    }

}
