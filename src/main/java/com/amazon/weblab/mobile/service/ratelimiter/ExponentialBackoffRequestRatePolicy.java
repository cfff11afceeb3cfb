/*
 * Rate policy for calls that ended in an internal server error. After such a call it blocks
 * further calls for backoffSeconds plus a random jitter that stays fixed for the instance. Each
 * call it lets through doubles the backoff, and the backoff resets to 2 seconds once the last call
 * was not a server error.
 */
package com.amazon.weblab.mobile.service.ratelimiter;

import android.os.SystemClock;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.service.ServiceCallStatus;

import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

class ExponentialBackoffRequestRatePolicy implements RequestRatePolicy {

    private int backoffSeconds;
    private int jitterSeconds;

    ExponentialBackoffRequestRatePolicy() {
        this(getJitterTimeInSeconds());
    }

    ExponentialBackoffRequestRatePolicy(int jitter) {
        this.jitterSeconds = jitter;
        this.backoffSeconds = 2;
    }

    private static int getJitterTimeInSeconds() {
        Random generator = new Random();
        // Jitter is 0 to 59 seconds, drawn once per instance.
        return generator.nextInt(60);
    }

    @Override
    public boolean isLastCallFailed(RequestHistory history) {
        List entries = history.getEntries();
        boolean sucess = false;

        if (entries != null && entries.size() >= 1) {
            // The reset happens here, so a success or any other status restarts the backoff at 2
            // seconds.
            sucess = ((RequestEntry) entries.get(entries.size() - 1)).getStatus() == ServiceCallStatus.INTERNAL_SERVER_ERROR;
            if (!sucess) {
                backoffSeconds = 2;
            }
        }

        return sucess;
    }

    @Override
    public boolean isAllowed(SessionInfo session, CustomerInfo customer, Collection weblabNames,
            RequestHistory queuedRequests) {
        int callsCount = queuedRequests.getEntries().size();
        RequestEntry lastEntry = (RequestEntry) queuedRequests.getEntries().get(callsCount - 1);
        long timeSinceLastRequest = SystemClock.elapsedRealtime() - lastEntry.getTimestamp();

        boolean acceptCall = true;
        // Example with jitter 10 and backoff 2: a call 12 s or less after the server error is
        // rejected. A later call is accepted and raises the backoff to 4, and the backoff never
        // grows past 3600 s.
        if (lastEntry.getStatus() == ServiceCallStatus.INTERNAL_SERVER_ERROR
                && timeSinceLastRequest <= TimeUnit.SECONDS.toMillis(backoffSeconds + jitterSeconds)) {
            acceptCall = false;
        } else {
            backoffSeconds = Math.min(backoffSeconds * 2, 3600);
        }

        return acceptCall;
    }

    @Override
    public int getHistorySize() {
        return 1;
    }

}
