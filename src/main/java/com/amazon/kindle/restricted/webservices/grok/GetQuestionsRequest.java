/*
 * Describes a GET for a page of questions about one resource. The resource URI, page size, cursor
 * and spoiler flag are held in settable fields. getUrlParameters turns them into query parameters
 * each time it is called, so a setter called before that changes what is sent. The remaining
 * overrides return fixed values: the metric, the Questions resource type, the HTTP method and the
 * URL key.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Questions;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests a list of question views.
 */
public class GetQuestionsRequest extends GrokServiceRequest
{
    private String resourceURI;
    private Integer limit;
    private String startAfter;
    /**
     * Three-state flag; null means no preference is passed along, and the parameter value is null.
     */
    private Boolean excludeSpoilers;

    private static final String URL_KEY = "cmd.grok.getQuestions";

    /**
     * Requests a list of question views.
     * 
     * @param resourceURI Resource to query for.
     * @param limit The number of items requested.
     * @param startAfter The cursor value to seek to.
     * @param excludeSpoilers Whether questions marked as spoilers are to be excluded.
     */
    public GetQuestionsRequest(String resourceURI, Integer limit, String startAfter,
        Boolean excludeSpoilers)
    {
        this.resourceURI = resourceURI;
        this.limit = limit;
        this.startAfter = startAfter;
        this.excludeSpoilers = excludeSpoilers;

    }

    @Override
    public Map getUrlParameters()
    {
        // Built fresh on each call from the current field values. All four keys are present even
        // when their values are null.
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("resource_uri", resourceURI);
        parameters.put("start_after", startAfter);
        // A limit of 10 becomes "10"; a null limit stays null.
        parameters.put("limit", limit != null ? limit.toString() : null);
        // Boolean.toString gives "true" or "false".
        parameters.put("exclude_spoilers",
            excludeSpoilers != null ? excludeSpoilers.toString() : null);
        return parameters;
    }

    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_QUESTIONS;
    }

    public String getResourceURI()
    {
        return resourceURI;
    }

    /**
     * Setters take effect on the next call to getUrlParameters, since the map is rebuilt from
     * these fields each time.
     */
    public void setResourceURI(String resourceURI)
    {
        this.resourceURI = resourceURI;
    }

    public Integer getLimit()
    {
        return limit;
    }

    public void setLimit(Integer limit)
    {
        this.limit = limit;
    }

    public String getStartAfter()
    {
        return startAfter;
    }

    public void setStartAfter(String startAfter)
    {
        this.startAfter = startAfter;
    }

    public Boolean getExcludeSpoilers()
    {
        return excludeSpoilers;
    }

    public void setExcludeSpoilers(Boolean excludeSpoilers)
    {
        this.excludeSpoilers = excludeSpoilers;
    }

    @Override
    public Class<? extends GrokResource> getResourceType()
    {
        return Questions.class;
    }

    @Override
    public String getHttpRequestMethod()
    {
        return "GET";
    }

    @Override
    public String getURLKey()
    {
        return URL_KEY;
    }
}
