/*
 * Lets the signed-in user create a shelf or pick one from a list, and keeps a short-lived cache of
 * the first page of a user's shelf list. openAddShelfDialog collects a name and an exclusive flag,
 * then runs ShelfCreate through a retrying executor on the activity. doShelfChooserDialog first
 * loads the shelves through getUserShelves, then lists them next to a button that leads into
 * openAddShelfDialog. Page 1 is the only page written to the cache, and a successful create
 * removes that entry so the next listing comes from the server.
 */
package com.selvivo.android.util;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Shelves;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.util.StringUtils;

import java.util.List;
import java.util.regex.Pattern;

public final class BookshelfUtils {
    /**
     * Receives the outcome of the chooser dialog: either an existing shelf picked from the list,
     * or a new shelf's name with the flag that openAddShelfDialog reports.
     */
    public interface ShelfChooserListener {
        void onShelfChosen(UserShelf shelf);
        void onShelfCreate(String name, boolean isExclusive);
    }

    /**
     * openAddShelfDialog passes true only when it created an exclusive shelf; any other caller
     * chooses its own meaning for the flag.
     */
    public interface SuccessCallback{
        void onSuccess(final String shelfName, boolean additionalResult);
    }

    private BookshelfUtils() {}

    /**
     * Matched case-insensitively against server error messages, so a text such as "Name has
     * already been taken" matches; it is given to the create executor as a no-report pattern.
     */
    private static final Pattern SHELF_EXISTS_MESSAGE_PATTERN = Pattern.compile(".*name.*already.*taken.*", Pattern.CASE_INSENSITIVE);

    /**
     * dialogData may be null. When it is present, its body prefills the name field and follows
     * each edit, and it is cleared from the activity on dismissal or when the create task ends
     * without success. Nothing runs until the positive button is pressed with a non-blank name.
     */
    public static void openAddShelfDialog(final GoodActivity activity, GoodActivity.DialogData dialogData,
            final SuccessCallback successCallback, final SurfaceTracker tracker) {
        final ViewGroup dialogView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.shelf_create_dialog, null);

        // Populate the field with existing shelf name if it exists
        final TextView textView = (TextView) UiUtils.findViewById(dialogView, R.id.name_field);
        if (dialogData != null && !StringUtils.isNullOrEmpty(dialogData.body)) {
            textView.setText(dialogData.body);
        }
        // Copies every edit into dialogData.body, which the prefill check above reads back when
        // the dialog is shown again with the same data; with null dialogData the typed text is not
        // kept.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (dialogData != null && s != null) {
                    dialogData.body = s.toString();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle("Add a new shelf");
        builder.setView(dialogView);
        builder.setPositiveText(R.string.button_submit);
        builder.setNegativeText(R.string.button_cancel);
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            @Override
            public void onPositive(GrandDialog dialog) {
                // A trimmed name, or null for empty or whitespace-only input, in which case no
                // task is started.
                final String shelfName = StringUtils.trimOrNullForBlank(textView.getText().toString());
                if (shelfName != null) {
                    RetryableAsyncTask<Boolean> shelfCreateTask = new RetryableAsyncTask<Boolean>() {
                        @Override
                        public Boolean doInBackground() throws Exception {
                            // The checkbox is read when the task runs, not when the button is
                            // pressed.
                            CheckBox exclusiveButton = (CheckBox) UiUtils.findViewById(dialogView, R.id.exclusive_checkbox);
                            boolean isExclusive = exclusiveButton.isChecked();

							boolean success = GoodreadsApi.ShelfCreate(shelfName, null, isExclusive, null, tracker);
                            if (success) {
                                // Dropping the cached page 1 makes the new shelf show up in the
                                // next listing instead of after the ten-minute cache expiry.
                                invalidateUserShelvesList(GoodreadsApi.getAuthenticatedUserId());
                            }
                            // The result reports exclusivity, not plain success: a created
                            // exclusive shelf gives true, a created non-exclusive shelf gives
                            // false, and a false from ShelfCreate also gives false.
                            return success && isExclusive;
                        }

                        @Override
                        public void onSuccess(Boolean isExclusive) {
                            successCallback.onSuccess(shelfName, isExclusive);
                        }

                        @Override
                        public boolean exceptionHandler(Exception ex) {
                            // Only IllegalArgumentException gets its own dialog and a true return
                            // here; every other exception returns false.
                            if (ex instanceof IllegalArgumentException) {
                                // invalid shelf name
                                new GrandDialog.Builder(activity).setTitle(R.string.shelf_creation_client_failure_title)
                                        .setMessage(R.string.shelf_creation_client_failure_message).setNeutralText(
                                        R.string.button_ok).show();
                                return true;
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public void onNonSuccess(boolean isFinishing) {
                            // Clearing the saved dialog data means the typed name is not restored
                            // after a create that ended without success.
                            activity.setDialogData(null);
                        }
                    };

                    GoodRetryableAsyncTaskExecutor<Boolean> exec = new GoodRetryableAsyncTaskExecutor<Boolean>(activity,
                            shelfCreateTask);
                    exec.setProgressDialogString("Building new shelf...");
                    exec.setServerErrorMessageDialogTitle("Unable to create your shelf");
                    exec.setServerErrorMessageDialogButton("OK");
                    exec.setOtherFailureDialogTitle("Failed to create your shelf");
                    exec.setErrorMessageNoReportPatterns(SHELF_EXISTS_MESSAGE_PATTERN);
                    exec.addTrackingEvent("shelves", "add", shelfName);
                    activity.executeGoodTask(exec);
                }
            }
        });
        // Clear the saved dialog data once the dialog goes away.
        builder.setOnDismissListener(new GrandDialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.setDialogData(null);
            }
        });
        builder.show();
    }

    /**
     * Loads the user's shelves in the background, from the cache while it is fresh, and then shows
     * them in a list dialog. Picking a row reports that shelf, "New Shelf" opens
     * openAddShelfDialog, and the negative button calls the supplied listener if there is one.
     * Both listeners may be null.
     */
    public static void doShelfChooserDialog(final GoodActivity activity, final String dialogTitle,
            final ShelfChooserListener shelfChooserListener, final String negativeButtonText,
            final DialogInterface.OnClickListener negativeButtonOnClickListener, final SurfaceTracker tracker) {
        RetryableAsyncTask<List<UserShelf>> shelfChooserTask = new RetryableAsyncTask<List<UserShelf>>() {
            @Override
            public List<UserShelf> doInBackground() throws Exception {
                // Always page 1, the only page getUserShelves caches, so reopening the chooser
                // within ten minutes reuses the same list.
                Shelves userShelves = BookshelfUtils.getUserShelves(GoodreadsApi.getAuthenticatedUserId(), FIRST_PAGE,
                        tracker);
                return userShelves.get_UserShelves();
            }

            @Override
            public void onSuccess(final List<UserShelf> shelves) {
                GrandDialog.Builder builder = new GrandDialog.Builder(activity);
                builder.setTitle(dialogTitle);
                builder.setPositiveText("New Shelf");
                // negativeButtonText is used only when a click listener is also given; otherwise
                // the button shows the standard cancel label.
                if (negativeButtonOnClickListener != null) {
                    builder.setNegativeText(negativeButtonText);
                } else {
                    builder.setNegativeText(R.string.button_cancel);
                }
                builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                    @Override
                    public void onPositive(GrandDialog dialog) {
                        // Null dialog data means the name typed in this nested dialog is not
                        // saved; the callback forwards the name and the created-and-exclusive flag
                        // to onShelfCreate.
                        openAddShelfDialog(activity, null, new SuccessCallback() {
                            @Override
                            public void onSuccess(final String shelfName, boolean additionalResult) {
                                if(shelfChooserListener != null) {
                                    shelfChooserListener.onShelfCreate(shelfName, additionalResult);
                                }
                            }
                        }, tracker);
                    }

                    @Override
                    public void onNegative(GrandDialog dialog) {
                        if (negativeButtonOnClickListener != null) {
                            negativeButtonOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }                        
                    }
                });                
                // Each row's text is set to the shelf's get_Name value.
                builder.setListAdapter(new GrandDialog.ArrayAdapter<UserShelf>(activity,
                    android.R.layout.simple_list_item_1, shelves) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        TextView row = (TextView) super.getView(position, convertView, parent);
                        row.setText(getItem(position).get_Name());
                        return row;
                    }
                });
                builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback() {
                    @Override
                    public void onItemClick(GrandDialog dialog, int which) {
                        // which is the clicked row's position, and the adapter was built over this
                        // same list, so it picks the matching shelf.
                        UserShelf shelf = shelves.get(which);                    
                        if(shelfChooserListener != null) {
                            shelfChooserListener.onShelfChosen(shelf);
                        }
                    }
                });
                builder.show();
            }
        };
        GoodRetryableAsyncTaskExecutor<List<UserShelf>> executor = new GoodRetryableAsyncTaskExecutor<List<UserShelf>>(
                activity, shelfChooserTask);
        executor.setProgressDialogString("Getting your shelves...");
        executor.setInterruptOnCancel(true);
        activity.executeGoodTask(executor);
    }

    /**
     * Removes the page-1 entry, the only page this class caches; Cache.invalidateShelf also calls
     * this.
     */
    public static void invalidateUserShelvesList(String userId) {
        Cache.getInstance().remove(getCacheKey(userId, FIRST_PAGE));
    }

    /**
     * True only when page 1 is cached and younger than ten minutes, with its stored time not in
     * the future.
     */
    public static boolean hasCachedShelvesList(String userId) {
        return Cache.getInstance().containsUnexpiredItem(
            getCacheKey(userId, FIRST_PAGE));
    }

    /**
     * Returns the cached Shelves while they are fresh and otherwise fetches them from the server.
     * Only page 1 is stored back, so page 2, for example, is fetched on every call. A failed fetch
     * throws before anything is cached.
     */
    public static Shelves getUserShelves(String userId, int page, SurfaceTracker tracker) throws Exception {
        Shelves shelves;
        if (Cache.getInstance().containsUnexpiredItem(getCacheKey(userId, page))) {
            // The cast holds because this method is the only writer of entries under these keys.
            shelves = (Shelves) Cache.getInstance().getItem(getCacheKey(userId, page)).getItem();
        } else {
            shelves = GoodreadsApi.GetShelvesForUser(userId, page, tracker);
            if (page == FIRST_PAGE) {
                Cache.getInstance().put(getCacheKey(userId, page), shelves, null);
            }
        }
        return shelves;
    }

    private final static String shelf_key_prefix = "shelves_%s_page_%s";
    private final static int FIRST_PAGE = 1;
    /**
     * For example, user "42" and page 1 give "shelves_42_page_1".
     */
    private final static String getCacheKey(String userId, int page) {
        return String.format(shelf_key_prefix, userId, page);
    }
}
