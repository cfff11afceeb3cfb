/*
 * Runs one batch made from a book-to-library-requests grouping. Once the batch answers, it
 * regroups the responses per Book and passes them to onBooksLoaded. The grouping is stored so the
 * response map can be read with the same request objects that were issued. The two static helpers
 * are also used by BookLibraryRequests to build the flat request list and to decode responses
 * outside a batch.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BookLibraryResponseCallback extends RequestBatch {

    private Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests;

    public BookLibraryResponseCallback(Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests) {
        super(createBookAndLibraryRequestList(bookToLibraryRequests));
        this.bookToLibraryRequests = bookToLibraryRequests;
    }

    /**
     * Lists every book request first, then each book's library requests in key order. For example,
     * books B1 and B2 with "to" and "from" requests give B1, B2, B1-to, B1-from, B2-to, B2-from. A
     * null list adds nothing.
     */
    protected static Collection<GrokServiceRequest> createBookAndLibraryRequestList(Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests) {
        Collection<GrokServiceRequest> bookAndLibraryRequests = new ArrayList<GrokServiceRequest>(bookToLibraryRequests.size());
        Collection<GetBookRequest> bookRequests = bookToLibraryRequests.keySet();
        bookAndLibraryRequests.addAll(bookRequests);
        for (GetBookRequest bookRequest: bookRequests) {
            List<GetLibraryBookRequest> libraryBookRequests = bookToLibraryRequests.get(bookRequest);
            if (libraryBookRequests != null) {
                bookAndLibraryRequests.addAll(libraryBookRequests);
            }
        }

        return bookAndLibraryRequests;
    }

    /**
     * Expects a response for every request in the grouping; a missing one throws a
     * NullPointerException. The result's order follows the grouping's key order.
     */
    protected static Map<Book, List<LibraryBook>> organizeResponses(Map<GrokServiceRequest, GrokResponse> responseMap, Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests) {
        Collection<GetBookRequest> bookRequests = bookToLibraryRequests.keySet();
        Map<Book, List<LibraryBook>> bookStateMap = new LinkedHashMap<Book, List<LibraryBook>>(bookRequests.size());
        for (GetBookRequest request: bookRequests) {
            GrokResource bookResource = responseMap.get(request).getResource(); // a NullResource (404): not found
            Book book = bookResource instanceof Book ? (Book) bookResource : null;
            if (book == null) {
                // Book was not found.
                continue;
            }

            List<LibraryBook> libraryBooks = new ArrayList<LibraryBook>();
            List<GetLibraryBookRequest> libraryBookRequests = bookToLibraryRequests.get(request);
            if (libraryBookRequests != null) {
                for (GetLibraryBookRequest libraryRequest: libraryBookRequests) {
                    GrokResource entry = responseMap.get(libraryRequest).getResource(); // a NullResource (404): on no shelf
                    // A non-LibraryBook answer is stored as null rather than skipped, so each
                    // position still matches its request.
                    libraryBooks.add(entry instanceof LibraryBook ? (LibraryBook) entry : null);
                }
            }

            bookStateMap.put(book, libraryBooks);
        }
        return bookStateMap;
    }

    public abstract void onBooksLoaded(Map<Book, List<LibraryBook>> books);

    @Override
    public final void onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean fistParty) {
        Map<Book, List<LibraryBook>> libraryBooks = organizeResponses(responseMap, bookToLibraryRequests);
        onBooksLoaded(libraryBooks);
    }
}
