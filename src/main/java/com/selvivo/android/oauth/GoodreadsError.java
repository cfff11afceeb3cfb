/*
 * Wraps a failed Volley call and, when the failure carries a response, reads the server's error
 * JSON into a numeric code and two messages. The body is gunzipped first if the Content-Encoding
 * header says so. Built with null, every field keeps its default: code 0 and both messages null.
 */
package com.selvivo.android.oauth;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.selvivo.util.GZipUtils;

import java.io.Serializable;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class GoodreadsError implements Serializable {
    private long code;
    private String genericMessage;
    private String friendlyMessage;
    /**
     * Kept only for getStatusCode; when it is null that method must not be called.
     */
    private final VolleyError volleyError;

    public GoodreadsError(VolleyError volleyError) {
        this.volleyError = volleyError;
        if(volleyError != null) {
            processError(volleyError);
        }
    }

    /**
     * Expects a non-null networkResponse. Only fields present under the top-level "error" object
     * are set, so {"error":{"friendly":"x"}} gives friendly x, generic null and code 0.
     */
    private void processError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        String finalResponse = isZippedResponse(response) ? GZipUtils.decompress(response.data) : new String(response.data);
        JSONObject jsonObject = (JSONObject) JSONValue.parse(finalResponse);
        if (jsonObject != null) {
            JSONObject errorObject = (JSONObject) jsonObject.get("error");
            if (errorObject != null) {
                this.genericMessage = (String) errorObject.get("generic");
                this.friendlyMessage = (String) errorObject.get("friendly");
                Object code = errorObject.get("code");
                if (code != null) {
                    // json-simple parses integer literals as Long, so this cast unboxes that
                    // value.
                    this.code = (long) code;
                }
            }
        }
    }

    private boolean isZippedResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        return GZipUtils.isGZip(headers != null ? headers.get("Content-Encoding") : null);
    }

    public int getStatusCode() {
        return volleyError.networkResponse.statusCode;
    }

    @Override
    public String toString() {
        return "GoodreadsError{" +
                "code=" + code +
                ", genericMessage='" + genericMessage + '\'' +
                ", friendlyMessage='" + friendlyMessage + '\'' +
                '}';
    }

    public long getCode() {
        return code;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public String getGenericMessage() {
        return genericMessage;
    }
}
