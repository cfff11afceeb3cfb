package com.a9.mobile.api.aitl;

import android.util.Pair;

import com.a9.mobile.api.aitl.models.AskAmazonResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.apache.http.HttpEntity;

/**
 * Abstract class that defines an Ask Amazon Request. Used in AskAmazonManager.
 */
public abstract class AskAmazonRequest<T extends AskAmazonResponse> {

    /**
     * Parameter names and platform value shared by the concrete requests, in the query string or
     * POST metadata.
     */
    protected static final String PLATFORM_ANDROID = "ANDROID";
    protected static final String PARAM_PLATFORM = "platform";
    protected static final String PARAM_DEVICE_ID = "deviceId";
    protected static final String PARAM_CUSTOMER_ID = "customerId";
    /**
     * Must be set before sending. Both Volley listeners dereference it when called.
     */
    private AskAmazonResponseListener<T> responseListener;

    /**
     * Returns the volley defined response listener
     *
     * @return volley response listener
     */
    Response.Listener<T> getVolleyResponseListener() {
        // Adapts Volley's callback to the request's own listener. It is looked up at callback
        // time, so a listener set after sending still receives the result.
        return new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                responseListener.onSuccess(response);
            }
        };
    }

    /**
     * Returns the volley defined error listener
     *
     * @return volley error listener
     */
    Response.ErrorListener getVolleyErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onError(error);
            }
        };
    }

    /**
     * Returns a multi part http entity to be used for post type requests
     *
     * @return an http entity
     */
    HttpEntity getMultipartEntity() {
        // Default for GET requests. POST subclasses override this to supply their body.
        return null;
    }

    /**
     * @return a list of custom query parameter name/value pairs
     */

    abstract List<Pair<String,String>> getEncodedQueryParameters();

    /**
     * @return the volley request http method
     */
    abstract int getHttpMethod();
    
    /**
     * Returns the response type
     *
     * @return the class that can be parsed by GSON
     */
    abstract Class<T> getResponseType();
    
    /**
     * @return the request specific url path
     */
    abstract String getEncodedUrlPath();

    /**
     * Set the response listener
     * @param responseListener
     */
    public void setResponseListener(AskAmazonResponseListener<T> responseListener) {
        this.responseListener = responseListener;
    }
}
