/*
 * Fetches one page of books, each with at most one library entry, and turns the answers into
 * BookStateContainer objects held in a FilteredList with the next page token. The factory methods
 * build the request map from book URIs; its insertion order sets both the request order and the
 * container order. When includeSeriesInfo is set, the response step chains a SeriesInfoTask. That
 * task fetches work placements and series titles and fills each container's series map in place
 * before returning the same page; otherwise the page is returned at once. asChainTask offers the
 * same batch in the ChainResult form.
 */
package com.selvivo.kindle.requests;

import app.common.FilteredList;
import app.common2.SeriesUtils;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.SeriesPlacements;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookSeriesRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetWorkSeriesRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import grok.tasks.BatchRequest;
import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import paging.PageData;

/**
 * Subclass of {@link RequestBatchTask} with an onResponse implementation 
 * that organizes requests and responses into {@link BookStateContainer} objects.
 */
public class PagedBookStateTask extends RequestBatchTask {

    private final String nextPageToken;
    /**
     * Each book request maps to at most one library request; a null value means the book is
     * fetched without a library entry.
     */
    private final Map<GetBookRequest, GetLibraryBookRequest> bookToLibraryRequests;
    private final String analyticsPageName;
    private final boolean includeSeriesInfo;
    
    public PagedBookStateTask(Map<GetBookRequest, GetLibraryBookRequest> bookToLibraryRequests, String nextPageToken, String analyticsPageName, boolean includeSeriesInfo) {
        // The batch issues the flattened requests, and the map itself is kept to match responses
        // back to books.
        super(flattenRequests(bookToLibraryRequests));

        this.bookToLibraryRequests = bookToLibraryRequests;
        this.nextPageToken = nextPageToken;
        this.analyticsPageName = analyticsPageName;
        this.includeSeriesInfo = includeSeriesInfo;
    }
    
    /**
     * Each book request is followed by its library request when present; for example, three books
     * with library requests give B1, L1, B2, L2, B3, L3.
     */
    private static Collection<GrokServiceRequest> flattenRequests(Map<GetBookRequest, GetLibraryBookRequest> requestMap) {
        Collection<GrokServiceRequest> requestList = new ArrayList<GrokServiceRequest>(requestMap.size()*2);
        
        for (Map.Entry<GetBookRequest, GetLibraryBookRequest> requestEntry : requestMap.entrySet()) {
            requestList.add(requestEntry.getKey());
            
            if (requestEntry.getValue() != null)
                requestList.add(requestEntry.getValue());
        }
        
        return requestList;
    }
    
    /**
     * Every URI is reduced to an id by parseIdFromURI. Both requests are tagged with sectionName,
     * and the library request reads the book from shelfId. The LinkedHashMap keeps the URIs'
     * order.
     */
    public static Map<GetBookRequest, GetLibraryBookRequest> createBookToLibraryBookMap(String[] bookUriList, String shelfId, String sectionName) {
        final int numIds = bookUriList.length;
        final Map<GetBookRequest, GetLibraryBookRequest> bookRequestMap = new LinkedHashMap<GetBookRequest, GetLibraryBookRequest>(numIds);
        
        for (int x=0; x < numIds; x++) {
            String myId = GrokResourceUtils.parseIdFromURI(bookUriList[x]);
            GetBookRequest myBookRequest = new GetBookRequest(myId);
            myBookRequest.setTag(sectionName);
            GetLibraryBookRequest myLibraryBookRequest = new GetLibraryBookRequest(shelfId, myId);
            myLibraryBookRequest.setTag(sectionName);
            bookRequestMap.put(myBookRequest, myLibraryBookRequest);
        }
        
        return bookRequestMap; 
    }
    
    /**
     * Copies the URIs out of BookUris in order and builds the map through
     * createBookToLibraryBookMap.
     */
    public static Map<GetBookRequest, GetLibraryBookRequest> createBooktoLibraryBookMap(BookUris bookUris, String shelfId, String sectionName) {
        
        final int numIds = bookUris.getSize(); 
        final String bookUriList[] = new String[numIds];
        for (int x=0; x<numIds; x++) {
            bookUriList[x] = bookUris.getURIAt(x);
        }
        
        return createBookToLibraryBookMap(bookUriList, shelfId, sectionName);
    }
    
    /**
     * This batch as a task of the chained form (grok.tasks), which a ChainResult can run next: it
     * hands the chain the page as a PageData (the books' containers and the next page's token).
     * Without series info only; that stage is a task of this form.
     */
    public BatchRequest asChainTask() {
        return new BatchRequest(flattenRequests(bookToLibraryRequests)) {
            @Override
            public ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean allSucceeded) {
                // Reuses the enclosing onResponse and takes the page from its value.
                FilteredList page = (FilteredList) PagedBookStateTask.this.onResponse(responses, allSucceeded).getValue();
                return new ChainResult(new PageData(page.getItems(), page.getFilter()));
            }
        };
    }

    @Override
    final public CancelableTask.TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean fistParty){
        // Key order, which is insertion order for maps from the factory methods, becomes the
        // container order.
        final Collection<GetBookRequest> bookRequests = bookToLibraryRequests.keySet();
        List<BookStateContainer> containers = new ArrayList<BookStateContainer>(bookRequests.size());
        
        // Maps each series request to the container it fills
        Map<GrokServiceRequest, BookStateContainer> seriesRequestMap = new HashMap<GrokServiceRequest, BookStateContainer>();
        
        for (GetBookRequest bookRequest : bookRequests) {
            GrokResource bookResource = responseMap.get(bookRequest).getResource(); // a NullResource (404): not found
            // A not-found answer is not a Book, so the instanceof test turns it into null.
            Book myBook = bookResource instanceof Book ? (Book) bookResource : null;
            if (myBook == null) {
                // Skip books that did not load.
                continue;
            }

            // A book without a library request gets no library book; a missing response for an
            // existing library request throws a NullPointerException.
            GetLibraryBookRequest libraryRequest = bookToLibraryRequests.get(bookRequest);
            GrokResource entry = libraryRequest != null ? responseMap.get(libraryRequest).getResource() : null; // a NullResource (404): on no shelf
            LibraryBook myLibraryBook = entry instanceof LibraryBook ? (LibraryBook) entry : null;
            // Without series info, the container gets a null series map.
            Map seriesIdModelMap = null;
            
            if (includeSeriesInfo) {
                seriesIdModelMap = new HashMap();
            }
            
            BookStateContainer container = new BookStateContainer(myBook, myLibraryBook, null, analyticsPageName, seriesIdModelMap);
            containers.add(container);
            
            if (includeSeriesInfo) {
                // Add the book to the seriesRequestMap
                seriesRequestMap.put(new GetWorkSeriesRequest(myBook.getWorkId()), container);
                
                // The series requests built here carry no section tag.
                for (String data : myBook.getSeries()) {
                    GetBookSeriesRequest seriesRequest = new GetBookSeriesRequest(data);
                    
                    // add to the seriesRequestMap
                    seriesRequestMap.put(seriesRequest, container);
                }
            }
        }

        // The page holds the same container objects that the series stage later fills, so its
        // containers gain the series data without being rebuilt.
        final FilteredList page = new FilteredList(containers, nextPageToken);

        if (includeSeriesInfo) {
            // The page is handed over to the series stage and returned only after the series
            // requests answer.
            return new CancelableTask.TaskResult(new SeriesInfoTask(page, seriesRequestMap));
        } else {
            // No further task follows; the page is the result value.
            return new CancelableTask.TaskResult(null,page);
        }
    }
    
    /**
     * Issues only the series requests collected in onResponse and merges their answers into the
     * containers they map to.
     */
    private static class SeriesInfoTask extends RequestBatchTask {
        private FilteredList page;
        private Map<GrokServiceRequest, BookStateContainer> seriesRequestMap;
        
        SeriesInfoTask(FilteredList page, Map<GrokServiceRequest, BookStateContainer> seriesRequestMap) {
            super(seriesRequestMap.keySet());
            this.page = page;
            this.seriesRequestMap = seriesRequestMap;
        }

        @Override
        final public CancelableTask.TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean fistParty) {
            for (Map.Entry<GrokServiceRequest, GrokResponse> entry : responseMap.entrySet()) {
                BookStateContainer myContainer = seriesRequestMap.get(entry.getKey());
                GrokResponse response = entry.getValue();
                
                // The resource type is checked along with the request type, so a not-found or
                // unexpected answer leaves the container's series map unchanged.
                if (entry.getKey() instanceof GetBookSeriesRequest && response.getResource() instanceof BookSeries) {
                    BookSeries series = (BookSeries) response.getResource();
                    String itemValue = ((GetBookSeriesRequest) entry.getKey()).getUri();
                    
                    // Add the series data to the seriesIdModelMap in the container
                    SeriesUtils.addSeriesTitle(series, itemValue, myContainer.getSeriesIdModelMap());
                    
                } else if (entry.getKey() instanceof GetWorkSeriesRequest && response.getResource() instanceof SeriesPlacements) {
                    SeriesPlacements placements = (SeriesPlacements) response.getResource();
                    
                    // Copy the series data to the seriesIdModelMap in the container
                    SeriesUtils.addSeriesPlacements(placements, myContainer.getSeriesIdModelMap());

                }
                

            }
            // Returns the page built earlier, now with series data in its containers.
            return new CancelableTask.TaskResult(null,page);
        }
    }
}
