/*
 * Maps between shelf names and integer shelf ids, builds the service requests that move a book
 * between shelves, and announces shelf changes through broadcasts. Id 0 stands for unshelved and
 * id 1 for any custom shelf, while the three standard shelves use the ids in the static maps.
 * updateShelfWithWidget runs a single update, setting the widget state before the response and
 * rolling it back on error or cancel. shelveBook first fetches the book and its library entry in a
 * batch, then lets ShelvingBatchRequest and ShelvingLibraryRequest finish the move. Both paths end
 * in buildShelfUpdateRequest and broadcastShelfUpdate.
 */
package ads;

import android.content.Context;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.grok.LibraryBookImpl;
import com.amazon.kindle.restricted.webservices.grok.DeleteLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.LibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.PutLibraryBookRequest;
import com.selvivo.kindle.analytics.ActionType;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.ui.activity.shelver.OnShelvingResult;
import com.selvivo.kindle.ui.statecontainers.WtrContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

/**
 * Utilities for dealing with shelves.
 */
public abstract class ShelfUtils
{
    /**
     * Unmodifiable name-to-id and id-to-name maps for the three standard shelves, kept as exact
     * inverses by the static block; neither map holds 0 or 1.
     */
    public static final Map shelfNameToIdMap;
    public static final Map shelfIdToNameMap;
    
    /**
     * Maps standard shelf names to resource ids for getShelfResourceId; it is a plain HashMap
     * rather than an unmodifiable wrapper.
     */
    private static Map shelfActionAddNames;
    
    /**
     * Maps a shelf name to a two-element array: index 0 is the add action name and index 1 the
     * remove action name.
     */
    private static final Map shelfActionNames;

    
    
    /**
     * Names outside the map, custom shelf names included, get the generic custom action; for
     * example "read" gives "add_to_read".
     */
    public static String getAddActionName(String shelfName) {
        if (shelfActionNames.containsKey(shelfName)) {
            return ((String[])shelfActionNames.get(shelfName))[0];
        }
        else {
            return "add_to_custom_exclusive";
        }
    }
    
    public static String getRemoveActionName(String shelfName) {
        if (shelfActionNames.containsKey(shelfName)) {
            return ((String[])shelfActionNames.get(shelfName))[1];
        }
        else {
            return "remove_from_custom_exclusive";
        }
    }
    
    /**
     * Builds a refresh of one library entry with fallback allowed. Its onSuccess ignores the
     * response and returns null, and its handleException returns true with no other action.
     */
    public static BookRequestTask buildGetLibraryBookTask(String userId, String libraryBookId) {
        GetLibraryBookRequest libraryRequest = new GetLibraryBookRequest(userId, libraryBookId);
        libraryRequest.setAllowFallback(true);
        BookRequestTask getLibraryBookTaskRequest = new BookRequestTask(libraryRequest) {
            public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                return null;
            }
            
            public boolean handleException(Exception ex) {
                return true;
            }
        };
        // 500 and 404 responses are treated as successful for this refresh
        getLibraryBookTaskRequest.setAdditionalSuccessfulCodes(500, 404);
        return getLibraryBookTaskRequest;
    }
    
    /**
     * Any id that is neither 0 nor in the map, 1 included, becomes "custom", so the real custom
     * shelf name is lost here; resolveShelfName restores it.
     */
    public static String shelfNameForId(int shelfId) {
        String shelfName;
        if (shelfId == 0) {
            shelfName = "unshelved";
        }
        else if (shelfId == 1) {
            shelfName = "custom";
        }
        else {
            final String nameFromMap = (String)ShelfUtils.shelfIdToNameMap.get(shelfId);
            if (nameFromMap != null) {
                shelfName = nameFromMap;
            }
            else {
                shelfName = "custom";
            }
        }
        return shelfName;
    }
    
    /**
     * Example: (1, "favorites") returns "favorites", while (0, "favorites") returns "unshelved"
     * and ignores the custom name.
     */
    public static String resolveShelfName(int shelfId, String customShelfName) {
        String result;
        if (shelfId != 1) {
            result = shelfNameForId(shelfId);
        }
        else {
            result = customShelfName;
        }
        return result;
    }
    
    public static String getShelfName2(LibraryBook libraryBook) {
        String result;
        if (libraryBook != null) {
            result = libraryBook.getShelfName();
        }
        else {
            result = null;
        }
        return result;
    }
    
    /**
     * A missing library entry counts as unshelved, id 0.
     */
    public static int getShelfId(LibraryBook libraryBook) {
        int result;
        if (libraryBook != null) {
            result = getShelfIdForName(libraryBook.getShelfName());
        }
        else {
            result = 0;
        }
        return result;
    }
    
    /**
     * A blank or null name, or "unshelved", gives 0, and a standard name gives its mapped id.
     * Every other name, "custom" included, gives 1; for example "favorites" gives 1.
     */
    public static int getShelfIdForName(String shelfName) {
        int shelfId;
        if (!StringUtils.isBlank(shelfName) && !shelfName.equals("unshelved")) {
            if (ShelfUtils.shelfNameToIdMap.containsKey(shelfName)) {
                Integer id = (Integer)ShelfUtils.shelfNameToIdMap.get(shelfName);
                if (id != null) {
                    shelfId = id;
                }
                else {
                    shelfId = 1;
                }
            }
            else {
                shelfId = 1;
            }
        }
        else {
            shelfId = 0;
        }
        return shelfId;
    }
    
    /**
     * oldShelfName is null when oldShelfId is 0, 1 or outside the map. The library entry's URI,
     * when given, is used in preference to the book's own id.
     */
    public static GrokServiceRequest buildShelfUpdateRequest(String bookIdOrShelfBookId, String shelfBookId, String userId, String accessToken, String eventSource, int oldShelfId, int newShelfId, int userRating) {
        final String oldShelfName = (String)ShelfUtils.shelfIdToNameMap.get(oldShelfId);
        final String shelfuBookId = (shelfBookId != null) ? shelfBookId : bookIdOrShelfBookId;
        GrokServiceRequest request;
        // Moving to id 0 deletes the entry, addressed by the id parsed from the chosen URI. Any
        // other target puts a new entry carrying the rating and the mapped shelf name.
        if (newShelfId == 0) {
            final String bookuri = GrokResourceUtils.parseIdFromURI(shelfuBookId);
            request = new DeleteLibraryBookRequest(userId, userId, bookuri, oldShelfName, eventSource, null);
        }
        else {
            final String newShelfName = (String)ShelfUtils.shelfIdToNameMap.get(newShelfId);
            final LibraryBookImpl lbi = new LibraryBookImpl(shelfuBookId, userRating, newShelfName);
            request = new PutLibraryBookRequest(userId, shelfuBookId, lbi, oldShelfName, eventSource);
        }
        return request;
    }
    
    /**
     * Returns 0 for null or for any name that is not one of the three standard shelves.
     */
    public static int getShelfResourceId(String shelfName) {
        int resId = 0;
        if (shelfName != null) {
            Integer resIdWrapped = (Integer)ShelfUtils.shelfActionAddNames.get(shelfName);
            if (resIdWrapped != null) {
                resId = (int)resIdWrapped;
            }
        }
        return resId;
    }
    
    /**
     * True for any non-blank name other than "unshelved" and the three standard names.
     */
    public static boolean isCustomShelf(String shelfName) {
        return getShelfIdForName(shelfName) == 1;
    }
    
    /**
     * Sends the stats request, then the shelf broadcasts with the given name unchanged, so custom
     * shelf names survive; no old shelf id or rating is sent.
     */
    public static void notifyLibraryUpdated(Context context, String libraryBookId, String newShelfName) {
        final Context appContext = context.getApplicationContext();
        BroadcastHelper.sendBroadcast(appContext, "com.selvivo.kindle.request_updated_library_stats");
        broadcastShelfNameUpdate(libraryBookId, newShelfName, context);
    }
    
    public static void updateShelfWithWidget(Context context, ActionService actionService, Book book, LibraryBook libraryBook, String accessToken, String gosToken, String eventSource, int oldShelfId, int newShelfId, int userRating, boolean toast, WtrAndRatingWidget widget) {
        // A null shelfBookId makes buildShelfUpdateRequest use the book URI. accessToken is passed
        // both as the request's user id and to the task, and gosToken as the request's access
        // token.
        final String shelfBookId = (libraryBook != null) ? libraryBook.getBookURI() : null;
        final GrokServiceRequest request = buildShelfUpdateRequest(book.getURI(), shelfBookId, accessToken, gosToken, eventSource, oldShelfId, newShelfId, userRating);
        final ShelfUpdateRequest shelfTask = new ShelfUpdateRequest(request, actionService, accessToken, book, context, oldShelfId, newShelfId, userRating, toast, widget);
        // The widget's state is captured before the task runs, because onLoading overwrites what
        // the widget shows and reset needs these values to undo it.
        final int originalShelfId = widget.getWtrContainer().getShelfNameId();
        final String originalShelfName = widget.getWtrContainer().getShelfName();
        final int originalUserRating = widget.getWtrContainer().getUserRating();
        final ProgressViewStateManager vsc = new ProgressViewStateManager(new ProgressViewStateManager.DisablingProgressCallback(widget) {
            // Shows the target shelf and rating before the response arrives; a custom target
            // appears as "custom" because shelfNameForId is used.
            public void onLoading() {
                super.onLoading();
                widget.updateWidget(shelfNameForId(newShelfId), userRating);
            }
            
            public void onError() {
                super.onError();
                this.reset();
            }
            
            public void onCancel() {
                super.onCancel();
                this.reset();
            }
            
            // Restores the widget to the state it had before the update was attempted
            private void reset() {
                final String bookId = book.getURI();
                // Old and new ids are both the original id, so broadcast listeners see the shelf
                // revert; a custom shelf is sent as "custom".
                broadcastShelfUpdate(bookId, originalShelfId, originalShelfId, originalUserRating, context);
                // This is a reference comparison. If the widget has since been reused for another
                // book, only the stored container values are restored, not what the widget shows.
                if (widget.getBook() == book) {
                    widget.updateWidget(resolveShelfName(originalShelfId, originalShelfName), originalUserRating);
                }
                else {
                    final WtrContainer container = widget.getWtrContainer();
                    if (container != null) {
                        container.setShelfName(originalShelfName);
                        container.setUserRating(originalUserRating);
                    }
                }
            }
        });
        // The progress state manager built above goes along with the task, so its loading, error
        // and cancel callbacks can act on the widget.
        actionService.execute(shelfTask, vsc, ActionType.SHELVER.getAnalyticsValue());
    }
    
    /**
     * The same extras map is sent under two actions. shelfName comes from shelfNameForId, so a
     * custom shelf goes out as "custom" and id 0 as "unshelved".
     */
    public static void broadcastShelfUpdate(String bookId, int oldShelfId, int newShelfId, int rating, Context context) {
        final Map<String, Object> extras = new HashMap<String, Object>();
        extras.put("book_uri", bookId);
        extras.put("shelfName", shelfNameForId(newShelfId));
        extras.put("oldShelfNameId", oldShelfId);
        extras.put("currUserRating", rating);
        BroadcastHelper.sendBroadcastWithExtras(context.getApplicationContext(), "com.selvivo.kindle.update_wtr_shelf", extras);
        BroadcastHelper.sendBroadcastWithExtras(context.getApplicationContext(), "com.selvivo.kindle.update_read_date", extras);
    }
    
    public static void broadcastShelfNameUpdate(String bookUri, String newShelfName, Context context) {
        final Map<String, Object> extras = new HashMap<String, Object>();
        extras.put("book_uri", bookUri);
        extras.put("shelfName", newShelfName);
        BroadcastHelper.sendBroadcastWithExtras(context.getApplicationContext(), "com.selvivo.kindle.update_wtr_shelf", extras);
        BroadcastHelper.sendBroadcastWithExtras(context.getApplicationContext(), "com.selvivo.kindle.update_read_date", extras);
    }
    
    /**
     * Both requests use the id parsed from the URI, while the URI itself is kept for the
     * broadcasts. They are held as separate references because ShelvingBatchRequest looks up their
     * results by request object.
     */
    public static void shelveBook(int shelfId, String bookUri, Context context, String token, String gosToken, TaskService taskService, AnalyticsReporter analyticsReporter, String eventSource, OnShelvingResult result) {
        final String bookId = GrokResourceUtils.parseIdFromURI(bookUri);
        final List taskList = new ArrayList();
        final GetBookRequest bookRequest = new GetBookRequest(bookId);
        final GetLibraryBookRequest libraryRequest = new GetLibraryBookRequest(token, bookId);
        taskList.add(bookRequest);
        taskList.add(libraryRequest);
        final ShelvingBatchRequest batchRequest = new ShelvingBatchRequest(taskList, bookRequest, libraryRequest, bookId, bookUri, token, gosToken, eventSource, shelfId, taskService, context, analyticsReporter, result);
        taskService.executeWithComponentName(batchRequest, ActionType.SHELVER.getAnalyticsValue());
    }
    
    public static void shelveBookAsRead(String bookUri, Context context, String token, String gosToken, TaskService taskService, AnalyticsReporter analyticsReporter, String eventSource) {
        // This is the id that the static maps pair with "read"; no result callback is passed.
        final int shelfId = 2132084374;
        shelveBook(shelfId, bookUri, context, token, gosToken, taskService, analyticsReporter, eventSource, null);
    }
    
    static {
        // The two id maps must stay exact inverses, because a name added to only one breaks round
        // trips between shelfNameForId and getShelfIdForName.
        final Map<String, Integer> nameToIdMap = new HashMap<String, Integer>();
        nameToIdMap.put("to-read", 2132084376);
        nameToIdMap.put("currently-reading", 2132084373);
        nameToIdMap.put("read", 2132084374);
        shelfNameToIdMap = Collections.unmodifiableMap(nameToIdMap);
        final Map<Integer, String> idToNameMap = new HashMap<Integer, String>();
        idToNameMap.put(2132084376, "to-read");
        idToNameMap.put(2132084373, "currently-reading");
        idToNameMap.put(2132084374, "read");
        shelfIdToNameMap = Collections.unmodifiableMap(idToNameMap);
        (ShelfUtils.shelfActionAddNames = new HashMap()).put("read", 2132082980);
        ShelfUtils.shelfActionAddNames.put("currently-reading", 2132082978);
        ShelfUtils.shelfActionAddNames.put("to-read", 2132082981);
        // Keys must match the standard names above, or those shelves fall back to the custom
        // action names.
        final Map<String, String[]> actionNames = new HashMap<String, String[]>(3);
        actionNames.put("to-read", new String[] { "add_to_wtr", "remove_from_wtr" });
        actionNames.put("currently-reading", new String[] { "add_to_current", "remove_from_current" });
        actionNames.put("read", new String[] { "add_to_read", "remove_from_read" });
        shelfActionNames = actionNames;
    }
}
