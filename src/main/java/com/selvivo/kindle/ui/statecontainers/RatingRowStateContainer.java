/*
 * Loads pages of books for the user to rate in one genre and shows them in a row. Each page comes
 * from a single authenticated request built from the genre's URI, a page size and a page token.
 * onSuccess hands the response to the inherited processSimpleBooksResponse, and the resulting page
 * reaches processLoadedSimpleBooks with no reasons. The title comes from the genre's text and the
 * empty-row text from a string resource, and both are parsed from HTML once in the constructor.
 */
package com.selvivo.kindle.ui.statecontainers;

import grok.tasks.ChainResponse;

import android.content.Context;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.Reason;
import com.amazon.kindle.grok.SimpleBook;
import com.amazon.kindle.restricted.webservices.grok.GetBooksToRateForGenreRequest;
import com.selvivo.R;
import com.selvivo.kindle.adapters.DeferredLoadingStateManager;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingViewStateTask;
import com.selvivo.kindle.ui.Html;

import paging.PageData;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.Collections;

/**
 * Row state container for books to rate for a given {@link Genres.Genre}
 */
public class RatingRowStateContainer extends RnRRowStateContainer {

    private final CharSequence emptyText;
    final private CharSequence rowTitle;
    private final Genres.Genre genre;

    public RatingRowStateContainer(Genres.Genre genre,
                                   CurrentProfileProvider currentProfileProvider,
                                   ActionTaskService actionService,
                                   Context context) {
        super(currentProfileProvider, actionService, context);
        this.genre = genre;
        rowTitle = Html.fromHtml(LString.getSafeDisplay(new LString(genre.getText())));
        emptyText = Html.fromHtml(context.getResources().getString(R.string.empty_row_rate_books));
    }

    @Override
    public CharSequence createTitle() {
        return rowTitle;
    }

    @Override
    public String getAnalyticsComponentName() {
        // This row uses the same component name as the recommendations row.
        return "genre";
    }

    @Override
    public CharSequence getEmptyRowText() {
        return emptyText;
    }

    @Override
    protected void loadPage(LoadingViewStateTask loadingViewStateTask, final String pageToken,
                            int maxResults,
                            DeferredLoadingStateManager deferredLoadingStateManager) {
        GetBooksToRateForGenreRequest req = new GetBooksToRateForGenreRequest(genre.getURI(),
                maxResults, pageToken);
        req.setAuthenticated(true);
        loadingViewStateTask.executeChain(new BookRequestTask<PageData<SimpleBook>>(req) {
            @Override
            public void onChainSuccess(PageData<SimpleBook> response) {
                // Books to rate have no reasons, so an empty list goes along with them.
                processLoadedSimpleBooks(response, Collections.<Reason>emptyList());
            }

            @Override
            public boolean handleException(Exception e) {
                // Failures go to the shared row handler with the token of the page that failed,
                // and the exception itself is not inspected.
                return handleRowLoadingException(pageToken);
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                return processSimpleBooksResponse(response);
            }
        }, deferredLoadingStateManager);
    }
}
