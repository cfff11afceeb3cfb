/*
 * Runs as the request task for ShelfUtils.shelveBook and keeps the book, shelf ids, rating and
 * widget from that call. On success it queues a refresh of the library book, requests updated
 * library stats and broadcasts the shelf change. When asked to, and when accessibility touch is
 * enabled, it also announces the result in a toast. On failure it shows an error toast; both
 * toasts hand focus back to the widget's wtrWidget through a done listener.
 */
package app.common2;

import android.content.Context;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.widgets.Toast;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

class ShelfUpdateCallback extends RequestTask {
    final ActionTaskService actionTaskService;
    final String userId;
    final Book book;
    final Context context;
    final int oldShelfId;
    final int newShelfId;
    final int userRating;
    final boolean showToast;
    final WtrAndRatingWidget widget;

    ShelfUpdateCallback(GrokServiceRequest grokServiceRequest, ActionTaskService actionTaskService, String userId, Book book, Context context, int oldShelfId, int newShelfId, int userRating, boolean showToast, WtrAndRatingWidget wtrAndRatingWidget) {
        super(grokServiceRequest);
        this.actionTaskService = actionTaskService;
        this.userId = userId;
        this.book = book;
        this.context = context;
        this.oldShelfId = oldShelfId;
        this.newShelfId = newShelfId;
        this.userRating = userRating;
        this.showToast = showToast;
        this.widget = wtrAndRatingWidget;
    }

    @Override
    public boolean handleException(Exception exc) {
        Context ctx = this.context;
        // The error toast uses its own done listener, which restores focus the same way the
        // success toast's listener does.
        String message = ctx.getString(2132083234);
        Toast.show(ctx, message, 1, new ShelfUpdateSecondDoneListener(this));
        return true;
    }

    @Override
    public CancelableTask.TaskResult onSuccess(GrokResponse grokResponse) {
        String message;
        this.actionTaskService.execute(ShelfUtils.fetchLibraryBook(this.userId, this.book.getURI()));
        BroadcastUtils.sendBroadcast2(this.context.getApplicationContext(), "com.selvivo.kindle.request_updated_library_stats");
        ShelfUtils.broadcastShelfChange(this.book.getURI(), this.oldShelfId, this.newShelfId, this.userRating, this.context);
        // The success toast appears only when the caller asked for it and accessibility touch is
        // enabled; otherwise success is silent apart from the broadcasts.
        if (this.showToast && AccessibilitySpanUtils.isAccessibilityTouchEnabled(this.context)) {
            String title = LString.getSafeDisplay(this.book.getTitle());
            int shelfId = this.newShelfId;
            // A new shelf id of 0 means the book was taken off every shelf, so the message takes
            // only the title.
            if (shelfId == 0) {
                message = this.context.getString(2132084293, new Object[]{title});
            } else {
                // newShelfId is a label resource id for the three standard shelves, resolved to the
                // shelf's display name; a custom shelf (1) has no label, so the shelf name broadcast
                // above for it is shown.
                message = this.context.getString(2132084294, new Object[]{title, shelfId == 1 ? ShelfUtils.shelfNameFromId(shelfId) : this.context.getString(shelfId)});
            }
            Toast.show(this.context, message, 1, new ShelfUpdateFirstDoneListener(this));
        }
        return null;
    }
}
