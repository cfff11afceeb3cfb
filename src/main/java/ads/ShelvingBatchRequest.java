/*
 * Batch step of shelveBook. Once the book and its library entry have both been fetched, it works
 * out the current shelf and rating and starts the actual move as a ShelvingLibraryRequest on the
 * same task service. The two request fields are the keys that pick their responses out of the
 * result map. Failures of the batch reach the optional shelving result before the base class
 * handles them.
 */
package ads;

import android.content.Context;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.analytics.ActionType;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.ui.activity.shelver.OnShelvingResult;

import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse.ChainResult;
import grok.tasks.GrokResponse;

import java.util.Collection;
import java.util.Map;

class ShelvingBatchRequest extends BatchRequest
{
    final GetBookRequest request;
    final GetLibraryBookRequest libraryRequest;
    final String bookId;
    final String bookUri;
    /**
     * Receives shelveBook's token, used as the user id for the update and for the later refresh.
     */
    final String userId;
    /**
     * Receives shelveBook's gosToken, which becomes the access token of the update request.
     */
    final String accountId;
    final String source;
    final int shelfId;
    final TaskService taskService;
    final Context context;
    final AnalyticsReporter analyticsReporter;
    final OnShelvingResult result;
    
    ShelvingBatchRequest(Collection requests, GetBookRequest request, GetLibraryBookRequest libraryRequest, String bookId, String bookUri, String userId, String accountId, String eventSource, int shelfId, TaskService taskService, Context context, AnalyticsReporter analyticsReporter, OnShelvingResult result) {
        super(requests);
        this.request = request;
        this.libraryRequest = libraryRequest;
        this.bookId = bookId;
        this.bookUri = bookUri;
        this.userId = userId;
        this.accountId = accountId;
        this.source = eventSource;
        this.shelfId = shelfId;
        this.taskService = taskService;
        this.context = context;
        this.analyticsReporter = analyticsReporter;
        this.result = result;
    }
    
    public ChainResult onResponse(Map results, boolean aborted) {
        final Book book = (Book)((GrokResponse)results.get(this.request)).getResult();
        final LibraryBook libraryBook = (LibraryBook)((GrokResponse)results.get(this.libraryRequest)).getResult();
        // No library entry means the book is unshelved, giving old shelf 0, the plain book URI and
        // rating 0. For example, an unshelved book moved to the read shelf becomes a put request
        // with rating 0 and no old shelf name.
        final int oldShelfId = ShelfUtils.getShelfId(libraryBook);
        final String shelfBookId = (libraryBook != null) ? libraryBook.getBookURI() : this.bookUri;
        final int userRating = (libraryBook != null) ? libraryBook.getStarRating() : 0;
        final GrokServiceRequest request = ShelfUtils.buildShelfUpdateRequest(this.bookId, shelfBookId, this.userId, this.accountId, this.source, oldShelfId, this.shelfId, userRating);
        // The follow-up task keeps a reference to this batch so it can reach its service, context,
        // target shelf and result callback.
        final ShelvingLibraryRequest libraryShelfRequest = new ShelvingLibraryRequest(this, request, book, oldShelfId, libraryBook);
        this.taskService.executeWithComponentName(libraryShelfRequest, ActionType.SHELVER.getAnalyticsValue());
        return null;
    }
    
    public boolean handleException(Exception ex) {
        // The result callback is optional; shelveBookAsRead passes null.
        if (this.result != null) {
            this.result.onFailure();
        }
        return super.handleException(ex);
    }
}
