package com.selvivo.http;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Map;

/**
 * Builds Requests. When impersonating, the cid, deviceType and dsn parameters are added
 * to the request URL.
 */
public class RequestFactory {

    private final String cid;
    private final String deviceType;
    private final String dsn;
    /**
     * Set to true only by the three-argument constructor.
     */
    private boolean shouldImpersonate = false;

    /**
     * Construct with no API parameters
     */
    public RequestFactory() {
        // Without impersonation, endpoints are used unchanged.
        this.cid = null;
        this.deviceType = null;
        this.dsn = null;
    }

    /**
     * Construct a factory that impersonates the given device
     *
     * @param cid          - API cid param
     * @param deviceType   - API deviceType param
     * @param dsn          - Amazon dsn param
     */
    public RequestFactory(String cid, String deviceType, String dsn) {
        this.cid = cid;
        this.deviceType = deviceType;
        this.dsn = dsn;
        this.shouldImpersonate = true;
    }

    /**
     * Builds a Single Request.
     *
     * @return A built Single Request
     */
    public SingleRequest getSingleRequest(
            int method,
            String endpoint,
            String body,
            Response.Listener<NetworkResponse> listener,
            Response.ErrorListener errorListener) {
        return new SingleRequest(
                method,
                buildUrl(endpoint),
                body,
                listener,
                errorListener
        );
    }

    /**
     * Builds a batch request.
     *
     * @return A built batch request.
     */
    public BatchRequest getBatchRequest(
                Map<Integer, SingleRequest> requests,
                String endpoint,
                @NonNull Response.Listener<Map<Integer, NetworkResponse>> listener,
                @NonNull Response.ErrorListener errorListener) {
        // The batch URL gets the parameters too. Each SingleRequest made here already carries them
        // in its query, which BatchRequest copies into its part.
        return new BatchRequest(
                requests,
                buildUrl(endpoint),
                listener,
                errorListener);
    }

    private String buildUrl(String endpoint) {
        // Appends encoded parameters after any existing query. For example, "/api/x?a=1" becomes
        // "/api/x?a=1&cid=C&deviceType=D&dsn=S".
        if (shouldImpersonate) {
            Uri.Builder builder = Uri.parse(endpoint).buildUpon();
            builder.appendQueryParameter("cid", this.cid);
            builder.appendQueryParameter("deviceType", this.deviceType);
            builder.appendQueryParameter("dsn", this.dsn);
            return builder.build().toString();
        }
        return endpoint;
    }
}
