/*
 * Marks a work as not of interest to a profile by POSTing both URIs in a JSON body to a path with
 * no placeholders. It overrides neither getResourceType nor getKeysToInvalidate, so the base
 * class's versions apply.
 */
package com.amazon.kindle.restricted.webservices.grok;


/**
 * POST cmd.grok.postUserNotInterested (not_interested_works).
 */
public class PostUserNotInterestedWorkRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postUserNotInterested";

    private final String profileUri;
    private final String workUri;

    public PostUserNotInterestedWorkRequest(String profileUri, String workUri) {
        this.profileUri = profileUri;
        this.workUri = workUri;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "POST";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.POST_USER_NOT_INTERESTED_WORK;
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("profile_uri", profileUri, "work_uri", workUri);
    }
}
