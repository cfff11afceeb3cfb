/*
 * Describes a GET for a page of answers to one question, given the question URI, a page size and a
 * cursor. getUrlParameters sends all three as query parameters. setUrlVariables parses the
 * question ID out of the URI each time it is called. The fields have setters, and equals and
 * hashCode compare them, so two requests with the same values count as equal.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.grok.Answers;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests a list of answer views.
 */
public class GetAnswersRequest extends GrokServiceRequest
{

    /**
     * Read again on every call to setUrlVariables, so setQuestionURI changes the ID placed in
     * later URLs.
     */
    private String questionURI;
    /**
     * A null limit is sent as a null parameter value.
     */
    private Integer limit;
    private String startAfter;
    
    private static final String URL_KEY = "cmd.grok.getAnswers";
    
    /**
     * Requests a list of answer views.
     * 
     * @param questionURI The URI of the question to query for.
     * @param limit The number of items requested.
     * @param startAfter The cursor value to seek to.
     */
    public GetAnswersRequest(String questionURI, Integer limit, String startAfter)
    {
        this.questionURI = questionURI;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    @Override
    public Map getUrlParameters()
    {
        Map<String, String> parameters = new HashMap<String, String>();
        // Each key is put even when its value is null, so the map always holds all three keys.
        parameters.put("question_uri", questionURI);        
        parameters.put("start_after", startAfter);        
        // The Integer is sent in decimal text, so 25 becomes "25".
        parameters.put("limit", limit != null ? limit.toString() : null);
        return parameters;
    }
    
    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_ANSWERS;
    }
    
    @Override
    public URL setUrlVariables(URL url)
        throws MalformedURLException
    {
        if (url == null) {
            return null;
        }
        String file = url.getFile();
        // Unlike a single-answer request, the ID is parsed here at call time and not cached. An
        // unparsable URI gives an empty replacement.
        String questionId = GrokResourceUtils.parseIdFromURI(questionURI);
        String result = StringUtil.replaceAll(file, "$QUESTIONID", StringUtil.isNotEmpty(questionId) ? questionId : "");
        // Rebuilding the URL keeps protocol, host, port and the substituted file, but drops the
        // fragment and user info.
        url = new URL(url.getProtocol(), url.getHost(), url.getPort(), result);
        return url;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so a subclass instance never equals a
        // GetAnswersRequest.
        if (o == null || getClass() != o.getClass()) return false;

        GetAnswersRequest that = (GetAnswersRequest) o;

        // Nulls compare equal only to nulls, which matches the 0 that hashCode uses for a null
        // field.
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        if (questionURI != null ? !questionURI.equals(that.questionURI) : that.questionURI != null) return false;
        if (startAfter != null ? !startAfter.equals(that.startAfter) : that.startAfter != null) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares. With all of them null the result is
        // 0.
        int result = questionURI != null ? questionURI.hashCode() : 0;
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (startAfter != null ? startAfter.hashCode() : 0);
        return result;
    }

	public String getQuestionURI()
    {
	    return questionURI;
    }

	/**
	 * The setters change fields used by equals and hashCode, so a request held in a hash-based
	 * collection must not be changed there.
	 */
	public void setQuestionURI(String questionURI)
    {
	    this.questionURI = questionURI;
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

    @Override
    public Class<? extends GrokResource> getResourceType()
    {
        return Answers.class;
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
