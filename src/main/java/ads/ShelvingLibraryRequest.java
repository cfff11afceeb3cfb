/*
 * Final step of shelveBook: it runs the shelf update that ShelvingBatchRequest built. On success
 * it refreshes the library entry, broadcasts the change and the library stats request, reports an
 * analytics event and notifies the optional result callback. It reaches its service, context,
 * target shelf and callback through the batch request passed in as outer.
 */
package ads;

import android.content.Context;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse.ChainResult;
import grok.tasks.GrokResponse;

class ShelvingLibraryRequest extends BookRequestTask
{
    final ShelvingBatchRequest outer;
    final Book book;
    final int oldShelfId;
    final LibraryBook libraryBook;
    
    ShelvingLibraryRequest(ShelvingBatchRequest outer, GrokServiceRequest request, Book book, int oldShelfId, LibraryBook libraryBook) {
        super(request);
        this.outer = outer;
        this.book = book;
        this.oldShelfId = oldShelfId;
        this.libraryBook = libraryBook;
    }
    
    public ChainResult onSuccess(GrokResponse response) {
        this.outer.taskService.execute(ShelfUtils.buildGetLibraryBookTask(this.outer.userId, this.book.getURI()));
        // The rating read before the move is sent on; a missing entry gives 0.
        final int newUserRating = (this.libraryBook != null) ? this.libraryBook.getStarRating() : 0;
        ShelfUtils.broadcastShelfUpdate(this.outer.bookUri, this.oldShelfId, this.outer.shelfId, newUserRating, this.outer.context);
        final Context appContext = this.outer.context.getApplicationContext();
        BroadcastHelper.sendBroadcast(appContext, "com.selvivo.kindle.request_updated_library_stats");
        // extractBookId throws IllegalArgumentException when its input lacks "/book/show/"
        // followed by digits. The event is then skipped so the result callback below still runs.
        final String webUrl = this.book.getWebUrl();
        if (webUrl != null) {
            try {
                WtrAndRatingWidget.reportEvent(this.outer.analyticsReporter, this.outer.shelfId, StringUtils.extractBookId(webUrl));
            } catch (IllegalArgumentException ignored) {
                // No book id in the link; the move itself already succeeded.
            }
        }
        // The callback runs last, after the broadcasts and the analytics attempt.
        if (this.outer.result != null) {
            this.outer.result.onSuccess();
        }
        return null;
    }
    
    public boolean handleException(Exception ex) {
        // Failures reach the callback before the base class handles them, as in the batch step.
        if (this.outer.result != null) {
            this.outer.result.onFailure();
        }
        return super.handleException(ex);
    }
}
