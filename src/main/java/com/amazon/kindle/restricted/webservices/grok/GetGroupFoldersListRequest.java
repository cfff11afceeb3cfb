/*
 * Lists the folders of one group, page by page. The constructor keeps the group value and an
 * optional start_after value. setUrlVariables reduces the group value with
 * GrokResourceUtils.parseIdFromURI before it fills GROUPID. getUrlParameters adds start_after to
 * the parameters PagedRequest supplies.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupFoldersList;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getGroupFoldersList (groups/$GROUPID/folders), read into GroupFoldersList.
 */
public class GetGroupFoldersListRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getGroupFoldersList";

    private final String groupId;
    /**
     * Sent as the start_after query parameter next to the PagedRequest parameters.
     */
    private final String startAfter;

    public GetGroupFoldersListRequest(String groupId, String startAfter) {
        this.groupId = groupId;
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
        return RequestMetric.GET_GROUP_FOLDERS_LIST;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return GroupFoldersList.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Only the result of parseIdFromURI reaches the path, not the raw groupId that was passed
        // to the constructor.
        return fillPath(url, "GROUPID", GrokResourceUtils.parseIdFromURI(groupId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // The inherited map is kept and start_after is merged on top, so a same-named inherited
        // entry would be overwritten.
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("start_after", startAfter));
        return parameters;
    }
}
