/*
 * Describes a GET for the relationship from one profile to another, read into Relationship. Both
 * sides are given as URIs: the source URI supplies the profile type and id, and the target URI
 * supplies only its id for TARGETID. getTargetUri returns the target as given. No query parameters
 * are added here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.Relationship;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getRelationship (profiles/$PROFILETYPE/$PROFILEID/relationships/$TARGETID), read into Relationship.
 */
public class GetRelationshipRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getRelationship";

    private final String sourceUri;
    private final String targetUri;

    public GetRelationshipRequest(String sourceUri, String targetUri) {
        this.sourceUri = sourceUri;
        this.targetUri = targetUri;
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
        return RequestMetric.GET_RELATIONSHIP;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Relationship.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Parsing happens on each call rather than in the constructor, so the stored URIs stay
        // unchanged for getTargetUri.
        return fillPath(url, "PROFILETYPE", GrokResourceUtils.parseProfileTypeFromProfileURI(sourceUri), "PROFILEID", GrokResourceUtils.parseIdFromURI(sourceUri), "TARGETID", GrokResourceUtils.parseIdFromURI(targetUri));
    }

    public String getTargetUri() {
        return targetUri;
    }
}
