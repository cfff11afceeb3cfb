/*
 * Describes a GET request for challenges under the challenges key, with no URL variables to fill
 * in.
 */
package com.amazon.kindle.restricted.webservices.grok;

import java.net.MalformedURLException;
import java.net.URL;

public class GetChallengesRequest extends GrokServiceRequest
{
    private static final String URL_KEY = "cmd.grok.challenges";

    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_CHALLENGES;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException
    {
        if (url == null)
        {
            return null;
        }

        // The URL is rebuilt from its protocol, host, port and file without any substitution, so
        // any user info and #reference are dropped. A null URL gives null.
        String file = url.getFile();
        return new URL(url.getProtocol(), url.getHost(), url.getPort(), file);
    }

    @Override
    public String getHttpRequestMethod()
    {
        return "GET";
    }

    @Override
    public String getURLKey()
    {
        return URL_KEY;
    }
}
