/*
 * Abstract base for vote requests. They share the votes URL key and a JSON body made of the source
 * URI, the target URI and the vote values. Subclasses supply the rest, such as the HTTP method.
 * The cache key comes from the target URI alone, so only the target's cached entry is dropped.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResourceUtils;

/**
 * Writes the votes a profile (source) gives a resource (target), e.g. on a list or a poll.
 */
public abstract class VotesRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.votes";

    private final String sourceUri;
    private final String targetUri;
    /**
     * A single string sent as is under "votes"; nothing here parses or checks it.
     */
    private final String voteValues;

    protected VotesRequest(String sourceUri, String targetUri, String voteValues) {
        this.sourceUri = sourceUri;
        this.targetUri = targetUri;
        this.voteValues = voteValues;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("source_uri", sourceUri, "target_uri", targetUri, "votes", voteValues);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // getResourceUri maps the target URI to the cache key; the source URI is never
        // invalidated.
        return new String[]{GrokResourceUtils.getResourceUri(targetUri)};
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public String getVoteValues() {
        return voteValues;
    }
}
