/*
 * Sits between callers and ServiceClient for two service calls: fetching treatment assignments for
 * a set of names, and recording a trigger for one assignment. Each call builds a base path from
 * the session's marketplace and the configured endpoint, builds the matching request and runs it
 * through ServiceClient. An IOException from that run is wrapped in MobileWeblabException, and the
 * metric client records either a failure count or the invoke time. Assignment maps from the
 * service are rebuilt into TreatmentAssignment objects whose expiry comes from the response's
 * cache interval or, failing that, the configured refresh interval. A RequestFilterCache shared by
 * trigger and recordTrigger holds back repeat triggers.
 */
package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.service.MobileWeblabGetTreatmentAssignmentResponse;
import com.amazon.weblab.mobile.service.RequestFilterCache;
import com.amazon.weblab.mobile.service.ServiceAssignment;
import com.amazon.weblab.mobile.service.TriggersServiceRequest;
import com.amazon.weblab.mobile.service.UriTooLongException;

import android.util.Log;

import com.amazon.weblab.mobile.experimental.PlatformWeblabsGlobalState;
import com.amazon.weblab.mobile.metrics.IMobileWeblabMetricClient;
import com.amazon.weblab.mobile.metrics.Metrics;
import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.MobileWeblabTriggerResult;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.IMobileWeblabRuntimeConfiguration;
import com.amazon.weblab.mobile.settings.Interval;
import com.amazon.weblab.mobile.settings.MobileWeblabServiceEndpoint;
import com.amazon.weblab.mobile.utils.TestUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class ServiceProxy implements IServiceProxy{
    private ServiceClient serviceClient;
    private BasePathProvider basePathProvider;
    private IMobileWeblabClientAttributes attributes;
    private ITriggerRequestListener listener;
    private Interval ttl;
    private MobileWeblabServiceEndpoint endpoint;
    /**
     * Entries are put per session info, customer info and assignment, with a lifetime in seconds;
     * trigger writes one before the network call and recordTrigger writes another from the
     * response's cache interval.
     */
    private RequestFilterCache filterCache;
    private IMobileWeblabMetricClient metricClient;

    /**
     * Rejects null collaborators and a null weblabs map, refresh interval or endpoint up front,
     * because buildTreatmentResponse and the request methods use them without further checks. The
     * retry count from conf goes straight to ServiceClient, so a negative value fails there with
     * IllegalArgumentException.
     */
    ServiceProxy(IMobileWeblabClientAttributes attr, IMobileWeblabRuntimeConfiguration conf, ITriggerRequestListener listener,
            IMobileWeblabMetricClient metricClient){
        if (listener == null)
            throw new IllegalArgumentException ("listener can't be null.");

        if (attr == null)
            throw new IllegalArgumentException("attr can't be null.");

        if(attr.getWeblabs() == null) {
            throw new IllegalArgumentException("raltetra map in attr can't be null.");
        }

        if(conf == null) {
            throw new IllegalArgumentException("runtimeConf can't be null.");
        }

        if(conf.getRefreshInterval() == null) {
            throw new IllegalArgumentException("ttl in runtimeConf can't be null.");
        }

        if(conf.getServiceEndpoint() == null) {
            throw new IllegalArgumentException("endpoint in runtimeConf can't be null.");
        }

        if(metricClient == null) {
            throw new IllegalArgumentException("metricClient can't be null.");
        }

        this.listener = listener;
        this.attributes = attr;
        this.ttl = conf.getRefreshInterval();
        this.endpoint = conf.getServiceEndpoint();
        this.metricClient = metricClient;
        filterCache = new RequestFilterCache(this.attributes.getIdentifier());
        basePathProvider = new BasePathProvider();
        serviceClient = new ServiceClient(conf.getNetworkRetries(), this.attributes.getIdentifier());
    }

    private Map extractAssignments(MobileWeblabGetTreatmentAssignmentResponse mobileResponse) {
        return mobileResponse.getAssignments();
    }

    /**
     * Turns the service's map of ServiceAssignment values into TreatmentAssignment values. A name
     * is kept only if it was asked for and also appears in the service map; names the service left
     * out are dropped, not filled from defaults. All entries share one start time and one expiry.
     */
    private MobileWeblabGetTreatmentAssignmentResponse buildTreatmentResponse(
            Collection weblabNames, Map assignments, Interval cacheInterval) {
        String treatment = null;

        // A response without a usable Cache-Control interval falls back to the configured refresh
        // interval.
        if(cacheInterval == null) {
            cacheInterval = ttl;
        }

        long timeStarted = System.currentTimeMillis();
        // Example: a 300-second interval started at time T gives an expiry of T + 300000
        // milliseconds.
        long timeToExpire = timeStarted + cacheInterval.getDuration(TimeUnit.MILLISECONDS);

        Map map = new HashMap(assignments.size());
        ServiceAssignment serviceAssignment = null;

        for (String weblab : (Collection<String>)weblabNames) {

            // the weblab may be missing from the service response
            if(assignments.containsKey(weblab)) {
                serviceAssignment = (ServiceAssignment) assignments.get(weblab);
                String allocationVersion = serviceAssignment.getAllocationVersion();
                treatment = serviceAssignment.getTreatment();

                // fall back to a default or locked allocation version when the treatment or
                // the allocation version is missing
                if(treatment == null || allocationVersion == null) {
                    // A missing treatment gives the Default version, even if a treatment is then
                    // found in the client attributes below. A treatment with no version gives the
                    // Locked version.
                    if(treatment == null)
                        allocationVersion = "com.amazon.weblab.mobile.version.Default";
                    else
                        allocationVersion = "com.amazon.weblab.mobile.version.Locked";
                }

                if(treatment == null) {
                    // The fallback treatment comes from the client attributes' own map for this
                    // name.
                    treatment = (String) attributes.getWeblabs().get(weblab);
                }

                // no treatment from the service or the client attributes: leave the weblab out
                if(treatment == null)
                    continue;

                // The trigger flag always comes from the service entry, even when the treatment
                // came from the fallback map.
                boolean mayTrigger = serviceAssignment.isMayTrigger();
                map.put(weblab, createAssignment(weblab, treatment, allocationVersion, timeStarted, timeToExpire, mayTrigger));
            }
        }

        return new MobileWeblabGetTreatmentAssignmentResponse(map);
    }

    private static TreatmentAssignment createAssignment(
            String weblabName,
            String treatment,
            String allocationVersion,
            Long dateModified,
            Long suggestedExpiration,
            boolean mayTrigger) {
        return new TreatmentAssignment(weblabName, treatment, allocationVersion, dateModified, suggestedExpiration, mayTrigger, 0);
    }

    /**
     * Sends one trigger for ta and maps the reply to a result. If the reply carries an assignment
     * for the same name, the result is REJECTED_FOR_ALLOCATION_MISMATCH and the reply's assignment
     * goes to the listener. A reply without that name counts as SUCCESSFUL.
     */
    private MobileWeblabTriggerResult recordTrigger(TreatmentAssignment ta, SessionInfo info, CustomerInfo attributes) throws MobileWeblabException {
        long weblabMetricsTriggerInvokeStartTime = System.nanoTime();

        String basePath = basePathProvider.getBasePath2(info.getMarketplace(), endpoint);

        TriggersServiceRequest req = new TriggersServiceRequest(this.attributes, info, attributes, Collections.singleton(ta));
        MobileWeblabTriggerResult triggerResult = null;

        try {
            try {
                ServiceResponse res = serviceClient.execute(basePath, req);

                // A reply carrying a cache interval renews the filter-cache entry for this
                // trigger. An interval of 0 seconds, which parseCacheControl returns for a
                // non-numeric max-age, is raised to 60 seconds.
                if(res != null && res.getCacheInterval() != null) {
                    long cacheInterval = res.getCacheInterval().getDuration(TimeUnit.SECONDS);
                    if(cacheInterval == 0)
                        cacheInterval = 60;
                    filterCache.put(info, attributes, ta, cacheInterval);
                }

                if (res.getAssignments().containsKey(ta.getWeblab())) {
                    triggerResult = MobileWeblabTriggerResult.REJECTED_FOR_ALLOCATION_MISMATCH;
                } else {
                    triggerResult = MobileWeblabTriggerResult.SUCCESSFUL;
                }

                if (triggerResult == MobileWeblabTriggerResult.REJECTED_FOR_ALLOCATION_MISMATCH) {
                    if (TestUtils.isLoggingEnabled())
                        TestUtils.log("Trigger rejected for allocation mismatch for raltetra " + ta.getWeblab() + " and treatment " + ta.getTreatment());
                    Collection<String> weblabNames = Collections.singleton(ta.getWeblab());
                    Map assignments;
                    // Only this one name is rebuilt from the reply, so the listener receives a map
                    // with at most one entry, timed by the reply's cache interval.
                    assignments = extractAssignments(buildTreatmentResponse(weblabNames, res.getAssignments(), res.getCacheInterval()));
                    listener.onTriggerRequest(info, attributes, assignments);
                } else {
                    if (TestUtils.isLoggingEnabled())
                        TestUtils.log("Trigger successfully recorded for raltetra " + ta.getWeblab() + " and treatment " + ta.getTreatment());
                }
            } catch (IOException e) {
                if (TestUtils.isLoggingEnabled())
                    TestUtils.log("Exception while recording trigger for raltetra " + ta.getWeblab() + " and treatment " + ta.getTreatment());
                // Both failure kinds are wrapped so callers only see MobileWeblabException.
                // UriTooLongException gets its own clause because it is not an IOException
                // subtype; a subtype caught after its supertype would not compile.
                throw new MobileWeblabException(e);
            } catch (UriTooLongException e) {
                if (TestUtils.isLoggingEnabled())
                    TestUtils.log("Exception while recording trigger for raltetra " + ta.getWeblab() + " and treatment " + ta.getTreatment());
                throw new MobileWeblabException(e);
            }
        } catch (Throwable e) {
            // Any failure, including the wrapped ones above, adds one to the failure count before
            // being rethrown. The invoke time below is recorded only on success.
            metricClient.recordCount(Metrics.WMCRecordTriggerFailure,1);
            throw e;
        }
        metricClient.recordTime(Metrics.WMCRecordTriggerInvokeTime, System.nanoTime() - weblabMetricsTriggerInvokeStartTime, true);
        return triggerResult;
    }


    /**
     * Deduplicates through the filter cache before calling recordTrigger, then also records each
     * assignment that PlatformWeblabsGlobalState reports, using the same session and customer.
     */
    @Override
    public MobileWeblabTriggerResult trigger(TreatmentAssignment ta, SessionInfo si, CustomerInfo ci) throws MobileWeblabException{

        if (ta == null)
            throw new IllegalArgumentException("treatment can't be null.");

        if (si == null)
            throw new IllegalArgumentException("sessionInfo can't be null.");

        MobileWeblabTriggerResult triggerResult = null;

        // A hit returns SUCCESSFUL with no network call, even if the earlier call for the same key
        // ended in an allocation mismatch.
        if (filterCache.isCached(si, ci, ta)) {
            return MobileWeblabTriggerResult.SUCCESSFUL;
        }
        else {
            // mark as cached before the service call
            filterCache.put(si, ci, ta,60);
        }

        try {
            triggerResult = recordTrigger(ta, si, ci);
        } catch (Throwable e) {
            // a failed trigger does not stay cached, so a retry is sent
            filterCache.put(si, ci, ta, 0);
            throw e;
        }

        // Reportable assignments are recorded only after the main trigger succeeds. They skip the
        // isCached check and their results are discarded, while a failure among them still
        // propagates to the caller.
        List<TreatmentAssignment> reportables = PlatformWeblabsGlobalState.collectReportable();
        if (reportables != null) {
            for (TreatmentAssignment reportable : reportables) {
                recordTrigger(reportable,si,ci);
            }
        }

        return triggerResult;
    }

    /**
     * An empty name collection returns an empty response before info is checked, so no request is
     * sent and no metric is recorded.
     */
    @Override
    public MobileWeblabGetTreatmentAssignmentResponse getTreatmentAssignments(SessionInfo info, CustomerInfo attributes, Collection weblabNames)
            throws MobileWeblabException{

        if (weblabNames.isEmpty())
            return new MobileWeblabGetTreatmentAssignmentResponse(Collections.<String, TreatmentAssignment>emptyMap());

        if (info == null)
            throw new IllegalArgumentException("sessionInfo can't be null.");

        long weblabMetricsGetTreatmentAssignmentInvokeStartTime = System.nanoTime();
        String basePath = basePathProvider.getBasePath2(info.getMarketplace(), endpoint);

        AssignmentsServiceRequest req = new AssignmentsServiceRequest(this.attributes, info, attributes, weblabNames);

        MobileWeblabGetTreatmentAssignmentResponse response = null;
        try {
            try {
                ServiceResponse res = serviceClient.execute(basePath, req);

                Map assignments = res.getAssignments();

                // An empty map, including the one ServiceClient builds for a 204 reply, is treated
                // as a failure rather than as no assignments.
                if (assignments == null || assignments.isEmpty()){
                    Log.e("MWAC", "Service doesn't return assignments.");
                    throw new MobileWeblabException("Service doesn't return assignments.");
                }

                TestUtils.log("Successfully retrieved " + assignments.size() + " assignments from the service.");
                // Names asked for but absent from the reply are left out of the returned response.
                response = buildTreatmentResponse(weblabNames, assignments, res.getCacheInterval());
            } catch (IOException e) {
                Log.e("MWAC", "Exception retrieving assignments from service.", e);
                throw new MobileWeblabException(e);
            }
        } catch (Throwable e) {
            metricClient.recordCount(Metrics.WMCGetTreatmentAssignmentsFailure,1);
            throw e;
        }
        metricClient.recordTime(Metrics.WMCGetTreatmentAssignmentsInvokeTime, System.nanoTime() - weblabMetricsGetTreatmentAssignmentInvokeStartTime, true);
        return response;
    }
}
