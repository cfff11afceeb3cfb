/*
 * Builds a paged GET for the groups of one profile and reads the reply into UserGroupsList. The
 * bare id is taken out of the given profile value for the path. A start token and a privacy filter
 * are added to PagedRequest's paging parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.UserGroupsList;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * GET cmd.grok.getUserGroupsList (profiles/goodreads/$PROFILEID/groups), read into UserGroupsList.
 */
public class GetUserGroupsListRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getUserGroupsList";

    private final String profileId;
    private final String startAfter;
    private final List<String> privacyTypes;

    public GetUserGroupsListRequest(String profileId, String startAfter, List<String> privacyTypes) {
        this.profileId = profileId;
        this.startAfter = startAfter;
        this.privacyTypes = privacyTypes;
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
        return RequestMetric.GET_USER_GROUPS_LIST;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return UserGroupsList.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // These entries are put after PagedRequest's, so a non-null constructor startAfter
        // replaces one set through setStartAfter. When it is null, params leaves it out and the
        // inherited value stays. A privacy list such as [public, closed] is joined as
        // "public,closed".
        parameters.putAll(params("start_after", startAfter, "privacy", privacyTypes));
        return parameters;
    }
}
