package com.amazon.kindle.restricted.webservices.grok;

import java.util.HashMap;
import java.util.Map;

/**
 * Get the link between device profile and profile at grok. If such a link
 * exists it will also provide goodreads for book credentials
 */
public class GetProfileLinkWithGRFBCredsRequest extends GetProfileLinkRequest
{
    private static final String URL_KEY = "cmd.grok.getGRFBCreds";

    @Override
    public Map getUrlParameters()
    {
        Map<String, String> urlParams = new HashMap<String, String>();
        // Always sends getGRFBCreds=true under its own key. It inherits GET, the metric and the
        // 404 constant from GetProfileLinkRequest.
        urlParams.put("getGRFBCreds", Boolean.TRUE.toString());
        return urlParams;
    }

    @Override
    public String getURLKey()
    {
        return URL_KEY;
    }
}
