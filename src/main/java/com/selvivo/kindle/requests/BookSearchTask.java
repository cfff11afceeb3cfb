/*
 * Runs a book search as a chain of three stages, each returning the next task in its TaskResult.
 * From the search response, each match yields a book request and a cache-skipping request for the
 * viewer's own library entry. SearchMatchesTask issues both and builds a SearchResultItem for
 * every book that loaded. SeriesResponseTask then fetches the work's series placements and each
 * listed series and writes them into the matching item's series map. The last stage ends the chain
 * with a SearchResultPage that holds the items in search order and the search's total count.
 */
package com.selvivo.kindle.requests;

import app.common2.SeriesUtils;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BookSearch;
import com.amazon.kindle.grok.BookSearchMatch;
import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.SeriesPlacements;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookSearchRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookSeriesRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetWorkSeriesRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BookSearchTask extends RequestTask {

    /**
     * Profile id, already reduced by parseIdFromURI, used as the library id of every library book
     * request.
     */
    private final String viewerProfileId;
    
    private String sectionName;

    public BookSearchTask(String viewerProfileId, String query, int resultsStartIndex, int numItemRequested, String sectionName) {
        // The search request carries the default locale's display language and the sectionName.
        super(new GetBookSearchRequest(query, resultsStartIndex, numItemRequested, Locale.getDefault().getDisplayLanguage(), false, sectionName));
        this.viewerProfileId = GrokResourceUtils.parseIdFromURI(viewerProfileId);
        this.sectionName = sectionName;
    }

    @Override
    public CancelableTask.TaskResult onSuccess(GrokResponse result) {
        // The LinkedHashMap keeps the search's match order, which becomes the order of the result
        // items; refTokens is keyed by the same request objects.
        Map<GetBookRequest, GetLibraryBookRequest> bookRequests = new LinkedHashMap<GetBookRequest, GetLibraryBookRequest>();
        Map<GetBookRequest, String> refTokens = new HashMap<GetBookRequest, String>();

        long numResults = 0;
        List<BookSearchMatch> bookMatches = null;

        try {
            BookSearch bookSearch = (BookSearch) ResponseHelper.getResponseBody(result);

            numResults = bookSearch.getNumTotalResults();
            bookMatches = bookSearch.getItems();
        } catch (GrokResourceException e) {
            // A search body that cannot be read ends the task with a RuntimeException.
            throw new RuntimeException("Error getting Answers from response");
        }
        for (BookSearchMatch bookMatch : bookMatches) {
            GetBookRequest bookRequest = (GetBookRequest) GrokResourceUtils.createGetRequest(bookMatch.getBookUri(), null);
            
            // There are some cases where the bookMatch doesn't have a book.
            if(bookRequest == null) {
                continue;
            }
            bookRequest.setTag(sectionName);
            GetLibraryBookRequest libraryBookRequest = new GetLibraryBookRequest(viewerProfileId, bookRequest.getBookId());
            // Skips the cache, so the viewer's library entry for each match comes from the server.
            libraryBookRequest.setSkipCache(true);
            libraryBookRequest.setTag(sectionName);
            bookRequests.put(bookRequest, libraryBookRequest);
            refTokens.put(bookRequest, bookMatch.getRefToken());
        }

        // numResults is the search's total, not the number of matches kept here.
        return new CancelableTask.TaskResult(new SearchMatchesTask(bookRequests, refTokens, numResults, sectionName));
    }

    /**
     * Second stage: fetches each matched book along with the viewer's library entry and prepares
     * the series requests for the third stage.
     */
    private static class SearchMatchesTask extends RequestBatchTask {

        private Map<GetBookRequest, GetLibraryBookRequest> libraryRequests;
        private Map<GetBookRequest, String> refTokens;
        private long totalCount;
        private String sectionName;

        SearchMatchesTask(Map<GetBookRequest, GetLibraryBookRequest> libraryRequests, Map<GetBookRequest, String> refTokens, long totalCount, String sectionName) {
            super(flattenSearchRequests(libraryRequests));
            this.libraryRequests = libraryRequests;
            this.refTokens = refTokens;
            this.totalCount = totalCount;
            this.sectionName = sectionName;
        }

        /**
         * Puts each book request directly before its library request, so n matches give up to 2n
         * requests.
         */
        private static Collection<GrokServiceRequest> flattenSearchRequests(Map<GetBookRequest, GetLibraryBookRequest> requestMap) {
            int numRequests = requestMap.size();
            Collection<GrokServiceRequest> requestList = new ArrayList<GrokServiceRequest>(numRequests * 2);

            for (Map.Entry<GetBookRequest, GetLibraryBookRequest> requestEntry : requestMap.entrySet()) {
                requestList.add(requestEntry.getKey());

                if (requestEntry.getValue() != null) {
                    requestList.add(requestEntry.getValue());
                }
            }

            return requestList;
        }

        @Override
        public final CancelableTask.TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean usedCached) {
            // Iterates in match order; books that did not load leave no item, so the page can hold
            // fewer items than matches.
            Collection<GetBookRequest> bookRequests = libraryRequests.keySet();
            List<SearchResultItem> searchItems = new ArrayList<SearchResultItem>(bookRequests.size());
            Map<GrokServiceRequest, SearchResultItem> seriesRequestMap = new HashMap<GrokServiceRequest, SearchResultItem>();

            for (GetBookRequest bookRequest : bookRequests) {
                GrokResponse response = responseMap.get(bookRequest);
                Book book = (Book) response.getResource();
                if (book == null) {
                    // There are instances where a bookMatch doesn't have a book attached
                    // Just skip the request.
                    continue;
                }

                GetLibraryBookRequest libraryRequest = libraryRequests.get(bookRequest);
                String refToken = refTokens.get(bookRequest);
                // Assumes the library request got a response; a missing entry throws a
                // NullPointerException. A book on none of the viewer's shelves answers with a
                // not-found resource, so its item has no library book.
                GrokResponse libraryResponse = responseMap.get(libraryRequest);
                SearchResultItem resultItem = new SearchResultItem(book, libraryResponse.getResource() instanceof LibraryBook ? (LibraryBook) libraryResponse.getResource() : null, refToken);

                searchItems.add(resultItem);

                // add to the seriesRequestMap
                GetWorkSeriesRequest workSeriesRequest = new GetWorkSeriesRequest(resultItem.book.getWorkId());
                workSeriesRequest.setTag(sectionName);
                // Each series request maps to the item it fills. There is one work-series request
                // per book plus one per series URI the book lists, so a book in two series adds
                // three requests.
                seriesRequestMap.put(workSeriesRequest, resultItem);

                for (String data : resultItem.book.getSeries()) {

                    GetBookSeriesRequest seriesRequest = new GetBookSeriesRequest(data);
                    seriesRequest.setTag(sectionName);
                    seriesRequestMap.put(seriesRequest, resultItem);
                }

            }
            return new CancelableTask.TaskResult(new SeriesResponseTask(searchItems, seriesRequestMap, totalCount));
        }
    }

    /**
     * Third stage: issues the series requests and merges their answers into the items before
     * producing the page.
     */
    private static class SeriesResponseTask extends RequestBatchTask {
        private List<SearchResultItem> containers;
        private Map<GrokServiceRequest, SearchResultItem> seriesRequestMap;
        private long totalCount;

        SeriesResponseTask(List<SearchResultItem> containers, Map<GrokServiceRequest, SearchResultItem> seriesRequestMap, long totalCount) {
            super(seriesRequestMap.keySet());
            this.containers = containers;
            this.seriesRequestMap = seriesRequestMap;
            this.totalCount = totalCount;
        }

        @Override
        final public CancelableTask.TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean usedCached) {
            // Walks the responses rather than the requests and finds each answer's item through
            // seriesRequestMap. The request's class decides which SeriesUtils merge runs.
            for (Map.Entry<GrokServiceRequest, GrokResponse> entry : responseMap.entrySet()) {
                SearchResultItem myContainer = seriesRequestMap.get(entry.getKey());
                GrokResponse response = entry.getValue();

                if (entry.getKey() instanceof GetBookSeriesRequest) {
                    BookSeries series = (BookSeries) response.getResource();
                    // The series request's URI is handed to addSeriesTitle together with the
                    // series.
                    String itemValue = ((GetBookSeriesRequest) entry.getKey()).getUri();

                    // Add the series data to the seriesIdModelMap in the container
                    SeriesUtils.addSeriesTitle(series, itemValue, myContainer.getSeriesIdModelMap());

                } else if (entry.getKey() instanceof GetWorkSeriesRequest) {
                    SeriesPlacements placements = (SeriesPlacements) response.getResource();

                    // Add the series data to the seriesIdModelMap in the
                    // container
                    SeriesUtils.addSeriesPlacements(placements, myContainer.getSeriesIdModelMap());
                }

            }
            // No further task follows; the page is the chain's value, with items in match order
            // and the search's total count.
            return new CancelableTask.TaskResult(null, new SearchResultPage(containers, totalCount));
        }
    }

    /**
     * One search hit: the book, the viewer's library entry (null when the book is on none of the
     * viewer's shelves), the match's ref token, and a series map that starts empty and is filled
     * only by the third stage.
     */
    public static class SearchResultItem {
        public Book book;
        public LibraryBook libraryBook;
        public String refToken;
        private Map seriesIdModelMap = new HashMap();

        public SearchResultItem(Book book, LibraryBook libraryBook, String refToken) {
            this.book = book;
            this.libraryBook = libraryBook;
            this.refToken = refToken;
        }

        public Map getSeriesIdModelMap() {
            return seriesIdModelMap;
        }
    }

    /**
     * totalCount is the search's reported total across all pages, while books holds only the items
     * this page loaded.
     */
    public static class SearchResultPage {
        public final long totalCount;
        public final List<SearchResultItem> books;

        public SearchResultPage(List<SearchResultItem> books, long totalCount) {
            this.books = books;
            this.totalCount = totalCount;
        }
    }

}
