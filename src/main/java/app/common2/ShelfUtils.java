/*
 * Maps shelves between three forms: the standard shelf names, their label string ids, and two
 * special ids, 0 for unshelved and 1 for any custom shelf. shelveBook sends the put or delete
 * request built by createShelvingRequest. It updates the widget at once while loading and restores
 * its old state on error or cancel, and ShelfUpdateCallback then broadcasts the change.
 * fetchAndShelve instead first fetches the book and its library entry in one batch, which
 * ShelvingRequestBatch turns into the shelving request. Each shelf broadcast goes out under two
 * actions with the same extras, so listeners of either action see every change.
 */
package app.common2;

import android.content.Context;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.grok.LibraryBookImpl;
import com.amazon.kindle.restricted.webservices.grok.DeleteLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PutLibraryBookRequest;
import com.selvivo.kindle.analytics.ActionType;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.ui.activity.shelver.OnShelvingResult;
import com.selvivo.kindle.ui.statecontainers.WtrContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ShelfUtils {
    /**
     * Maps a shelf name to a menu string id, read only by getShelfNameResId; unlike the maps
     * below, it stays a plain mutable HashMap.
     */
    private static Map shelfMenuIds = new HashMap();
    public static final Map shelfNameToLabelId;
    /**
     * Inverse of shelfNameToLabelId. Both maps must list the same three pairs, since
     * shelfIdForName and shelfNameFromId convert through them in opposite directions.
     */
    public static final Map labelIdToShelfName;
    /**
     * Maps a shelf name to a pair of action names, with the add action at index 0 and the remove
     * action at index 1.
     */
    private static final Map shelfActionNames;

    /**
     * Any name outside the three standard shelves, including custom shelf names and null, gets the
     * custom-exclusive action.
     */
    public static String getAddAction(String shelfName) {
        Map map = shelfActionNames;
        if (map.containsKey(shelfName)) {
            return ((String[]) map.get(shelfName))[0];
        }
        return "add_to_custom_exclusive";
    }

    /**
     * Same lookup as getAddAction, but it reads index 1.
     */
    public static String getRemoveAction(String shelfName) {
        Map map = shelfActionNames;
        if (map.containsKey(shelfName)) {
            return ((String[]) map.get(shelfName))[1];
        }
        return "remove_from_custom_exclusive";
    }

    static {
        shelfMenuIds.put("read", Integer.valueOf(2132082980));
        shelfMenuIds.put("currently-reading", Integer.valueOf(2132082978));
        shelfMenuIds.put("to-read", Integer.valueOf(2132082981));
        HashMap nameToLabel = new HashMap();
        nameToLabel.put("to-read", 2132084290);
        nameToLabel.put("currently-reading", 2132084287);
        nameToLabel.put("read", 2132084288);
        shelfNameToLabelId = Collections.unmodifiableMap(nameToLabel);

        HashMap labelToName = new HashMap();
        labelToName.put(2132084290, "to-read");
        labelToName.put(2132084287, "currently-reading");
        labelToName.put(2132084288, "read");
        labelIdToShelfName = Collections.unmodifiableMap(labelToName);

        HashMap actionNames = new HashMap(3);
        actionNames.put("to-read", new String[]{"add_to_wtr", "remove_from_wtr"});
        actionNames.put("currently-reading", new String[]{"add_to_current", "remove_from_current"});
        actionNames.put("read", new String[]{"add_to_read", "remove_from_read"});
        shelfActionNames = actionNames;
    }

    /**
     * Builds a task that refetches one library book with fallback allowed. Its handlers do
     * nothing, and 500 and 404 count as successful codes, so the task ends quietly whether or not
     * the book has a library entry.
     */
    public static RequestTask fetchLibraryBook(String userId, String bookUri) {
        GetLibraryBookRequest getLibraryBookRequest = new GetLibraryBookRequest(userId, bookUri);
        getLibraryBookRequest.setAllowFallback(true);
        RequestTask task = new RequestTask(getLibraryBookRequest) {
            @Override
            public CancelableTask.TaskResult onSuccess(GrokResponse grokResponse) {
                return null;
            }

            @Override
            public boolean handleException(Exception exc) {
                return true;
            }
        };
        task.setAdditionalSuccessfulCodes(500, 404);
        return task;
    }

    /**
     * For example, 0 gives unshelved, 1 gives custom and the read label id gives read; any unknown
     * id also falls back to custom.
     */
    public static String shelfNameFromId(int shelfId) {
        if (shelfId == 0) {
            return "unshelved";
        }
        if (shelfId == 1) {
            return "custom";
        }
        String shelfName = (String) labelIdToShelfName.get(Integer.valueOf(shelfId));
        return shelfName != null ? shelfName : "custom";
    }

    /**
     * Only id 1 uses the supplied name, because shelfNameFromId can give only the generic custom
     * for it.
     */
    public static String resolveShelfName(int shelfId, String customShelfName) {
        if (shelfId == 1) {
            return customShelfName;
        }
        return shelfNameFromId(shelfId);
    }

    public static String shelfNameOf(LibraryBook libraryBook) {
        if (libraryBook != null) {
            return libraryBook.getShelfName();
        }
        return null;
    }

    /**
     * A null library book means the book is on no shelf, so the result is 0.
     */
    public static int shelfIdOf(LibraryBook libraryBook) {
        if (libraryBook != null) {
            return shelfIdForName(libraryBook.getShelfName());
        }
        return 0;
    }

    /**
     * Blank or unshelved gives 0 and a standard shelf name gives its label id. Every other name
     * counts as a custom shelf and gives 1; for example, favorites gives 1.
     */
    public static int shelfIdForName(String shelfName) {
        if (StringUtils2.isBlank(shelfName) || shelfName.equals("unshelved")) {
            return 0;
        }
        if (!shelfNameToLabelId.containsKey(shelfName)) {
            return 1;
        }
        Integer num = (Integer) shelfNameToLabelId.get(shelfName);
        if (num != null) {
            return num.intValue();
        }
        return 1;
    }

    public static GrokServiceRequest createShelvingRequest(String bookUri, String libraryBookUri, String userId, String ownerId, String source, int oldShelfId, int newShelfId, int rating) {
        String resolvedUri;
        // Only the three label ids have entries, so an old id of 0 or 1 yields a null old shelf
        // name.
        String oldShelfName = (String) labelIdToShelfName.get(Integer.valueOf(oldShelfId));
        // The library entry's own uri is preferred when there is one; otherwise the book uri is
        // used.
        if (libraryBookUri == null) {
            resolvedUri = bookUri;
        } else {
            resolvedUri = libraryBookUri;
        }
        // A new shelf id of 0 means removal, so a delete request using the id parsed from the uri
        // is sent instead of a put.
        if (newShelfId == 0) {
            return new DeleteLibraryBookRequest(userId, userId, GrokResourceUtils.parseIdFromURI(resolvedUri), oldShelfName, source, null);
        }
        String shelfName = (String) labelIdToShelfName.get(Integer.valueOf(newShelfId));
        // The put carries the new shelf name and the rating in a fresh LibraryBookImpl for the
        // resolved uri.
        return new PutLibraryBookRequest(userId, resolvedUri, new LibraryBookImpl(resolvedUri, rating, shelfName), oldShelfName, source);
    }

    /**
     * Null or unknown names give 0, which Android never assigns to a resource, so callers must
     * treat 0 as no string.
     */
    public static int getShelfNameResId(String shelfName) {
        Integer num;
        if (!(shelfName == null || (num = (Integer) shelfMenuIds.get(shelfName)) == null)) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * This compares with the currently-reading label id, not with 1, the custom id.
     */
    public static boolean isCurrentlyReading(String shelfName) {
        return shelfIdForName(shelfName) == 2132084287;
    }

    /**
     * The stats request goes first, then the shelf broadcasts by name; these carry no old shelf id
     * or rating.
     */
    public static void notifyShelfUpdated(Context context, String bookUri, String shelfName) {
        BroadcastUtils.sendBroadcast2(context.getApplicationContext(), "com.selvivo.kindle.request_updated_library_stats");
        broadcastShelfNameChange(bookUri, shelfName, context);
    }

    /**
     * book and wtrAndRatingWidget must be non-null, and the widget's container supplies the state
     * to restore. The request is built before anything changes, and the widget shows the new shelf
     * only once the progress callback reports loading.
     */
    public static void shelveBook(Context context, ActionTaskService actionTaskService, Book book, LibraryBook libraryBook, String userId, String ownerId, String source, int oldShelfId, int newShelfId, int rating, boolean showToast, WtrAndRatingWidget wtrAndRatingWidget) {
        String libraryBookUri;
        if (libraryBook != null) {
            libraryBookUri = libraryBook.getBookURI();
        } else {
            libraryBookUri = null;
        }
        String bookUri = book.getURI();
        ShelfUpdateCallback shelfUpdateCallback = new ShelfUpdateCallback(createShelvingRequest(bookUri, libraryBookUri, userId, ownerId, source, oldShelfId, newShelfId, rating), actionTaskService, userId, book, context, oldShelfId, newShelfId, rating, showToast, wtrAndRatingWidget);
        // Widget state before the change, restored if the request fails or is cancelled
        int oldShelfNameId = wtrAndRatingWidget.getWtrContainer().getShelfNameId();
        String oldShelfName = wtrAndRatingWidget.getWtrContainer().getShelfName();
        int oldUserRating = wtrAndRatingWidget.getWtrContainer().getUserRating();

        // onLoading shows the new shelf and rating right away; onCancel and onError undo that
        // through reset after the base handling.
        ProgressViewStateManager.DisablingProgressCallback progressCallback = new ProgressViewStateManager.DisablingProgressCallback(wtrAndRatingWidget) {
            @Override
            public void onCancel() {
                super.onCancel();
                reset();
            }

            @Override
            public void onError() {
                super.onError();
                reset();
            }

            @Override
            public void onLoading() {
                super.onLoading();
                wtrAndRatingWidget.updateWidget(ShelfUtils.shelfNameFromId(newShelfId), rating);
            }

            private void reset() {
                // Broadcasts the old id as both the old and the new shelf, so listeners move the
                // book back to its original shelf.
                ShelfUtils.broadcastShelfChange(book.getURI(), oldShelfNameId, oldShelfNameId, oldUserRating, context);
                // If the widget now shows another book, only its container fields are rolled back,
                // without redrawing the widget.
                if (wtrAndRatingWidget.getBook() == book) {
                    wtrAndRatingWidget.updateWidget(ShelfUtils.resolveShelfName(oldShelfNameId, oldShelfName), oldUserRating);
                    return;
                }
                WtrContainer wtrContainer = wtrAndRatingWidget.getWtrContainer();
                if (wtrContainer != null) {
                    wtrContainer.setShelfName(oldShelfName);
                    wtrContainer.setUserRating(oldUserRating);
                }
            }
        };

        actionTaskService.executeSingle(shelfUpdateCallback,
                new ProgressViewStateManager(progressCallback),
                ActionType.SHELVER.getAnalyticsValue());
    }

    /**
     * The shelfName extra comes from shelfNameFromId, so any custom shelf is sent as custom, while
     * the old id is sent raw. For example, a new id of 0 sends unshelved.
     */
    public static void broadcastShelfChange(String bookUri, int oldShelfId, int newShelfId, int userRating, Context context) {
        HashMap extras = new HashMap();
        extras.put("book_uri", bookUri);
        extras.put("shelfName", shelfNameFromId(newShelfId));
        extras.put("oldShelfNameId", Integer.valueOf(oldShelfId));
        extras.put("currUserRating", Integer.valueOf(userRating));
        BroadcastUtils.sendBroadcastWithExtras(context.getApplicationContext(), "com.selvivo.kindle.update_wtr_shelf", extras);
        BroadcastUtils.sendBroadcastWithExtras(context.getApplicationContext(), "com.selvivo.kindle.update_read_date", extras);
    }

    public static void broadcastShelfNameChange(String bookUri, String shelfName, Context context) {
        HashMap extras = new HashMap();
        extras.put("book_uri", bookUri);
        extras.put("shelfName", shelfName);
        BroadcastUtils.sendBroadcastWithExtras(context.getApplicationContext(), "com.selvivo.kindle.update_wtr_shelf", extras);
        BroadcastUtils.sendBroadcastWithExtras(context.getApplicationContext(), "com.selvivo.kindle.update_read_date", extras);
    }

    /**
     * The book uri is parsed to a resource id for both fetches; the batch later takes the old
     * shelf and rating from the library response. onShelvingResult may be null.
     */
    public static void fetchAndShelve(int shelfId, String bookUri, Context context, String userId, String ownerId, TaskService taskService, AnalyticsReporter analyticsReporter, String source, OnShelvingResult onShelvingResult) {
        String resourceId = GrokResourceUtils.parseIdFromURI(bookUri);
        ArrayList requests = new ArrayList();
        GetBookRequest getBookRequest = new GetBookRequest(resourceId);
        GetLibraryBookRequest getLibraryBookRequest = new GetLibraryBookRequest(userId, resourceId);
        requests.add(getBookRequest);
        requests.add(getLibraryBookRequest);
        taskService.executeWithComponentName(new ShelvingRequestBatch(requests, getBookRequest, getLibraryBookRequest, resourceId, bookUri, userId, ownerId, source, shelfId, taskService, context, analyticsReporter, onShelvingResult), ActionType.SHELVER.getAnalyticsValue());
    }

    public static void shelveBookToRead(String bookUri, Context context, String userId, String ownerId, TaskService taskService, AnalyticsReporter analyticsReporter, String source) {
        // Uses the label id that labelIdToShelfName maps to read, with no result callback.
        fetchAndShelve(2132084288, bookUri, context, userId, ownerId, taskService, analyticsReporter, source, null);
    }
}
