package com.a9.mobile.api.aitl;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;

/**
 * Helper class to parse json responses into GSON types and
 * add multipart http entities for post requests.
 *
 * @param <T> GSON parsable POJO type
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Volley request that turns the response body into a T with Gson and can carry a multipart
     * body.
     */
    private final Response.Listener<T> listener;
    private final Class<T> clazz;
    private HttpEntity entity; // used for POST requests

    /**
     * Create a request to the server
     *
     * @param method either POST or GET request
     * @param gsonUrl the url to call
     * @param clazz the class type
     * @param successListener response listener defined by Volley
     * @param errorListener error listener defined by Volley
     */
    public GsonRequest(int method, String gsonUrl, Class<T> clazz, Response.Listener<T> successListener, Response.ErrorListener errorListener) {
        super(method, gsonUrl, errorListener);
        this.clazz = clazz;
        listener = successListener;
    }

    @Override
    protected void deliverResponse(T response) {
        // The listener may be null, and then the parsed result is simply dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the response headers, falling back to Volley's
            // default when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(jsonStringToGson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Parses json into a class defined by the class
     * @param json Input json String
     * @param clazz Desired class output
     * @param <T> Desired class type
     * @return Parsed class
     */
    static <T> T jsonStringToGson(String json, Class<T> clazz) {
        // Plain Gson: fields map by exact name, and unknown JSON keys are ignored.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, clazz);
    }

    @Override
    public String getBodyContentType() {
        // The multipart content type carries the boundary, so it must match the body from getBody.
        if( entity != null)
        {
        	return entity.getContentType().getValue();
        }
        else{
        	return super.getBodyContentType();
        }
    }
    
    @Override
    public byte[] getBody() throws AuthFailureError {
        if (entity != null) {
            // The whole entity is buffered in memory. A write failure fails the request, so a partial
            // body is never sent.
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
            	entity.writeTo(output);
            } catch (IOException e) {
                e.printStackTrace();
                throw new AuthFailureError("Failed to write multipart entity", e);
            }
            return output.toByteArray();
        } else {
            return super.getBody();
        }
    }

    /**
     * Call before the request is queued. The entity replaces the default body and content type.
     */
    public void addMultipartEntity(HttpEntity entity){
        this.entity = entity;
    }
}
