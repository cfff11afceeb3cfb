package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes requests for {@link Book}s and {@link LibraryBook}s
 */
public abstract class BookRequestTask extends KcaBatchTask {
	/**
	 * Keys are the book requests; a null value list means that book has no library-book requests.
	 */
	private Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests;
	
	/**
	 * Creates a KCA task to retrieve a list of Grok resources.  Each {@link Book} request in bookToLibraryRequests
	 * is requested together with its {@link LibraryBook} requests, if it has a non-null list of them.
	 */
	public BookRequestTask(Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests) {
		// The flat request list is built before the map is stored, so it must be a static helper
		// that only reads its argument.
		super(createBookAndLibraryRequestList(bookToLibraryRequests));
		this.bookToLibraryRequests = bookToLibraryRequests;
	}
	
	/**
	 * Creates the list of requests for {@link Book}s and {@link LibraryBook}s.
	 */
	protected static Collection<GrokServiceRequest> createBookAndLibraryRequestList(Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests) {
		// Capacity covers only the book requests; the list grows when library-book requests are
		// added.
		final Collection<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>(bookToLibraryRequests.size());
		// All book requests come first, then all library-book requests, grouped in key iteration
		// order.
		requests.addAll(bookToLibraryRequests.keySet());
		for (GetBookRequest bookRequest : bookToLibraryRequests.keySet()) {
			List<GetLibraryBookRequest> libBookRequests = bookToLibraryRequests.get(bookRequest);
			if (libBookRequests != null) {
				requests.addAll(libBookRequests);
			}
		}
		return requests;
	}
	
	/**
	 * Organize book and library book responses into a map, skipping books that were not returned
	 */
	protected static Map<Book, List<LibraryBook>> organizeResponses(Map<GrokServiceRequest, KcaResponse> responses,
			Map<GetBookRequest, List<GetLibraryBookRequest>> bookToLibraryRequests) {
		final Collection<GetBookRequest> bookRequests = bookToLibraryRequests.keySet();
		final Map<Book, List<LibraryBook>> booksToLibraries = new LinkedHashMap<Book, List<LibraryBook>>(bookRequests.size());
		for (GetBookRequest bookRequest : bookRequests) {
			// Assumes every book request has a response; a missing entry throws
			// NullPointerException rather than being skipped.
			Book book = (Book) responses.get(bookRequest).getGrokResource();
			if (book == null) {
				continue;
			}
			
			// A book with a null request list still gets an empty list, never null. Library
			// entries may themselves be null if their resource came back null.
			List<LibraryBook> libraryBooks = new ArrayList<LibraryBook>();
			List<GetLibraryBookRequest> libraryBookRequests = bookToLibraryRequests.get(bookRequest);
			if (libraryBookRequests != null) {
				for (GetLibraryBookRequest lbrequest : libraryBookRequests) {
					libraryBooks.add((LibraryBook) responses.get(lbrequest).getGrokResource());
				}
			}
			booksToLibraries.put(book, libraryBooks);
		}
		return booksToLibraries;
	}

	@Override
	public final void onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean finalRequest) {
		// Responses are handled once whatever finalRequest is; the result keeps key order only if
		// the given map is ordered.
		final Map<Book, List<LibraryBook>> booksToLibraries = organizeResponses(responses, bookToLibraryRequests);
		onBooksLoaded(booksToLibraries); 
	}
	
	public abstract void onBooksLoaded(Map<Book, List<LibraryBook>> libraryBooks);
	
}
