/*
 * Converts between three forms of a book's shelf and runs the requests that move a book between
 * shelves. The three forms are backend tokens such as "to-read", shelf ids and analytics event
 * names. Shelf ids are string resource ids for the three built-in shelves, with 0 meaning
 * unshelved and 1 standing for any custom shelf. getShelfNameId and getShelfName convert in both
 * directions, and getShelveTask turns an old/new id pair into a delete or put request.
 * sendRequest, shelveBookAs and updateShelves wrap requests in tasks, post local broadcasts on
 * success so other screens refresh, and update the widget or notify a listener. The lookup maps
 * are filled once in static blocks and shared by all methods.
 */
package com.selvivo.kindle.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.amazon.ebook.util.text.LString;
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
import com.amazon.kindle.restricted.webservices.grok.UpdateShelvesForBookRequestLegacy;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsComponent;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.ui.activity.shelver.OnShelvingResult;
import com.selvivo.kindle.ui.statecontainers.WtrContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.Toast;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains helpful methods related to the status of books on shelves
 */
public class ShelfUtils {

    /**
     * Maps a backend shelf token to the string resource id used as its shelf id. It holds only the
     * three built-in shelves, so a custom shelf name is absent and getShelfNameId maps it to 1.
     */
    public static final Map<String, Integer> SHELF_NAME_TO_SHELF_NAME_ID;
    /**
     * Inverse of the map above, resolved from it in the static block. Ids 0 and 1 are not keys, so
     * lookups for the unshelved or custom ids return null.
     */
    public static final Map<Integer, String> SHELF_NAME_ID_TO_SHELF_TOKEN;

    public static final String READ_SHELF_BACKEND_NAME = "read";
    public static final String WANT_TO_READ_SHELF_BACKEND_NAME = "to-read";
    public static final String CURRENTLY_READING_SHELF_BACKEND_NAME = "currently-reading";
    public static final String CUSTOM_SHELF_PLACEHOLDER = "custom_shelf";

    /**
     * Maps a shelf token to the string resource for the third-person book-list text. It is read
     * only through getStringResourceIdThirdPersonBookList.
     */
    private static Map<String, Integer> thirdPersonBookListMap = new HashMap<>();

    /**
     * Used only as the initial capacity hint for the analytics map below.
     */
    private static final int TOTAL_SHELVES_DISPLAYED = 3; // to-read, currently-reading, read

    // Ensures that the map cannot be modified elsewhere
    static {
        // These keys are literal copies of the three shelf tokens, so renaming a token constant
        // also means changing these strings.
        thirdPersonBookListMap.put("read", R.string.book_list_third_person_shelf_read);
        thirdPersonBookListMap.put("currently-reading", R.string.book_list_third_person_shelf_currently_reading);
        thirdPersonBookListMap.put("to-read", R.string.book_list_third_person_shelf_to_read);

        final Map<String, Integer> shelfNameToShelfNameIdMap = new HashMap<>();
        shelfNameToShelfNameIdMap.put(WANT_TO_READ_SHELF_BACKEND_NAME, R.string.wtr_list_item_want_to_read);
        shelfNameToShelfNameIdMap.put(CURRENTLY_READING_SHELF_BACKEND_NAME, R.string.wtr_list_item_currently_reading);
        shelfNameToShelfNameIdMap.put(READ_SHELF_BACKEND_NAME, R.string.wtr_list_item_read);
        SHELF_NAME_TO_SHELF_NAME_ID = Collections.unmodifiableMap(shelfNameToShelfNameIdMap);

        final Map<Integer, String> shelfNameIdToShelfTokenMap = new HashMap<>();
        // Each id key is read back from the map assigned just above, so this must run after
        // SHELF_NAME_TO_SHELF_NAME_ID is set, and a new built-in shelf must be added to both maps.
        shelfNameIdToShelfTokenMap.put(SHELF_NAME_TO_SHELF_NAME_ID.get(WANT_TO_READ_SHELF_BACKEND_NAME),
                WANT_TO_READ_SHELF_BACKEND_NAME);
        shelfNameIdToShelfTokenMap.put(SHELF_NAME_TO_SHELF_NAME_ID.get(CURRENTLY_READING_SHELF_BACKEND_NAME),
                CURRENTLY_READING_SHELF_BACKEND_NAME);
        shelfNameIdToShelfTokenMap.put(SHELF_NAME_TO_SHELF_NAME_ID.get(READ_SHELF_BACKEND_NAME),
                READ_SHELF_BACKEND_NAME);
        SHELF_NAME_ID_TO_SHELF_TOKEN = Collections.unmodifiableMap(shelfNameIdToShelfTokenMap);
    }

    public static final String ADD_ALL_SHELVED_BOOKS_ANALYTICS_NAME = "add_to_custom_exclusive";
    public static final String ADD_CURRENTLY_READING_SHELF_ANALYTICS_NAME = "add_to_current";
    public static final String ADD_WANT_TO_READ_SHELF_ANALYTICS_NAME = "add_to_wtr";
    public static final String ADD_READ_SHELF_ANALYTICS_NAME = "add_to_read";
    public static final String REMOVE_ALL_SHELVED_BOOKS_ANALYTICS_NAME = "remove_from_custom_exclusive";
    public static final String REMOVE_CURRENTLY_READING_SHELF_ANALYTICS_NAME = "remove_from_current";
    public static final String REMOVE_WANT_TO_READ_SHELF_ANALYTICS_NAME = "remove_from_wtr";
    public static final String REMOVE_READ_SHELF_ANALYTICS_NAME = "remove_from_read";

    /**
     * Maps a built-in shelf token to a two-element array: index 0 holds the add event name and
     * index 1 the remove event name.
     */
    private static final Map<String, String[]> SHELF_TO_ANALYTICS_NAME_MAP
            = new HashMap<>(TOTAL_SHELVES_DISPLAYED);

    static {
        // Only the three built-in shelves get entries here; every other name, custom shelves
        // included, takes the custom-exclusive fallback in the two getters.
        SHELF_TO_ANALYTICS_NAME_MAP.put(WANT_TO_READ_SHELF_BACKEND_NAME, new String[] {
                ShelfUtils.ADD_WANT_TO_READ_SHELF_ANALYTICS_NAME, ShelfUtils.REMOVE_WANT_TO_READ_SHELF_ANALYTICS_NAME });
        SHELF_TO_ANALYTICS_NAME_MAP.put(CURRENTLY_READING_SHELF_BACKEND_NAME, new String[] {
                ShelfUtils.ADD_CURRENTLY_READING_SHELF_ANALYTICS_NAME, ShelfUtils.REMOVE_CURRENTLY_READING_SHELF_ANALYTICS_NAME });
        SHELF_TO_ANALYTICS_NAME_MAP.put(READ_SHELF_BACKEND_NAME, new String[] {
                ShelfUtils.ADD_READ_SHELF_ANALYTICS_NAME, ShelfUtils.REMOVE_READ_SHELF_ANALYTICS_NAME });
    }

    private ShelfUtils() {
    }

    /**
     * A null library book counts as unshelved (0); otherwise the book's stored shelf name goes
     * through the String overload.
     */
    public static int getShelfNameId(LibraryBook libraryBook) {
        if (libraryBook != null) {
            return ShelfUtils.getShelfNameId(libraryBook.getShelfName());
        }
        return 0;
    }

    /**
     * Known shelves give the add name at index 0, and any other name, null included, gives the
     * custom-exclusive add name. Example: "read" gives "add_to_read", while "favorites" gives
     * "add_to_custom_exclusive".
     */
    public static String getAnalyticsNameFromShelf(String shelfName) {
        return SHELF_TO_ANALYTICS_NAME_MAP.containsKey(shelfName) ?
                SHELF_TO_ANALYTICS_NAME_MAP.get(shelfName)[0] : ADD_ALL_SHELVED_BOOKS_ANALYTICS_NAME;
    }

    /**
     * Same lookup as the add variant but takes index 1, falling back to the custom-exclusive
     * remove name. Example: "to-read" gives "remove_from_wtr".
     */
    public static String getAnalyticsNameFromShelfForRemoveAction(String shelfName) {
        return SHELF_TO_ANALYTICS_NAME_MAP.containsKey(shelfName) ?
                SHELF_TO_ANALYTICS_NAME_MAP.get(shelfName)[1] : REMOVE_ALL_SHELVED_BOOKS_ANALYTICS_NAME;
    }

    /**
     * Blank names and the literal "unshelved" give 0, any name outside the three built-in tokens
     * gives 1, and a built-in token gives its string resource id. Example: "currently-reading"
     * gives R.string.wtr_list_item_currently_reading, "favorites" gives 1 and "" gives 0. Matching
     * is case-sensitive, so "Read" counts as a custom shelf.
     */
    public static int getShelfNameId(String shelfName) {
        if (StringUtils.isBlank(shelfName) || shelfName.equals("unshelved")) {
            return 0;
        } else if (!SHELF_NAME_TO_SHELF_NAME_ID.containsKey(shelfName)) {
            // Custom shelf
            return 1;
        } else {
            Integer shelfId = SHELF_NAME_TO_SHELF_NAME_ID.get(shelfName);
            return shelfId == null ? 1 : shelfId;
        }
    }

    /**
     * Inverse of getShelfNameId: 0 gives "unshelved", 1 gives "custom", a built-in id gives its
     * backend token, and any other id also falls back to "custom". A custom shelf's real name
     * cannot be recovered from its id.
     */
    @NonNull
    public static String getShelfName(@StringRes int shelfNameId) {
        if (shelfNameId == 0) {
            return "unshelved";
        } else if (shelfNameId == 1) {
            return "custom";
        } else {
            String shelfName = SHELF_NAME_ID_TO_SHELF_TOKEN.get(shelfNameId);
            return (shelfName == null) ?  "custom" : shelfName;
        }
    }

    /**
     * Null-safe read of the book's stored shelf name. Unlike the id-based overload it returns null
     * for a missing book and the real name for a custom shelf.
     */
    public static String getShelfName(LibraryBook libraryBook) {
        return libraryBook != null ? libraryBook.getShelfName() : null;
    }

    /**
     * For id 1 the id alone cannot name the custom shelf, so the caller's stored name is returned;
     * every other id resolves through getShelfName(int). Example: (1, "favorites") gives
     * "favorites", and (0, "favorites") gives "unshelved".
     */
    public static String getShelfName(int shelfNameIdNew, String shelfNameIdOld) {
        return shelfNameIdNew != 1 ?
                ShelfUtils.getShelfName(shelfNameIdNew) : shelfNameIdOld;
    }

    /**
     * Returns 0, which is not a usable resource, when the name is null or not one of the three
     * built-in tokens, so callers must check before resolving it.
     */
    @StringRes
    public static int getStringResourceIdThirdPersonBookList(String shelfName) {
        int resourceId = 0;
        if (shelfName != null) {
            Integer shelfNameResourceId = thirdPersonBookListMap.get(shelfName);
            if (shelfNameResourceId != null) {
                resourceId = shelfNameResourceId;
            }
        }
        return resourceId;
    }

    /**
     * Posts the same extras map under both the shelf-update and read-date actions, so listeners
     * for either one hear the change.
     */
    public static void sendWtrBroadcast(String bookUri, String shelfName, Context context) {
        Map<String, Serializable>  updateMap = new HashMap<>();
        updateMap.put("book_uri", bookUri);
        updateMap.put("shelfName", shelfName);
        BroadcastUtils.sendBroadcast(context.getApplicationContext(),
                "com.selvivo.kindle.update_wtr_shelf", updateMap);
        BroadcastUtils.sendBroadcast(context.getApplicationContext(),
                "com.selvivo.kindle.update_read_date", updateMap);
    }

    /**
     * Variant that also carries the old shelf id and the rating. The new id is converted to a
     * token (or "custom") before broadcasting, while the old id is sent raw.
     */
    public static void sendWtrBroadcast(String bookUri, @StringRes int oldShelfNameId,
            @StringRes int newShelfNameId, int newRatingRest, Context context) {
        Map<String, Serializable> updateMap = new HashMap<>();
        updateMap.put("book_uri", bookUri);
        updateMap.put("shelfName", ShelfUtils.getShelfName(newShelfNameId));
        updateMap.put("oldShelfNameId", oldShelfNameId);
        updateMap.put("currUserRating", newRatingRest);
        BroadcastUtils.sendBroadcast(context.getApplicationContext(),
                "com.selvivo.kindle.update_wtr_shelf", updateMap);
        BroadcastUtils.sendBroadcast(context.getApplicationContext(),
                "com.selvivo.kindle.update_read_date", updateMap);
    }

    /**
     * Shelves or unshelves the book from the rating widget with an optimistic update. The widget
     * shows the new shelf and rating as soon as the task starts loading, and goes back to the
     * values captured before execution if the task fails or is cancelled. A non-null library book
     * supplies the preferred URI for the request.
     */
    public static void sendRequest(final Context context, ActionTaskService actionTaskService,
                                   final Book book, @Nullable final LibraryBook libraryBook,
            final String goodreadsId, String amazonAccessToken,
            String amazonRefreshToken,
            final @StringRes int oldShelfNameId,
            final @StringRes int newShelfNameId, final int newRating, final boolean showShelfChangeDialog,
            final WtrAndRatingWidget wtrAndRatingWidget) {
        GrokServiceRequest shelveTask = getShelveTask(book.getURI(),
                libraryBook != null ? libraryBook.getBookURI() : null, goodreadsId,
                amazonAccessToken, amazonRefreshToken,
                oldShelfNameId, newShelfNameId, newRating);

        final SingleTask singleTask = new SingleTask(shelveTask) {
            @Override
            public BaseTask.TaskChainResult onSuccess(KcaResponse response) {
                // Requests eviction of this user's cached library entry for the book, so later
                // reads do not return the pre-change shelf.
                actionTaskService.execute(ShelfUtils.getEvictLibraryBookCacheTask(goodreadsId, book.getURI()));

                // Refresh fragments that are affected by a changed or added shelf
                BroadcastUtils.sendBroadcast(context.getApplicationContext(),
                        "com.selvivo.kindle.request_updated_library_stats");
                sendWtrBroadcast(book.getURI(), oldShelfNameId, newShelfNameId, newRating, context);

                // The spoken confirmation runs only when the caller asks for it and accessibility
                // is enabled.
                if(showShelfChangeDialog && AccessibilityUtils.isAccessibilityEnabled(context)) {
                    String bookTitle = LString.getSafeDisplay(book.getTitle());
                    String announcement;
                    // Id 0 means the book was removed, so no shelf name is read out. Otherwise
                    // newShelfNameId is used directly as a string resource; a custom shelf (1) has
                    // none, so the name getShelfName gives it is read out.
                    if (newShelfNameId == 0) {
                        announcement = context.getString(R.string.wtr_removed_from_shelf_announcement_accessibility, bookTitle);
                    } else {
                        announcement = context.getString(R.string.wtr_shelf_change_announcement_accessibility,
                                bookTitle,
                                newShelfNameId == 1 ? ShelfUtils.getShelfName(newShelfNameId) : context.getString(newShelfNameId));
                    }
                    // After the toast finishes, focus returns to the shelf control, but only if
                    // the widget still shows this book; a widget rebound to another book is left
                    // alone.
                    Toast.show(context, announcement, Toast.LENGTH_LONG, new AccessibilityUtils.Callback() {
                        @Override
                        public void onDone() {
                            if (wtrAndRatingWidget.getBook() != book) {
                                return;
                            }
                            UiUtils.setFocusDelayed(wtrAndRatingWidget.wtrWidget);
                        }
                    });
                }
                return null;
            }

            @Override
            public boolean handleException(Exception e) {
                // Failure also returns focus to the shelf control, under the same same-book check.
                Toast.show(context, context.getString(R.string.error_message_generic), Toast.LENGTH_LONG, new AccessibilityUtils.Callback() {
                    @Override
                    public void onDone() {
                        if (wtrAndRatingWidget.getBook() != book) {
                            return;
                        }
                        UiUtils.setFocusDelayed(wtrAndRatingWidget.wtrWidget);
                    }
                });
                return true;
            }
        };

        // Snapshot of the widget's shelf id, custom shelf name and rating, taken before execute.
        // onLoading overwrites the widget with the new values, and reset needs the originals.
        int oldShelfName = wtrAndRatingWidget.getWtrContainer().getShelfNameId();
        String oldCustomShelfName = wtrAndRatingWidget.getWtrContainer().getShelfName();
        int oldRatingRest = wtrAndRatingWidget.getWtrContainer().getUserRating();
        // Each overridden callback calls super first and then applies either the optimistic update
        // or the rollback.
        actionTaskService.execute(singleTask,
                new ProgressViewStateManager(new ProgressViewStateManager.DisablingProgressCallback(wtrAndRatingWidget) {
            @Override
            public void onLoading() {
                super.onLoading();
                // Shows the target shelf and rating before the server answers; a custom target (1)
                // is displayed as "custom".
                wtrAndRatingWidget.updateWidget(getShelfName(newShelfNameId), newRating);
            }

            @Override
            public void onError() {
                super.onError();
                reset();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                reset();
            }

            private void reset() {
                // Rebroadcasts the original shelf id as both old and new, together with the
                // original rating, so other listeners hold the pre-change state.
                ShelfUtils.sendWtrBroadcast(book.getURI(),
                        oldShelfName, oldShelfName, oldRatingRest, context);
                // If the widget still shows this book, it is redrawn with the original shelf,
                // using the stored custom name when the old id is 1.
                if (wtrAndRatingWidget.getBook() == book) {
                    wtrAndRatingWidget.updateWidget(getShelfName(oldShelfName, oldCustomShelfName), oldRatingRest);
                } else {
                    WtrContainer container = wtrAndRatingWidget.getWtrContainer();
                    if (container != null) {
                        container.setShelfName(oldCustomShelfName);
                        container.setUserRating(oldRatingRest);
                    }
                }
            }

        }),
                AnalyticsComponent.SHELVER.getAnalyticsValue());
    }

    /**
     * Builds a fetch of the library entry with the evict-cache header set. onSuccess ignores the
     * response and handleException does nothing but return true. 500 and 404 are registered as
     * extra successful codes, so those responses also take the onSuccess path.
     */
    public static SingleTask<Void, Void> getEvictLibraryBookCacheTask(String goodreadsId,
                                                                      String libraryBookBookUri) {
        GetLibraryBookRequest libraryBookRequest
                = new GetLibraryBookRequest(goodreadsId, libraryBookBookUri);
        libraryBookRequest.setHeaderEvictCache();

        SingleTask<Void, Void> getBookTask = new SingleTask<Void, Void>(libraryBookRequest) {
            @Override
            public boolean handleException(Exception exception) {
                return true;
            }

            @Override
            public TaskChainResult<Void, Void> onSuccess(KcaResponse response) {
                return null;
            }
        };
        getBookTask.setAdditionalSuccessfulCodes(500, 404);
        return getBookTask;
    }

    /**
     * Requests updated library stats and broadcasts the book's new shelf name.
     */
    public static void sendBroadcastToUpdateShelfName(Context context, String bookUri, String updatedShelfName) {
        // Refresh fragments that are affected by a changed or added shelf
        BroadcastUtils.sendBroadcast(context.getApplicationContext(), "com.selvivo.kindle.request_updated_library_stats");
        sendWtrBroadcast(bookUri, updatedShelfName, context);
    }

    /**
     * Chooses the request from the new id: 0 gives a delete request, and anything else gives a put
     * request carrying the desired shelf token and rating. The current token comes from the old id
     * and is null when that id is 0 or 1; the desired token is null for a custom target. Example:
     * old R.string.wtr_list_item_read with new R.string.wtr_list_item_want_to_read gives a put
     * from "read" to "to-read".
     */
    public static GrokServiceRequest getShelveTask(@NonNull String bookUri, @Nullable String fallbackBookUri,
                                                   String goodreadsId, String amazonAccessToken,
                                                   String amazonRefreshToken, int oldShelfNameId,
                                                   int newShelfNameId, int rating) {
        String currentShelf = SHELF_NAME_ID_TO_SHELF_TOKEN.get(oldShelfNameId);
        // The fallback URI, when given, takes precedence over the main one.
        String bookURI = fallbackBookUri != null ? fallbackBookUri : bookUri;

        if (newShelfNameId == 0) {
            // A delete sends only the book id, parsed from the preferred URI.
            String bookId = GrokResourceUtils.parseIdFromURI(bookURI);
            // The same user id fills both of the first two constructor arguments.
            return new DeleteLibraryBookRequest(goodreadsId, goodreadsId,
                    bookId, currentShelf, amazonRefreshToken, null);
        } else {
            String desiredShelf = SHELF_NAME_ID_TO_SHELF_TOKEN.get(newShelfNameId);
            LibraryBookImpl libraryBook = new LibraryBookImpl(bookURI, rating, desiredShelf);
            return new PutLibraryBookRequest(goodreadsId, bookURI, libraryBook,
                    currentShelf, amazonRefreshToken);
        }
    }

    /**
     * Case-insensitive, so "Currently-Reading" matches; null returns false.
     */
    public static boolean isCurrentlyReading(String shelfName) {
        return CURRENTLY_READING_SHELF_BACKEND_NAME.equalsIgnoreCase(shelfName);
    }

    /**
     * Adds and removes the book on several shelves in one request, then posts two refresh
     * broadcasts and tells the optional listener. Both lists must be non-null because they are
     * converted to arrays before the task is built.
     */
    public static void updateShelves(String goodreadsId, String amazonAccessToken,
                                     final List<String> addedShelves,
                                     final List<String> removedShelves,
                                     final WeakReference<Context> applicationContext,
                                     @Nullable final OnShelvingResult shelvingResultListener,
                                     String amazonRefreshToken, String bookUri,
                                     LoadingTaskService loadingTaskService) {

        String[] addedShelvesArray = addedShelves.toArray(new String[0]);
        String[] removedShelvesArray = removedShelves.toArray(new String[0]);

        UpdateShelvesForBookRequestLegacy updateMultipleShelvesRequest
                = new UpdateShelvesForBookRequestLegacy(goodreadsId, amazonAccessToken,
                addedShelvesArray, removedShelvesArray, amazonRefreshToken, bookUri);

        SingleTask multipleShelvesUpdate = new SingleTask(updateMultipleShelvesRequest) {
            @Override
            public TaskChainResult onSuccess(KcaResponse response) {
                // The context is read from the weak reference at callback time; get() returns null
                // if it has been collected in the meantime.
                BroadcastUtils.sendBroadcast(applicationContext.get(),
                        "com.selvivo.kindle.request_updated_library_stats");
                BroadcastUtils.sendBroadcast(applicationContext.get(),
                        "com.selvivo.kindle.update_my_books_and_stats");
                if (shelvingResultListener != null) {
                    shelvingResultListener.onSuccess();
                }
                return null;
            }

            @Override
            public boolean handleException(Exception e) {
                if (shelvingResultListener != null) {
                    shelvingResultListener.onFailure();
                }
                // The listener is notified first, and the return value still comes from the base
                // task's handling.
                return super.handleException(e);
            }
        };
        loadingTaskService.executeWithComponentName(multipleShelvesUpdate,
                AnalyticsComponent.SHELVER.getAnalyticsValue());
    }

    /**
     * Two-stage chain. A batch task fetches the book and the user's library entry, and its
     * response handler builds and runs the shelve request, so the old shelf and existing rating
     * come from the server rather than from the caller. A failure in either stage reports
     * onFailure to the optional listener.
     */
    public static void shelveBookAs(final @StringRes int shelfToChange, final String bookUri,
                                    final Context context, final String goodreadsId,
                                    final String amazonAccessToken, final TaskService taskService,
                                    final AnalyticsReporter analyticsReporter,
                                    @Nullable String amazonRefreshToken, @Nullable final OnShelvingResult shelvingResultListener) {

        // The parsed book id, not the full URI, is used for both lookups and passed as the main
        // URI to getShelveTask.
        final String bookId = GrokResourceUtils.parseIdFromURI(bookUri);
        List<GrokServiceRequest> grokServiceRequests = new ArrayList<>();
        final GetBookRequest getBookRequest = new GetBookRequest(bookId);
        final GetLibraryBookRequest libraryBookRequest =
                new GetLibraryBookRequest(goodreadsId, bookId);

        // Both requests go in one batch, and the response map is later keyed by these same request
        // objects.
        grokServiceRequests.add(getBookRequest);
        grokServiceRequests.add(libraryBookRequest);

        BatchTask getBookAndLibraryBookTask = new BatchTask(grokServiceRequests) {
            @Override
            public BaseTask.TaskChainResult onResponse(Map responses, boolean wasSuccessful) {
                // Each response is looked up by its request object. The book resource is cast
                // without a type check, unlike the library-book resource on the next lines.
                final Book book = (Book) ((KcaResponse) responses.get(getBookRequest)).getGrokResource();
                KcaResponse libraryBookResponse = (KcaResponse) responses.get(libraryBookRequest);
                // A missing resource, or one that is not a library book, counts as unshelved: old
                // id 0 and rating 0.
                final LibraryBook libraryBook = libraryBookResponse.getGrokResource() instanceof LibraryBook ? (LibraryBook) libraryBookResponse.getGrokResource() : null;
                final int oldShelfNameId = getShelfNameId(libraryBook);
                // The library book's URI, or the caller's URI when there is none, goes in the
                // fallback slot, which getShelveTask prefers over the first argument.
                GrokServiceRequest shelveTask = getShelveTask(bookId,
                        libraryBook != null ? libraryBook.getBookURI() : bookUri, goodreadsId,
                        amazonAccessToken, amazonRefreshToken,
                        oldShelfNameId, shelfToChange, libraryBook != null ? libraryBook.getStarRating() : 0);
                SingleTask singleTask = new SingleTask(shelveTask) {
                    @Override
                    public BaseTask.TaskChainResult onSuccess(KcaResponse response) {
                        // Eviction uses the fetched book's URI, while the broadcast below uses the
                        // caller's URI.
                        taskService.execute(ShelfUtils.getEvictLibraryBookCacheTask(goodreadsId, book.getURI()));

                        // The broadcast keeps the existing rating, since only the shelf changes
                        // here.
                        sendWtrBroadcast(bookUri,oldShelfNameId,
                                shelfToChange, libraryBook != null ? libraryBook.getStarRating() : 0, context);
                        // Refresh fragments that are affected by a changed or added shelf
                        BroadcastUtils.sendBroadcast(context.getApplicationContext(),
                                "com.selvivo.kindle.request_updated_library_stats");
                        // A web link without a book id skips the event, so the listener still
                        // hears of the completed move.
                        try {
                            WtrAndRatingWidget.reportEvent(analyticsReporter, shelfToChange,
                                    StringUtils.getBookId(book.getWebURL()));
                        } catch (IllegalArgumentException ignored) {
                        }
                        if (shelvingResultListener != null) {
                            shelvingResultListener.onSuccess();
                        }
                        return null;
                    }

                    @Override
                    public boolean handleException(Exception e) {
                        if (shelvingResultListener != null) {
                            shelvingResultListener.onFailure();
                        }
                        return super.handleException(e);
                    }
                };
                // Scheduled from inside the batch response, so it starts only after both lookups
                // have answered.
                taskService.executeWithComponentName(singleTask,
                        AnalyticsComponent.SHELVER.getAnalyticsValue());
                return null;
            }

            // Covers failures of the batch lookup itself; the inner task reports its own failures.
            @Override
            public boolean handleException(Exception e) {
                if (shelvingResultListener!= null) {
                    shelvingResultListener.onFailure();
                }
                return super.handleException(e);
            }
        };
        taskService.executeWithComponentName(getBookAndLibraryBookTask,
                AnalyticsComponent.SHELVER.getAnalyticsValue());
    }

    /**
     * Shortcut for shelveBookAs with the read shelf and no result listener.
     */
    public static void shelveBookAsRead(final String bookUri, final Context context,
                                        final String goodreadsId,
                                        final String amazonAccessToken,
                                        final TaskService taskService,
                                        final AnalyticsReporter analyticsReporter,
                                        @Nullable String amazonRefreshToken) {
        final @StringRes int shelfToChange = R.string.wtr_list_item_read;
        shelveBookAs(shelfToChange, bookUri, context, goodreadsId, amazonAccessToken, taskService,
                analyticsReporter, amazonRefreshToken, null);
    }

    /**
     * True for any non-blank name other than "unshelved" and the three built-in tokens. Example:
     * "favorites" gives true, while "read" and null give false.
     */
    public static boolean isNotDefaultShelf(String shelfName) {
        return ShelfUtils.getShelfNameId(shelfName) == 1;
    }
}
