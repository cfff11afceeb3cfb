/*
 * A request whose success result is the raw NetworkResponse, with the string body set after the
 * base request is built.
 */
package com.selvivo.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class SingleRequest extends BaseRequest<NetworkResponse> {

    public SingleRequest(int method, String url, String requestBody, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        setRequestBody(requestBody);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(final NetworkResponse response) {
        // No parsing is done; the null cache entry means Volley stores nothing in its cache for
        // this response.
        return Response.success(response, null);
    }
}
