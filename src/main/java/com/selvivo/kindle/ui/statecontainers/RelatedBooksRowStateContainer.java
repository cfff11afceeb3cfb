/*
 * Holds a row of books related to one given book, using the paging machinery of
 * RnRRowStateContainer. The constructor formats the row title from a string resource with the
 * book's title and prepares the empty-row text. Both are parsed as HTML once and then reused. Each
 * page is fetched by loadPage, which builds a related-books request for the book's URI with the
 * requested size and page token. The task's callbacks send the raw response to
 * processSimpleBooksResponse, the resulting page to processLoadedSimpleBooks and any failure to
 * handleRowLoadingException.
 */
package com.selvivo.kindle.ui.statecontainers;

import android.content.Context;
import android.content.res.Resources;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Reason;
import com.amazon.kindle.grok.SimpleBook;
import com.amazon.kindle.restricted.webservices.grok.GetRelatedBooksRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.R;
import com.selvivo.kindle.adapters.DeferredLoadingStateManager;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingViewStateTask;
import com.selvivo.kindle.ui.Html;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import paging.PageData;

import java.util.Collections;

public class RelatedBooksRowStateContainer extends RnRRowStateContainer {
  private final SimpleBook simpleBook;
  private final CharSequence rowTitle;
  private final CharSequence emptyText;

  public RelatedBooksRowStateContainer(SimpleBook simpleBook,
                                       CurrentProfileProvider currentProfileProvider,
                                       ActionTaskService actionTaskService, Context context) {
    super(currentProfileProvider, actionTaskService, context);
    this.simpleBook = simpleBook;
    // The title is the only format argument passed to the related_books string.
    String[] formatArgs = new String[]{simpleBook.getTitle().toString()};

    // Reads the first author's name; the result is not used.
    if (!simpleBook.getAuthors().isEmpty()) {
      simpleBook.getAuthors().get(0).toString();
    }

    Resources resources = context.getResources();
    // Both texts are converted here once and are returned unchanged by createTitle and
    // getEmptyRowText, so later changes to the book do not alter them.
    rowTitle = Html.fromHtml(resources.getString(R.string.related_books, formatArgs));
    emptyText = Html.fromHtml(resources.getString(R.string.related_books_empty));
  }

  @Override protected String getAnalyticsComponentName() {
    return ANALYTICS_COMPONENT_RELATED_BOOKS;
  }

  @Override public CharSequence createTitle() {
    return rowTitle;
  }

  @Override
  public CharSequence getEmptyRowText() {
    return emptyText;
  }

  public SimpleBook getSimpleBook() {
    return simpleBook;
  }

  @Override protected void loadPage(final LoadingViewStateTask loadingTask, final String pageToken,
                          int maxResults, DeferredLoadingStateManager lvsm) {
    GrokServiceRequest req
        = new GetRelatedBooksRequest(simpleBook.getURI(), maxResults,
        pageToken);
    // The request is flagged with setSkipCache(true) before it is run.
    req.setSkipCache(true);
    // The state manager passed in was chosen by the base loadPage: the first-page manager for a
    // null token, otherwise the subsequent-page manager.
    loadingTask.executeWithLoading(new BookRequestTask<PageData<SimpleBook>>(req) {
      @Override public void onChainSuccess(PageData<SimpleBook> response) {
        // Related books carry no reasons, so an empty list is passed and every kept item gets a
        // new Reason.
        processLoadedSimpleBooks(response, Collections.<Reason>emptyList());
      }

     @Override
     public boolean handleException(Exception ex) {
       // Returns true only when this container no longer owns the adapter, as decided by
       // handleRowLoadingException.
       return handleRowLoadingException(pageToken);
     }

     @Override
     public ChainResponse.ChainResult<PageData<SimpleBook>> onSuccess(GrokResponse response) {
       // A resource error while decoding produces an empty page that keeps the previous next-page
       // token instead of failing the chain.
       return processSimpleBooksResponse(response);
     }
   }, lvsm);
 }

  }
