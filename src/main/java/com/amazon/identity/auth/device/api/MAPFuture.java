/*
 * Handle to a pending result, like the one switchActor returns; get waits, the second form bounded
 * by a timeout.
 */
package com.amazon.identity.auth.device.api;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public interface MAPFuture<T> {
    Object get() throws MAPCallbackErrorException, InterruptedException, ExecutionException;

    Object get(long j, TimeUnit timeUnit);
}
