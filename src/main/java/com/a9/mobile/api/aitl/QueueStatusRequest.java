/*
 * Describes a GET to the queueStatus path whose reply is parsed into QueueStatusResponse. The
 * manager appends this path to the service URL, then adds the returned query pairs and the
 * authentication parameters after them.
 */
package com.a9.mobile.api.aitl;

import android.net.Uri;
import android.util.Pair;

import com.a9.mobile.api.aitl.models.QueueStatusResponse;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * A request that gets the current queue status from the server.
 */
public class QueueStatusRequest extends AskAmazonRequest<QueueStatusResponse> {

    private String deviceId;
    private String customerId;
    private static final String URL_PATH_STATUS = "queueStatus";
    
    /**
     * Creates a queue status request
     *
     * @param deviceId
     * @param customerId
     */
    public QueueStatusRequest(final String deviceId, final String customerId) {
        this.deviceId = deviceId;
        this.customerId = customerId;
    }

    @Override
    List<Pair<String, String>> getEncodedQueryParameters() {
        // The IDs are percent-encoded here because the manager inserts these pairs into the
        // encoded query unchanged; for example, a device ID "a b" becomes a%20b. The platform
        // constant needs no encoding.
        List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
        params.add(new Pair<String, String>(PARAM_PLATFORM, PLATFORM_ANDROID));
        params.add(new Pair<String, String>(PARAM_DEVICE_ID, Uri.encode(deviceId)));
        params.add(new Pair<String, String>(PARAM_CUSTOMER_ID, Uri.encode(customerId)));
        return params;
    }

    @Override
    int getHttpMethod() {
        return Request.Method.GET;
    }

    @Override
    Class<QueueStatusResponse> getResponseType() {
        return QueueStatusResponse.class;
    }

    @Override
    String getEncodedUrlPath() {
        return URL_PATH_STATUS;
    }
}
