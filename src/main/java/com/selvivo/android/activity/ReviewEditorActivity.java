/*
 * Lets a signed-in user write a new review of a book or edit their existing one, with a rating,
 * review text, read and started dates and an optional Facebook share flag. loadInBackground
 * fetches the book, its raw review and the current user's data, and caches the review in
 * BookShelvingCache; postLoad then builds the form from InstanceState, which is seeded from that
 * cached review unless one was restored after rotation. The submit button hands a snapshot of the
 * form to SaveReviewTask. That task creates or updates the review depending on whether the cache
 * holds one, then opens the review page and finishes. The edited values survive rotation through
 * onRetainCustomNonConfigurationInstance and are read back in onCreateGood.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.shared.RatingUtils;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Review;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.DateFieldUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.ReviewUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.response.CurrentUserData;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity for writing a new review or editing the existing one.
 */
public class ReviewEditorActivity extends GoodLoadActivity<Void> {
    /**
     * Private sentinel key for the map passed across rotation; onCreateGood and
     * onRetainCustomNonConfigurationInstance must both use this same object.
     */
    private static final Object ROTATED_DATA = new Object();

    private InstanceState instanceState;

    private Book book;
    private RatingBar ratingBar;
    private CompoundButton facebookShareToggle;
    /**
     * Set in loadInBackground and read by postLoad, the submit handler and rotation code, so
     * anything before the load finishes sees null.
     */
    private CurrentUserData currentUserData;

    public ReviewEditorActivity() {
        super(0, "Getting your current review...", true);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        // Returns the map built by onRetainCustomNonConfigurationInstance when the activity is
        // recreated after rotation. A restored state makes initializeInstanceState keep the user's
        // unsaved edits instead of reloading them from the review.
        Map<Object, Object> rotatedData = (Map<Object, Object>) getLastCustomNonConfigurationInstance();
        if (rotatedData != null) {
            instanceState = (InstanceState) rotatedData.get(ROTATED_DATA);
        }
    }

    @Override
    protected Void loadInBackground() throws Exception {
        // The key matches the extra put by createOnClickListener.
        String bookId = getIntent().getExtras().getString("com.selvivo.BookId");
        book = BookUtils.getBook(bookId, getPageTracker());
        Review review = book.getMyReview();

        // Only a review with an id is fetched raw into the cache. Otherwise the entry is cleared,
        // so getReview returns null and the editor works in create mode.
        if (review != null && !StringUtils.isNullOrEmpty(review.get_Id())) {
            BookShelvingCache.getInstance().put(bookId,
                    GoodreadsPrivateApi.getReview(review.get_Id(), GoodreadsPrivateApi.ReviewGetMode.RAW,
                            getPageTracker()));
        } else {
            BookShelvingCache.getInstance().clear(bookId);
        }

        currentUserData = GoodreadsPrivateApi.api_currentUserData(getPageTracker());

        return null;
    }

    @Override
    public String getPageName() {
        return "EditReview";
    }

    @Override
    protected void postLoad(final Void result) {
        // Views exist only from here on, which is why the rotation code checks each view for null.
        LayoutInflater.from(this).inflate(R.layout.review_edit, (FrameLayout) findViewById(R.id.content_frame));
        initializeInstanceState();

        ViewGroup bookModule = (ViewGroup) UiUtils.findViewById(this, R.id.book_container);
        BookUtils.populateBookBasics(this, book, bookModule, R.id.book_cover_image, android.R.id.empty,
                R.id.book_list_item_title, R.id.book_list_item_author, R.id.book_list_item_info, BookCoverSize.SMALL,
                true, false);

        UiUtils.makeGone(bookModule, R.id.list_item_action_container);
        UiUtils.makeGone(bookModule, R.id.wtr_widget);
        UiUtils.makeGone(bookModule, R.id.rating_widget);
        View ratingBarContainer = UiUtils.findViewById(this, R.id.my_rating_container);
        ratingBar = (RatingBar) UiUtils.findViewById(ratingBarContainer, R.id.my_rating);
        // A rating of 0 means no rating, so the bar is left at its default.
        if (instanceState.rating > 0) {
            ratingBar.setRating(instanceState.rating);
        }
        // The click listener clears the rating; the change listener copies the chosen value into
        // the field's bar, since the parameter name hides the field.
        RatingUtils.addRatingOnClickSelector(this, ratingBarContainer, ratingBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingBar.setRating(0);
            }
        }, new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ReviewEditorActivity.this.ratingBar.setRating(rating);
            }
        });

        TextView readAtView = (TextView) UiUtils.findViewById(this, R.id.review_read_at_value);
        DateFieldUtils.makeDateField(this, readAtView, instanceState.readAtDate, "not set");

        TextView startedAtView = (TextView) UiUtils.findViewById(this, R.id.review_started_at_value);
        DateFieldUtils.makeDateField(this, startedAtView, instanceState.startedAtDate, "not set");

        final EditText reviewField = (EditText) UiUtils.findViewById(this, R.id.body_field);
        if (instanceState.reviewBody != null) {
            reviewField.setText(instanceState.reviewBody);
            // Places the cursor at the end of the restored text.
            reviewField.setSelection(instanceState.reviewBody.length());
        }

        final GoodActivity activity = this;

        // The toggle is shown and assigned only when the Facebook option is enabled; otherwise it
        // stays null, which is why later reads are guarded by the same check.
        if (currentUserData.isFbCogEnabled()) {
            facebookShareToggle = (CompoundButton) UiUtils.makeVisible(this, R.id.facebook_share);
            facebookShareToggle.setChecked(instanceState.facebookShare);
        }

        Button submitButton = (Button) UiUtils.findViewById(this, R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rounded, so for example a bar at 0.4 counts as 0 and one at 3.5 counts as 4.
                int rating = Math.round(ratingBar.getRating());
                String reviewText = reviewField.getText().toString().trim();

                // Saving is refused only when every field is empty: no rating, blank text, and
                // neither date set (a year below 1 means unset).
                if (rating < 1 && StringUtils.isBlank(reviewText)
                        && instanceState.readAtDate.year < 1
                        && instanceState.startedAtDate.year < 1) {
                    GR.alert(ReviewEditorActivity.this, "Empty Review", "The review body must be not blank.");
                } else {
                    // save review
                    SaveReviewTask saveReviewTask = new SaveReviewTask(reviewText, rating, instanceState.readAtDate,
                            instanceState.startedAtDate, currentUserData.isFbCogEnabled() ? facebookShareToggle
                                    .isChecked() : false, ComponentTracker.create("submit_button",
                                    ReviewEditorActivity.this));
                    // The executor runs the task with a "Saving..." progress dialog and shows the
                    // given titles if the server or another step fails.
                    GoodRetryableAsyncTaskExecutor<Void> exec = new GoodRetryableAsyncTaskExecutor<Void>(activity,
                            saveReviewTask);
                    exec.setProgressDialogString("Saving...");
                    exec.setServerErrorMessageDialogTitle("Unable to save");
                    exec.setServerErrorMessageDialogButton("OK");
                    exec.setOtherFailureDialogTitle("Update Failed");
                    exec.addTrackingEvent("review", "edit", "save");
                    executeGoodTask(exec);
                }
            }
        });
    }

    /**
     * Does nothing if a rotated state was restored. Otherwise it seeds the form from the cached
     * review, or leaves it blank for a new one. Facebook sharing is preset only when the option is
     * both enabled and on for reviews.
     */
    private void initializeInstanceState() {
        if (instanceState == null) {
            Review review = getReview();
            if (review == null) {
                instanceState = new InstanceState(currentUserData.isFbCogEnabled() && currentUserData.isFbCogReview());
            } else {
                instanceState = new InstanceState(review.get_Rating(), review.getReadAt(), review.getStartedAt(),
                        review.get_Body(), currentUserData.isFbCogEnabled() && currentUserData.isFbCogReview());
            }
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // saves these fields during rotation
        EditText reviewField = (EditText) UiUtils.findViewById(this, R.id.body_field);

        // Rotation can happen before postLoad has run. The state is then built here only if the
        // user data has already loaded.
        if (instanceState == null && currentUserData != null) {
            initializeInstanceState();
        }
        if (ratingBar != null) {
            // The cast truncates the float rating, so a bar at 4.0 stores 4.
            instanceState.rating = (int) ratingBar.getRating();
        }
        if (reviewField != null) {
            // A plain copy of the text is kept so no view state is carried across rotation.
            instanceState.reviewBody = reviewField.getText().toString();
        }

        if (currentUserData != null && facebookShareToggle != null) {
            // Sharing is recorded as off when the Facebook option is disabled.
            instanceState.facebookShare = currentUserData.isFbCogEnabled() ? facebookShareToggle.isChecked() : false;
        }

        Map<Object, Object> rotateData = new HashMap<Object, Object>();

        rotateData.put(ROTATED_DATA, instanceState);
        return rotateData;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Callers treat a true result from the confirm dialog as the back press being handled, so
        // it is consumed. Otherwise default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && doCancelConfirmDialog()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem cancel = menu.add(R.string.button_cancel);
        cancel.setIcon(android.R.drawable.ic_menu_delete);
        cancel.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Finishes directly only when no confirm dialog took over.
                if (!doCancelConfirmDialog()) {
                    finish();
                }
                return true;
            }
        });

        return true;
    }

    private boolean doCancelConfirmDialog() {
        Review review = getReview();
        // The message depends on whether a review already exists. The body field id is passed so
        // the dialog can judge whether there are unsaved edits.
        return GR.alertUnsavedWillBeLost(this, review == null ? R.string.review_edit_leave_create_confirm_message
                : R.string.review_edit_leave_edit_confirm_message, true, new int[]{R.id.body_field});
    }

    /**
     * Returns the click listener used to start the {@link ReviewEditorActivity}
     * for a specific book.
     */
    public static View.OnClickListener createOnClickListener(final GoodActivity activity, final String bookId) {
        // Unauthenticated users get a sign-in alert instead of the editor.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GoodreadsApi.isAuthenticated()) {
                    Intent intent = new Intent(activity, ReviewEditorActivity.class);
                    intent.putExtra("com.selvivo.BookId", bookId);
                    GR.startActivity(activity, intent);
                } else {
                    GR.alertMustBeUser(activity);
                }
            }
        };
    }

    /**
     * Null before the book loads, and null in create mode because loadInBackground clears the
     * cache entry when there is no review.
     */
    private Review getReview() {
        return book == null ? null : BookShelvingCache.getInstance().get(book.get_BookId());
    }

    /**
     * Holds the form's editable values so they can be carried across rotation without keeping any
     * views.
     */
    private static class InstanceState {
        int rating;
        CharSequence reviewBody;
        DateFieldUtils.DateComponents readAtDate;
        DateFieldUtils.DateComponents startedAtDate;
        boolean facebookShare;

        /**
         * Both dates start empty. The submit check and SaveReviewTask treat a year below 1 as not
         * set.
         */
        private InstanceState(boolean facebookShare) {
            this.readAtDate = new DateFieldUtils.DateComponents(null);
            this.startedAtDate = new DateFieldUtils.DateComponents(null);
            this.facebookShare = facebookShare;
        }

        private InstanceState(int rating, Date readAtDate, Date startedAtDate, String reviewBody, boolean facebookShare) {
            this.rating = rating;
            this.readAtDate = new DateFieldUtils.DateComponents(readAtDate);
            this.startedAtDate = new DateFieldUtils.DateComponents(startedAtDate);
            this.reviewBody = reviewBody;
            this.facebookShare = facebookShare;
        }
    }

    /**
     * Works from values copied at click time, so later edits to the form do not change a save that
     * is already running.
     */
    private class SaveReviewTask extends RetryableAsyncTask<Void> {
        private final String reviewBody;
        private final int rating;
        private final DateFieldUtils.DateComponents readAtDate;
        private final DateFieldUtils.DateComponents startedAtDate;
        private final Boolean facebookShare;
        private final SurfaceTracker surfaceTracker;

        public SaveReviewTask(String reviewBody, int rating, DateFieldUtils.DateComponents readAtDate,
                DateFieldUtils.DateComponents startedAtDate, Boolean facebookShare, SurfaceTracker surfaceTracker) {
            this.reviewBody = reviewBody;
            this.rating = rating;
            this.readAtDate = readAtDate;
            this.startedAtDate = startedAtDate;
            this.facebookShare = facebookShare;
            this.surfaceTracker = surfaceTracker;
        }

        @Override
        public Void doInBackground() throws Exception {
            String readAtString;
            if (readAtDate.year < 1) {
                readAtString = "";
            } else {
                // The month is stored zero-based, so month index 0 with day 5 formats as "-01-05".
                // An unset date is sent as an empty string.
                readAtString = String.format("%d-%02d-%02d", readAtDate.year, readAtDate.monthOfYear + 1,
                        readAtDate.dayOfMonth);
            }

            String startedAtString;
            if (startedAtDate.year < 1) {
                startedAtString = "";
            } else {
                startedAtString = String.format("%d-%02d-%02d", startedAtDate.year, startedAtDate.monthOfYear + 1,
                        startedAtDate.dayOfMonth);
            }

            // The same cache check as the editor decides whether the save creates a review or
            // updates the existing one.
            Review review = getReview();
            if (review == null) {
                ReviewUtils.createReview(book, rating, reviewBody, readAtString, startedAtString, null, facebookShare,
                        surfaceTracker);
            } else {
                ReviewUtils.updateReview(book, review, rating, reviewBody, readAtString, startedAtString, null, false,
                        facebookShare.booleanValue(), surfaceTracker);
            }

            return null;
        }

        @Override
        public void onSuccess(Void result) {
            Review review = getReview();
            // Marks review pages as stale so they show the saved review.
            ReviewShowActivity.setDirty();

            // The review page is opened only if the cache holds a review for this book. The editor
            // closes in either case.
            if (review != null) {
                GR.startActivityForReview(ReviewEditorActivity.this, review.get_Id(), ReviewShowActivity.class);
            }

            finish();
        }
    }
}
