/*
 * Second stage of ShelfUtils.fetchAndShelve: the batch holds the book and library-book fetches.
 * Once both answer, it builds the put or delete request from the fetched state and queues a
 * ShelvingRequestCallback for it. The fields carry the fetchAndShelve arguments through to that
 * callback, which reads several of them directly.
 */
package app.common2;

import android.content.Context;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.selvivo.kindle.analytics.ActionType;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.ui.activity.shelver.OnShelvingResult;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;

import java.util.Collection;
import java.util.Map;

class ShelvingRequestBatch extends RequestBatchTask {
    final GetBookRequest bookRequest;
    final GetLibraryBookRequest libraryBookRequest;
    /**
     * fetchAndShelve passes the parsed resource id here and the full book uri as libraryBookUri.
     */
    final String bookUri;
    final String libraryBookUri;
    final String userId;
    final String ownerId;
    final String source;
    final int newShelfId;
    final TaskService taskService;
    final Context context;
    final AnalyticsReporter analyticsReporter;
    final OnShelvingResult result;

    ShelvingRequestBatch(Collection collection, GetBookRequest getBookRequest, GetLibraryBookRequest getLibraryBookRequest, String bookUri, String libraryBookUri, String userId, String ownerId, String source, int newShelfId, TaskService taskService, Context context, AnalyticsReporter analyticsReporter, OnShelvingResult onShelvingResult) {
        super(collection);
        this.bookRequest = getBookRequest;
        this.libraryBookRequest = getLibraryBookRequest;
        this.bookUri = bookUri;
        this.libraryBookUri = libraryBookUri;
        this.userId = userId;
        this.ownerId = ownerId;
        this.source = source;
        this.newShelfId = newShelfId;
        this.taskService = taskService;
        this.context = context;
        this.analyticsReporter = analyticsReporter;
        this.result = onShelvingResult;
    }

    @Override
    public boolean handleException(Exception exc) {
        // The caller's result callback hears of the failure before the base class handles the
        // exception.
        OnShelvingResult onShelvingResult = this.result;
        if (onShelvingResult != null) {
            onShelvingResult.onFailure();
        }
        return super.handleException(exc);
    }

    @Override
    public CancelableTask.TaskResult onResponse(Map responses, boolean successful) {
        // Both responses are looked up by the request objects kept in the fields, so these must be
        // the same instances that were put in the batch collection.
        Book book = (Book) ((GrokResponse) responses.get(this.bookRequest)).getResource();
        LibraryBook libraryBook = (LibraryBook) ((GrokResponse) responses.get(this.libraryBookRequest)).getResource();
        // A null library book means the book is unshelved, which gives an old shelf of 0, a rating
        // of 0 and the stored libraryBookUri as the uri.
        int shelfIdOf = ShelfUtils.shelfIdOf(libraryBook);
        this.taskService.executeWithComponentName(new ShelvingRequestCallback(this, ShelfUtils.createShelvingRequest(this.bookUri, libraryBook != null ? libraryBook.getBookURI() : this.libraryBookUri, this.userId, this.ownerId, this.source, shelfIdOf, this.newShelfId, libraryBook != null ? libraryBook.getStarRating() : 0), book, shelfIdOf, libraryBook), ActionType.SHELVER.getAnalyticsValue());
        return null;
    }
}
