/*
 * Builds groups of Grok requests that fetch each book together with its entry in one or two
 * libraries, and turns the batch's responses back into BookStateContainer objects. Each group is
 * keyed by a GetBookRequest. Its list holds the "to" library request first and, when a "from"
 * library id is given, the "from" library request second. The two builders return a flat request
 * collection to issue and the grouping map. After the batch answers, the same map and the response
 * map go to createBookStateContainers, which reads list position 0 as the "to" entry and position
 * 1 as the "from" entry.
 */
package com.selvivo.kindle.requests;

import android.util.Pair;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Library;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import grok.tasks.GrokResponse;
import grok.tasks.SingleRequestTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BookLibraryRequests extends SingleRequestTask {

    /**
     * Merges the groupings of every library into one HashMap, so book order across libraries is
     * not kept, and a null library adds nothing. The flat list then holds every book request
     * before any library request.
     */
    public static Pair<Collection<GrokServiceRequest>, Map<GetBookRequest, List<GetLibraryBookRequest>>> createRequestPair(List<Library> libraries, String libraryIdTo, String libraryIdFrom) {
        Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests = new HashMap<GetBookRequest, List<GetLibraryBookRequest>>();
        for (Library library : libraries) {
            bookToLibraryRequests.putAll(createLibraryBookRequests(library, libraryIdTo, libraryIdFrom));
        }
        
        Collection<GrokServiceRequest> allBookRequests = BookLibraryResponseCallback.createBookAndLibraryRequestList(bookToLibraryRequests);
 
        return new Pair<Collection<GrokServiceRequest>, Map<GetBookRequest, List<GetLibraryBookRequest>>>(allBookRequests, bookToLibraryRequests);
    }
    
    /**
     * Creates requests for books and library books.
     * 
     * @param bookIds the list of book ids to look up
     * @param libraryIdTo the library id for entries the "to" library
     * @param libraryIdFrom the library id for entries in the "from" library
     * @param sectionName the section name to associate with these requests
     * @return a pair of all requests and a map from each book request to its library book requests
     *      
     */
    public static Pair<Collection<GrokServiceRequest>, Map<GetBookRequest, List<GetLibraryBookRequest>>> createBookRequestPairs(List<String> bookIds, String libraryIdTo, String libraryIdFrom, String sectionName) {
        
        // Each id yields one book request, one "to" library request and, when there is a "from"
        // library, one more; for example, 4 ids with both libraries size the list for 12.
        int numRequestsPerBook = (libraryIdFrom == null ? 2 : 3);
        Collection<GrokServiceRequest> allRequests = new ArrayList<GrokServiceRequest>(numRequestsPerBook * bookIds.size());
        Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests = new LinkedHashMap<GetBookRequest, List<GetLibraryBookRequest>>(bookIds.size());

        for (int x = 0; x < bookIds.size(); x++) {
            // Each entry goes through parseIdFromURI first, and the resulting id is shared by all
            // of the group's requests.
            String bookId = GrokResourceUtils.parseIdFromURI(bookIds.get(x));
            
            GetBookRequest bookRequest = new GetBookRequest(bookId);
            // Every request of the group carries sectionName as its tag.
            bookRequest.setTag(sectionName);
            List<GetLibraryBookRequest> libraryBookRequests = new ArrayList<GetLibraryBookRequest>(1);
            allRequests.add(bookRequest);
            
            GetLibraryBookRequest libraryRequestTo = new GetLibraryBookRequest(libraryIdTo, bookId);
            libraryRequestTo.setTag(sectionName);
            libraryBookRequests.add(libraryRequestTo);
            allRequests.add(libraryRequestTo);
            
            if (libraryIdFrom != null) {
                GetLibraryBookRequest libraryRequestFrom = new GetLibraryBookRequest(libraryIdFrom, bookId);
                libraryRequestFrom.setTag(sectionName);
                libraryBookRequests.add(libraryRequestFrom);
                allRequests.add(libraryRequestFrom);
            }
            
            // The LinkedHashMap keeps the groups in the order of bookIds.
            bookToLibraryRequests.put(bookRequest, libraryBookRequests);
        }
        
        return new Pair<Collection<GrokServiceRequest>, Map<GetBookRequest,List<GetLibraryBookRequest>>>(allRequests, bookToLibraryRequests);
    }
    
    /**
     * Books whose response was not a Book are dropped by organizeResponses, so the list can be
     * shorter than the request map. Position 0 of each list, the "to" entry, is read
     * unconditionally and is itself null when the book is not in that library. The second entry is
     * passed only when the list has two. The star rating is looked up by the book's URI and is
     * null when absent.
     */
    public static List<BookStateContainer> createBookStateContainers(Map<GrokServiceRequest, GrokResponse> responseMap, Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests, final String analyticsPageName, Map<String, Integer> bookIdToStarRating) {
        Map<Book, List<LibraryBook>> bookOrganizedResponse = organizeResponses(responseMap, bookToLibraryRequests);
        List<BookStateContainer> containers = new ArrayList<BookStateContainer>();
        for (Map.Entry<Book, List<LibraryBook>> entry : bookOrganizedResponse.entrySet()) {
            List<LibraryBook> libraryBooks = entry.getValue();
            Integer starRating = bookIdToStarRating.get(entry.getKey().getURI());
            BookStateContainer container = new BookStateContainer(entry.getKey(), libraryBooks.get(0), libraryBooks.size() > 1 ? libraryBooks.get(1) : null, analyticsPageName, 
                    starRating, null);
            containers.add(container);
        }
        return containers;
    }
    
    /**
     * Turns each URI of the library, in library order, into a GetBookRequest through
     * createGetRequest and pairs it with library requests for its book id. Unlike in
     * createBookRequestPairs, none of these requests is tagged.
     */
    private static Map<GetBookRequest, List<GetLibraryBookRequest>> createLibraryBookRequests(Library library, String libraryIdTo, String libraryIdFrom) {
        if (library == null) return Collections.emptyMap();
        final int numLibraryBooks = library.getSize();
        final int numberOfLibrariesPerBook = (libraryIdFrom == null ? 1 : 2);
        Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryBooks = new LinkedHashMap<GetBookRequest, List<GetLibraryBookRequest>>(numLibraryBooks);
        for (int k = 0; k < numLibraryBooks; k++) {
            GetBookRequest book = (GetBookRequest) GrokResourceUtils.createGetRequest(library.getURIAt(k), null);
            List<GetLibraryBookRequest> libraryBooks = new ArrayList<GetLibraryBookRequest>(numberOfLibrariesPerBook);
            libraryBooks.add(new GetLibraryBookRequest(libraryIdTo, book.getBookId()));
            if (libraryIdFrom != null) {
                libraryBooks.add(new GetLibraryBookRequest(libraryIdFrom, book.getBookId()));
            }
            
            bookToLibraryBooks.put(book, libraryBooks);
        }
        return bookToLibraryBooks;
    }
    
    /**
     * Public entry to the callback's grouping logic; it returns its map of Book to library books.
     */
    public static Map organizeResponses(Map<GrokServiceRequest, GrokResponse> responseMap, Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests) {
        return BookLibraryResponseCallback.organizeResponses(responseMap, bookToLibraryRequests);
    }

    protected BookLibraryRequests() {
        super(null);
    }
}
