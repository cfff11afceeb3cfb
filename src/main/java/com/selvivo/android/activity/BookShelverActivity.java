/*
 * Shows the signed-in user's shelves for one book and moves the book between them.
 * loadInBackground fetches the shelves and the book, splits the shelves into exclusive and other
 * lists, and reads the current placement from BookShelvingCache. postLoad then builds
 * single-choice rows for the exclusive shelves and multiple-choice rows for the others. Each row
 * click runs a retryable background task, and the UI state (exclusiveChecked, the row check marks,
 * the remove button) changes only in that task's onSuccess. The add-shelf button opens a dialog,
 * and creating a shelf restarts the activity with the same intent so the new shelf is loaded.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.Shelves;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.BookshelfUtils;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.ReviewUtils;
import com.selvivo.android.util.ShelvingUtils;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BookShelverActivity extends GoodLoadActivity<Set<String>> {
    
    // Intent Extras
    public static final String BOOK_ID_INTENT_EXTRA = "com.selvivo.BookId";
    /**
     * Callers that leave this extra unset, such as startActivityForBook, get the
     * "elsewhere.book_shelver" tracking source.
     */
    public static final String SOURCE_ACTIVITY_INTENT_EXTRA = "com.selvivo.SourceActivity";
    
    // Loaded Objects
    private String bookOrigin;
    /**
     * Filled in loadInBackground, in the order the API returned them; rows in exclusiveView are
     * matched to this list by position.
     */
    private List<UserShelf> exclusiveShelves;
    /**
     * Name of the exclusive shelf the book is on, or null if none; syncExclusiveView checks the
     * row whose name equals it.
     */
    private String exclusiveChecked;
    /**
     * Non-exclusive shelves; the multiple-choice rows look up their shelf name here by position.
     */
    private List<UserShelf> otherShelves;
    private ViewGroup exclusiveView;
    /**
     * Stays null unless both experiment extras are non-blank; only then is a conversion reported
     * on an exclusive move.
     */
    private ExperimentTracker experimentTracker;
    /**
     * Replaced by the Book returned from a successful exclusive move, so later calls work on the
     * updated copy.
     */
    private Book book;
    /**
     * Used as the category of every shelving tracking event.
     */
    private String trackingSource;

    public BookShelverActivity() {
        // Refresh is turned on so the shelf lists can be reloaded in place.
        super(0, "Loading your shelves...", false);
        setRefreshEnabled(true);
    }

    @Override
    public String getPageName() {
        return "BookShelver";
    }

    @Override
    protected Set<String> loadInBackground() throws Exception {
        // Look in the intent for data, if we're coming from somewhere in particular
        Intent i = getIntent();
        
        // Parse intent extras for tracking purposes
        Bundle bundle = i.getExtras();
        // For example, a source of "newsfeed" gives "updates.book_shelver", while any other value,
        // including a missing one, gives "elsewhere.book_shelver".
        String sourceActivity = bundle.getString(SOURCE_ACTIVITY_INTENT_EXTRA);
        this.trackingSource = "newsfeed".equals(sourceActivity) ? "updates.book_shelver" : "elsewhere.book_shelver";
        String experiment = bundle.getString("com.selvivo.Experiment");
        String treatment = bundle.getString("com.selvivo.ExperimentOrigin");
        // Both the experiment name and its treatment must be present, or no experiment tracking
        // happens.
        if (!StringUtils.isBlank(experiment) && !StringUtils.isBlank(treatment)) {
            experimentTracker = new ExperimentTracker(experiment, treatment);
        }

        // Lookup my shelves
        final Shelves myShelves = BookshelfUtils.getUserShelves(GoodreadsApi.getAuthenticatedUserId(), 1, getPageTracker());
        final List<UserShelf> userShelves = myShelves.get_UserShelves();
        
        // Lookup the book
        String bookId = i.getExtras().getString(BOOK_ID_INTENT_EXTRA);
        this.book = BookUtils.getBook(bookId, getPageTracker());
        bookOrigin = i.getExtras().getString("com.selvivo.BookOrigin");

        exclusiveShelves = new ArrayList<UserShelf>();
        otherShelves = new ArrayList<UserShelf>();
        // Names of exclusive shelves, used below to sort the review's shelf names into the
        // exclusive one and the others.
        final Set<String> exclusiveNames = new HashSet<String>();
        for (UserShelf shelf : userShelves) {
            if (shelf.isExclusive()) {
                exclusiveShelves.add(shelf);
                exclusiveNames.add(shelf.get_Name());
            } else {
                otherShelves.add(shelf);
            }
        }
        
        // The cached review tells which shelves the book is already on.
        Review my_review = BookShelvingCache.getInstance().get(book, true);
        Set<String> otherChecked = new HashSet<String>();
        // Say the review lists "read" and "favorites" and only "read" is exclusive:
        // exclusiveChecked becomes "read" and the returned set is {"favorites"}. If several
        // exclusive names appear, the last one wins.
        if (my_review != null && !my_review.get_Shelves().isEmpty()) {	        
            for (String shelfName : my_review.get_Shelves()) {
                if (exclusiveNames.contains(shelfName)) {
                    exclusiveChecked = shelfName;
                } else  {
                    otherChecked.add(shelfName);
                }
            }
        }

        // Only the non-exclusive names are returned; the exclusive choice reaches postLoad through
        // the exclusiveChecked field.
        return otherChecked;
    }

    @Override
    protected void postLoad(Set<String> otherChecked) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        layoutInflater.inflate(R.layout.book_shelver, (FrameLayout) findViewById(R.id.content_frame));
        final ViewGroup content = (ViewGroup) UiUtils.findViewById(this, R.id.book_shelver_container);

        ViewGroup detailsView = BookUtils.makeBookDetailsView(this, book, true, false);
        // Inserted at index 0 so the book details sit above the shelf lists.
        content.addView(detailsView, 0);

        exclusiveView = (ViewGroup) UiUtils.findViewById(content, R.id.shelves_list_exclusive);
        ArrayAdapter<UserShelf> exclusiveAdapter = new ShelverArrayAdapter(this, android.R.layout.simple_list_item_single_choice, exclusiveShelves);
        GR.listAdapterToViewGroup(this, exclusiveView, exclusiveAdapter, !otherShelves.isEmpty());
        // Check marks can only be set after the rows exist, so this follows the adapter binding.
        syncExclusiveView();

        updateRemoveButton(book);
        
        // The other-shelves list is filled and shown only when such shelves exist.
        if (!otherShelves.isEmpty()) {
            ViewGroup otherView = (ViewGroup) UiUtils.findViewById(content, R.id.shelves_list_others);
            ArrayAdapter<UserShelf> otherShelvesAdapter = new ShelverArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, otherShelves);
            GR.listAdapterToViewGroup(this, otherView, otherShelvesAdapter);

            int otherShelvesSize = otherShelves.size();
            for (int i = 0; i < otherShelvesSize; ++i) {
                UserShelf shelf = otherShelves.get(i);
                if (otherChecked.contains(shelf.get_Name())) {
                    // Row i is read at child index i * 2, matching syncExclusiveView; this relies
                    // on the rows sitting at every second child of the container.
                    CheckedTextView shelverView = (CheckedTextView) otherView.getChildAt(i * 2);
                    shelverView.setChecked(true);
                }
            }
            otherView.setVisibility(View.VISIBLE);
        }

        // After a new shelf is created, the activity restarts from its own intent, so loading runs
        // again with the same extras and picks up the new shelf.
        final BookshelfUtils.SuccessCallback successCallback = new BookshelfUtils.SuccessCallback() {
            @Override
            public void onSuccess(String shelfName, boolean isExclsuive) {
                // Restart this activity now that we have created a new shelf.
            	startActivity(getIntent());
            	finish();
            }
        };
        final Button button = (Button) UiUtils.findViewById(content, R.id.add_shelf);
        final ComponentTracker addShelfTracker = ComponentTracker.create("add_shelf_button", this);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogData dialogData = new DialogData();
                // The new dialog data is stored before the dialog opens, so that getDialogData can
                // hand it back later.
                setDialogData(dialogData);
                BookshelfUtils.openAddShelfDialog(BookShelverActivity.this, dialogData, successCallback, addShelfTracker);
            }
        });

        // If dialog data was kept from an earlier opening, the add-shelf dialog is opened again at
        // the end of loading with that data.
        DialogData dialogData = getDialogData();
        if (dialogData != null) {
            BookshelfUtils.openAddShelfDialog(this, dialogData, successCallback, addShelfTracker);
        }
    }
    
    /**
     * Hides the remove button when there is no book, no cached review, or a review on no shelves;
     * otherwise it shows the button.
     */
    private void updateRemoveButton(Book book) {
        Review myReview = book == null ? null : BookShelvingCache.getInstance().get(book);
        if (myReview == null || myReview.get_Shelves().isEmpty()) {
            Button removeButton = (Button) findViewById(R.id.remove_button);
            removeButton.setVisibility(View.GONE);
        } else {
            showRemoveButton(book);
        }
    }

    private void showRemoveButton(final Book book) {
        Button remove_btn = (Button) findViewById(R.id.remove_button);	    
        // The listener and tracker are attached only when the button becomes visible, so repeated
        // calls keep a single click handler. That handler keeps the Book passed on that first
        // call.
        if(remove_btn.getVisibility() != View.VISIBLE) {
            final ComponentTracker tracker = ComponentTracker.create("remove_button", this);
            remove_btn.setVisibility(View.VISIBLE);
            remove_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processReviewDestroy(book.get_Id(), tracker);
                }
            });
        }
    }

    /**
     * Asks for confirmation in a dialog that can't be dismissed by cancelling; only the positive
     * button starts the removal.
     */
    private void processReviewDestroy(final String bookId, final SurfaceTracker tracker) {
        GrandDialog.Builder builder = new GrandDialog.Builder(this);
        builder.setTitle(R.string.shelver_destroy_review_title);
        builder.setMessage(R.string.shelver_destroy_review_message);
        builder.setCancelable(false);
        builder.setPositiveText(R.string.shelver_destroy_review_positive_button);
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            
            @Override
            public void onPositive(GrandDialog dialog) {
                RetryableAsyncTask<Boolean> task = new RetryableAsyncTask<Boolean>() {
                    @Override
                    public Boolean doInBackground() throws Exception {
                        // Removal uses the book field; bookId only labels the tracking event.
                        return ReviewUtils.destroyReview(book, tracker);
                    }
                    
                    @Override
                    public void onSuccess(Boolean doInBackgroundReturnObject) {
                        // The activity closes only when the removal reports true; on false the
                        // shelver stays open.
                        if (doInBackgroundReturnObject) {
                            finish();
                        }
                    }
                };
                
                GoodRetryableAsyncTaskExecutor<Boolean> exec = new GoodRetryableAsyncTaskExecutor<Boolean>(BookShelverActivity.this, task);
                exec.setProgressDialogString("Removing book from your shelves...");
                exec.addTrackingEvent("book_shelver", "remove_book", bookId);
                
                executeGoodTask(exec);
            }
        });
        builder.setNegativeText(R.string.button_cancel);
        builder.show();
    }

    @Override
    protected void authStateChanged() {
        // With no signed-in user the shelves can't be shown or changed, so the activity closes.
        if (!GoodreadsApi.isAuthenticated()) {
            finish();
        }
    }

    /**
     * Checks exactly the exclusive row whose name equals exclusiveChecked; when exclusiveChecked
     * is null, equals is false for every row and none is checked.
     */
    private void syncExclusiveView() {
        int exclusiveShelvesSize = exclusiveShelves.size();
        for (int i = 0; i < exclusiveShelvesSize; ++i) {
            UserShelf shelf = exclusiveShelves.get(i);
            CheckedTextView view = (CheckedTextView) exclusiveView.getChildAt(i * 2);
            view.setChecked(shelf.get_Name().equals(exclusiveChecked));
        }
    }

    /**
     * Builds one row per call, choosing the single- or multiple-choice layout from the shelf's
     * exclusiveness, and attaches the click handler that does the shelving.
     */
    private View makeShelverView(final Context context, final UserShelf shelf, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int viewId = shelf.isExclusive() ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_multiple_choice;
        final CheckedTextView row = (CheckedTextView) inflater.inflate(viewId, null);
        row.setMinimumHeight(64);
        final ComponentTracker tracker = ComponentTracker.create("shelf_row", this);
        TextView text = (TextView) UiUtils.findViewById(row, android.R.id.text1);
        text.setText(shelf.get_Name());
        text.setTextSize(26);
        text.setTypeface(Typeface.SERIF);

        if (shelf.isExclusive()) {
            // Single-choice mode
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shelf is looked up again by position from exclusiveShelves at click
                    // time.
                    final UserShelf shelf = exclusiveShelves.get(position);
                    RetryableAsyncTask<Book> updateTask = new RetryableAsyncTask<Book>() {
                        @Override
                        public Book doInBackground() throws Exception {
                            Book book = ShelvingUtils.addToShelf(BookShelverActivity.this.book, shelf.get_Name(), false, bookOrigin, tracker);
                            if (experimentTracker != null) {
                                Tracker.trackExperimentConversion(experimentTracker, "shelved");
                            }
                            return book;
                        }

                        @Override
                        public void onSuccess(Book book) {
                            // Local state changes only after the server call succeeds, so a failed
                            // move leaves the old check mark in place.
                            exclusiveChecked = shelf.get_Name();
                            BookShelverActivity.this.book = book;
                            showRemoveButton(BookShelverActivity.this.book);
                            syncExclusiveView();
                        }
                    };
                    GoodRetryableAsyncTaskExecutor<Book> taskExecutor = new GoodRetryableAsyncTaskExecutor<Book>(BookShelverActivity.this, updateTask);
                    taskExecutor.setProgressDialogString("Moving to shelf " + shelf.get_Name());
                    taskExecutor.addTrackingEvent(trackingSource, "move_to_shelf", shelf.get_Name());
                    Review myReview = BookShelvingCache.getInstance().get(book);
                    // A move counts as a first shelving when the cache has no review or the review
                    // has no exclusive shelf; then "first_shelve" is tracked alongside
                    // "move_to_shelf".
                    if (myReview == null || TextUtils.isEmpty(myReview.getExclusiveShelf())) {
                        taskExecutor.addTrackingEvent(trackingSource, "first_shelve", shelf.get_Name());
                    }
                    executeGoodTask(taskExecutor);
                }
            });
        } else {
            // Multiple-choice mode
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final CheckedTextView checkedTextView = (CheckedTextView) view;
                    // The state before the click decides whether the request adds or removes the
                    // shelf; the check mark itself is not changed until onSuccess.
                    final boolean wasChecked = checkedTextView.isChecked();
                    final String shelfName = otherShelves.get(position).get_Name();
                    RetryableAsyncTask<Void> updateTask = new RetryableAsyncTask<Void>() {
                        @Override
                        public Void doInBackground() throws Exception {
                            // Passes wasChecked as the third argument, the slot the exclusive path
                            // fills with false.
                            ShelvingUtils.addToShelf(book, shelfName, wasChecked, tracker);
                            return null;
                        }

                        @Override
                        public void onSuccess(Void doInBackgroundReturnObject) {
                            checkedTextView.setChecked(!wasChecked);
                            // A successful add means the book is now on at least one shelf, so the
                            // remove button is shown; a removal leaves the button as it was.
                            if (!wasChecked) {
                                showRemoveButton(book);
                            }
                            
                            // Select read if no exclusive shelf exists and about to add a book to a new shelf
                            if (exclusiveChecked == null) {
                                exclusiveChecked = ExclusiveShelf.READ.getStringRepresentation();
                                syncExclusiveView();
                            }
                        }
                    };
                    GoodRetryableAsyncTaskExecutor<Void> taskExecutor = new GoodRetryableAsyncTaskExecutor<Void>(BookShelverActivity.this, updateTask);
                    if (wasChecked) {
                        taskExecutor.setProgressDialogString("Removing from shelf " + shelfName);
                        taskExecutor.addTrackingEvent(trackingSource, "remove_from_shelf", shelfName);
                    } else {
                        taskExecutor.setProgressDialogString("Adding to shelf " + shelfName);
                        taskExecutor.addTrackingEvent(trackingSource, "add_to_shelf", shelfName);
                    }
                    executeGoodTask(taskExecutor);
                }
            });
        }
        return row;
    }
    
    /**
     * The intent carries no source-activity extra, so the shelver tracks under
     * "elsewhere.book_shelver".
     */
    public static void startActivityForBook(GoodActivity context, Book book, String bookOrigin) {
        Intent intent = new Intent(context, BookShelverActivity.class);
        intent.putExtra(BookShelverActivity.BOOK_ID_INTENT_EXTRA, book.get_Id());
        intent.putExtra("com.selvivo.BookOrigin", bookOrigin);
        GR.startActivity(context, intent);
    }
    
    public static View.OnClickListener createOnClickListenerForShelver(final GoodActivity context, final Book book, final String bookOrigin) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookShelverActivity.startActivityForBook(context, book, bookOrigin);
            }
        };
    }
    
    /**
     * An inner class, so getView can call makeShelverView on the enclosing activity.
     */
    private class ShelverArrayAdapter extends ArrayAdapter<UserShelf> {

        private ShelverArrayAdapter(Activity activity, int textViewResourceId,
                List<UserShelf> objects) {
            super(activity, textViewResourceId, objects);
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call builds a fresh row; convertView is not used.
            return makeShelverView(getContext(),  getItem(position), position);
        }

        
    }
}
