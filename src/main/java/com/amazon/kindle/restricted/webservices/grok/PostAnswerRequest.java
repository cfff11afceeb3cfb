/*
 * Builds the POST that adds an answer to a question: the question's id fills the path, the other
 * fields form the JSON body, and the reply is read as an Answer with headers kept. After the post,
 * the question and the book's question list, without its query string, are both listed for
 * invalidation. Cached copies that would not show the new answer are dropped.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postAnswer (questions/$QUESTIONID/answers), read into Answer.
 */
public class PostAnswerRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postAnswer";

    private final String questionUri;
    private final String resourceUri;
    private final String answererUri;
    private final LString text;
    private final boolean containsSpoiler;

    public PostAnswerRequest(String questionUri, String resourceUri, String answererUri, LString text, boolean containsSpoiler) {
        this.questionUri = questionUri;
        this.resourceUri = resourceUri;
        this.answererUri = answererUri;
        this.text = text;
        this.containsSpoiler = containsSpoiler;
        // The caller reads the new resource's URI from the Location header.
        setReturnHeaders(true);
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
        return RequestMetric.POST_ANSWER;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Answer.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // questionUri is a full URI. Only the id that parseIdFromURI takes from it goes into the
        // QUESTIONID slot.
        return fillPath(url, "QUESTIONID", GrokResourceUtils.parseIdFromURI(questionUri));
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("resource_uri", resourceUri, "answerer_uri", answererUri, "text", text, "contains_spoiler", containsSpoiler);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The book's questions collection too (its rows show the answers), as a new question's write drops it
        String questions = GrokResourceUtils.getKey(new GetQuestionsRequest(resourceUri, null, null, null));
        // Splitting on an escaped "?" keeps only the text before the first one. A key like
        // "a/b?c=1" becomes "a/b", and a key with no "?" is kept whole, so every page of the list
        // shares the one prefix.
        return new String[]{questionUri, questions.split("\\?")[0]};
    }
}
