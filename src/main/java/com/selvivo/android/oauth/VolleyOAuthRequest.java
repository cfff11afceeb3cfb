package com.selvivo.android.oauth;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the sign-in endpoints that hands back the raw response. Its parameters travel in
 * the form-encoded body of the POST, in the order they were added; the HTTP stack adds the
 * credentials.
 */
public class VolleyOAuthRequest extends Request<NetworkResponse> {

    private final Response.Listener<NetworkResponse> listener;
    private final Map<String, String> parameters = new LinkedHashMap<String, String>();

    public VolleyOAuthRequest(int method, String url, Response.Listener<NetworkResponse> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** Adds a parameter; a null value is sent as an empty one. */
    public void addQueryStringParameter(String name, String value) {
        parameters.put(name, value == null ? "" : value);
    }

    @Override
    protected Map<String, String> getParams() {
        return parameters;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
