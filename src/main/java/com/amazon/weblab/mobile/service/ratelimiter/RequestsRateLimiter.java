/*
 * Wraps another service proxy so that each trigger and treatment-assignment call first passes the
 * active rate policy and is then recorded with its outcome. Two RecordLimiter instances keep
 * separate histories and active policies, one for triggers and one for treatment lookups.
 * limitedCall asks the current policy, runs the operation, and recordEntry stores the outcome and
 * picks the next active policy. An allow-all policy at the end of each list is the fallback.
 * Policy checks and recording are each synchronized on the limiter, while the proxied call runs
 * outside that lock.
 */
package com.amazon.weblab.mobile.service.ratelimiter;

import android.os.SystemClock;
import android.util.Log;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.MobileWeblabTriggerResult;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.service.IServiceProxy;
import com.amazon.weblab.mobile.service.InternalServerErrorException;
import com.amazon.weblab.mobile.service.MobileWeblabGetTreatmentAssignmentResponse;
import com.amazon.weblab.mobile.service.ServiceCallStatus;
import com.amazon.weblab.mobile.service.ThrottledServiceCallException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class RequestsRateLimiter implements IServiceProxy {

    private final RecordLimiter treatmentLimiter;
    private final RecordLimiter triggerLimiter;
    private final IServiceProxy proxy;

    public RequestsRateLimiter(IServiceProxy proxy, String marketPlaceID) {
        // createDefaultPolicies is called twice so each limiter gets its own policy instances,
        // keeping backoff state for triggers apart from treatment lookups.
        this(proxy, createDefaultPolicies(), createDefaultPolicies(), marketPlaceID);
    }

    RequestsRateLimiter(IServiceProxy proxy, List policies, String marketPlaceID) {
        // The same list goes to both limiters, so they share the policy objects and any state held
        // in them, such as the backoff counter.
        this(proxy, policies, policies, marketPlaceID);
    }

    private RequestsRateLimiter(IServiceProxy proxy, List treatmentPolicies, List triggerPolicies,
            String marketPlaceID) {
        this.proxy = proxy;
        this.treatmentLimiter = new RecordLimiter(treatmentPolicies, marketPlaceID);
        this.triggerLimiter = new RecordLimiter(triggerPolicies, marketPlaceID);
    }

    private static List createDefaultPolicies() {
        List defaultPolicies = new ArrayList(2);
        defaultPolicies.add(new ExponentialBackoffRequestRatePolicy());
        defaultPolicies.add(new ThrottledRequestRatePolicy());
        return defaultPolicies;
    }

    private void validateArguments(SessionInfo session, CustomerInfo customer, Collection treatments) {
        if (session == null) {
            throw new IllegalArgumentException("Session can't be null");
        }

        if (customer == null) {
            throw new IllegalArgumentException("Customer can't be null");
        }

        if (treatments == null) {
            throw new IllegalArgumentException("Raltetra list can't be null");
        }
    }

    @Override
    public MobileWeblabTriggerResult trigger(final TreatmentAssignment treatment, final SessionInfo session,
            final CustomerInfo customer) throws MobileWeblabException {
        Set weblabs = Collections.singleton(treatment.getWeblab());
        // A singleton collection is never null, so only session and customer can fail validation
        // here.
        validateArguments(session, customer, Collections.singleton(treatment.getWeblab()));

        return (MobileWeblabTriggerResult) triggerLimiter.limitedCall(new Operation<MobileWeblabTriggerResult>() {

            @Override
            public MobileWeblabTriggerResult execute() throws MobileWeblabException {
                return proxy.trigger(treatment, session, customer);
            }
        }, session, customer, weblabs);
    }

    @Override
    public MobileWeblabGetTreatmentAssignmentResponse getTreatmentAssignments(final SessionInfo session,
            final CustomerInfo customer, final Collection treatments) throws MobileWeblabException {
        validateArguments(session, customer, treatments);

        // The cast is needed because Operation.execute and limitedCall return Object.
        return (MobileWeblabGetTreatmentAssignmentResponse) treatmentLimiter.limitedCall(
                new Operation<MobileWeblabGetTreatmentAssignmentResponse>() {

                    @Override
                    public MobileWeblabGetTreatmentAssignmentResponse execute() throws MobileWeblabException {
                        return proxy.getTreatmentAssignments(session, customer, treatments);
                    }
                }, session, customer, treatments);

    }

    protected interface Operation<T> {
        Object execute() throws MobileWeblabException;
    }

    /**
     * Holds one call history and the policy currently in force for one kind of call.
     */
    protected static class RecordLimiter<T> {
        private final List policies = new ArrayList();
        private RequestRatePolicy currentPolicy;
        private RequestHistory history;
        private String marketplaceId;

        RecordLimiter(List policies, String marketplaceId) {
            // Order matters: createHistory sizes the history from the policy list, so the list
            // must be filled first.
            addPolicies(policies);
            createHistory();
            this.marketplaceId = marketplaceId;
        }

        private synchronized void checkPolicies(SessionInfo session, CustomerInfo customer, Collection weblabNames)
                throws MobileWeblabException {
            // A rejection throws a MobileWeblabException naming the policy class, and the proxy is
            // not called.
            if (currentPolicy != null && !currentPolicy.isAllowed(session, customer, weblabNames, history)) {
                String message = currentPolicy.getClass().getSimpleName() + " rejected the request";
                Log.d("MWAC", message);
                throw new MobileWeblabException(message);
            }

            // Only non-default policies are logged when they let a call through.
            if (currentPolicy != null && currentPolicy.getClass() != AllowAllRequestRatePolicy.class) {
                Log.d("MWAC", currentPolicy.getClass().getSimpleName() + " allowed the request");
            }
        }

        private void createHistory() {
            int size = 0;
            for (Iterator iter = policies.iterator(); iter.hasNext();) {
                RequestRatePolicy policy = (RequestRatePolicy) iter.next();
                // The history keeps as many entries as the most demanding policy needs; with the
                // defaults that is max(1, 1, 0) = 1.
                size = Math.max(size, policy.getHistorySize());
            }
            this.history = new RequestHistory(size);
        }

        private void addPolicies(List policies) {
            this.policies.addAll(policies);
            RequestRatePolicy lastPolicy = new AllowAllRequestRatePolicy();
            // This policy is appended last, and its isLastCallFailed always returns true, so
            // recordEntry always selects some policy. It is also the starting policy, so
            // currentPolicy is never null.
            this.policies.add(lastPolicy);
            this.currentPolicy = lastPolicy;
        }

        private Object executeOperation(Operation operation, SessionInfo session, CustomerInfo customer,
                Collection treatments) throws MobileWeblabException {
            // Starts as ERROR, so any exception other than the two caught types, including a plain
            // MobileWeblabException, is recorded as a generic error.
            ServiceCallStatus callStatus = ServiceCallStatus.ERROR;
            try {
                Object operationResult = operation.execute();
                callStatus = ServiceCallStatus.SUCCESSFUL;
                return operationResult;
            } catch (ThrottledServiceCallException e) {
                callStatus = ServiceCallStatus.THROTTLED;
                throw e;
            } catch (InternalServerErrorException e) {
                callStatus = ServiceCallStatus.INTERNAL_SERVER_ERROR;
                throw e;
            } finally {
                // Runs on every outcome, so each attempted call updates the history and the active
                // policy, while caught exceptions still reach the caller.
                recordEntry(session, customer, treatments, callStatus);
            }
        }

        private synchronized void recordEntry(SessionInfo session, CustomerInfo customer, Collection treatments,
                ServiceCallStatus callStatus) {
            long timestamp = SystemClock.elapsedRealtime();
            RequestEntry entry = new RequestEntry(session, customer, treatments, callStatus, timestamp);
            // The entry is added before the policies inspect the history, so each policy judges
            // this very call as the last entry.
            history.add(entry);

            // The first policy that claims the last call becomes the active one.
            for (Iterator iter = policies.iterator(); iter.hasNext();) {
                RequestRatePolicy policy = (RequestRatePolicy) iter.next();
                // With the default order, a server error selects the backoff policy, a throttled
                // call selects the throttled policy, and a success falls through to allow-all.
                if (policy.isLastCallFailed(history)) {
                    currentPolicy = policy;
                    break;
                }
            }
        }

        Object limitedCall(Operation operation, SessionInfo session, CustomerInfo customer, Collection treatments)
                throws MobileWeblabException {
            // The check and the call are separate locked steps, so concurrent calls can pass the
            // same check before either one is recorded.
            checkPolicies(session, customer, treatments);
            return executeOperation(operation, session, customer, treatments);
        }

    }

    private static class AllowAllRequestRatePolicy implements RequestRatePolicy {
        public AllowAllRequestRatePolicy() {
        }

        @Override
        public boolean isLastCallFailed(RequestHistory requests) {
            return true;
        }

        @Override
        public boolean isAllowed(SessionInfo session, CustomerInfo customer, Collection weblabNames,
                RequestHistory queuedRequests) {
            return true;
        }

        @Override
        public int getHistorySize() {
            return 0;
        }
    }
}
