/*
 * Describes a GET for a single answer, built from one answer URI. The constructor splits that URI
 * once into a question ID and an answer ID. setUrlVariables later writes those IDs into the
 * placeholders of a URL template. The other overrides return fixed values: the metric, the Answer
 * resource type, the HTTP method and the URL key.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Requests a single answer view.
 */
public class GetAnswerRequest extends GrokServiceRequest
{
    /**
     * Kept as given; the two IDs below are derived from it only once, in the constructor.
     */
    private final String answerURI;
    private final String questionId;
    private final String answerId;
    
    private static final String URL_KEY = "cmd.grok.getAnswer";
    
    /**
     * Requests a single answer view.
     * 
     * @param answerURI The URI for a single answer. 
     */
    public GetAnswerRequest(String answerURI)
    {
        this.answerURI = answerURI;
        GrokResourceUtils.QuestionAnswerPair idInfo = GrokResourceUtils.parseAnswerURI(answerURI);
        // If parsing fails both IDs stay null, and setUrlVariables then writes empty strings in
        // their place.
        this.questionId = idInfo == null ? null : idInfo.questionId;
        this.answerId = idInfo == null ? null : idInfo.answerId;
    }

    /**
     * @return The URI for a single answer. 
     */
    public String getAnswerURI()
    {
        return answerURI;
    }
    
    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_ANSWER;
    }

    @Override
    public Class<? extends GrokResource> getResourceType()
    {
        return Answer.class;
    }
       
    /**
     * @return The question ID.
     */
    public String getQuestionId()
    {
        return questionId;
    }
    
    /**
     * @return The answer ID.
     */
    public String getAnswerId()
    {
        return answerId;
    }

    @Override
    public URL setUrlVariables(URL url)
        throws MalformedURLException
    {
        if (url == null) {
            return null;
        }
        
        // getFile covers the path and the query, so placeholders in either part are replaced.
        String file = url.getFile();
        String result;
        // An empty or null ID removes its placeholder, so a template such as
        // /q/$QUESTIONID/a/$ANSWERID becomes /q//a/.
        result = StringUtil.replaceAll(file,
                                    "$QUESTIONID",
                                    StringUtil.isNotEmpty(questionId) ? questionId : "");
        result = StringUtil.replaceAll(result,
                                    "$ANSWERID",
                                    StringUtil.isNotEmpty(answerId) ? answerId : "");
        // Rebuilding from protocol, host, port and file drops any user info and fragment of the
        // incoming URL; a port of -1 keeps the protocol default.
        url = new URL(url.getProtocol(), url.getHost(), url.getPort(), result);
        return url;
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
