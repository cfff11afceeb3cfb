/*
 * Describes a paged GET for the people linked to a resource, read into People. The resource kind
 * and id fill the RESOURCE and RESOURCEID placeholders as given, so one class serves any resource
 * kind. The edge direction is fixed at construction. Edge types, relationship types and the
 * new-updates flag are optional and must be set before getUrlParameters builds the query, because
 * that method reads the fields at the time it is called.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.People;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * GET cmd.grok.getSocial ($RESOURCE/$RESOURCEID/social), read into People.
 */
public class GetSocialRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getSocial";

    private final String resource;
    private final String resourceId;
    /** Which edges: "inEdges" (who points at the resource) or "outEdges" (whom it points at). */
    private final String edgeDirection;
    /**
     * This stays null unless setEdgeTypes is called. The list itself, not a joined string, is
     * passed to params.
     */
    private List<String> edgeTypes;
    private List<String> relationshipTypes;
    private boolean newUpdates;

    public GetSocialRequest(String resource, String resourceId, String edgeDirection) {
        this.resource = resource;
        this.resourceId = resourceId;
        this.edgeDirection = edgeDirection;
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
        return RequestMetric.GET_SOCIAL;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return People.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "RESOURCE", resource, "RESOURCEID", resourceId);
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // newUpdates becomes "true" or null, never "false". For example, an unset flag passes null
        // under new_updates. Both lists are handed to params as List objects, and every entry is
        // merged over the paged parent's map.
        parameters.putAll(params("edge_direction", edgeDirection, "edge_types", edgeTypes, "relationship_types", relationshipTypes, "new_updates", newUpdates ? "true" : null));
        return parameters;
    }

    public void setEdgeTypes(List<String> edgeTypes) {
        this.edgeTypes = edgeTypes;
    }

    public void setRelationshipTypes(List<String> relationshipTypes) {
        this.relationshipTypes = relationshipTypes;
    }

    /** Asks, as the message threads request does, for the edges with new updates (sent only when true). */
    public void setNewUpdates(boolean newUpdates) {
        this.newUpdates = newUpdates;
    }
}
