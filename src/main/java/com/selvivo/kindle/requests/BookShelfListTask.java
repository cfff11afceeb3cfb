/*
 * Turns a legacy book-shelf response into a page of BookShelfContainer models in two steps.
 * onSuccess reads the shelf entries and builds one GetBookRequest per entry, using the book ID
 * parsed from the entry's URI, and remembers each entry under that ID. It then chains a BatchTask
 * that sends all those requests together. When the batch answers, each Book is paired with its
 * shelf entry and the shared refToken, and the subclass receives the list and the shelf's
 * next-page token through onBooksLoaded.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BooksOnShelfLegacy;
import com.amazon.kindle.grok.BooksOnShelfLegacy.BookOnShelfLegacy;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.statecontainers.BookShelfContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Task to hit get book request for all books on the shelf
 */
public abstract class BookShelfListTask<T> extends SingleTask<T, List<BookShelfContainer>> {
	/**
	 * Passed unchanged into every BookShelfContainer built from this shelf page.
	 */
	private final String refToken;
	private AnalyticsReporter analyticsReporter;

	protected BookShelfListTask(GrokServiceRequest request, AnalyticsReporter analyticsReporter,
			String refToken) {
		super(request);
		this.refToken = refToken;
		this.analyticsReporter = analyticsReporter;
	}
	
	@Override
	public BaseTask.TaskChainResult<T, List<BookShelfContainer>> onSuccess(KcaResponse response) {
		final BooksOnShelfLegacy booksOnShelfLegacy = (BooksOnShelfLegacy) response.getGrokResource();
		final List<BookOnShelfLegacy> booksOnShelf = booksOnShelfLegacy.getBooksOnShelf();
		// Keyed by parsed book ID. If two shelf entries share an ID, the later entry wins, and
		// both of their requests resolve to that entry.
		Map<String, BookOnShelfLegacy> booksOnShelfMap = new HashMap<String, BookOnShelfLegacy>(booksOnShelf.size());
		List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>(booksOnShelf.size());
		for (BookOnShelfLegacy book : booksOnShelf) {
			final String bookId = GrokResourceUtils.parseIdFromURI(book.getBookUri());
			requests.add(new GetBookRequest(bookId));
			booksOnShelfMap.put(bookId, book);
		}
		return new BaseTask.TaskChainResult<T, List<BookShelfContainer>>(new BatchTask<T, List<BookShelfContainer>>(requests) {
			@Override
			public BaseTask.TaskChainResult<T, List<BookShelfContainer>> onResponse(
					Map<GrokServiceRequest, KcaResponse> responses, boolean finalRequest) {
				final List<BookShelfContainer> bookModels = new ArrayList<BookShelfContainer>();
				// Iterates the request list rather than the response map, so the models keep the
				// shelf's order. The cast holds because only GetBookRequest objects are added to
				// requests above.
				for (GetBookRequest bookReq : (List<GetBookRequest>) (List<?>) requests) {
					Book book = (Book) responses.get(bookReq).getGrokResource();
					// A missing Book is reported to analytics but not skipped; the container is
					// still built with a null book.
					if (book == null) {
						analyticsReporter.recordError("NullBookWithId-", "NullBookWithId-" + bookReq.getBookId());
					}
					BookOnShelfLegacy bookOnShelf = booksOnShelfMap.get(bookReq.getBookId());
					bookModels.add(new BookShelfContainer(book, bookOnShelf, refToken));
				}
				// Called once per batch with a container for every shelf entry, including those
				// whose book came back null.
				onBooksLoaded(booksOnShelfLegacy.getNextPageToken(), bookModels);
				return null;
			}
		});
	}

	protected abstract void onBooksLoaded(String nextPageToken, List<BookShelfContainer> bookShelfContainers);

}
