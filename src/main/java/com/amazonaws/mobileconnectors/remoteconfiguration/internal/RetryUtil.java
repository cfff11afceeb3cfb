package com.amazonaws.mobileconnectors.remoteconfiguration.internal;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Only static helpers; abstract so it is not instantiated directly.
 */
public abstract class RetryUtil {
    private static final String TAG = "RetryUtil";

    /**
     * Wait before retry. If the exception is not retryable or the retry count is exceeded, throw the passed exception.
     */
    private static void waitBeforeRetry(Exception e, int retryCount, RetryConfig retryConfig, Set<Class<?>> retryableClasses) {
        // retryCount counts failures so far, so a max of N allows N+1 calls in all. A max of 0 or
        // less throws on the first failure.
        if (isRetryable(e, retryableClasses) && retryCount < retryConfig.getMaxRetries()) {
            long waitTime = (retryCount == 0) ? retryConfig.a() : retryConfig.b();
            Log.w(TAG, "Retryable exception (" + e.getClass().getSimpleName() + "), retrying in " + waitTime + "ms (attempt " + (retryCount + 1) + "/" + retryConfig.getMaxRetries() + ")");

            try {
                Thread.sleep(waitTime);
            } catch (InterruptedException ie) {
                // Restore the interrupt flag, then throw the original failure, not the
                // InterruptedException.
                Thread.currentThread().interrupt();
                throw asRuntimeException(e);
            }
        } else {
            throw asRuntimeException(e);
        }
    }

    private static boolean isRetryable(Exception exception, Set<Class<?>> retryableClasses) {
        for (Class<?> clazz: retryableClasses) {
            // isInstance also matches subclasses; an empty set retries nothing.
            if (clazz.isInstance(exception)) {
                return true;
            }
        }
        return false;
    }

    private static Void runAsCallable(Runnable runnable) {
        runnable.run();
        return null;
    }

    private static RuntimeException asRuntimeException(Exception e) {
        // Checked exceptions are wrapped; runtime ones keep their type.
        return (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
    }

    /**
     * Retry the execution of a callable based on the passed retry configuration and retryable exceptions.
     * @param callable the callback to execute
     * @param retryConfig the configuration for the retries
     * @param retryableExceptions the exception classes that can be retried
     * @return the result of the callable
     */
    public static Object retryCallable(final Callable callable, final RetryConfig retryConfig, Set<Class<?>> retryableExceptions) {
        for (int retryCount = 0;; retryCount++) {
            // Only Exception is caught; an Error ends the loop at once.
            try {
                return callable.call();
            } catch (Exception e) {
                waitBeforeRetry(e, retryCount, retryConfig, retryableExceptions);
            }
        }
    }

    /**
     * Retry the execution of a runnable based on the passed retry configuration and retryable exceptions.
     * @param runnable the callback to execute
     * @param retryConfig the configuration for the retries
     * @param retryableExceptions the exception classes that can be retried
     */
    public static void retryRunnable(final Runnable runnable, final RetryConfig retryConfig, Set<Class<?>> retryableExceptions) {
        // The callable always returns null, which is discarded.
        retryCallable(() -> runAsCallable(runnable), retryConfig, retryableExceptions);
    }
}
