/*
 * Runs a keyword book search as a three-stage task chain and returns one page of results, each
 * with the viewer's shelf state and series data. The search response yields an ordered map of book
 * requests to the viewer's library-book requests, plus each match's ref token. BookRequestTask
 * fetches books and library books in one batch and builds a FullSearchBookResult for each loaded
 * book. SeriesInfoRequestTask then fetches work and series data and writes it into those same
 * result objects before ending the chain. The section name given at construction is stamped on
 * every request the chain creates.
 */
package com.selvivo.kindle.requests;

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
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.sections.SeriesModel;
import com.selvivo.kindle.utils.SeriesUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This is only compatible with Full Book search.
 */
public abstract class FullBookSearchTask extends SingleTask<Void, FullBookSearchTask.FullBookSearchTaskResult> {

    /**
     * Holds the bare id parsed from the profile URI passed in, and is used as the owner of every
     * library-book request built in onSuccess.
     */
    private final String viewerProfileId;
    private String sectionName;

    /**
     * The search request asks for the given page and page size, tagged with the display language
     * of the device's default locale.
     */
    public FullBookSearchTask(String viewerProfileId, String keywords, int currentPage, int pageSize, String sectionName) {
        super(new GetBookSearchRequest(keywords, currentPage, pageSize, Locale.getDefault().getDisplayLanguage(), false, sectionName));
        this.viewerProfileId = GrokResourceUtils.parseIdFromURI(viewerProfileId);
        this.sectionName = sectionName;
    }

    @Override
    public BaseTask.TaskChainResult<Void, FullBookSearchTask.FullBookSearchTaskResult> onSuccess(KcaResponse bookSearchResponse) {
        // Keeps search-match order, which later becomes the order of the returned books.
        Map<GetBookRequest, GetLibraryBookRequest> bookRequests = new LinkedHashMap<>();
        // Keyed by the same request objects as bookRequests, so the next stage can find each
        // book's ref token from its book request.
        Map<GetBookRequest, String> bookRefTokenMap = new HashMap<>();
        long numTotalResults;
        try {
            // The helper returns null only for 204, 404 and 410 statuses; any other missing
            // resource throws GrokResourceException, which is rethrown below as an unchecked
            // exception.
            BookSearch bookSearch = (BookSearch)KcaRequestUtils.getGrokResourceFromResponse(bookSearchResponse);

            numTotalResults = bookSearch.getNumTotalResults();
            List<BookSearchMatch> matches =  bookSearch.parseResults();
            for (BookSearchMatch match : matches) {
                GetBookRequest bookRequest = (GetBookRequest)GrokResourceUtils.getRequest(match.getURI(), null);
                // Matches whose URI does not map to a book request are dropped, so a page can hold
                // fewer books than it has matches.
                if (bookRequest == null) {
                    continue;
                }
                bookRequest.setSectionName(sectionName);
                GetLibraryBookRequest currentLibraryBookRequest = new GetLibraryBookRequest(viewerProfileId, bookRequest.getBookId());
                // The library-book request is marked to skip the cache, so the shelf state shown
                // for each result is read fresh.
                currentLibraryBookRequest.skipCache(true);
                currentLibraryBookRequest.setSectionName(sectionName);
                bookRequests.put(bookRequest, currentLibraryBookRequest);
                bookRefTokenMap.put(bookRequest, match.getRefToken());
            }
        } catch (GrokResourceException e) {
            throw new RuntimeException("Error getting Answers from response");
        }

        // No result is produced yet; the chain continues with a batch fetch of every book and
        // library book collected above.
        return new BaseTask.TaskChainResult<Void, FullBookSearchTaskResult>(new FullBookSearchTask.BookRequestTask(bookRequests, bookRefTokenMap, numTotalResults, sectionName));
    }

    /**
     * Per-book result; seriesIdModelMap starts empty and is filled in place by
     * SeriesInfoRequestTask after the object is already in the result list.
     */
    public static class FullSearchBookResult {
        public Book book;
        public LibraryBook libraryBook;
        public String refToken;
        private Map<String, SeriesModel> seriesIdModelMap = new HashMap<>();

        private FullSearchBookResult(Book book, LibraryBook libraryBook, String refToken) {
            this.book = book;
            this.libraryBook = libraryBook;
            this.refToken = refToken;
        }

        /**
         * Returns the live map rather than a copy, which is how the series stage adds entries to
         * results it does not own.
         */
        public Map<String, SeriesModel> getSeriesIdModelMap() {
            return seriesIdModelMap;
        }
    }

    public static class FullBookSearchTaskResult {
        public final List<FullSearchBookResult> books;
        /**
         * The total reported by the search response, not books.size(); it can be larger than one
         * page.
         */
        public final long numTotalResults;

        private FullBookSearchTaskResult(List<FullSearchBookResult> books, long numTotalResults) {
            this.books = books;
            this.numTotalResults = numTotalResults;
        }
    }

    private static class BookRequestTask extends BatchTask<Void, FullBookSearchTask.FullBookSearchTaskResult> {

        private Map<GetBookRequest, GetLibraryBookRequest> bookToLibraryRequests;
        private Map<GetBookRequest, String> bookRequestsToRefTokens;
        private long numTotalSearchResults;
        private String sectionName;

        /**
         * super receives the flattened request list, so book and library-book requests go out
         * together in a single batch.
         */
        BookRequestTask(Map<GetBookRequest, GetLibraryBookRequest> bookToLibraryRequests, Map<GetBookRequest, String> bookRequestsToRefTokens, long numTotalSearchResults, String sectionName) {
            super(createBookAndLibraryRequestList(bookToLibraryRequests));
            this.bookToLibraryRequests = bookToLibraryRequests;
            this.bookRequestsToRefTokens = bookRequestsToRefTokens;
            this.numTotalSearchResults = numTotalSearchResults;
            this.sectionName = sectionName;
        }

        @Override
        public final BaseTask.TaskChainResult<Void, FullBookSearchTask.FullBookSearchTaskResult> onResponse(Map<GrokServiceRequest, KcaResponse> results, boolean finalResponse) {
            // Iterates the insertion-ordered map, so bookResults follows the search order.
            Collection<GetBookRequest> bookRequests = bookToLibraryRequests.keySet();

            List<FullSearchBookResult> bookResults = new ArrayList<>(bookRequests.size());
            Map<GrokServiceRequest, FullSearchBookResult> seriesRequestToSearchResult = new HashMap<>();

            for (GetBookRequest bookRequest : bookRequests) {
                Book book = (Book)results.get(bookRequest).getGrokResource();
                // A missing book drops the whole entry, including its library book and ref token.
                if (book == null) {
                    // Skip partial request failures
                    continue;
                }
                GrokServiceRequest libraryRequest = bookToLibraryRequests.get(bookRequest);
                String refToken = bookRequestsToRefTokens.get(bookRequest);
                // A book on none of the viewer's shelves answers with a not-found resource, so its
                // result has no library book.
                KcaResponse libraryResponse = results.get(libraryRequest);
                LibraryBook libraryBook = libraryResponse.getGrokResource() instanceof LibraryBook ? (LibraryBook)libraryResponse.getGrokResource() : null;

                FullSearchBookResult fullSearchBookResult = new FullSearchBookResult(book, libraryBook, refToken);
                bookResults.add(fullSearchBookResult);
                //Series pulls
                GrokServiceRequest seriesInfoRequest = new GetWorkSeriesRequest(fullSearchBookResult.book.getWorkId());
                seriesInfoRequest.setSectionName(sectionName);
                seriesRequestToSearchResult.put(seriesInfoRequest, fullSearchBookResult);
                for (String seriesId : fullSearchBookResult.book.getSeries()) {
                    GetBookSeriesRequest seriesModelRequest = new GetBookSeriesRequest(seriesId);
                    seriesModelRequest.setSectionName(sectionName);
                    seriesRequestToSearchResult.put(seriesModelRequest, fullSearchBookResult); // Store this so we can extract both of these when we pull from a response.
                }
            }

            // Hands the results and the series request map to the final stage instead of finishing
            // the chain here.
            return new BaseTask.TaskChainResult<Void, FullBookSearchTask.FullBookSearchTaskResult>(new FullBookSearchTask.SeriesInfoRequestTask(bookResults, seriesRequestToSearchResult, numTotalSearchResults));
        }

        /**
         * Flattens the map in its own order, book request first and then its library-book request,
         * skipping a null value; two entries give book1, lib1, book2, lib2, which exactly fills
         * the capacity of twice the entry count.
         */
        private static Collection<GrokServiceRequest> createBookAndLibraryRequestList(Map<GetBookRequest,GetLibraryBookRequest> bookToLibraryRequests) {
            int librarySize = bookToLibraryRequests.size();
            Collection<GrokServiceRequest> bookAndLibraryRequests = new ArrayList<>(librarySize * 2);
            for (Map.Entry<GetBookRequest,GetLibraryBookRequest> entry : bookToLibraryRequests.entrySet()) {
                bookAndLibraryRequests.add(entry.getKey());
                if (entry.getValue() != null) {
                    bookAndLibraryRequests.add(entry.getValue());
                }
            }
            return bookAndLibraryRequests;
        }
    }

    private static class SeriesInfoRequestTask extends BatchTask<Void, FullBookSearchTaskResult> {
        private long numTotalSearchResults;
        private Map<GrokServiceRequest, FullSearchBookResult> seriesRequestToSearchResult;
        private List<FullSearchBookResult> fullSearchBookResults;

        SeriesInfoRequestTask(List<FullSearchBookResult> fullSearchBookResults, Map<GrokServiceRequest, FullSearchBookResult> seriesRequestToSearchResult, long numTotalResults) {
            // Every collected work-series and book-series request is sent as one batch.
            super(seriesRequestToSearchResult.keySet());
            this.fullSearchBookResults = fullSearchBookResults;
            this.seriesRequestToSearchResult = seriesRequestToSearchResult;
            this.numTotalSearchResults = numTotalResults;
        }

        @Override
        public final BaseTask.TaskChainResult<Void, FullBookSearchTaskResult> onResponse(Map<GrokServiceRequest, KcaResponse> results, boolean partialResponse) {
            // Only responses present in results are visited; a book whose series requests failed
            // keeps an empty or partial map.
            for (Map.Entry<GrokServiceRequest, KcaResponse> entry : results.entrySet()) {
                FullSearchBookResult seriesResult = seriesRequestToSearchResult.get(entry.getKey());
                KcaResponse response = entry.getValue();
                // Put series information into the map on the FullSearchBookResult
                if (entry.getKey() instanceof GetBookSeriesRequest && response.getGrokResource() instanceof BookSeries) { // Pull series title information
                    GetBookSeriesRequest seriesRequest = (GetBookSeriesRequest) entry.getKey();
                    BookSeries bookSeries = (BookSeries)response.getGrokResource();
                    // Title information is stored under the series request's URI in the map of the
                    // book that asked for it.
                    SeriesUtils.populateSeriesTitleInfo(bookSeries, seriesRequest.getUri(), seriesResult.getSeriesIdModelMap());
                } else if (entry.getKey() instanceof GetWorkSeriesRequest && response.getGrokResource() instanceof SeriesPlacements) {
                    SeriesPlacements seriesInfo = (SeriesPlacements)response.getGrokResource();
                    SeriesUtils.populateSeriesPlacementInfo(seriesInfo, seriesResult.getSeriesIdModelMap());
                }
            }

            // A null next task ends the chain; the list holds the same objects this stage just
            // filled in, still in search order.
            return new TaskChainResult<Void, FullBookSearchTaskResult>(null, new FullBookSearchTaskResult(fullSearchBookResults, numTotalSearchResults));
        }
    }
}
