/*
 * Loads a page of books, each with its library-specific record and optionally its series details,
 * as a chain of batched Grok requests. The static map builders turn book URIs into an ordered map
 * from book request to library-book request, and the constructor flattens that map into one batch.
 * onResponse pairs each returned Book with its LibraryBook in a BookStateContainer and wraps the
 * containers with the page token. With series info on, it chains SeriesInfoRequestTask, which
 * sends work-series and book-series requests and fills each container's series map before handing
 * back the same page.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.grok.SeriesPlacements;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookSeriesRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetWorkSeriesRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.utils.SeriesUtils;
import com.selvivo.util.Paginated;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class FetchBookAndLibraryBookTask extends BatchTask<Void, Paginated<BookStateContainer>>{
	private final String nextPageToken;
	/**
	 * The order of the key set sets the order of books in the resulting page, so callers pass an
	 * ordered map such as the one from createBookToLibraryBookMap. A null value means no library
	 * record is fetched for that book.
	 */
	private final Map<GetBookRequest, GetLibraryBookRequest> bookToLibraryRequests;
	private final String analyticsPageName;
	/**
	 * When true, every book's series requests are sent in a second batch before the page is
	 * delivered.
	 */
	private final boolean includeSeriesInfo;

    /**
     * Creates a KCA task to retrieve a list of Grok resources
     */
	public FetchBookAndLibraryBookTask(Map<GetBookRequest, GetLibraryBookRequest> bookToLibraryRequests, 
			final String nextPageToken, String analyticsPageName, boolean includeSeriesInfo) {
		super(createBookAndLibraryRequestList(bookToLibraryRequests));
		this.bookToLibraryRequests = bookToLibraryRequests;
		this.nextPageToken = nextPageToken;
		this.analyticsPageName = analyticsPageName;
		this.includeSeriesInfo = includeSeriesInfo;
	}

	@Override
	public final BaseTask.TaskChainResult<Void, Paginated<BookStateContainer>> onResponse(Map<GrokServiceRequest, KcaResponse> responses,
			boolean finalRequest) {
		Collection<GetBookRequest> bookRequests = bookToLibraryRequests.keySet();
		List<BookStateContainer> books = new ArrayList<BookStateContainer>(bookRequests.size());
		Map<GrokServiceRequest, BookStateContainer> seriesRequestToContainer = new HashMap<GrokServiceRequest, BookStateContainer>();
		// A Book whose response carries no resource is dropped, so a page can hold fewer books
		// than were requested; for example, three requests with one missing book yield two
		// containers.
		for (GetBookRequest getBookRequest : bookRequests) {
			Book book = (Book) responses.get(getBookRequest).getGrokResource();
			if (book == null) {
				continue;
			}
			GetLibraryBookRequest libraryBookRequest = bookToLibraryRequests.get(getBookRequest);
			LibraryBook libraryBook = libraryBookRequest == null ? null
					: (LibraryBook) responses.get(libraryBookRequest).getGrokResource();
			// Each book gets its own fresh map to hold series data; without series info the
			// container gets null instead.
			Map series = includeSeriesInfo ? new HashMap() : null;
			BookStateContainer model = new BookStateContainer(book, libraryBook, null, analyticsPageName, series);
			books.add(model);
			if (includeSeriesInfo) {
				// Trace: with two books, one in two series and one in none, this adds 1+2+1 = 4
				// requests, each pointing back at its book's container.
				seriesRequestToContainer.put(new GetWorkSeriesRequest(book.getWorkId()), model);
				for (String seriesId : book.getSeries()) {
					seriesRequestToContainer.put(new GetBookSeriesRequest(seriesId), model);
				}
			}
		}
		// This page and seriesRequestToContainer hold the same container objects, so the series
		// task can fill them in place.
		Paginated<BookStateContainer> paginatedBooks = new Paginated<BookStateContainer>(books, nextPageToken);
		if (includeSeriesInfo) {
			return new BaseTask.TaskChainResult<Void, Paginated<BookStateContainer>>(new SeriesInfoRequestTask(paginatedBooks, seriesRequestToContainer));
		}
		// Without series info, the page is handed back at once with no follow-up task.
		return new BaseTask.TaskChainResult<Void, Paginated<BookStateContainer>>(null, paginatedBooks);
	}
	
	
	/**
	 * Creates the batch request for {@link Book} and {@link LibraryBook}
	 */
	private static Collection<GrokServiceRequest> createBookAndLibraryRequestList(Map<GetBookRequest, GetLibraryBookRequest> bookToLibraryRequests) {
		// The capacity allows for two requests per book. A book request is always added, and its
		// library request only when it is non-null; for example, entries {b1→l1, b2→null} give
		// [b1, l1, b2].
		final Collection<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>(bookToLibraryRequests.size() * 2);
		for (Entry<GetBookRequest, GetLibraryBookRequest> entry : bookToLibraryRequests.entrySet()) {
			requests.add(entry.getKey());
			if (entry.getValue() != null) {
				requests.add(entry.getValue());
			}
		}
		return requests;
	}
	
	/**
	 * Copies the URIs out of BookUris by index and delegates, so both builders produce the same
	 * kind of map.
	 */
	public static Map<GetBookRequest, GetLibraryBookRequest> createBooktoLibraryBookMap(BookUris libraryBooks,
            String libraryId, String sectionName) {
        final int bookCount = libraryBooks.getSize();
        final String[] bookUris = new String[bookCount];
        for (int i = 0; i < bookCount; i++) {
            bookUris[i] = libraryBooks.getURIAt(i);
        }
        return createBookToLibraryBookMap(bookUris, libraryId, sectionName);
    }

	/**
	 * Creates a request mapping of {@link GetBookRequest} and {@link GetLibraryBookRequest} object.
	 * 
	 * @param bookUris
	 *            List of {@link Book} URIs.
	 * @param libraryId
	 *            Library ID used for the library book requests.
	 * @param sectionName
	 *            Section name set on each request.
	 * @return A Map of {@link GetBookRequest} and {@link GetLibraryBookRequest}
	 *         object
	 */
	public static Map<GetBookRequest, GetLibraryBookRequest> createBookToLibraryBookMap(String[] bookUris,
			String libraryId, String sectionName) {
		int bookCount = bookUris.length;

		// A LinkedHashMap keeps the URI order, which later becomes the book order of the page.
		final Map<GetBookRequest, GetLibraryBookRequest> bookToLibBook = new LinkedHashMap<GetBookRequest, GetLibraryBookRequest>(bookCount);
		for (int i = 0; i < bookCount; i++) {
			String bookId = GrokResourceUtils.parseIdFromURI(bookUris[i]);

			GetBookRequest bookRequest = new GetBookRequest(bookId);
			// Both requests of a pair get the same section name.
			bookRequest.setSectionName(sectionName);

			GetLibraryBookRequest libRequest = new GetLibraryBookRequest(libraryId, bookId);
			libRequest.setSectionName(sectionName);

			bookToLibBook.put(bookRequest, libRequest);
		}
		return bookToLibBook;
	}

	/**
	 * The second batch in the chain. Its requests are the keys of seriesRequestToBook, and its
	 * result is the page it was given, after its containers have been updated.
	 */
	private static class SeriesInfoRequestTask extends BatchTask<Void, Paginated<BookStateContainer>> {

		private Map<GrokServiceRequest, BookStateContainer> seriesRequestToBook;
		private Paginated<BookStateContainer> books;

		/**
		 * Creates a KCA task to retrieve the series information of the given books
		 */
		SeriesInfoRequestTask(Paginated<BookStateContainer> books,
				Map<GrokServiceRequest, BookStateContainer> seriesRequestToBook) {
			super(seriesRequestToBook.keySet());
			this.books = books;
			this.seriesRequestToBook = seriesRequestToBook;
		}

		@Override
		public final BaseTask.TaskChainResult<Void, Paginated<BookStateContainer>> onResponse(
				Map<GrokServiceRequest, KcaResponse> responses, boolean finalRequest) {
			Set<Entry<GrokServiceRequest, KcaResponse>> responseEntries = responses.entrySet();
			for (Entry<GrokServiceRequest, KcaResponse> responseEntry : responseEntries) {
				BookStateContainer book = seriesRequestToBook.get(responseEntry.getKey());
				KcaResponse kcaResponse = responseEntry.getValue();

				// Updates happen only when the request type and the resource type match. Any other
				// response, such as a book-series request whose resource is not a BookSeries, is
				// passed over and leaves that container's series data unchanged.
				if (responseEntry.getKey() instanceof GetBookSeriesRequest && kcaResponse.getGrokResource() instanceof BookSeries) {
					GetBookSeriesRequest request = (GetBookSeriesRequest) responseEntry.getKey();
					BookSeries bookSeries = (BookSeries) kcaResponse.getGrokResource();
					SeriesUtils.populateSeriesTitleInfo(bookSeries, request.getUri(), book.getSeriesIdModelMap());
				} else if (responseEntry.getKey() instanceof GetWorkSeriesRequest && kcaResponse.getGrokResource() instanceof SeriesPlacements) {
					SeriesPlacements seriesPlacements = (SeriesPlacements) kcaResponse.getGrokResource();
					// Work-series placements go into the same container map that book-series
					// results fill.
					SeriesUtils.populateSeriesPlacementInfo(seriesPlacements, book.getSeriesIdModelMap());
				}
			}
			// Returns the page from the first batch; its containers now carry whatever series data
			// arrived.
			return new BaseTask.TaskChainResult<Void, Paginated<BookStateContainer>>(null, books);
		}
	}
}
