/*
 * Runs a two-step chain: a book search for the ISBN, then one batch that fetches each matched book
 * together with the viewer's library entry for it. onSuccess maps each book request to its library
 * request in a LinkedHashMap, which keeps search order, and returns BooksTask as the next task.
 * BooksTask's onResponse pairs the answers back up through that map and hands the chain a
 * Response. Subclasses implement the Response overload, which the Object overload casts to.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BookSearch;
import com.amazon.kindle.grok.BookSearchMatch;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookSearchRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Looks a scanned ISBN up through the book search, then loads each matched book with the viewer's
 * library entry for it; the chain ends in onChainSuccess(Response), results in search order.
 */
public abstract class IsbnFetchRequest extends RequestTask {

    private final String viewerProfileId;

    private final String sectionName;

    public IsbnFetchRequest(String viewerProfileUri, String isbn, int limit, int page, String sectionName) {
        // The display language of the device's default locale is read at construction and fixed
        // into the search request.
        super(new GetBookSearchRequest(isbn, limit, page, Locale.getDefault().getDisplayLanguage(), false, sectionName));
        // Only the id parsed from the profile uri is kept, because the library requests need just
        // that id.
        this.viewerProfileId = GrokResourceUtils.parseIdFromURI(viewerProfileUri);
        this.sectionName = sectionName;
    }

    public abstract void onChainSuccess(Response response);

    @Override
    public void onChainSuccess(Object data) {
        // Data that is not a Response fails with ClassCastException. Both chain ends in this class
        // pass a Response as the value.
        onChainSuccess((Response) data);
    }

    @Override
    public CancelableTask.TaskResult onSuccess(GrokResponse result) {
        List<BookSearchMatch> bookMatches;
        try {
            // A search response the helper cannot read becomes an unchecked RuntimeException, with
            // the GrokResourceException as its cause, because this override declares no checked
            // exceptions.
            bookMatches = ((BookSearch) ResponseHelper.getResponseBody(result)).getItems();
        } catch (GrokResourceException e) {
            throw new RuntimeException("Error getting books from response", e);
        }
        Map<GetBookRequest, GetLibraryBookRequest> bookRequests = new LinkedHashMap<>();
        for (BookSearchMatch bookMatch : bookMatches) {
            GetBookRequest bookRequest = (GetBookRequest) GrokResourceUtils.createGetRequest(bookMatch.getBookUri(), null);
            // A match without a book is skipped.
            if (bookRequest == null) {
                continue;
            }
            bookRequest.setTag(sectionName);
            // The library request uses the book id taken from the book request and bypasses the
            // cache. Both requests share the section tag.
            GetLibraryBookRequest libraryBookRequest = new GetLibraryBookRequest(viewerProfileId, bookRequest.getBookId());
            libraryBookRequest.setSkipCache(true);
            libraryBookRequest.setTag(sectionName);
            // If two book requests are equal as map keys, the later pair replaces the earlier
            // value but keeps the first one's position.
            bookRequests.put(bookRequest, libraryBookRequest);
        }
        // With no usable match, the chain ends here with an empty Response as its value and no
        // data to display, and no batch is run.
        if (bookRequests.isEmpty()) {
            return new CancelableTask.TaskResult(null, new Response(new ArrayList<Result>()));
        }
        // Otherwise the batch becomes the next task, and its Response ends the chain.
        return new CancelableTask.TaskResult(new BooksTask(bookRequests));
    }

    /** Loads the matched books and their library entries into the Response. */
    private static class BooksTask extends RequestBatchTask {
        private final Map<GetBookRequest, GetLibraryBookRequest> bookRequests;

        BooksTask(Map<GetBookRequest, GetLibraryBookRequest> bookRequests) {
            super(flatten(bookRequests));
            this.bookRequests = bookRequests;
        }

        private static List<GrokServiceRequest> flatten(Map<GetBookRequest, GetLibraryBookRequest> bookRequests) {
            // Each pair is added as the book request followed by the library request. The batch
            // therefore holds twice as many requests as matches: for example, 3 matches give 6
            // requests.
            List<GrokServiceRequest> requests = new ArrayList<>(bookRequests.size() * 2);
            for (Map.Entry<GetBookRequest, GetLibraryBookRequest> entry : bookRequests.entrySet()) {
                requests.add(entry.getKey());
                requests.add(entry.getValue());
            }
            return requests;
        }

        @Override
        public CancelableTask.TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean usedCached) {
            List<Result> results = new ArrayList<>(bookRequests.size());
            for (Map.Entry<GetBookRequest, GetLibraryBookRequest> entry : bookRequests.entrySet()) {
                GrokResponse bookResponse = responseMap.get(entry.getKey());
                // A book response that is missing, or whose resource is not a Book, drops the
                // whole match, library entry included.
                Book book = bookResponse == null || !(bookResponse.getResource() instanceof Book) ? null : (Book) bookResponse.getResource(); // a 404 is a NullResource
                if (book == null) {
                    continue;
                }
                GrokResponse libraryResponse = responseMap.get(entry.getValue());
                // A library answer that is missing or not a LibraryBook leaves the entry null, but
                // the book is still added.
                LibraryBook libraryBook = libraryResponse == null || !(libraryResponse.getResource() instanceof LibraryBook) ? null : (LibraryBook) libraryResponse.getResource(); // 404: on no shelf
                results.add(new Result(book, libraryBook));
            }
            // The results follow the map's insertion order, which is search order, and may hold
            // fewer entries than there were matches.
            return new CancelableTask.TaskResult(null, new Response(results));
        }
    }

    /** The books the ISBN matched, in search order; empty when nothing matched. */
    public static class Response {
        public final List<Result> results;

        Response(List<Result> results) {
            this.results = results;
        }
    }

    /** One matched book with the viewer's library entry for it (null when there is none). */
    public static class Result {
        public final Book book;

        public final LibraryBook libraryBook;

        Result(Book book, LibraryBook libraryBook) {
            this.book = book;
            this.libraryBook = libraryBook;
        }
    }
}
