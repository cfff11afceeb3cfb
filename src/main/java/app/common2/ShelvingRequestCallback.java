/*
 * Final stage of ShelfUtils.fetchAndShelve: runs the shelving request built by
 * ShelvingRequestBatch and reads that batch's fields. On success it refreshes the library book,
 * broadcasts the shelf change and the stats request, reports the analytics event and notifies the
 * result callback. On failure it notifies the result callback and then defers to the base class.
 */
package app.common2;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.ui.activity.shelver.OnShelvingResult;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

class ShelvingRequestCallback extends RequestTask {
    final ShelvingRequestBatch batch;
    final Book book;
    final int oldShelfId;
    /**
     * Library entry from before the change, or null when the book was unshelved; its rating goes
     * into the broadcast.
     */
    final LibraryBook existingLibraryBook;

    ShelvingRequestCallback(ShelvingRequestBatch shelvingRequestBatch, GrokServiceRequest grokServiceRequest, Book book, int oldShelfId, LibraryBook libraryBook) {
        super(grokServiceRequest);
        this.batch = shelvingRequestBatch;
        this.book = book;
        this.oldShelfId = oldShelfId;
        this.existingLibraryBook = libraryBook;
    }

    @Override
    public boolean handleException(Exception exc) {
        OnShelvingResult onShelvingResult = this.batch.result;
        if (onShelvingResult != null) {
            onShelvingResult.onFailure();
        }
        return super.handleException(exc);
    }

    @Override
    public CancelableTask.TaskResult onSuccess(GrokResponse grokResponse) {
        this.batch.taskService.execute(ShelfUtils.fetchLibraryBook(this.batch.userId, this.book.getURI()));
        ShelvingRequestBatch shelvingRequestBatch = this.batch;
        // The broadcast uses the batch's libraryBookUri, which is the full uri given to
        // fetchAndShelve, together with the pre-change rating or 0.
        ShelfUtils.broadcastShelfChange(shelvingRequestBatch.libraryBookUri, this.oldShelfId, shelvingRequestBatch.newShelfId, this.existingLibraryBook != null ? this.existingLibraryBook.getStarRating() : 0, shelvingRequestBatch.context);
        BroadcastUtils.sendBroadcast2(this.batch.context.getApplicationContext(), "com.selvivo.kindle.request_updated_library_stats");
        ShelvingRequestBatch reportingBatch = this.batch;
        // Reports the analytics event with the new shelf id and the numeric book id; a web link
        // without a book id skips the event, so the result callback below still runs.
        try {
            WtrAndRatingWidget.reportEvent(reportingBatch.analyticsReporter, reportingBatch.newShelfId, StringUtils2.parseBookId(this.book.getWebUrl()));
        } catch (IllegalArgumentException ignored) {
        }
        OnShelvingResult onShelvingResult = this.batch.result;
        if (onShelvingResult != null) {
            onShelvingResult.onSuccess();
        }
        return null;
    }
}
