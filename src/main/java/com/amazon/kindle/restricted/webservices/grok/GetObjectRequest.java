/*
 * Fetches an object of any type by type name and object value. The constructor keeps both.
 * setUrlVariables puts the type unchanged into TYPE and the parseIdFromURI result of the object
 * value into OBJECTID. Because getResourceType returns GrokResource itself, the declared result
 * type is the general base type rather than a specific resource.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getObject ($TYPE/$OBJECTID), read into GrokResource.
 */
public class GetObjectRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getObject";

    private final String type;
    private final String objectId;

    public GetObjectRequest(String type, String objectId) {
        this.type = type;
        this.objectId = objectId;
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
        return RequestMetric.GET_OBJECT;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        // Returns the base GrokResource class, since this one request serves every object type.
        return GrokResource.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Only objectId is parsed; type is used as given, so it must already match the path
        // segment.
        return fillPath(url, "TYPE", type, "OBJECTID", GrokResourceUtils.parseIdFromURI(objectId));
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the raw constructor value, not the parsed ID that goes into the path.
     */
    public String getObjectId() {
        return objectId;
    }
}
