/*
 * Shows one review, one read-status update or one user-status update, depending on which id extra
 * started it. loadInBackground reads the intent extras, fetches the matching object and fills the
 * instance fields (review, reviewer, status, body, comments, the status lists and the comment
 * target); postLoad then builds the whole screen from those fields, so it must run after a
 * successful load. The static launch helpers and click-listener factories build the intents whose
 * extras loadInBackground reads. A static dirty flag shared by every instance is set by setDirty
 * and consumed by checkAndClearDirty, and a successful progress update started from this screen
 * triggers a reload.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.shared.RatingUtils;
import com.selvivo.android.adapter.CommentArrayAdapter;
import com.selvivo.android.adapter.UserStatusArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.schema.Comment;
import com.selvivo.android.schema.CommentType;
import com.selvivo.android.schema.Comments;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.android.util.AdUtils;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.CommentUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.PlainClickableSpan;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.RatingWidget;
import com.selvivo.android.widget.ShelfWidget;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.DateUtils;
import com.selvivo.util.StringUtils;
import com.selvivo.util.debug.HttpCallDebug;

import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Views a user's review of a book.
 */
public class ReviewShowActivity extends GoodLoadActivity<Review> {

    /**
     * Read only in the review-id branch of loadInBackground; true selects SHOW_SPOILER mode, and a
     * missing extra counts as false.
     */
    public static final String REVIEW_SHOW_SPOILERS_INTENT_EXTRA =
        "com.selvivo.Review.showSpoilers";
    public static final String REVIEW_ID_INTENT_EXTRA = "com.selvivo.ReviewId";
    /**
     * loadInBackground checks the id extras in a fixed order: read-status id first, then
     * user-status id, then review id, so the first one present decides the mode.
     */
    public static final String READ_STATUS_ID_INTENT_EXTRA = "com.selvivo.ReadStatusId";
    public static final String USER_STATUS_ID_INTENT_EXTRA = "com.selvivo.UserStatusId";

    /**
     * The loaded review. In the user-status branch it can be a Review built around the status's
     * book, or around an empty Book, so its id and fields may be unset. postLoad reads this field
     * rather than its parameter.
     */
    private Review review;
    private User reviewer;
    /**
     * Assigned only in the two status branches; postLoad dereferences it only when the comment
     * target type is USER_STATUS.
     */
    private UserStatus status;
    private Comments comments;
    /**
     * Assigned only in the review-id branch, so the shelving-progress section can only be filled
     * for plain reviews.
     */
    private List<UserStatus> readStatuses;
    private List<UserStatus> otherStatuses;
    /**
     * Id and kind of the object that new comments attach to. The kind also picks the title, the
     * view the body goes into and which bottom buttons appear.
     */
    private String commentOnStatusId;
    private CommentType commentOnStatusType;
    /**
     * Already formatted for display: the status creation time in the status branches, the review's
     * update time otherwise.
     */
    private String dateUpdated;
    /**
     * Rendered as HTML for a review, trimmed and shown as the status line for a read status; for a
     * user status postLoad shows status.getBody() instead.
     */
    private String body;


    public ReviewShowActivity() {
        super(0, null, false);
        // Turns on refresh for this page so it can be reloaded.
        setRefreshEnabled(true);
    }

    /**
     * Static piece of state indicating that the current review is dirty.
     */
    private static boolean dirty = false;


    /**
     * Marks the current review as being dirty (having changed state)
     */
    public static void setDirty() {
        // Static, so code with no reference to the showing instance can flag it; the flag is
        // shared by all instances until one of them clears it.
        dirty = true;
    }

    /**
     * If the current review is dirty this call resets the dirty state.
     *
     * @return True if the review was dirty.
     */
    @Override
    protected boolean checkAndClearDirty() {
        // Test-and-clear: after one setDirty, the first call returns true and every later call
        // returns false until setDirty runs again.
        if (dirty) {
            dirty = false;
            return true;
        } else
            return false;
    }

    /**
     * Passed when the update-progress button starts UserStatusActivity for a result;
     * onActivityResult matches on it.
     */
    private static final int PROGRESS_UPDATE_REQUEST_CODE = 1;
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {

        // Results with this code stop here whether or not they are OK, so a cancelled progress
        // update never reaches the superclass; only RESULT_OK reloads, forcing fresh data so new
        // progress shows.
        if (requestCode == PROGRESS_UPDATE_REQUEST_CODE)  {
            if (resultCode == Activity.RESULT_OK) {
                reload(true);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getPageName() {
        return "Review";
    }

    /**
     * Full month name then four-digit year, in the default locale; shared by readDatesString for
     * the case where only the finish date is known.
     */
    private static final DateFormat MONTH_YEAR_FORMAT = new SimpleDateFormat("MMMM yyyy");

    @Override
    protected Review loadInBackground() throws Exception {
        // Every launch helper below puts at least one extra, so the bundle is present when started
        // through them.
        final Bundle extras = getIntent().getExtras();
        
        // Only startActivityForUserStatus puts this extra; the other launchers leave the origin
        // null.
        setBookOrigin(extras.getString("com.selvivo.BookOrigin"));
        
        final String readStatusId = extras.getString(READ_STATUS_ID_INTENT_EXTRA);
        if (readStatusId != null) {
            // Read-status mode: the reviewer comes from the status, and the full review is then
            // fetched by the status's review id in default mode (spoilers not requested).
            status = GoodreadsPrivateApi.getReadStatus(readStatusId, getPageTracker());
            reviewer = status.get_User();
            review = GoodreadsPrivateApi.getReview(status.getReviewId(),
                GoodreadsPrivateApi.ReviewGetMode.DEFAULT, getPageTracker());

            // Comments attach to the read status itself, not to the underlying review.
            commentOnStatusId = readStatusId;
            dateUpdated = DateUtils.formatDateDefault(status.getCreatedAt());
            body = status.getBody();
            comments = status.get_Comments();
            // readStatuses is left untouched here, so only previous updates are listed under this
            // status.
            otherStatuses = status.get_PreviousUpdates();
            commentOnStatusType = CommentType.READ_STATUS;
            return review;

        } else {
            final String userStatusId = extras.getString(USER_STATUS_ID_INTENT_EXTRA);
            if (userStatusId != null) {
                // User-status mode: a review is fetched only when the status points at one;
                // otherwise a Review is built locally so postLoad always has a book object to
                // read.
                status = GoodreadsPrivateApi.getUserStatus(userStatusId, getPageTracker());
                reviewer = status.get_User();

                final String reviewId = status.getReviewId();
                if (reviewId != null) {
                    review = GoodreadsPrivateApi.getReview(reviewId,
                        GoodreadsPrivateApi.ReviewGetMode.DEFAULT, getPageTracker());
                } else if (status.getBook() != null) {
                    // No review exists, so build one around the status's book.
                    review = new Review(status.getBook());
                } else {
                    // Status update without a book.
                    review = new Review(new Book());
                }

                commentOnStatusId = userStatusId;
                dateUpdated = DateUtils.formatDateDefault(status.getCreatedAt());
                body = status.getBody();
                comments = status.get_Comments();
                otherStatuses = status.get_PreviousUpdates();
                commentOnStatusType = CommentType.USER_STATUS;

                // If the book has an id and the shelving cache lacks an entry for it, the cache is
                // seeded with the current user's own review of that book, which may be null.
                final BookShelvingCache shelvingCache = BookShelvingCache.getInstance();
                final Book book = review.get_Book();
                if (!StringUtils.isNullOrEmpty(book.get_BookId())
                    && shelvingCache.get(book, true) == null) {
                    // This could be stored in the review fetched above
                    Review myReview = book.getMyReview();
                    // Costs an extra book fetch, made only when the book carries no review of the
                    // current user.
                    if (myReview == null) {
                        final String bookId = book.get_BookId();
                        final Book fullBook = BookUtils.getBook(bookId, getPageTracker());
                        myReview = fullBook.getMyReview();
                    }
                    // A null review is stored too.
                    shelvingCache.put(book.get_BookId(), myReview);
                }

                return review;

            } else {
                // Review mode, the default when neither status extra is present.
                final String reviewId = extras.getString(REVIEW_ID_INTENT_EXTRA);
                boolean showSpoilers = extras.getBoolean(REVIEW_SHOW_SPOILERS_INTENT_EXTRA, false);
                review = GoodreadsPrivateApi.getReview(reviewId,
                    showSpoilers ?
                        GoodreadsPrivateApi.ReviewGetMode.SHOW_SPOILER :
                        GoodreadsPrivateApi.ReviewGetMode.DEFAULT,
                    getPageTracker());

                // Here the review itself is the comment target and the source of reviewer, body,
                // comments and both status lists.
                reviewer = review.get_User();
                commentOnStatusId = review.get_Id();
                dateUpdated = DateUtils.formatDateDefault(review.getDateUpdated());
                body = review.get_Body();
                comments = review.get_Comments();
                // Only this branch fills readStatuses, which drives the shelving-progress section
                // in postLoad.
                readStatuses = review.get_ReadStatuses();
                otherStatuses = review.get_UserStatuses();
                commentOnStatusType = CommentType.REVIEW;
                return review;
            }

        }
    }

    @Override
    public boolean exceptionHandler(final Exception e) {
        // A 404 from the call closes the screen and reports the exception as handled; any other
        // exception returns false, leaving it to the caller.
        if (e instanceof HttpCallDebug) {
            final HttpCallDebug hce = (HttpCallDebug) e;
            if (hce.getHttpResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void postLoad(final Review review_) {

        // Get the outer frame from the base class
        final FrameLayout contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        // Delete the default one so we can replace it with the right
        // one
        contentFrame.removeAllViews();

        // Now inflate our view into the frame
        final LayoutInflater li = LayoutInflater.from(this);
        // Inflated into the frame just emptied above, so a reload replaces the layout instead of
        // stacking a second copy.
        li.inflate(R.layout.review_show, contentFrame);
        final ViewGroup content = (ViewGroup) UiUtils.findViewById(this,
            R.id.review_show_content);

        final Book book = review.get_Book();

        // True when the reviewer's id equals the signed-in user's id; reviewer must be non-null,
        // which every load branch sets up.
        final boolean reviewerIsMe =
          reviewer.get_Id().equals(GoodreadsApi.getAuthenticatedUserId());
        final String title;
        // The title is "My Review"/"My Update" for the signed-in user, otherwise the possessive of
        // the reviewer's name plus " Review" or " Update"; it is set both as the window title and
        // in the header view.
        if (commentOnStatusType == CommentType.REVIEW) {
            title = reviewerIsMe ? "My Review" :
                StringUtils.addPossesive(reviewer.get_Name()) + " Review";
        } else {
            title = reviewerIsMe ? "My Update" :
                StringUtils.addPossesive(reviewer.get_Name()) + " Update";
        }
        GR.setTitle(this, title);
        UiUtils.setText(this, R.id.review_show_user_title, title);

        AdUtils.addAdViewForReview(this, R.id.review_show_ad_container);

        // Book population
        // Only display the book if there is one
        if (book.get_Title() != null) {
            final ViewGroup bookModule = (ViewGroup) UiUtils.findViewById(this, R.id.book_container);
            BookUtils.populateBookBasics(this, book, bookModule,
                R.id.book_cover_image, 0, R.id.book_list_item_title,
                R.id.book_list_item_author, R.id.book_list_item_info,
                BookCoverSize.SMALL, true, false);

            final ShelfWidget shelfWidget =
              (ShelfWidget) bookModule.findViewById(R.id.wtr_widget);
            // Both widgets are looked up optionally and configured only when the layout includes
            // them.
            if (shelfWidget != null) {
                shelfWidget.setGoodActivity(this);
                shelfWidget.update(book);
                shelfWidget.setBookOrigin(getBookOrigin());
            }

            final RatingWidget ratingWidget =
              (RatingWidget) bookModule.findViewById(R.id.rating_widget);
            if (ratingWidget != null) {
                ratingWidget.setGoodActivity(this);
                ratingWidget.update(book);

                // After the user rates the book, the shelf widget is refreshed from the same book
                // object so the two widgets stay in step.
                ratingWidget.setRatingChangedListener(new RatingUtils.OnRatingChangedListener() {
                    public void onRatingChanged(final int book_rating) {
                        shelfWidget.update(book);
                    }
                });
            }

            UiUtils.makeVisible(bookModule, R.id.list_item_action_indicator);

            // Tapping anywhere on the book module opens that book's page.
            bookModule.setOnClickListener(BookShowActivity.createOnClickListenerForBook(this,
                book));
        }
        else
            UiUtils.makeGone(this, R.id.book_container);

        // Reviewer profile photo image
        final ImageView reviewer_profile_image_view =
            (ImageView) UiUtils.findViewById(this, R.id.reviewer_profile_photo);
        // The reviewer's photo loads asynchronously; tapping it opens the reviewer's profile.
        GR.asyncLoadPersonProfilePhoto(reviewer,
            reviewer_profile_image_view);

        reviewer_profile_image_view.setOnClickListener(
            UserShowActivity.createOnClickListenerForUser(this, reviewer));

        // Skipped for user statuses, which write their own text into the same review_action view
        // further down.
        if (commentOnStatusType != CommentType.USER_STATUS)
            // Add review action
            describeReviewAction(this, reviewer, review);

        // Other details container
        final ViewGroup otherDetails = (ViewGroup) UiUtils.findViewById(
            this, R.id.review_show_other_details);

        final String shelfChoiceText;
        final List<String> shelves;
        // For the signed-in user's review of a real book, a copy of the shelf list gets one extra
        // entry, the change-shelves prompt; copying keeps the review's own list unchanged.
        if (reviewerIsMe && book != null && !StringUtils.isNullOrEmpty(book.get_BookId())) {
            shelfChoiceText = getResources().getString(R.string.review_shelves_changeOption);
            shelves = new ArrayList<String>(review.get_Shelves().size() + 1);
            shelves.addAll(review.get_Shelves());
            shelves.add(shelfChoiceText);
        } else {
            shelfChoiceText = null;
            shelves = review.get_Shelves();
        }
        // Add shelves
        GR.addDetailsElement(this, otherDetails, "bookshelves:", shelves,
            new GR.DetailsElementValueClickableCreator() {
                @Override
                public PlainClickableSpan makeClickableForValue(final String shelf_string) {
                  // The entry equal to the prompt opens the shelver for this book; every other
                  // entry opens that shelf of the reviewer. When shelfChoiceText is null, equals
                  // never matches, so all entries open shelves.
                  return shelf_string.equals(shelfChoiceText) ?
                      new PlainClickableSpan() {
                        @Override
                        public void onClick(final View view) {
                          BookShelverActivity.startActivityForBook(ReviewShowActivity.this,
                                                                   book, null);
                        }
                      } :
                      new PlainClickableSpan() {
                        @Override
                        public void onClick(final View view) {
                          ShelfShowActivity.startActivity(ReviewShowActivity.this,
                              reviewer.get_Id(), reviewer.get_Name(), shelf_string);
                        }
                      };

                }
        });
        // Add recommended_by if there is one
        UserShowActivity.addDetailsElement(this, otherDetails,
                                           "recommended by: ",
                                           review.get_RecommendedBy());
        // Add recommended_for if there is one
        UserShowActivity.addDetailsElement(this, otherDetails,
                                           "recommended for: ",
                                           review.get_RecommendedFor());
        // Add read at info
        final String readDatesString = readDatesString(review);
        // readDatesString returns null when there is no finish date.
        UserShowActivity.addDetailsElement(this, otherDetails,
                                           "status: ",
                                           readDatesString);

        // Add updated at info
        UserShowActivity.addDetailsElement(this, otherDetails,
                                           "updated on: ",
                                           dateUpdated);

        String statusText = null;
        // Whatever status line is computed below always goes into review_action.
        int statusTextViewId = R.id.review_action;

        // Display status differently based on what it's status of.
        if (commentOnStatusType == CommentType.USER_STATUS) {
            // Page-based line: with page "120" of a 300-page book it reads "<name> is on page 120
            // of 300", and with percent "40" it becomes "... of 300 (40%)". The page count uses
            // grouping (%,d), so 1200 may print as "1,200"; the extra percent argument is ignored
            // by format.
            if (!StringUtils.isBlank(status.getPage())) {
                if (book.get_Pages() > 0) {
                    statusText = String.format(
                        "%s is on page %s of %,d",
                        status.get_User().get_Name(),
                        status.getPage(),
                        book.get_Pages(),
                        status.getPercent());
                } else {
                    statusText = String.format(
                        "%s is on page %s",
                        status.get_User().get_Name(),
                        status.getPage(),
                        status.getPercent());
                }
                if (!StringUtils.isBlank(status.getPercent())) {
                    statusText += String.format(" (%s%%)", status.getPercent());
                }
            } else if (!StringUtils.isBlank(status.getPercent())) {
                // With no page but a percent "40", the line is "<name> is 40% done".
                statusText = String.format(
                    "%s is %s%% done", status.get_User().get_Name(), status.getPercent());
            } else if (StringUtils.isNullOrEmpty(book.get_BookId())) {
                statusText = String.format("%s added a status update", status.get_User().get_Name());
            }

            // A user status's own text goes into the main review view, but only when it is not
            // blank.
            if (!StringUtils.isBlank(status.getBody())) {
                final TextView statusView = GR.setTextGoodreadsHtml(
                    this,  this, R.id.review_show_review, status.getBody(), true);
                statusView.setVisibility(View.VISIBLE);
            }
        } else if (commentOnStatusType == CommentType.READ_STATUS) {
            // Status type is currently very limited for Read Status updates, so just display the
            // string returned by the server in place of the "X is Y% done" / "X is on page Y of Z."
            statusText = StringUtils.trimOrNullForBlank(body);
        } else {
            // Review mode shows the review body, as HTML, in the main review view.
            final TextView reviewView = GR.setTextGoodreadsHtml(
                this,  this, R.id.review_show_review, body, true);
            reviewView.setVisibility(View.VISIBLE);
        }

        // Written after describeReviewAction, so for a read status this text replaces any "added
        // it" line in review_action.
        if (statusText != null) {
            final TextView statusView =
                GR.setTextGoodreadsHtml(this,  this, statusTextViewId, statusText);
            statusView.setVisibility(View.VISIBLE);
        }

        // If the spoiler state is removed then there's a button that allows you to load the
        // spoilers.
        if (review.getSpoilersState() == Review.SpoilersState.REMOVED) {
            // The review was fetched with spoilers removed; the button offers to reload it with
            // them.
            final View button = UiUtils.makeVisible(this, R.id.show_spoilers_button);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    // We finish this activity because launching it again will look up this review
                    // again with spoilers shown.
                    ReviewShowActivity.this.finish();
                    // The new instance is started with the review id, so it takes the review
                    // branch even if this screen was showing a status.
                    startActivityForReview(
                        ReviewShowActivity.this, review.get_Id(), true);
                }
            });
        }

        // Bottom buttons need a real book id, which rules out statuses with no book.
        if (book != null && !StringUtils.isNullOrEmpty(book.get_BookId())) {
            // Bottom buttons
            if (commentOnStatusType != CommentType.REVIEW) {
                // For either status type the edit button is relabelled to open the underlying
                // review's page instead of editing.
                final TextView editReviewButton = (TextView) UiUtils.makeVisible(
                    this, R.id.edit_review_button);
                editReviewButton.setText("Go to Review");
                editReviewButton.setOnClickListener(createOnClickListenerForReview(
                    ReviewShowActivity.this, review));

            } else {
                // Share and Edit Review buttons
                final View shareButton = UiUtils.makeVisible(this, R.id.share_review_button);
                // Share and edit appear only in review mode; share shows for any reviewer, edit
                // only for the signed-in user's own review.
                shareButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                        doAndroidSendReview(ReviewShowActivity.this, review, book, reviewer);
                    }
                });

                if (reviewerIsMe) {
                    final View editReviewButton = UiUtils.makeVisible(this, R.id.edit_review_button);
                    editReviewButton.setOnClickListener(
                        ReviewEditorActivity.createOnClickListener(this, book.get_BookId()));
                }
            }
        }

        // For statuses the section title is replaced with "Previous Updates"; for reviews the
        // layout's own title text is just made visible.
        if (otherStatuses != null && !otherStatuses.isEmpty()) {
            if (commentOnStatusType != CommentType.REVIEW) {
                final String progressTitle = "Previous Updates";
                UiUtils.setTextAndVisible(
                    content, R.id.review_reading_progress_title, progressTitle);
            } else
                UiUtils.makeVisible(content, R.id.review_reading_progress_title);

            final ViewGroup progressViewGroup =
                (ViewGroup) UiUtils.makeVisible(content,R.id.review_reading_progress_container);

            GR.listAdapterToViewGroup(this, progressViewGroup,
                                      new UserStatusArrayAdapter(this, otherStatuses,
                                                                 getBookOrigin()));
        } else {
            // Gone in case a previous view has been recycled.
            UiUtils.makeGone(content, R.id.review_reading_progress_title);
            UiUtils.makeGone(content, R.id.review_reading_progress_container);
        }

        // readStatuses is only non-null in review mode, so status screens always hide this
        // section.
        if (readStatuses != null && !readStatuses.isEmpty()) {
            // Show the read statuses of the review
            final ViewGroup shelvingProgressViewGroup =
                (ViewGroup) UiUtils.makeVisible(content, R.id.review_shelving_progress_container);
            GR.listAdapterToViewGroup(
                this, shelvingProgressViewGroup,
                new UserStatusArrayAdapter(this, readStatuses, getBookOrigin()));
        } else {
            UiUtils.makeGone(content, R.id.review_shelving_progress_title);
            UiUtils.makeGone(content, R.id.review_shelving_progress_container);
        }

        // If this is my review and the book is in the currently reading shelf,
        // then display the update progress button.
        if (reviewerIsMe &&
                review.get_Shelves().contains(ExclusiveShelf.CURRENTLY_READING.getStringRepresentation())) {
            // Show the reading progress heading (possibly again)
            UiUtils.makeVisible(content, R.id.review_reading_progress_title);

            // Offered for the signed-in user's review that is on the currently-reading shelf;
            // UserStatusActivity is started for a result with the review id, and an OK result
            // makes onActivityResult reload this screen.
            final View updateButton = UiUtils.makeVisible(this, R.id.update_status_button);
            updateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    final Intent intent = new Intent(
                        ReviewShowActivity.this, UserStatusActivity.class);
                    intent.putExtra(REVIEW_ID_INTENT_EXTRA, review.get_Id());
                    intent.putExtra("com.selvivo.UserStatusActivity.forResult", true);
                    GR.startActivityForResult(ReviewShowActivity.this, intent,
                        PROGRESS_UPDATE_REQUEST_CODE);
                }
            });
        }

        // comments must be non-null here; each load branch takes it from the fetched status or
        // review.
        final List<Comment> reviewComments = comments.get_Comments();
        if (reviewComments.isEmpty()) {
            // Show "no comments"
            UiUtils.makeVisible(content, android.R.id.empty);
            UiUtils.makeGone(content, R.id.review_comments_container);
        } else {
            // Show comments
            final ViewGroup commentsContainer = (ViewGroup) UiUtils.findViewById(content,
                R.id.review_comments_container);
            GR.listAdapterToViewGroup(this, commentsContainer,
                                      new CommentArrayAdapter(this, reviewComments));
            commentsContainer.setVisibility(View.VISIBLE);
            UiUtils.makeGone(content, android.R.id.empty);
        }

        final View addCommentButton = UiUtils.findViewById(content, R.id.add_comment_button);
        // New comments go to the same target chosen in loadInBackground: the read status, user
        // status or review.
        addCommentButton.setOnClickListener(CommentUtils.makeAddCommentDialogListener(
            this, commentOnStatusType, commentOnStatusId));

        // Maybe the user is in the middle of adding a comment.
        CommentUtils.resumePreviousDialog(this, commentOnStatusType, commentOnStatusId);
    }

    @Override
    protected void authStateChanged() {
        // Restarting with the same intent reloads everything, so reviewerIsMe and the own-review
        // buttons reflect the new signed-in user.
        finish();
        startActivity(getIntent());
    }

    /**
     * A rating above zero shows the rating bar; with no rating and a blank body it shows "<name>
     * added it"; with no rating but a body it shows nothing.
     */
    static private void describeReviewAction(final Activity parent,
                                             final User reviewer, final Review review) {
        if (review.get_Rating() > 0) {
            final RatingBar rating_bar = (RatingBar) UiUtils.findViewById(parent,
                    R.id.review_action_rating);

            rating_bar.setRating(review.get_Rating());
            rating_bar.setVisibility(View.VISIBLE);
        } else if (StringUtils.isBlank(review.get_Body())) {
            final int review_view_id = R.id.review_action;
            UiUtils.setTextAndVisible(
                parent, review_view_id, reviewer.get_Name() + " added it");
        }
    }

    /**
     * Return a string describing a user's reading dates properly
     *
     * @param review the review who's dates we're describing
     */
    private static String readDatesString(final Review review) {
        // Picks the wording from which dates exist and how far apart they are: no finish date
        // gives null; only a finish date gives "Read in <month> <year>"; otherwise the start and
        // finish calendars are compared field by field.
        Date readAt = review.getReadAt();
        if (readAt == null) return null;

        final Date startedAt = review.getStartedAt();
        if (startedAt == null) return "Read in " + MONTH_YEAR_FORMAT.format(readAt);

        final Calendar readCal = Calendar.getInstance();
        readCal.setTime(readAt);
        final Calendar startCal = Calendar.getInstance();
        startCal.setTime(startedAt);

        // Read started and ended same day
        if (readCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR)
            && readCal.get(Calendar.MONTH) == startCal.get(Calendar.MONTH)
            && readCal.get(Calendar.DAY_OF_MONTH) == startCal.get(Calendar.DAY_OF_MONTH)) {
            // Same day: the start date is printed once as full month, unpadded day and four-digit
            // year.
            return String.format("Read on %1$tB %1$te, %1$tY", startCal);
        }

        String format = "Read ";
        // From here argument 1 is the start calendar and argument 2 the finish calendar.
        format += "from %1$tB %1$te";

        // Same year and month
        if (readCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR)
            && readCal.get(Calendar.MONTH) == startCal.get(Calendar.MONTH)) {
            // Same month: "Read from <month> <day> to <day>, <year>", naming the month and year
            // once.
            format += " to %2$te, %2$tY";
        }

        // Same year, different month
        else if (readCal.get(Calendar.YEAR) == startCal.get(Calendar.YEAR)) {
            // Same year, different month: both months named, the year printed once at the end.
            format += " to %2$tB %2$te, %2$tY";
        }

        // Different year
        else {
            // Different years: the start year is printed after the start date, and the full finish
            // date follows.
            format += ", %1$tY to %2$tB %2$te, %2$tY";
        }

        return String.format(format, startCal, readCal);
    }

    /**
     * Do an Android-y (Send Android Chooser) style send of a review
     */
    private static void doAndroidSendReview(final GoodActivity context, final Review review,
                                            final Book book, final User reviewer) {
        // The subject carries the book title and the body the reviewer's name and the review's
        // link; the user picks the target app from a chooser, and a share event with the book id
        // is then tracked.
        final String subject = context.getString(
            R.string.sendReview_subject, book.get_Title());
        final String text = context.getString(
            R.string.sendReview_text, reviewer.get_Name(), review.getLink());
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.setType("text/plain");
        GR.startActivity(context, Intent.createChooser(sendIntent,
                context.getString(R.string.sendReview_chooserTitle)));
        Tracker.trackEvent("review", "share", book.get_Id());
    }

    /**
     * Static method for creating an intent to start this activity
     */
    public static void startActivityForReview(final GoodActivity context,
                                                     final String reviewId) {
        // No spoilers extra is put, so the review loads in default mode.
        final Intent intent = new Intent(context, ReviewShowActivity.class);
        intent.putExtra(REVIEW_ID_INTENT_EXTRA, reviewId);
        GR.startActivity(context, intent);
    }

    /**
     * Static method for creating an intent to start this activity.
     *
     * @param showSpoilers if true, then this will cause the activity to load a review with spoilers
     *     shown.
     */
    public static void startActivityForReview(final GoodActivity context,
                                                     final String reviewId,
                                                     final boolean showSpoilers) {
        final Intent intent = new Intent(context, ReviewShowActivity.class);
        intent.putExtra(REVIEW_ID_INTENT_EXTRA, reviewId);
        // The extra is added only when true; an absent extra is read as false anyway.
        if (showSpoilers) {
            intent.putExtra(REVIEW_SHOW_SPOILERS_INTENT_EXTRA, true);
        }
        GR.startActivity(context, intent);
    }

    /**
     * No book origin extra is put, so the loaded screen's origin is null.
     */
    public static void startActivityForReadStatus(final GoodActivity context, String readStatusId) {

        final Intent intent = new Intent(context, ReviewShowActivity.class);
        intent.putExtra(READ_STATUS_ID_INTENT_EXTRA, readStatusId);
        GR.startActivity(context, intent);

    }

    public static void startActivityForUserStatus(final GoodActivity context,
                                                  final String statusId,
                                                  final String book_origin) {
        final Intent intent = new Intent(context, ReviewShowActivity.class);
        intent.putExtra(USER_STATUS_ID_INTENT_EXTRA, statusId);
        // Read back in loadInBackground through setBookOrigin, which passes it on to the shelf
        // widget and the status-update list.
        intent.putExtra("com.selvivo.BookOrigin", book_origin);
        GR.startActivity(context, intent);

    }


    public static View.OnClickListener createOnClickListenerForReview(
        final GoodActivity context,
        final Review review) {
        // Opens by review id, so the new screen always runs in review mode.
        return createOnClickListener(context, review.get_Id());
    }

    public static View.OnClickListener createOnClickListener(final GoodActivity context,
                                                             final String reviewId) {
        // The id is captured when the listener is made; each click starts a new screen for it.
        return new View.OnClickListener() {
            public void onClick(final View view) {
                startActivityForReview(context, reviewId);
            }
        };
    }

    public static View.OnClickListener createOnClickListenerForUserStatus(
        final GoodActivity context,
        final UserStatus status,
        final String bookOrigin) {

        return new View.OnClickListener() {
            public void onClick(final View view) {
                // The status id is read at click time from the captured status object, and the
                // origin travels along as an extra.
                startActivityForUserStatus(
                  context, status.getId(), bookOrigin);
            }
        };
    }

}
