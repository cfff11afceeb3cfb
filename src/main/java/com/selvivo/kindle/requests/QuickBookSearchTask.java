/*
 * Runs one book search request and parses the search resource into a list of matches, which
 * becomes both values of the chain result.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.BookSearch;
import com.amazon.kindle.grok.BookSearchMatch;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GetBookSearchRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;

import java.util.List;
import java.util.Locale;

public class QuickBookSearchTask extends SingleTask<Object, List<BookSearchMatch>> {

  public QuickBookSearchTask(String authorName, int scoreThreshold, int maxcount, String searchScope) {
    // The language argument is the display name of the device's default locale, for example
    // "English" for an English locale.
    super(new GetBookSearchRequest(authorName, scoreThreshold, maxcount, Locale
            .getDefault().getDisplayLanguage(), true, searchScope));
  }

  @Override
  public BaseTask.TaskChainResult<Object, List<BookSearchMatch>> onSuccess(
          KcaResponse response) {

    List<BookSearchMatch> answers;
    // A GrokResourceException from reading or parsing is rethrown as an unchecked
    // RuntimeException, since onSuccess declares no checked exceptions.
    try {
      BookSearch bookSearch = (BookSearch) KcaRequestUtils.getGrokResourceFromResponse(response);
      answers = bookSearch.parseResults();
    } catch (GrokResourceException e) {
      throw new RuntimeException(
              "Error getting Answers from response");
    }
    return new BaseTask.TaskChainResult<Object, List<BookSearchMatch>>(
            answers, answers);
  }

}
