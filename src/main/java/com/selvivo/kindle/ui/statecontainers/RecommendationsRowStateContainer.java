/*
 * Loads pages of genre recommendations for the signed-in user and shows them in a row. Each page
 * comes from one authenticated request built from the user id, the genre's URI, a size and a page
 * token. onSuccess splits every recommendation into its book and its reason and keeps them in two
 * lists in matching order. The books go into the page, and the reasons are stored in
 * loadedReasons, which onChainSuccess then passes with the page to processLoadedSimpleBooks. The
 * title and empty-row text are parsed from HTML once in the constructor.
 */
package com.selvivo.kindle.ui.statecontainers;

import grok.tasks.ChainResponse;

import android.content.Context;
import android.content.res.Resources;
import android.os.Trace;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Reason;
import com.amazon.kindle.grok.Recommendations;
import com.amazon.kindle.grok.SimpleBook;
import com.amazon.kindle.restricted.webservices.grok.GetRecommendationsRequest;
import com.selvivo.R;
import com.selvivo.kindle.adapters.DeferredLoadingStateManager;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingViewStateTask;
import com.selvivo.kindle.requests.GrokResponses;
import com.selvivo.kindle.ui.Html;

import paging.PageData;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Row state container for recommendations according to the authenticated user for a given {@link Genres.Genre}
 */
public class RecommendationsRowStateContainer extends RnRRowStateContainer {

    private final Genres.Genre genre;
    private final String goodreadsUserId;
    private final CharSequence emptyText;
    private final CharSequence rowTitle;

    // Reasons for the books of the last loaded page, in the same order as the books.
    List<Reason> loadedReasons;

    public RecommendationsRowStateContainer(Genres.Genre genre,
                                            CurrentProfileProvider currentProfileProvider, ActionTaskService actionService,
                                            Context context) {
        super(currentProfileProvider, actionService, context);
        // The user id is read only once, so every page of this row asks for the profile that was
        // current at construction.
        goodreadsUserId = currentProfileProvider.getGoodreadsUserId();
        this.genre = genre;
        Resources resources = context.getResources();
        rowTitle = Html.fromHtml(LString.getSafeDisplay(new LString(genre.getText())));
        emptyText = Html.fromHtml(resources.getString(R.string.empty_row_recommendations));
    }

    @Override
    public CharSequence createTitle() {
        return rowTitle;
    }

    @Override
    public String getAnalyticsComponentName() {
        return "genre";
    }

    @Override
    public CharSequence getEmptyRowText() {
        return emptyText;
    }

    @Override
    protected void loadPage(LoadingViewStateTask loadingViewStateTask, final String pageToken,
                            int maxResults, DeferredLoadingStateManager deferredLoadingStateManager) {
        GetRecommendationsRequest req = new GetRecommendationsRequest(
                "goodreads", goodreadsUserId, genre.getURI(), maxResults,
                pageToken);
        req.setAuthenticated(true);
        loadingViewStateTask.executeChain(new BookRequestTask<PageData<SimpleBook>>(req) {
            @Override
            public void onChainSuccess(PageData<SimpleBook> response) {
                // The reasons are read from the field that onSuccess fills, and they pair with the
                // books by index.
                processLoadedSimpleBooks(response, loadedReasons);
            }

            @Override
            public boolean handleException(Exception e) {
                return handleRowLoadingException(pageToken);
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                Recommendations recommendationsList;
                try {
                    // A response without a usable resource does not fail the row: it becomes an
                    // empty page that carries the token from getNextPageToken().
                    recommendationsList = (Recommendations) GrokResponses.getResourceOrThrow(response);
                } catch (GrokResourceException e) {
                    PageData<SimpleBook> nextPage = new PageData<>(Collections.<SimpleBook>emptyList(),
                            getNextPageToken());
                    return new ChainResponse.ChainResult(null, nextPage);
                }
                List<SimpleBook> loadedBooks = new ArrayList<>(recommendationsList.getSize());
                // Both lists are rebuilt for each page so that index i of the books matches index
                // i of the reasons, and 3 recommendations give 3 entries in each list.
                loadedReasons = new ArrayList<>(recommendationsList.getSize());
                for (Recommendations.Recommendation recommendation
                        : recommendationsList.getRecommendations()) {
                    loadedBooks.add(recommendation.getBook());
                    loadedReasons.add(recommendation.getReason());
                }
                PageData<SimpleBook> nextPage = new PageData<>(loadedBooks,
                        recommendationsList.getPageAfterToken());

                // Marks the end of the network data for Caliper traces.
                Trace.beginSection("Caliper endNetworkData");
                Trace.endSection();

                // The finished page is returned here with no further request, and onChainSuccess
                // receives it.
                return new ChainResponse.ChainResult(null, nextPage);
            }
        }, deferredLoadingStateManager);
    }
}
