package com.amazon.weblab.mobile.service.ratelimiter;

import android.os.SystemClock;
import android.util.Log;

import com.amazon.weblab.mobile.MobileWeblabMetricNames;
import com.amazon.weblab.mobile.metrics.MobileWeblabMetricTask;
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
import java.util.List;

/**
 * <p>
 * Throttling decorator that wraps around a {@link IServiceProxy}, allowing request rates to be imposed on
 * {@link IServiceProxy#getTreatmentAssignments} calls.
 * </p>
 * One of the purposes of a throttling middleware is ensuring proper usage of a remote service. Frequent use of expensive network calls
 * can throttle central services or the device performing the calls.
 *
 * This class implements a set of rules that determine whether the request should be throttled or not.Each rule will be evaluated according to its priority,
 * the first rule that applies and rejects the request gets logged in the metrics system and the request is not dispatched. 
 * A rule is given priority over another depending on its position in the policies list and implements a rate limit policy.
 */
public final class ServiceProxyGetAssignmentRateLimiter implements IServiceProxy {

	/**
	 * Every call that passes the current policy is forwarded to this delegate. Trigger calls go
	 * straight through.
	 */
	private final IServiceProxy mServiceProxy;

    /**
     * Holds the policies in priority order, with the allow-all policy always last. This way the
     * scan in updateRateLimitPolicy always finds a match.
     */
    private final List<RequestRatePolicy> mRequestRatePolicies = new ArrayList<RequestRatePolicy>();
    /**
     * Rule that is currently in use.
     */
    private RequestRatePolicy mCurrentPolicy;
    /**
     * Sized to the largest history any policy needs. With the default policies that size is never
     * less than zero.
     */
    protected RequestHistory mGetTreatmentAssignmentHistoryEntries;
    private final String mClientIdentifier;

    /**
     * The caller's list is copied, not kept. An empty list leaves only the allow-all policy, so no
     * request is ever throttled.
     */
    ServiceProxyGetAssignmentRateLimiter(IServiceProxy serviceProxy, List<RequestRatePolicy> rateLimitPolicies, String clientIdentifier) {
        this.mServiceProxy = serviceProxy;
        this.mClientIdentifier = clientIdentifier;
        initializePolicies(rateLimitPolicies);
        initializeHistoryEntries();
    }

    /**
     * Order sets priority. Exponential backoff is checked before the throttled policy, and the
     * first applicable policy wins.
     */
    private static List<RequestRatePolicy> createRatePoliciesOrderedByPriority() {
        List<RequestRatePolicy> rateLimitPolicies = new ArrayList<RequestRatePolicy>(2);
        rateLimitPolicies.add(new ExponentialBackoffRequestRatePolicy());
        rateLimitPolicies.add(new ThrottledRequestRatePolicy());
        return rateLimitPolicies;
    }

    /**
     * Initializes the provided service implementation and sets our default request rate rules.
     *
     * @param serviceProxy the {@link IServiceProxy} implementation that will actually perform the work.
     */
    public ServiceProxyGetAssignmentRateLimiter(IServiceProxy serviceProxy, String clientIdentifier) {
        // Uses the default policies, exponential backoff and then throttled, with allow-all added
        // as the fallback.
        this(serviceProxy, createRatePoliciesOrderedByPriority(), clientIdentifier);
    }

    /**
     * Queries for all {@link TreatmentAssignment}s relevant to the {@link com.amazon.weblab.mobile.model.MobileWeblab}s in the given list.
     *
     * @param sessionInfo      The session information to use for the client.
     * @param customerInfo     The customer information to use for the user (logged in/logged out).
     * @param weblabIdentifier The list of {@link com.amazon.weblab.mobile.model.MobileWeblab} identifiers to fetch assignments for.
     * @return An instance of {@link MobileWeblabGetTreatmentAssignmentResponse} that contains a {@link TreatmentAssignment} for each of the
     *         {@link com.amazon.weblab.mobile.model.MobileWeblab}s associated to the given <code>weblabIdentifier</code>s list and a unique request identifier
     * @throws MobileWeblabException       if the current rate limit policy rejects the request, or if there was an error parsing,
     *                                     responses, processing the request, or any other kind of error between request and response.
     *
     * @throws ThrottledServiceCallException if it was thrown by the decorated {@link IServiceProxy}
     *
     * @throws InternalServerErrorException
     *                                     if it was thrown by the decorated {@link IServiceProxy}
     */
    @Override
    public synchronized MobileWeblabGetTreatmentAssignmentResponse getTreatmentAssignments(SessionInfo sessionInfo, CustomerInfo customerInfo, Collection<String> weblabIdentifier) throws MobileWeblabException {
        // Runs before any policy is checked, so a null argument never reaches the policies or the
        // history.
        validateParams(sessionInfo, customerInfo, weblabIdentifier);

        // Evaluate a request exceeding the rate limit
        evaluateIfRequestIsAllowed(sessionInfo, customerInfo, weblabIdentifier);

        // If not exceeding the limit then request assignments, update stats and try to update request limit rule
        return makeRequestAndUpdatePolicy(sessionInfo, customerInfo, weblabIdentifier);
    }

    /**
     * Do not apply any rate limiting rules to the trigger calls in the API.
     */
    @Override
    public MobileWeblabTriggerResult recordTrigger(TreatmentAssignment assignment, SessionInfo sessionInfo, CustomerInfo customerInfo) throws MobileWeblabException {
        // Not synchronized and never recorded in the history, so triggers do not affect which
        // policy is chosen.
        return mServiceProxy.recordTrigger(assignment, sessionInfo, customerInfo);
    }

    /**
     * Must run after initializePolicies, since it reads the filled policy list. Example: policies
     * needing 5 and 3 entries plus allow-all's 0 give a history of size 5.
     */
    private void initializeHistoryEntries() {
		int maxHistorySize = 0;
		for (RequestRatePolicy mRequestRatePolicy : mRequestRatePolicies)
			maxHistorySize = Math.max(maxHistorySize, mRequestRatePolicy.historySizeRequired());
		mGetTreatmentAssignmentHistoryEntries = new RequestHistory(maxHistorySize);
	}

    /**
     * The allow-all policy is appended after the caller's policies. It is the starting policy, and
     * it is the final fallback because it always applies.
     */
    private void initializePolicies(List<RequestRatePolicy> rateLimitPolicies) {
        this.mRequestRatePolicies.addAll(rateLimitPolicies);

        // If no rate limit rule is applied yet, allow all requests
        AllowAllRequestRatePolicy allowAllPolicy = new AllowAllRequestRatePolicy();
        mRequestRatePolicies.add(allowAllPolicy);
        this.mCurrentPolicy = allowAllPolicy;
    }

	/**
	 * Each argument is checked separately. A null customerInfo is reported with the session
	 * message.
	 */
	private void validateParams(SessionInfo sessionInfo, CustomerInfo customerInfo, Collection<String> weblabIdentifier) {
		if(sessionInfo == null) {
			throw new IllegalArgumentException("Session can't be null");
		}

		if(customerInfo == null) {
			throw new IllegalArgumentException("Session can't be null");
		}

		if(weblabIdentifier == null) {
			throw new IllegalArgumentException("Raltetra list can't be null");
		}
	}

    /**
     * Only the current policy is consulted. A rejection is logged as an error metric and thrown
     * before the delegate is called, so nothing is added to the history.
     */
    private void evaluateIfRequestIsAllowed(SessionInfo sessionInfo, CustomerInfo customerInfo, Collection<String> weblabIdentifier) throws MobileWeblabException{
        if(null != mCurrentPolicy && !mCurrentPolicy.allowRequest(sessionInfo, customerInfo, weblabIdentifier, mGetTreatmentAssignmentHistoryEntries)){
            Log.d("MobileRaltetraAndroidClient", mCurrentPolicy.getClass().getSimpleName() + " rejected the request");
            MobileWeblabMetricTask.logErrorMetric(MobileWeblabMetricNames.policyDeniedRequest(mCurrentPolicy.getClass().getSimpleName()), "null", mClientIdentifier);
            throw new MobileWeblabException(mCurrentPolicy.getClass().getSimpleName() + " rejected the request");
        }
        // Allow-all approvals are not logged, so only real rate-limit decisions produce metrics.
        if(null != mCurrentPolicy && mCurrentPolicy.getClass() != AllowAllRequestRatePolicy.class){
            Log.d("MobileRaltetraAndroidClient", mCurrentPolicy.getClass().getSimpleName() + " allowed the request");
            MobileWeblabMetricTask.logMetric(MobileWeblabMetricNames.policyAllowRequest(mCurrentPolicy.getClass().getSimpleName()), mClientIdentifier);
        }
    }

    /**
     * The finally block records every attempt, whatever its outcome. Policies are then re-selected
     * from the updated history, so the next call sees the effect of this one.
     */
    private MobileWeblabGetTreatmentAssignmentResponse makeRequestAndUpdatePolicy(SessionInfo sessionInfo, CustomerInfo customerInfo, Collection<String> weblabIdentifier) throws MobileWeblabException {
        // Starts as ERROR so that any exception other than the two caught here is recorded as
        // ERROR.
        ServiceCallStatus serviceCalStatus = ServiceCallStatus.ERROR;
        MobileWeblabGetTreatmentAssignmentResponse assignments;
        try {
            assignments = mServiceProxy.getTreatmentAssignments(sessionInfo, customerInfo, weblabIdentifier);
            serviceCalStatus = ServiceCallStatus.SUCCESSFUL;
            return assignments;
        } catch (ThrottledServiceCallException exception) {
            serviceCalStatus = ServiceCallStatus.THROTTLED;
            throw exception;
        } catch (InternalServerErrorException exception) {
            serviceCalStatus = ServiceCallStatus.INTERNAL_SERVER_ERROR;
            throw exception;
        } finally {
            // The timestamp comes from elapsedRealtime, which is monotonic, so policy time windows
            // are not affected when the wall clock changes.
            mGetTreatmentAssignmentHistoryEntries.addEntry(new GetTreatmentAssignmentEntry(sessionInfo, customerInfo, weblabIdentifier, serviceCalStatus, SystemClock.elapsedRealtime()));
            updateRateLimitPolicy();
        }
    }

    /**
     * Scans the policies in priority order and stops at the first one that applies. The allow-all
     * policy guarantees a match, and applying a policy emits a metric on every call.
     */
    private void updateRateLimitPolicy(){
        for (RequestRatePolicy requestRatePolicy : mRequestRatePolicies) {
            if (requestRatePolicy.isPolicyApplicable(mGetTreatmentAssignmentHistoryEntries)) {
                mCurrentPolicy = requestRatePolicy;
                MobileWeblabMetricTask.logMetric(MobileWeblabMetricNames.policyApplied(mCurrentPolicy.getClass().getSimpleName()), mClientIdentifier);
                Log.d("MobileRaltetraAndroidClient", mCurrentPolicy.getClass().getSimpleName() + " policy was applied");
                break;
            }
        }
    }

    /**
     * The fallback policy. It always applies, never rejects a request, and needs no history.
     */
    private static class AllowAllRequestRatePolicy implements RequestRatePolicy {
		@Override
		public boolean allowRequest(SessionInfo sessionInfo, CustomerInfo customerInfo, Collection<String> weblabIdentifier, RequestHistory historyEntries) {
			return true;
		}

		@Override
		public boolean isPolicyApplicable(RequestHistory historyEntries) {
			return true;
		}

		@Override
		public int historySizeRequired() {
			return 0;
		}
	}
}
