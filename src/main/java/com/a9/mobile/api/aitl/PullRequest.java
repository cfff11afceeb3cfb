package com.a9.mobile.api.aitl;

import android.net.Uri;
import android.util.Pair;

import com.a9.mobile.api.aitl.models.PullResponse;
import com.android.volley.Request;

import java.util.List;

/**
 * A request that gets the results of a job that has been submitted
 * 
 */
public class PullRequest extends AskAmazonRequest<PullResponse> {

	private String requestId;
	private String deviceId;
    /**
     * Yields results/ANDROID/<deviceId>/<requestId>. Each id is URI-encoded, so a slash in an id
     * stays inside one segment.
     */
    private static final String URL_PATH_RESULTS = "results/ANDROID/%s/%s";
    
		
	/**
	 * Creates a pull request with the request id to identify the particular job
	 *  
	 * @param clientDeviceId
	 * @param clientRequestId
	 */
	public PullRequest(final String clientDeviceId, final String clientRequestId)
	{
		this.deviceId = clientDeviceId;
		this.requestId = clientRequestId;
	}
	
    @Override
    List<Pair<String, String>> getEncodedQueryParameters() {
        return null;
    }

    @Override
    int getHttpMethod() {
        return Request.Method.GET;
    }

    @Override
    Class<PullResponse> getResponseType() {
        return PullResponse.class;
    }

    @Override
	String getEncodedUrlPath() {
    	// Encoded here because the manager appends this path without encoding it.
    	return String.format(URL_PATH_RESULTS, Uri.encode(getDeviceId()), Uri.encode(getRequestId()));
	}

	public String getDeviceId() {
		return deviceId;
	}
		
    public String getRequestId() {
        return requestId;
    }

}
