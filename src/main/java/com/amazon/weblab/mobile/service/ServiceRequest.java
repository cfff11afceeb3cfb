/*
 * Holds the fields shared by service requests and turns them into the query string and HTTP
 * headers that ServiceClient sends. The constructor copies session, marketplace, customer, app,
 * OS, attribute and domain values from its arguments once. appendQueryParams adds them to a
 * Uri.Builder, together with a package name and app label read from the Android context at call
 * time. getHeaders supplies the accept and client-id headers. Subclasses supply the body through
 * getBody, which ServiceClient posts whenever it is non-null.
 */
package com.amazon.weblab.mobile.service;

import android.content.Context;
import android.net.Uri;

import com.amazon.weblab.mobile.metrics.ApplicationContextHolder;
import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.settings.IMobileWeblabClientAttributes;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This is the base class for requests to the getTreatmentAssignments and triggerExposure services.
 */
abstract class ServiceRequest {
    private String sessionId;
    private String marketplaceId;
    private String directedId;
    private String appVersion;
    private String osName;
    private String osVersion;
    /**
     * Despite the name, these client attributes are sent by appendQueryParams as extra query
     * parameters, not as HTTP headers.
     */
    private Map headers;
    private MobileWeblabDomain domain;

    String clientIdentifier;


    /**
     * Filled from the app name in the client attributes and sent as the x-client-id header.
     */
    private String clientId;

    /**
     * Initialize a ServiceRequest.
     *
     * @param attributes the MobileWeblabClientAttributes needed to make a mobile weblab request
     * @param info the Info object provided by the client.
     * @throws IllegalArgumentException
     */
    ServiceRequest(IMobileWeblabClientAttributes attributes, SessionInfo info, CustomerInfo attr) {

        // Validates info and each client attribute that appendQueryParams and getHeaders send, so
        // those methods can use them without checks. Empty strings are rejected everywhere except
        // for the OS, which only has to be non-null.
        if (info == null)
            throw new IllegalArgumentException("info can't be null.");

        if (attributes == null)
            throw new IllegalArgumentException("attributes can't be null.");
        if ((attributes.getAppName() == null || attributes.getAppName().isEmpty()))
            throw new IllegalArgumentException("App name can't be null or empty.");
        if(attributes.getAppVersion() == null || attributes.getAppVersion().isEmpty())
            throw new IllegalArgumentException("App version can't be null or empty.");
        if (attributes.getOs() == null)
            throw new IllegalArgumentException("OS can't be null.");
        if (attributes.getOsVersion() == null || attributes.getOsVersion().isEmpty())
            throw new IllegalArgumentException("OS version can't be null or empty.");
        if (attributes.getAttributes() == null)
            throw new IllegalArgumentException("client attributes can't be null");

        sessionId = info.getSession();
        marketplaceId = info.getMarketplace();
        directedId = attr.getCustomerId();
        clientId = attributes.getAppName();
        appVersion = attributes.getAppVersion();
        osName = attributes.getOs().toString();
        osVersion = attributes.getOsVersion();
        headers = attributes.getAttributes();
        clientIdentifier = attributes.getIdentifier();
        domain = attributes.getDomain();
    }

    /**
     * Get the body string of the request.
     * @throws MobileWeblabException
     * @return the body string
     */
    abstract String getBody() throws MobileWeblabException;

    /**
     * Reads the readable app label from the Android application context. An empty label becomes
     * null, and so does any exception, so host-app is then omitted. A label over 50 characters
     * keeps its first 50 plus "...", 53 characters in all.
     */
    private String getAppName() {
        try {
            Context context =ApplicationContextHolder.getContext();
            String  appName =
                    context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            if(appName.equals(""))
                appName = null;
            else if(appName.length() > 50)
                appName = appName.substring(0, 50) + "...";
            return appName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same 50-character truncation as getAppName, but a failure yields a fixed
     * placeholder instead of null, so app-id is always sent.
     */
    private String getPackageName2() {
        try {
            String result = ApplicationContextHolder.getContext().getPackageName();
            if (result.length()>50)
                result = result.substring(0, 50) + "...";
            return result;
        } catch (Exception e){
            return "ANDROID_FAILED_PACKAGE_NAME";
        }
    }


    /**
     * Append query parameters to the uri bulider.
     *
     * @param reqBuilder a UriBuilder
     */
    void appendQueryParams(Uri.Builder reqBuilder) {
        // Parameters are appended in a fixed order. directed-id and host-app are skipped when
        // absent, and stage is added only outside PROD. The resulting URI, client attributes
        // included, must stay under 8190 characters, or ServiceClient.execute throws
        // UriTooLongException before connecting.
        reqBuilder.appendQueryParameter("session-id", sessionId);
        reqBuilder.appendQueryParameter("marketplace-id", marketplaceId);

        if (directedId != null && !directedId.isEmpty()) {
            reqBuilder.appendQueryParameter("directed-id", directedId);
        }


        reqBuilder.appendQueryParameter("app-version", appVersion);
        reqBuilder.appendQueryParameter("os", osName);
        reqBuilder.appendQueryParameter("os-version", osVersion);
        reqBuilder.appendQueryParameter("app-id", getPackageName2());
        reqBuilder.appendQueryParameter("library-id", "1");

        String appName = getAppName();
        if (appName != null) {
            reqBuilder.appendQueryParameter("host-app", appName);
        }
        // Each client attribute becomes its own query parameter, in the map's iteration order.
        Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry<String, String> headerEntry = iter.next();
            reqBuilder.appendQueryParameter(headerEntry.getKey(), headerEntry.getValue());
        }

        if(domain != null && domain != MobileWeblabDomain.PROD)
            reqBuilder.appendQueryParameter("stage", domain.getDomainValue());
    }


    /**
     * Get the header map of the request.
     *
     * @return the header map.
     */
    Map getHeaders(){
        // A new map is built on each call. ServiceClient copies each entry onto the connection as
        // a request property on every attempt, after its own Cache-Control header.
        Map m = new HashMap();
        m.put("accept", "application/json");
        m.put("x-client-id", clientId);
        return m;
    }
}
