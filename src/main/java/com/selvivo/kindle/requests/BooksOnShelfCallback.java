/*
 * Loads a shelf in two steps. The shelf request answers with a BooksOnShelfLegacy list, and one
 * book request is built per entry; a batch then fetches those books. Each answer is paired with
 * its shelf entry by book id into a BookShelfContainer carrying refToken. The shelf's name and the
 * containers, in shelf order, go to onBooksLoaded. A book that fails to load is logged through the
 * analytics reporter and still gets a container with a null book.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BooksOnShelfLegacy;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.statecontainers.BookShelfContainer;
import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preps and issues requests for books on shelves and ensures they load along with the 
 * book_on_shelf metadata.
 * 
 */
public abstract class BooksOnShelfCallback extends RequestTask {

    private final String refToken;
    
    /**
     * Receives the warnings for books that did not load.
     */
    private AnalyticsReporter analyticsReporter;

    /**
     * Creates a Request task for shelf requests.
     * @param request shelf request.
     * @param analyticsReporter reporter to send failures.
     * @param refToken token to send to analytics.
     */
    protected BooksOnShelfCallback(GrokServiceRequest request, AnalyticsReporter analyticsReporter, String refToken) {
        super(request);
        this.refToken = refToken;
        this.analyticsReporter = analyticsReporter;
    }

    @Override
    public CancelableTask.TaskResult onSuccess(GrokResponse result) {
        final BooksOnShelfLegacy shelf = (BooksOnShelfLegacy)result.getResource();
        List<BooksOnShelfLegacy.BookOnShelfLegacy> booksOnShelf = shelf.getBooksOnShelf();
        // Keyed by book id so the batch stage can find each entry. If two entries share an id, the
        // later one wins and both of their containers get it.
        final Map<String, BooksOnShelfLegacy.BookOnShelfLegacy> bookOnShelfById = new HashMap<String, BooksOnShelfLegacy.BookOnShelfLegacy>(booksOnShelf.size());
        final List<GetBookRequest> bookRequests = new ArrayList<GetBookRequest>(booksOnShelf.size());
        for (BooksOnShelfLegacy.BookOnShelfLegacy bookOnShelf: booksOnShelf) {
            String bookId = GrokResourceUtils.parseIdFromURI(bookOnShelf.getBookUri());
            bookRequests.add(new GetBookRequest(bookId));
            bookOnShelfById.put(bookId, bookOnShelf);
        }

        return new CancelableTask.TaskResult(new RequestBatchTask(bookRequests) {

            @Override
            public CancelableTask.TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean firstParty) {
                final List<BookShelfContainer> books = new ArrayList<BookShelfContainer>();
                for (GetBookRequest request: bookRequests) {
                    // Reads the response of every request in shelf order; a missing response
                    // throws a NullPointerException.
                    Book book = (Book) responseMap.get(request).getResource();
                    if (book == null) {
                        // Book was not found.
                        analyticsReporter.logWarning("NullBookWithId-", "NullBookWithId-" + request.getBookId());
                    }

                    BooksOnShelfLegacy.BookOnShelfLegacy bookOnShelf = bookOnShelfById.get(request.getBookId());
                    books.add(new BookShelfContainer(book, bookOnShelf, refToken));
                }
                
                onBooksLoaded(shelf.getShelfName(), books);
                // Returns no follow-up task; the result is delivered only through onBooksLoaded.
                return null;
            }
        });
    }
    
    protected abstract void onBooksLoaded(String aShelfName, List<BookShelfContainer> books);
}
