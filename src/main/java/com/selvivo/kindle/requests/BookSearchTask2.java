/*
 * Sends one book search for the given query, page size and stream id, tagged with the device's
 * default display language. A successful response becomes the list of search results, used as both
 * values of the task result.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.BookSearch;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GetBookSearchRequest;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

import java.util.List;
import java.util.Locale;

public abstract class BookSearchTask2 extends RequestTask {

    public BookSearchTask2(String query, int size, int streamId, String requestSessionUuid) {
        super(new GetBookSearchRequest(query, size, streamId, Locale.getDefault().getDisplayLanguage(), true, requestSessionUuid));
    }

    @Override
    public TaskResult onSuccess(GrokResponse response) {
        List results;

        try {
            final BookSearch answers = (BookSearch) ResponseHelper.getResponseBody(response);
            results = answers.getResults();
        } catch (GrokResourceException e) {
            // Any failure reading the body is rethrown unchecked, so onSuccess never returns a
            // partial result.
            throw new RuntimeException("Error getting Answers from response");
        }

        return new TaskResult(results, results);
    }
}
