/*
 * Builds a DELETE request that withdraws a not-interested mark on one work for one profile. The
 * two URIs given to the constructor are sent as URL parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import java.util.HashMap;
import java.util.Map;

public class DeleteUserNotInterestedWorkRequest extends GrokServiceRequest
{
    private static final String URL_KEY = "cmd.grok.postUserNotInterested";

    private final String workUri;
    private final String profileUri;

    public DeleteUserNotInterestedWorkRequest(String profileUri, String workUri)
    {
        this.profileUri = profileUri;
        this.workUri = workUri;
    }

    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.DELETE_USER_NOT_INTERESTED_WORK;
    }

    @Override
    public Map getUrlParameters()
    {
        // A new map is built on each call. A null URI is stored as a null value, because HashMap
        // accepts nulls.
        Map<String, String> params = new HashMap<String, String>();
        params.put("profile_uri", profileUri);
        params.put("work_uri", workUri);
        return params;
    }

    @Override
    public String getHttpRequestMethod()
    {
        return "DELETE";
    }

    @Override
    public String getURLKey()
    {
        return URL_KEY;
    }
}
