/*
 * Describes a GET for one folder within a group, read into TopicFolderImpl. The group and folder
 * identifiers are both parsed from URIs before they fill GROUPID and FOLDERID. The class adds no
 * query parameters of its own.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.TopicFolderImpl;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getTopicFolder (groups/$GROUPID/folders/$FOLDERID), read into TopicFolderImpl.
 */
public class GetTopicFolderRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getTopicFolder";

    private final String groupId;
    private final String folderId;

    public GetTopicFolderRequest(String groupId, String folderId) {
        this.groupId = groupId;
        this.folderId = folderId;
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
        return RequestMetric.GET_TOPIC_FOLDER;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return TopicFolderImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Parsing runs each time the URL is built, so the fields keep exactly the values the
        // caller passed.
        return fillPath(url, "GROUPID", GrokResourceUtils.parseIdFromURI(groupId), "FOLDERID", GrokResourceUtils.parseIdFromURI(folderId));
    }
}
