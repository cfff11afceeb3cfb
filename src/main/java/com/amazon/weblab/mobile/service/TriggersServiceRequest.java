/*
 * Builds the service request that reports triggered treatment assignments. The constructor keeps a
 * non-empty collection of assignments, appendQueryParams extends the endpoint with the triggers
 * path, getBody turns the assignments into a JSON document, and getHeaders marks that body as
 * JSON. The base request supplies the client, session and customer parts, and each override adds
 * to the base result rather than replacing it.
 */
package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.service.ServiceRequest;

import android.net.Uri;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;
import com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TriggersServiceRequest extends ServiceRequest {

    /**
     * Raw collection whose elements getBody reads back as TreatmentAssignment, so any other
     * element type fails there with a ClassCastException.
     */
    private Collection triggers;

    /**
     * Constructor
     * 
     * @param clientAttributes
     *            client attributes passed to the base request.
     * @param sessionInfo
     *            session of the request.
     * @param customerInfo
     *            customer of the request.
     * @param triggers
     *            treatment assignments to trigger. Can't be null or empty.
     */
    TriggersServiceRequest(IMobileWeblabClientAttributes clientAttributes, SessionInfo sessionInfo,
            CustomerInfo customerInfo, Collection triggers) {
        super(clientAttributes, sessionInfo, customerInfo);
        // Null and empty collections are refused here, so getBody never sends an empty Triggers
        // array.
        if (triggers == null) {
            throw new IllegalArgumentException("triggers can't null.");
        }

        if (triggers.isEmpty()) {
            throw new IllegalArgumentException("triggers can't be empty.");
        }

        this.triggers = triggers;
    }

    @Override
    void appendQueryParams(Uri.Builder serviceEndpointBuilder) {
        super.appendQueryParams(serviceEndpointBuilder);

        // The path segment goes after whatever the base request put on the builder, which is why
        // the base call comes first.
        serviceEndpointBuilder.appendEncodedPath("triggers/v2");
    }

    @Override
    String getBody() throws MobileWeblabException {
        try {
            // For two assignments the body is
            // {"Triggers":[{"Raltetra":…,"Treatment":…,"AllocationVersion":…},{…}]}, with entries
            // in the collection's iteration order.
            JSONArray triggersJSON = new JSONArray();
            Iterator iterator = triggers.iterator();
            while (iterator.hasNext()) {
                TreatmentAssignment treatmentAssignment = (TreatmentAssignment) iterator.next();
                JSONObject triggerJSON = new JSONObject();
                triggerJSON.put("Raltetra", treatmentAssignment.getWeblab());
                triggerJSON.put("Treatment", treatmentAssignment.getTreatment());
                triggerJSON.put("AllocationVersion", treatmentAssignment.getVersion());
                triggersJSON.put(triggerJSON);
            }
            JSONObject body = new JSONObject();
            body.put("Triggers", triggersJSON);
            return body.toString();
        } catch (JSONException exception) {
            // JSON failures are wrapped so callers deal only with MobileWeblabException.
            throw new MobileWeblabException("Cannot generate JSON object.", exception);
        }
    }

    @Override
    Map getHeaders() {
        Map headers = super.getHeaders();
        // Added to the map returned by the base request, replacing any value already stored under
        // the same key.
        headers.put("content-type", "application/json");
        return headers;
    }
}
