/*
 * Task that runs a prepared shelf-change request for one book and reacts to the outcome. On
 * success it queues a library-book refresh, broadcasts the library stats request and the shelf
 * change, and may show a toast whose callback can refocus the shelving widget. On failure it shows
 * an error toast. Its fields carry everything both paths need from
 * ShelfUtils.updateShelfWithWidget.
 */
package ads;

import android.content.Context;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import app.common2.AccessibilitySpanUtils;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.ui.widgets.Toast;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse.ChainResult;
import grok.tasks.GrokResponse;

class ShelfUpdateRequest extends BookRequestTask
{
    final ActionService actionService;
    final String userId;
    final Book book;
    final Context context;
    final int oldShelfId;
    final int newShelfId;
    final int rating;
    final boolean showToast;
    final WtrAndRatingWidget wtrWidget;
    
    ShelfUpdateRequest(GrokServiceRequest request, ActionService actionService, String accessToken, Book book, Context context, int oldShelfId, int newShelfId, int userRating, boolean toast, WtrAndRatingWidget widget) {
        super(request);
        this.actionService = actionService;
        // Holds the constructor's accessToken argument, which is later passed as the user id of
        // the refresh request.
        this.userId = accessToken;
        this.book = book;
        this.context = context;
        this.oldShelfId = oldShelfId;
        this.newShelfId = newShelfId;
        this.rating = userRating;
        this.showToast = toast;
        this.wtrWidget = widget;
    }
    
    public ChainResult onSuccess(GrokResponse response) {
        this.actionService.execute(ShelfUtils.buildGetLibraryBookTask(this.userId, this.book.getURI()));
        final Context appContext = this.context.getApplicationContext();
        BroadcastHelper.sendBroadcast(appContext, "com.selvivo.kindle.request_updated_library_stats");
        ShelfUtils.broadcastShelfUpdate(this.book.getURI(), this.oldShelfId, this.newShelfId, this.rating, this.context);
        // The toast appears only when showToast is set and isAccessibilityTouchEnabled returns
        // true for this context.
        if (this.showToast && AccessibilitySpanUtils.isAccessibilityTouchEnabled(this.context)) {
            final String title = LString.getSafeDisplay(this.book.getTitle());
            // Shelf id 0 means the book was removed, so only the title is formatted in. Any other
            // id is also used as a string resource id that names the new shelf.
            final String message = (this.newShelfId == 0) ? this.context.getString(2132084381, new Object[] { title }) : this.context.getString(2132084382, new Object[] { title, this.context.getString(this.newShelfId) });
            Toast.show(this.context, message, 1, new WidgetToastCallback(this));
        }
        return null;
    }
    
    public boolean handleException(Exception ex) {
        // Returns true after showing the error toast; the toast's callback refocuses the widget
        // only if the widget still shows this book.
        Toast.show(this.context, this.context.getString(2132083242), 1, new WidgetToastCallbackAlt(this));
        return true;
    }
}
