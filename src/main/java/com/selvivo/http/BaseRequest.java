package com.selvivo.http;

import com.amazon.security.DataClassification;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.selvivo.android.log.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base Request that keeps its own headers and request body and hands the parsed response
 * to a listener.
 * @param <T> The type the NetworkResponse is parsed into
 */
public abstract class BaseRequest<T> extends Request<T> {
    protected static Log LOG = new Log("GR.Request");
    /**
     * Timeout for each attempt, used by the retry policy below.
     */
    private final static int TIMEOUT_MS = 5000;
    /**
     * Headers need to be managed locally.
     */
    private Map<String, String> headers;
    private String requestBody;
    protected final Response.Listener<T> listener;

    /**
     * Initializes a request and sets an onResponseListener.
     * @param method   The HTTP method to use.
     * @param url      The URL to fetch the request at.
     * @param listener A listener to receive the response.
     * @param errorListener  A listener for when an error occurs.
     */
    public BaseRequest(
        int method,
        String url,
        Response.Listener<T> listener,
        Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.headers = new HashMap<>();
        // Responses are never served from or stored in Volley's cache.
        this.setShouldCache(false);
        // Allows at most one retry. With the default backoff multiplier of 1, the retry's timeout
        // doubles: 5000 ms, then 10000 ms.
        this.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<java.lang.String, java.lang.String> getHeaders() {
        // Returns the live map, so callers that change it change the headers that are sent.
        return this.headers;
    }

    @Override
    public byte[] getBody() {
        // A null body means no body is written.
        if (requestBody == null) {
            return null;
        }
        try {
            // Uses Volley's params encoding, which is UTF-8 unless a subclass overrides it.
            return requestBody.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            LOG.e(
                DataClassification.NONE,
                false,
                "Error retrieving bytes from request body",
                e);
            return null; // Should never happen
        }
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getRequestBody() {
        return requestBody;
    }

    /**
     * Sets headers on a request.
     * @param headers A map of header key value pairs.
     */
    public void setHeaders(Map<String, String> headers) {
        // Merges into the existing headers. Keys already present are overwritten and the others
        // are kept. A null map throws NullPointerException.
        this.headers.putAll(headers);
    }

    /**
     * Adds a header to the headers list.
     * @param key A header key
     * @param value The header value
     */
    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    /**
     * Returns the listener for this request.
     * @return The request listener.
     */
    public Response.Listener<T> getListener() {
        return listener;
    }
}
