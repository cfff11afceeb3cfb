/*
 * Fetches a single list. The constructor keeps the list value, and setUrlVariables passes it
 * through GrokResourceUtils.parseIdFromURI into LISTID. The response is read into GRList, with no
 * query parameters of its own.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GRList;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getList (lists/$LISTID), read into GRList.
 */
public class GetListRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getList";

    private final String listId;

    public GetListRequest(String listId) {
        this.listId = listId;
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
        return RequestMetric.GET_LIST;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return GRList.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Only the parsed ID reaches the path; the raw listId is kept only in the field.
        return fillPath(url, "LISTID", GrokResourceUtils.parseIdFromURI(listId));
    }
}
