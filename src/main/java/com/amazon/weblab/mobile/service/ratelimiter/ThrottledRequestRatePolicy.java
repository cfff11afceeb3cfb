/*
 * Rate policy for throttled calls. Once the last recorded call was throttled, it refuses calls
 * until a cool-down, fixed at random for each instance, has passed since that call.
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

class ThrottledRequestRatePolicy implements RequestRatePolicy {

    private final int coolDownMinutes;

    ThrottledRequestRatePolicy() {
        this(getCoolDownPeriodInMinutes());
    }

    ThrottledRequestRatePolicy(int coolDownPeriodInMinutes) {
        this.coolDownMinutes = coolDownPeriodInMinutes;
    }

    private static int getCoolDownPeriodInMinutes() {
        Random generator = new Random();
        // nextInt(60) gives 0 to 59, so the cool-down is 60 to 119 minutes.
        return generator.nextInt(60) + 60;
    }

    @Override
    public boolean isLastCallFailed(RequestHistory history) {
        List entries = history.getEntries();
        boolean isFailure = false;

        int entriesSize = entries.size();

        // An empty history has no last call to claim.
        if (entriesSize < 1) {
            return isFailure;
        }

        RequestEntry lastEntry = (RequestEntry) entries.get(entries.size() - 1);
        isFailure = lastEntry.getStatus() == ServiceCallStatus.THROTTLED;

        return isFailure;
    }

    @Override
    public boolean isAllowed(SessionInfo session, CustomerInfo customer, Collection weblabNames,
            RequestHistory history) {

        List entries = history.getEntries();
        // Only the most recent entry matters, which matches the history size of 1 this policy asks
        // for.
        RequestEntry lastEntry = (RequestEntry) entries.get(entries.size() - 1);
        boolean callAllowed = true;

        if (lastEntry.getStatus() != ServiceCallStatus.THROTTLED) {
            // Only a throttled last call imposes a cool-down.
            return callAllowed;
        }

        long timeSinceFailedCall = SystemClock.elapsedRealtime() - lastEntry.getTimestamp();
        long coolDownInMillis = TimeUnit.MINUTES.toMillis(coolDownMinutes);

        // Example: with a 90 minute cool-down and a throttle 30 minutes ago, 1,800,000 ms is
        // compared with 5,400,000 ms, so the call is refused. At exactly 90 minutes it is still
        // refused because the test is strictly greater.
        callAllowed = timeSinceFailedCall > coolDownInMillis;

        return callAllowed;
    }

    @Override
    public int getHistorySize() {
        return 1;
    }

}
