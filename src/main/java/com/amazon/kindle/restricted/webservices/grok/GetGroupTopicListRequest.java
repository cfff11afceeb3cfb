/*
 * Pages through the topics of one folder in a group. The constructor keeps the group value, the
 * folder value and an optional start_after value. setUrlVariables reduces the group and folder
 * values with GrokResourceUtils.parseIdFromURI before they fill the path. getUrlParameters appends
 * start_after to the PagedRequest parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupTopicList;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getGroupTopicList (groups/$GROUPID/folders/$FOLDERID/topics), read into GroupTopicList.
 */
public class GetGroupTopicListRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getGroupTopicList";

    private final String groupId;
    private final String folderId;
    /**
     * Not part of the path; it only becomes the start_after query parameter.
     */
    private final String startAfter;

    public GetGroupTopicListRequest(String groupId, String folderId, String startAfter) {
        this.groupId = groupId;
        this.folderId = folderId;
        this.startAfter = startAfter;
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
        return RequestMetric.GET_GROUP_TOPIC_LIST;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return GroupTopicList.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Group and folder values are each passed through parseIdFromURI, and each result is
        // paired with its own placeholder name.
        return fillPath(url, "GROUPID", GrokResourceUtils.parseIdFromURI(groupId), "FOLDERID", GrokResourceUtils.parseIdFromURI(folderId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // The inherited map is extended, so the PagedRequest entries are sent together with
        // start_after.
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("start_after", startAfter));
        return parameters;
    }
}
