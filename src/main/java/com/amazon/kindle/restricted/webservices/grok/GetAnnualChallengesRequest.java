/*
 * Describes one read-only request for a year's challenges. The getters supply the URL key, the GET
 * method, the metric and the AnnualChallenges result type. setUrlVariables then puts the stored
 * year into the YEAR placeholder of the path template.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.AnnualChallenges;
import com.amazon.kindle.grok.GrokResource;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getAnnualChallenges (challenges/annual/$YEAR), read into AnnualChallenges.
 */
public class GetAnnualChallengesRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getAnnualChallenges";

    /**
     * Put into the path exactly as given; unlike the ID-based requests, it does not go through
     * parseIdFromURI first. getYear returns this same string.
     */
    private final String year;

    public GetAnnualChallengesRequest(String year) {
        this.year = year;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_ANNUAL_CHALLENGES;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return AnnualChallenges.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "YEAR", year);
    }

    public String getYear() {
        return year;
    }
}
