package com.amazon.weblab.mobile.service;

import com.amazon.raltetra.mobile.service.MobileRaltetraGetTreatmentAssignmentResponse;
import com.amazon.raltetra.mobile.service.RequestFilterCache;
import com.amazon.raltetra.mobile.service.ServiceAssignment;
import com.amazon.raltetra.mobile.service.TriggersServiceRequest;
import com.amazon.raltetra.mobile.service.UriTooLongException;

import android.util.Log;

import com.amazon.raltetra.mobile.experimental.PlatformWeblabsGlobalState;
import com.amazon.raltetra.mobile.metrics.IMobileRaltetraMetricClient;
import com.amazon.weblab.mobile.metrics.Metrics;
import com.amazon.raltetra.mobile.model.CustomerInfo;
import com.amazon.raltetra.mobile.model.MobileRaltetraException;
import com.amazon.raltetra.mobile.model.MobileRaltetraTriggerResult;
import com.amazon.raltetra.mobile.model.SessionInfo;
import com.amazon.raltetra.mobile.model.TreatmentAssignment;
import com.amazon.raltetra.mobile.settings.IMobileRaltetraClientAttributes;
import com.amazon.raltetra.mobile.settings.IMobileRaltetraRuntimeConfiguration;
import com.amazon.raltetra.mobile.settings.Interval;
import com.amazon.raltetra.mobile.settings.MobileRaltetraServiceEndpoint;
import com.amazon.weblab.mobile.utils.TestUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Performs assignment and trigger calls against the service, caching triggers so the same trigger
 * is not sent repeatedly.
 */
class ServiceProxy implements IServiceProxy{
    private ServiceClient serviceClient;
    private BasePathProvider basePathProvider;
    private IMobileRaltetraClientAttributes attributes;
    private ITriggerRequestListener listener;
    private Interval ttl;
    private MobileRaltetraServiceEndpoint endpoint;
    private RequestFilterCache filterCache;
    private IMobileRaltetraMetricClient metricClient;

    ServiceProxy(IMobileRaltetraClientAttributes attr, IMobileRaltetraRuntimeConfiguration conf, ITriggerRequestListener listener,
            IMobileRaltetraMetricClient metricClient){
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
        // The filter cache is keyed by the client identifier, which keeps separate clients'
        // trigger caches apart.
        filterCache = new RequestFilterCache(this.attributes.getIdentifier());
        basePathProvider = new BasePathProvider();
        // The retry count comes from the runtime configuration; a negative value makes
        // ServiceClient throw here.
        serviceClient = new ServiceClient(conf.getNetworkRetries(), this.attributes.getIdentifier());
    }

    private Map extractAssignments(MobileRaltetraGetTreatmentAssignmentResponse mobileResponse) {
        return mobileResponse.getAssignments();
    }

    /**
     * Builds assignments only for the requested weblabs; all of them share one start time and one
     * expiry computed from the cache interval.
     */
    private MobileRaltetraGetTreatmentAssignmentResponse buildTreatmentResponse(
            Collection raltetraNames, Map assignments, Interval cacheInterval) {
        String treatment = null;

        if(cacheInterval == null) {
            // The service sent no usable Cache-Control header, so the configured refresh interval
            // is used instead.
            cacheInterval = ttl;
        }

        long timeStarted = System.currentTimeMillis();
        // Example: a 300 second interval gives an expiry 300000 ms after timeStarted.
        long timeToExpire = timeStarted + cacheInterval.getDuration(TimeUnit.MILLISECONDS);

        Map map = new HashMap(assignments.size());
        ServiceAssignment serviceAssignment = null;

        for (String raltetra : (Collection<String>)raltetraNames) {

            // the raltetra may be missing from the service response
            if(assignments.containsKey(raltetra)) {
                serviceAssignment = (ServiceAssignment) assignments.get(raltetra);
                String allocationVersion = serviceAssignment.getAllocationVersion();
                treatment = serviceAssignment.getTreatment();

                // fall back to a default or locked allocation version when the treatment or
                // the allocation version is missing
                if(treatment == null || allocationVersion == null) {
                    // A missing treatment is labelled Default, because the value comes from the
                    // client attributes; a present treatment lacking a version is labelled Locked.
                    if(treatment == null)
                        allocationVersion = "com.amazon.weblab.mobile.version.Default";
                    else
                        allocationVersion = "com.amazon.weblab.mobile.version.Locked";
                }

                if(treatment == null) {
                    // Falls back to the default treatment configured in the client attributes for
                    // this raltetra.
                    treatment = (String) attributes.getWeblabs().get(raltetra);
                }

                // no treatment from the service or the client attributes: leave the raltetra out
                if(treatment == null)
                    continue;

                boolean mayTrigger = serviceAssignment.isMayTrigger();
                map.put(raltetra, createAssignment(raltetra, treatment, allocationVersion, timeStarted, timeToExpire, mayTrigger));
            }
        }

        return new MobileRaltetraGetTreatmentAssignmentResponse(map);
    }

    private static TreatmentAssignment createAssignment(
            String raltetraName,
            String treatment,
            String allocationVersion,
            Long dateModified,
            Long suggestedExpiration,
            boolean mayTrigger) {
        return new TreatmentAssignment(raltetraName, treatment, allocationVersion, dateModified, suggestedExpiration, mayTrigger, 0);
    }

    private MobileRaltetraTriggerResult recordTrigger(TreatmentAssignment ta, SessionInfo info, CustomerInfo attributes) throws MobileRaltetraException {
        long raltetraMetricsTriggerInvokeStartTime = System.nanoTime();

        // The endpoint is chosen from the session's marketplace and the configured endpoint.
        String basePath = basePathProvider.getBasePath2(info.getMarketplace(), endpoint);

        TriggersServiceRequest req = new TriggersServiceRequest(this.attributes, info, attributes, Collections.singleton(ta));
        MobileRaltetraTriggerResult triggerResult = null;

        try {
            try {
                ServiceResponse res = serviceClient.execute(basePath, req);

                if(res != null && res.getCacheInterval() != null) {
                    long cacheInterval = res.getCacheInterval().getDuration(TimeUnit.SECONDS);
                    // A zero interval, for example from an unparsable max-age, is raised to 60
                    // seconds so the trigger is still cached.
                    if(cacheInterval == 0)
                        cacheInterval = 60;
                    filterCache.put(info, attributes, ta, cacheInterval);
                }

                // The response is dereferenced even when null; an assignment for this raltetra
                // coming back means the service rejected the trigger.
                if (res.getAssignments().containsKey(ta.getRaltetra())) {
                    triggerResult = MobileRaltetraTriggerResult.REJECTED_FOR_ALLOCATION_MISMATCH;
                } else {
                    triggerResult = MobileRaltetraTriggerResult.SUCCESSFUL;
                }

                if (triggerResult == MobileRaltetraTriggerResult.REJECTED_FOR_ALLOCATION_MISMATCH) {
                    if (TestUtils.isLoggingEnabled())
                        TestUtils.log("Trigger rejected for allocation mismatch for raltetra " + ta.getRaltetra() + " and treatment " + ta.getTreatment());
                    Collection<String> raltetraNames = Collections.singleton(ta.getRaltetra());
                    Map assignments;
                    assignments = extractAssignments(buildTreatmentResponse(raltetraNames, res.getAssignments(), res.getCacheInterval()));
                    // The listener receives the corrected assignments so that callers can update
                    // their cached treatment.
                    listener.onTriggerRequest(info, attributes, assignments);
                } else {
                    if (TestUtils.isLoggingEnabled())
                        TestUtils.log("Trigger successfully recorded for raltetra " + ta.getRaltetra() + " and treatment " + ta.getTreatment());
                }
            } catch (IOException e) {
                if (TestUtils.isLoggingEnabled())
                    TestUtils.log("Exception while recording trigger for raltetra " + ta.getRaltetra() + " and treatment " + ta.getTreatment());
                throw new MobileRaltetraException(e);
            } catch (UriTooLongException e) {
                if (TestUtils.isLoggingEnabled())
                    TestUtils.log("Exception while recording trigger for raltetra " + ta.getRaltetra() + " and treatment " + ta.getTreatment());
                throw new MobileRaltetraException(e);
            }
        } catch (Throwable e) {
            metricClient.recordCount(Metrics.WMCRecordTriggerFailure,1);
            throw e;
        }
        metricClient.recordTime(Metrics.WMCRecordTriggerInvokeTime, System.nanoTime() - raltetraMetricsTriggerInvokeStartTime, true);
        return triggerResult;
    }


    @Override
    public MobileRaltetraTriggerResult trigger(TreatmentAssignment ta, SessionInfo si, CustomerInfo ci) throws MobileRaltetraException{

        if (ta == null)
            throw new IllegalArgumentException("treatment can't be null.");

        if (si == null)
            throw new IllegalArgumentException("sessionInfo can't be null.");

        MobileRaltetraTriggerResult triggerResult = null;

        // A repeated trigger within the cache window is reported as successful without a network
        // call.
        if (filterCache.isCached(si, ci, ta)) {
            return MobileRaltetraTriggerResult.SUCCESSFUL;
        }
        else {
            // mark as cached before the service call
            filterCache.put(si, ci, ta,60);
        }

        triggerResult = recordTrigger(ta, si, ci);

        List<TreatmentAssignment> reportables = PlatformWeblabsGlobalState.collectReportable();
        if (reportables != null) {
            for (TreatmentAssignment reportable : reportables) {
                // Platform reportables are sent with the same session and customer; their results
                // are discarded, and a failure throws past the main result.
                recordTrigger(reportable,si,ci);
            }
        }

        return triggerResult;
    }

    @Override
    public MobileRaltetraGetTreatmentAssignmentResponse getTreatmentAssignments(SessionInfo info, CustomerInfo attributes, Collection raltetraNames)
            throws MobileRaltetraException{

        // Returns an empty response with no network call; this check runs before the null check on
        // info.
        if (raltetraNames.isEmpty())
            return new MobileRaltetraGetTreatmentAssignmentResponse(Collections.<String, TreatmentAssignment>emptyMap());

        if (info == null)
            throw new IllegalArgumentException("sessionInfo can't be null.");

        long raltetraMetricsGetTreatmentAssignmentInvokeStartTime = System.nanoTime();
        String basePath = basePathProvider.getBasePath2(info.getMarketplace(), endpoint);

        AssignmentsServiceRequest req = new AssignmentsServiceRequest(this.attributes, info, attributes, raltetraNames);

        MobileRaltetraGetTreatmentAssignmentResponse response = null;
        try {
            try {
                ServiceResponse res = serviceClient.execute(basePath, req);

                Map assignments = res.getAssignments();

                // An empty assignment map, which is also what a 204 response produces, is treated
                // as a failure.
                if (assignments == null || assignments.isEmpty()){
                    Log.e("MWAC", "Service doesn't return assignments.");
                    throw new MobileRaltetraException("Service doesn't return assignments.");
                }

                TestUtils.log("Successfully retrieved " + assignments.size() + " assignments from the service.");
                response = buildTreatmentResponse(raltetraNames, assignments, res.getCacheInterval());
            } catch (IOException e) {
                Log.e("MWAC", "Exception retrieving assignments from service.", e);
                throw new MobileRaltetraException(e);
            }
        } catch (Throwable e) {
            metricClient.recordCount(Metrics.WMCGetTreatmentAssignmentsFailure,1);
            throw e;
        }
        metricClient.recordTime(Metrics.WMCGetTreatmentAssignmentsInvokeTime, System.nanoTime() - raltetraMetricsGetTreatmentAssignmentInvokeStartTime, true);
        return response;
    }
}
