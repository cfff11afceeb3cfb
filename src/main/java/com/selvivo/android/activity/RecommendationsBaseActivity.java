/*
 * Shows recommended books in a horizontal gallery and lets the user rate the selected book, put it
 * on the to-read shelf, or remove it from their books. The gallery holds GalleryItem entries, each
 * either a book or a ready-made placeholder view. postLoad wires every listener, and selecting an
 * item sets currentGalleryItem and has ViewForItemUpdater refresh the rating bar and shelf
 * controls. Three AsyncTasks do the network work: each registers itself on its item, shows a
 * spinner, then updates the item's rating and shelf and redraws only if the item is still
 * selected. A saved rating can splice related books in after the rated one, and BookCoverAdapter
 * draws that span as one stitched box.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.ReviewUtils;
import com.selvivo.android.util.ShelvingUtils;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.response.ReviewRate;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.BasicFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded list given to postLoad is the gallery's backing list. SaveRatingTask later inserts
 * into it in place, so the adapter and every listener must keep sharing that same instance.
 * Subclasses pass the tracking category to the constructor and supply the label.
 */
public abstract class RecommendationsBaseActivity extends GoodLoadActivity<List<RecommendationsBaseActivity.GalleryItem>> {

    /**
     * Each constructor sets exactly one of book and view, so an item is either a rateable book or
     * a placeholder row. Code that reaches book checks for null or uses isBook() first.
     */
    public static class GalleryItem {
        private final Book book;
        private final View view;
        /**
         * Zero means unrated. Only a successful SaveRatingTask or ReviewDestroyTask writes it,
         * both from doInBackground.
         */
        private int currentRating;
        /**
         * Shelf name shown in the on-shelf text. Null makes updateShelfViewsForBook show the add
         * button instead.
         */
        private String onShelf;
        /**
         * Set by each task's constructor. SaveRatingTask and ReviewDestroyTask clear it when
         * doInBackground ends. Otherwise ViewForItemUpdater.onItemSelected clears it once the
         * task's status is FINISHED.
         */
        AsyncTask taskInProgress;

        protected GalleryItem(Book book) {
            this.book = book;
            this.view = null;
        }

        protected GalleryItem(View view) {
            this.book = null;
            this.view = view;
        }

        /**
         * Called by the gallery selection listener after this item becomes current. Empty here so
         * item subclasses can react.
         */
        public void onItemSelected() {
        }

        /**
         * Called on the previously current item just before another item is selected.
         */
        public void onItemDeselected() {
        }

        public boolean isBook() {
            return book != null;
        }
    }

    /**
     * Adds the book to the to-read shelf in the background, then records the shelf on the item and
     * redraws the controls if the item is still selected.
     */
    private final class WantToReadTask extends AsyncTask<Void, Void, Boolean> {
        private final GalleryItem galleryItem;
        private final ViewForItemUpdater viewForItemUpdater;
        private final SurfaceTracker tracker;

        private WantToReadTask(GalleryItem galleryItem, ViewForItemUpdater viewForItemUpdater, SurfaceTracker tracker) {
            this.galleryItem = galleryItem;
            this.viewForItemUpdater = viewForItemUpdater;
            // Registering before execution lets onItemSelected show the spinner if the user
            // scrolls away and back while the request runs.
            this.galleryItem.taskInProgress = this;
            this.tracker = tracker;
        }

        @Override
        protected void onPreExecute() {
            viewForItemUpdater.updateForSaveRatingPreExecute(galleryItem);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                ShelvingUtils.addToShelf(galleryItem.book, ExclusiveShelf.TO_READ.getStringRepresentation(), false,
                    BOOK_ORIGIN, tracker);
            } catch (Exception e) {
                // A failed shelving is reported and returns false, so onPostExecute restores the
                // controls and shows a toast instead of changing onShelf.
                ErrorReporter.reportException(e, RecommendationsBaseActivity.this, null, false, rateBookTrackingCategory,
                    "want-to-read", rateBookTrackingLabel, 1);
                return false;
            }
            // The tracking event is recorded only after the shelving call returned without
            // throwing.
            Tracker.trackEvent(rateBookTrackingCategory, "want-to-read", rateBookTrackingLabel, 1);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (!success) {
                viewForItemUpdater.updateForRatingSavePostExecuteFail(galleryItem);
                Toast.makeText(RecommendationsBaseActivity.this, "We were not able to add " + galleryItem.book.getTitle() +
                    " to your books", Toast.LENGTH_LONG).show();
            } else {
                // onShelf is set on the UI thread before the redraw so updateShelfViewsForBook
                // shows the to-read shelf text and hides the add button.
                galleryItem.onShelf = ExclusiveShelf.TO_READ.getStringRepresentation();
                viewForItemUpdater.updateForWantToReadPostExecuteSuccess(galleryItem);
            }
        }
    }

    /**
     * Sends a new star rating for one book. On success it records the rating and shelf, calls
     * postSaveRating, and inserts any related books not already in the gallery right after the
     * rated book.
     */
    private final class SaveRatingTask extends AsyncTask<Void, Void, ReviewRate> {
        private final GalleryItem galleryItem;
        private final int newRating;
        private final ViewForItemUpdater viewForItemUpdater;
        private final List<GalleryItem> galleryItems;
        private final ArrayAdapter adapter;
        private final Gallery bookGallery;
        private final SurfaceTracker tracker;

        private SaveRatingTask(GalleryItem galleryItem, int newRating, ViewForItemUpdater viewForItemUpdater,
                               List<GalleryItem> galleryItems, ArrayAdapter adapter, Gallery bookGallery,
                               SurfaceTracker tracker) {
            this.galleryItem = galleryItem;
            this.newRating = newRating;
            this.viewForItemUpdater = viewForItemUpdater;
            this.galleryItems = galleryItems;
            this.adapter = adapter;
            this.bookGallery = bookGallery;
            // Registered before execution, like the other tasks, so re-selecting the item during
            // the request shows the progress view.
            this.galleryItem.taskInProgress = this;
            this.tracker = tracker;
        }

        @Override
        protected void onPreExecute() {
            viewForItemUpdater.updateForSaveRatingPreExecute(galleryItem);
        }

        @Override
        protected ReviewRate doInBackground(Void... voids) {
            ReviewRate reviewRate;
            try {
                reviewRate = GoodreadsApi.review_rate(galleryItem.book.getId(), newRating, tracker);
            } catch (Exception e) {
                // Cleared before returning so a later selection of this item does not keep showing
                // the spinner.
                galleryItem.taskInProgress = null;
                ErrorReporter.reportException(e, RecommendationsBaseActivity.this, null, false, rateBookTrackingCategory,
                    "rate_book", rateBookTrackingLabel,newRating);
                return null;
            }
            Tracker.trackEvent(rateBookTrackingCategory, "rate_book", rateBookTrackingLabel, newRating);
            galleryItem.taskInProgress = null;
            // currentRating changes only on success. On failure the old value stays, and
            // updateForRatingSavePostExecuteFail resets the bar to it, undoing the user's change.
            galleryItem.currentRating = newRating;
            return reviewRate;
        }

        @Override
        protected void onPostExecute(ReviewRate reviewRate) {
            if (reviewRate == null) {
                viewForItemUpdater.updateForRatingSavePostExecuteFail(galleryItem);
                Toast.makeText(RecommendationsBaseActivity.this, "We were not able to save your rating of "
                        + galleryItem.book.getTitle(), Toast.LENGTH_LONG).show();
            } else {
                // The first shelf listed on the returned review becomes the shelf shown for this
                // book.
                galleryItem.onShelf = reviewRate.getReview().get_Shelves().get(0);
                viewForItemUpdater.updateForRatingSavePostExecuteSuccess(galleryItem);
                postSaveRating(reviewRate);

                // Related books are matched by id against every existing book item, and
                // placeholders are skipped. For example, related A, B, C with B already in the
                // gallery yields new items A and C.
                List<Book> relatedBooks = reviewRate.getRelatedBooks();
                if (!relatedBooks.isEmpty()) {
                    List<GalleryItem> newItems = new ArrayList<GalleryItem>(relatedBooks.size());
                    for (Book relatedBook : relatedBooks) {
                        boolean nextBook = false;
                        for (GalleryItem existingGalleryItem : galleryItems) {
                            if (existingGalleryItem.book != null && existingGalleryItem.book.getId().equals(relatedBook.getId())) {
                                nextBook = true;
                                break;
                            }
                        }
                        if (nextBook) {
                            continue;
                        }
                        newItems.add(new GalleryItem(relatedBook));
                    }
                    if (!newItems.isEmpty()) {
                        // New items go directly after the rated book. With the rated book at 3 and
                        // two new items, they land at 4 and 5, and the range becomes 3 through 5
                        // inclusive, including the rated book itself.
                        int ratedBookPosition = galleryItems.indexOf(galleryItem);
                        galleryItems.addAll(ratedBookPosition + 1, newItems);
                        adapter.notifyDataSetChanged();
                        int newItemsCount = newItems.size();
                        // Only the latest group is tracked, so a later successful rating with
                        // related books replaces the previous stitched range.
                        relatedBooksFirstPos = ratedBookPosition;
                        relatedBooksLastPos = ratedBookPosition + newItemsCount;

                        // The insertion shifts every later index. If the selection was after the
                        // rated book, it is moved by the count to keep the same item selected; for
                        // example, selected 6, rated 3, two new items gives 8.
                        int selectedItemPosition = bookGallery.getSelectedItemPosition();
                        if (selectedItemPosition > ratedBookPosition) {
                            selectedItemPosition += newItemsCount;
                            bookGallery.setSelection(selectedItemPosition);
                        }

                        // True when the rated book is still the one on screen. The message then
                        // omits the title, because the title is already visible.
                        boolean onNoticeItem = currentGalleryItem == galleryItem;
                        Resources resources = getResources();

                        // seenRelatedBooksPopup is static, so the explanatory dialog appears once
                        // per process. Later insertions only get a toast.
                        if (!seenRelatedBooksPopup) {
                            // Scrolls back to the rated book, the first position of the stitched
                            // range, so the user sees where the new books begin.
                            bookGallery.setSelection(relatedBooksFirstPos, true);

                            CharSequence message = onNoticeItem ?
                                    resources.getQuantityString(R.plurals.recommendations_relatedAdded_popup_body_noTitle, newItemsCount) :
                                    UiUtils.getAndFormatHtmlQuantityString(resources, newItemsCount,
                                            R.plurals.recommendations_relatedAdded_popup_body_withTitle_html, galleryItem.book.getTitle());

                            GrandDialog.Builder dialogBuilder = new GrandDialog.Builder(RecommendationsBaseActivity.this);
                            dialogBuilder.setTitle(R.string.recommendations_relatedAdded_popup_title);
                            dialogBuilder.setMessage(message);
                            dialogBuilder.setPositiveText(R.string.button_ok);
                            dialogBuilder.show();
                            seenRelatedBooksPopup = true;
                        } else {
                            CharSequence newToast = onNoticeItem ?
                                    UiUtils.getAndFormatHtmlQuantityString(resources, newItemsCount,
                                            R.plurals.recommendations_relatedAdded_toast_noTitle_html, newItemsCount) :
                                    UiUtils.getAndFormatHtmlQuantityString(resources, newItemsCount,
                                            R.plurals.recommendations_relatedAdded_toast_withTitle_html, newItemsCount, galleryItem.book.getTitle());

                            Toast newToastView = Toast.makeText(RecommendationsBaseActivity.this, newToast, Toast.LENGTH_LONG);
                            // The toast is placed near the gallery's top edge on screen.
                            int[] locationArray = new int[2];
                            bookGallery.getLocationOnScreen(locationArray);
                            int yLocation = locationArray[1];
                            // A gallery top of 0 keeps the toast's default offset. A top above 72
                            // is raised by 64, so 300 becomes 236. Values from 1 to 72 are used
                            // unchanged.
                            if (yLocation == 0) {
                                yLocation = newToastView.getYOffset();
                            } else if (yLocation > 72) {
                                yLocation -= 64;
                            }
                            newToastView.setGravity(Gravity.TOP, newToastView.getXOffset(), yLocation);
                            newToastView.show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds gallery rows. Book rows are inflated fresh on each call and sized to the width
     * computed in postLoad, and placeholder items return their stored view as is.
     */
    private class BookCoverAdapter extends ArrayAdapter<GalleryItem> {
        private final int bookCoverContainerWidth;

        public BookCoverAdapter(List<GalleryItem> galleryItems, int bookCoverContainerWidth) {
            super(RecommendationsBaseActivity.this, 0, galleryItems);
            this.bookCoverContainerWidth = bookCoverContainerWidth;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            GalleryItem galleryItem = getItem(position);
            if (galleryItem.book != null) {
                // The passed-in row is not reused, so every book row starts from a clean layout
                // with no stale stitched backgrounds.
                row = getLayoutInflater().inflate(R.layout.recommendations_book_gallery_item,
                        parent, false);

                ViewGroup bookCoverImageContainer = (ViewGroup) UiUtils.findViewById(row, R.id.thumb_container);
                ViewGroup.LayoutParams coverImageContainerLayoutParams = bookCoverImageContainer.getLayoutParams();
                // The cover container fills the gallery height, and its width and the image width
                // are both forced to bookCoverContainerWidth so covers line up evenly.
                coverImageContainerLayoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
                coverImageContainerLayoutParams.width = bookCoverContainerWidth;
                bookCoverImageContainer.setLayoutParams(coverImageContainerLayoutParams);

                ImageView bookCoverImageView = (ImageView) UiUtils.findViewById(bookCoverImageContainer, R.id.thumb_image);
                ViewGroup.LayoutParams coverImageLayoutParams = bookCoverImageView.getLayoutParams();
                coverImageLayoutParams.width = bookCoverContainerWidth;
                bookCoverImageView.setLayoutParams(coverImageLayoutParams);

                row.setTag(new Integer(position));

                // The cover loads asynchronously at the size chosen from the display in postLoad.
                GR.asyncLoadBookCover(galleryItem.book, bookCoverSize, bookCoverImageView);

                // While both bounds are -1, no position from 0 up can satisfy the check, so no row
                // is stitched until related books are added.
                if (position >= relatedBooksFirstPos && position <= relatedBooksLastPos) {
                    View leftView = UiUtils.findViewById(row, R.id.left);
                    View middleView = UiUtils.findViewById(row, R.id.middle);
                    View rightView = UiUtils.findViewById(row, R.id.right);

                    UiUtils.setBackgroundRetainPadding(middleView,
                            R.drawable.classy_box_rounded_stitched_middle);
                    // The first row gets the left cap, the last row gets the right cap, and rows
                    // between get middle pieces on both sides, so the span reads as one continuous
                    // box.
                    if (position == relatedBooksFirstPos) {
                        UiUtils.setBackgroundRetainPadding(leftView,
                                R.drawable.classy_box_rounded_stitched_left);
                        UiUtils.setBackgroundRetainPadding(rightView,
                                R.drawable.classy_box_rounded_stitched_middle);
                    } else if (position == relatedBooksLastPos) {
                        UiUtils.setBackgroundRetainPadding(leftView,
                                R.drawable.classy_box_rounded_stitched_middle);
                        UiUtils.setBackgroundRetainPadding(rightView,
                                R.drawable.classy_box_rounded_stitched_right);
                    } else {
                        UiUtils.setBackgroundRetainPadding(leftView,
                                R.drawable.classy_box_rounded_stitched_middle);
                        UiUtils.setBackgroundRetainPadding(rightView,
                                R.drawable.classy_box_rounded_stitched_middle);
                    }
                }
            } else {
                row = galleryItem.view;
            }
            return row;
        }
    }

    /**
     * Removes the user's review of the book, which clears its rating and shelf. hadRating tells
     * postRatingDestroy whether a rating was lost.
     */
    private class ReviewDestroyTask extends AsyncTask<Void, Void, Boolean> {
        private final GalleryItem galleryItem;
        private final ViewForItemUpdater viewForItemUpdater;
        private final boolean hadRating;
        private final SurfaceTracker tracker;

        private ReviewDestroyTask(GalleryItem galleryItem, ViewForItemUpdater viewForItemUpdater, SurfaceTracker tracker) {
            this.galleryItem = galleryItem;
            this.viewForItemUpdater = viewForItemUpdater;
            this.galleryItem.taskInProgress = this;
            // Captured at construction, because doInBackground zeroes currentRating before
            // postRatingDestroy runs.
            this.hadRating = galleryItem.currentRating != 0;
            this.tracker = tracker;
        }

        @Override
        protected void onPreExecute() {
            viewForItemUpdater.updateForSaveRatingPreExecute(galleryItem);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                ReviewUtils.destroyReview(galleryItem.book, tracker);
            } catch (Exception e) {
                galleryItem.taskInProgress = null;
                ErrorReporter.reportException(e, RecommendationsBaseActivity.this, null, false, rateBookTrackingCategory,
                        "destroy", rateBookTrackingLabel);
                return false;
            }
            Tracker.trackEvent(rateBookTrackingCategory, "destroy", rateBookTrackingLabel, 1);
            galleryItem.taskInProgress = null;
            // With rating 0 and no shelf, the success redraw shows an empty rating bar and the add
            // button again.
            galleryItem.currentRating = 0;
            galleryItem.onShelf = null;
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (!success) {
                viewForItemUpdater.updateForRatingSavePostExecuteFail(galleryItem);
                Toast.makeText(RecommendationsBaseActivity.this, "A problem occurred while removing '" + galleryItem.book.getTitle()
                        + "' from your books", Toast.LENGTH_LONG).show();
            } else {
                viewForItemUpdater.updateForRatingSavePostExecuteSuccess(galleryItem);
                postRatingDestroy(hadRating);
            }
        }
    }

    /**
     * Cap on a cover container's width as a fraction of the screen width.
     */
    private static final float MAX_BOOK_COVER_WIDTH_OF_SCREEN = 0.5f;
    /**
     * Screens no wider than this and no taller than the next value, in pixels, use MEDIUM covers.
     * All others use LARGE.
     */
    private static final int MEDIUM_BOOK_COVER_MAX_SCREEN_WIDTH = 320;
    private static final int MEDIUM_BOOK_COVER_MAX_SCREEN_HEIGHT = 480;
    /**
     * How many covers after the selected one are prefetched at gallery size.
     */
    private static final int PREFETCH_BOOK_COVERS = 4;
    /**
     * Static, so the related-books dialog is shown at most once per process across all instances.
     */
    private static boolean seenRelatedBooksPopup;
    private final String rateBookTrackingCategory;
    private static final String BOOK_ORIGIN = "gr_android.recommendations";

    /**
     * Filled in postLoad from the subclass, and read by all three tasks for tracking.
     */
    private String rateBookTrackingLabel;
    
    /**
     * Chosen in postLoad from the display size, and used by the adapter and the prefetch loop.
     */
    private BookCoverSize bookCoverSize;
    /**
     * The item that was current at the last ACTION_DOWN on the rating bar or add button. Actions
     * run only if it still matches currentGalleryItem.
     */
    private GalleryItem actionDownGalleryItem;
    /**
     * The selected item, or null after onNothingSelected. Task post-execute redraws compare
     * against it.
     */
    private GalleryItem currentGalleryItem;
    /**
     * Hides the detail panel if it is visible and returns whether it did. It stays null when
     * postLoad gets an empty list.
     */
    private BasicFunction<Boolean> moreBookHider;

    // -1 means not set, otherwise index is inclusive
    private int relatedBooksFirstPos = -1;
    /**
     * Both bounds are written together by SaveRatingTask. The range starts at the rated book and
     * ends at the last inserted related book.
     */
    private int relatedBooksLastPos = -1;

    protected RecommendationsBaseActivity(String rateBookTrackingCategory) {
        this.rateBookTrackingCategory = rateBookTrackingCategory;
    }

    /**
     * Adds one menu entry that opens the favorite-genres screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem favGenreMenuItem = menu.add(0, R.id.back, 0, R.string.recommendations_rating_menu_editFavGenres);
        favGenreMenuItem.setIcon(R.drawable.ic_menu_star);
        favGenreMenuItem.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        GR.startActivity(RecommendationsBaseActivity.this,
                                new Intent(RecommendationsBaseActivity.this, UserFavoriteGenresActivity.class));
                        // finish() closes this screen after the genres screen starts, so it is not
                        // left underneath.
                        finish();
                        return true;
                    }
                }
        );
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the detail panel and consumes the key only if the panel was open. The
        // null check covers an empty list, where no hider exists.
        if (keyCode == KeyEvent.KEYCODE_BACK && moreBookHider != null && moreBookHider.call()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract String getRateBookTrackingLabel();

    @Override
    protected void postLoad(final List<GalleryItem> galleryItems) {
        // Fetched before any listener is installed, because every task reads the label when it
        // runs.
        rateBookTrackingLabel = getRateBookTrackingLabel();


        // Cache view elements
        RatingBar ratingBar = (RatingBar) UiUtils.findViewById(this, R.id.rating_bar);
        View addToMyBooksButton = UiUtils.findViewById(this, R.id.want_to_read);
        final TextView onShelfView = (TextView) UiUtils.findViewById(this, R.id.on_shelf);
        // One updater is shared by the selection listener, the click handlers and all tasks, so
        // every redraw goes through the same rules.
        final ViewForItemUpdater viewForItemUpdater = new ViewForItemUpdater(ratingBar, addToMyBooksButton, onShelfView);

        // With no items the gallery is hidden and the controls blanked. No listeners are installed
        // and moreBookHider stays null.
        if (galleryItems.isEmpty()) {
            UiUtils.makeGone(this, R.id.gallery);
            viewForItemUpdater.updateForNothingSelected();
        } else {
            // Set up more book info
            final View moreBookView = UiUtils.findViewById(this, R.id.more_book_info);
            final View closeView = UiUtils.findViewById(moreBookView, R.id.close);
            final ScrollView scrollView = (ScrollView) UiUtils.findViewById(moreBookView, R.id.scrollView);
            final ImageView moreBookImageView = (ImageView) UiUtils.findViewById(moreBookView, R.id.thumb_image);
            View moreBookProgressView = UiUtils.findViewById(moreBookView, R.id.thumb_progress);
            final TextView moreBookTitleView = (TextView) UiUtils.findViewById(moreBookView, R.id.book_list_item_title);
            final TextView moreBookAuthorView = (TextView) UiUtils.findViewById(moreBookView, R.id.book_list_item_author);
            final TextView moreBookRatingView = (TextView) UiUtils.findViewById(moreBookView, R.id.book_list_item_info);
            final TextView moreBookDescriptionView = (TextView) UiUtils.findViewById(moreBookView, R.id.book_description);
            final Animation moreBookSlideInAnim
                    = AnimationUtils.loadAnimation(this, R.anim.slide_in_down);
            final Animation moreBookSlideOutAnim
                    = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
            moreBookHider = new BasicFunction<Boolean>() {
                @Override
                public Boolean call() {
                    if (moreBookView.getVisibility() == View.VISIBLE) {
                        moreBookView.startAnimation(moreBookSlideOutAnim);
                        moreBookView.setVisibility(View.GONE);
                        return true;
                    }
                    return false;
                }
            };

            // Remove from shelf functionality
            onShelfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tracker is created per click, and the confirmation path reuses it for the
                    // task it starts.
                    final ComponentTracker tracker = ComponentTracker.create("remove_from_shelf_button",
                            RecommendationsBaseActivity.this);
                    // An unrated book is removed immediately. A rated book asks for confirmation
                    // first, because removal also clears its rating.
                    if (currentGalleryItem.currentRating < 1) {
                        ReviewDestroyTask reviewDestroyTask =
                                new ReviewDestroyTask(currentGalleryItem, viewForItemUpdater, tracker);
                        GR.execute(reviewDestroyTask);
                        return;
                    }

                    GrandDialog.Builder dialogBuilder = new GrandDialog.Builder(RecommendationsBaseActivity.this);
                    dialogBuilder.setTitle(R.string.recommendations_onShelf_remove_confirm_title);
                    dialogBuilder.setMessage(R.string.recommendations_onShelf_remove_confirm_body);
                    dialogBuilder.setPositiveText(R.string.recommendations_onShelf_remove_confirm_button);
                    dialogBuilder.setNeutralText(R.string.button_cancel);
                    dialogBuilder.setButtonCallback(new GrandDialog.ButtonCallback() {
                        @Override
                        public void onPositive(GrandDialog dialog) {
                            // currentGalleryItem is read when OK is pressed, not when the dialog
                            // opened.
                            ReviewDestroyTask reviewDestroyTask =
                                    new ReviewDestroyTask(currentGalleryItem, viewForItemUpdater, tracker);
                            GR.execute(reviewDestroyTask);
                        }
                    });
                    GrandDialog dialog = dialogBuilder.show();
                    dialog.setCanceledOnTouchOutside(true);
                }
            });

            // Get the gallery and set up its adapter
            final Gallery bookGallery = (Gallery) UiUtils.findViewById(this, R.id.gallery);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Both dimensions must fit. A 320x480 display gets MEDIUM, while 480x800 or 320x533
            // gets LARGE.
            if ((displayMetrics.widthPixels <= MEDIUM_BOOK_COVER_MAX_SCREEN_WIDTH) && (displayMetrics.heightPixels <= MEDIUM_BOOK_COVER_MAX_SCREEN_HEIGHT)) {
                bookCoverSize = BookCoverSize.MEDIUM;
            } else {
                bookCoverSize = BookCoverSize.LARGE;
            }

            // Width is the smaller of one and a half cover widths and half the screen. For
            // example, with a cover width of 200 on a 320-wide screen, min(300, 160) gives 160.
            int bookCoverContainerWidth = Math.min((int) (1.5 * bookCoverSize.getWidth()), (int) (MAX_BOOK_COVER_WIDTH_OF_SCREEN * displayMetrics.widthPixels));
            final ArrayAdapter adapter = new BookCoverAdapter(galleryItems, bookCoverContainerWidth);
            bookGallery.setAdapter(adapter);


            AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int itemPosition, long id) {
                    // Positions index directly into galleryItems, which stays valid because
                    // inserts go into this same list before notifyDataSetChanged.
                    GalleryItem galleryItem = galleryItems.get(itemPosition);
                    if (currentGalleryItem != null) {
                        currentGalleryItem.onItemDeselected();
                    }
                    // Any change of selection closes the detail panel, since the panel describes
                    // the previous item.
                    moreBookHider.call();
                    currentGalleryItem = galleryItem;
                    viewForItemUpdater.onItemSelected(galleryItem);
                    currentGalleryItem.onItemSelected();

                    // The SMALL cover is what the detail panel shows, so it is fetched ahead of a
                    // possible tap.
                    if (currentGalleryItem.isBook()) {
                        AsyncImageLoader.prefetchImage(currentGalleryItem.book.getImageUrl(BookCoverSize.SMALL));
                        // Prefetches from the selected item through PREFETCH_BOOK_COVERS items
                        // after it, clipped at the list end. Position 2 in a list of 10 covers 2
                        // to 6, and in a list of 5 covers 2 to 4.
                        int endPrefetchPosition = Math.min((itemPosition + 1 + PREFETCH_BOOK_COVERS), galleryItems.size());
                        for (int prefetchPosition = itemPosition; prefetchPosition < endPrefetchPosition; ++prefetchPosition) {
                            Book prefetchBook = galleryItems.get(prefetchPosition).book;
                            // The loop stops at the first placeholder, so books beyond it are not
                            // prefetched.
                            if (prefetchBook == null) {
                                break;
                            }
                            AsyncImageLoader.prefetchImage(prefetchBook.getImageUrl(bookCoverSize));
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    viewForItemUpdater.updateForNothingSelected();
                }
            };

            bookGallery.setOnItemSelectedListener(itemSelectedListener);
            // Fire event for initial selection
            itemSelectedListener.onItemSelected(bookGallery, null, 0, 0);

            // Show more book info when the book image is clicked
            bookGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long id) {
                    GalleryItem galleryItem = galleryItems.get(itemPosition);
                    // Only a tap on the book that is already selected opens the panel. A tap on
                    // another item just moves the selection.
                    if (galleryItem.isBook() && (currentGalleryItem == galleryItem)) {
                        BookUtils.populateBookBasics(RecommendationsBaseActivity.this, galleryItem.book,
                                moreBookImageView, null, moreBookTitleView,
                                moreBookAuthorView, moreBookRatingView, BookCoverSize.SMALL, false, false);
                        GR.setTextGoodreadsHtml(RecommendationsBaseActivity.this, moreBookDescriptionView, galleryItem.book.getDescription());
                        moreBookView.setVisibility(View.VISIBLE);
                        scrollView.scrollTo(0, 0);
                        moreBookView.startAnimation(moreBookSlideInAnim);

                        // The close handler is set on every open and hides the panel on
                        // ACTION_DOWN, without waiting for the finger to lift.
                        closeView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                    moreBookHider.call();
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                }
            });

            // These are used to ensure that actions executed on items are performed
            // on the item they started on
            View.OnTouchListener downItemOnTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning false lets the rating bar and button still receive and handle the
                    // touch.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        actionDownGalleryItem = currentGalleryItem;
                    }
                    // Pass through
                    return false;
                }
            };

            ratingBar.setOnTouchListener(downItemOnTouchListener);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float fRating, boolean b) {
                    // Skips changes whose gesture began on a different item, such as when the
                    // gallery selection moved mid-gesture.
                    if (actionDownGalleryItem == currentGalleryItem) {
                        // The float rating is truncated, so 3.5 becomes 3.
                        int newRating = (int) fRating;
                        // Redraws call setRating with the stored currentRating, so those callbacks
                        // match here and do not start a save.
                        if (newRating != currentGalleryItem.currentRating) {
                            ComponentTracker tracker = ComponentTracker.create("rating_bar",
                                    RecommendationsBaseActivity.this);

                            SaveRatingTask saveRatingTask = new SaveRatingTask(currentGalleryItem,
                                    newRating, viewForItemUpdater, galleryItems, adapter, bookGallery, tracker);
                            GR.execute(saveRatingTask);
                        }
                    }
                }
            });

            addToMyBooksButton.setOnTouchListener(downItemOnTouchListener);
            addToMyBooksButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same check as the rating bar: the tap must end on the item it started on.
                    if (actionDownGalleryItem == currentGalleryItem) {
                        WantToReadTask wantToReadTask = new WantToReadTask(currentGalleryItem, viewForItemUpdater,
                                ComponentTracker.create("want_to_read_button",
                                        RecommendationsBaseActivity.this));
                        GR.execute(wantToReadTask);
                    }
                }
            });
        }
    }


    /**
     * Called on the UI thread after a successful rating save, before related books are inserted.
     * Empty here for subclasses.
     */
    protected void postSaveRating(ReviewRate reviewRate) {
    }

    /**
     * Called after a successful removal with whether the book had a non-zero rating beforehand.
     * Empty here.
     */
    protected void postRatingDestroy(boolean hadRating) {
    }

    /**
     * Keeps the rating label, bar, spinner, add button and on-shelf text in step with one item.
     * The post-execute methods redraw only when their item is still current.
     */
    private class ViewForItemUpdater {
        private final TextView ratingLabel;
        private final RatingBar ratingBar;
        private final View addToMyBooksButton;
        private final TextView onShelfView;
        private final View ratingProgressView;
        private final TextView titleView;
        private final TextView authorView;

        private ViewForItemUpdater(RatingBar ratingBar, View addToMyBooksButton, TextView onShelfView) {
            // titleView and authorView are looked up here and null-checked before use in
            // onItemSelected.
            this.ratingLabel = (TextView) UiUtils.findViewById(RecommendationsBaseActivity.this, R.id.rating_label);
            this.ratingBar = ratingBar;
            this.addToMyBooksButton = addToMyBooksButton;
            this.onShelfView = onShelfView;
            ratingProgressView = UiUtils.findViewById(RecommendationsBaseActivity.this, R.id.rating_progress);
            titleView = (TextView) UiUtils.findViewById(RecommendationsBaseActivity.this, R.id.book_title);
            authorView = (TextView) UiUtils.findViewById(RecommendationsBaseActivity.this, R.id.book_author);
        }

        /**
         * With a shelf, shows a bold shelf line and a link-colored remove line in place of the add
         * button. Without one, shows the add button and clears the text.
         */
        private void updateShelfViewsForBook(GalleryItem galleryItem) {
            if (galleryItem.onShelf != null) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                UiUtils.appendWithMarkup(ssb, getString(R.string.recommendations_onShelf, galleryItem.onShelf), new StyleSpan(Typeface.BOLD));
                ssb.append("\n");
                UiUtils.appendWithMarkup(ssb, getText(R.string.recommendations_onShelf_remove),
                        new ForegroundColorSpan(UiUtils.findColorById(RecommendationsBaseActivity.this, R.color.link)));
                onShelfView.setText(ssb);
                addToMyBooksButton.setVisibility(View.INVISIBLE);
                onShelfView.setVisibility(View.VISIBLE);
            } else {
                onShelfView.setText(null);
                addToMyBooksButton.setVisibility(View.VISIBLE);
                onShelfView.setVisibility(View.INVISIBLE);
            }
        }

        private void onItemSelected(GalleryItem galleryItem) {
            if (galleryItem.book != null) {
                // An unfinished task keeps the spinner up and the controls hidden. A finished one
                // is dropped, so the next block draws the item's stored state.
                if (galleryItem.taskInProgress != null) {
                    // Drop the reference to a task that has already finished
                    if (galleryItem.taskInProgress.getStatus() == AsyncTask.Status.FINISHED) {
                        galleryItem.taskInProgress = null;
                    } else {
                        ratingLabel.setVisibility(View.INVISIBLE);
                        ratingBar.setVisibility(View.INVISIBLE);
                        ratingProgressView.setVisibility(View.VISIBLE);
                        addToMyBooksButton.setVisibility(View.INVISIBLE);
                        onShelfView.setVisibility(View.INVISIBLE);
                    }
                }
                if (galleryItem.taskInProgress == null) {
                    ratingLabel.setVisibility(View.VISIBLE);
                    ratingBar.setRating(galleryItem.currentRating);
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingProgressView.setVisibility(View.INVISIBLE);
                    updateShelfViewsForBook(galleryItem);
                }

                // Set title and author name
                if (titleView != null) {
                    titleView.setText(galleryItem.book.getTitle());
                    // Assumes every book has an author, because get_Name is called without a null
                    // check.
                    authorView.setText(galleryItem.book.getAuthor().get_Name());
                    titleView.setVisibility(View.VISIBLE);
                    authorView.setVisibility(View.VISIBLE);
                }
            } else {
                // Non book placeholder item
                ratingLabel.setVisibility(View.INVISIBLE);
                ratingBar.setVisibility(View.INVISIBLE);
                ratingProgressView.setVisibility(View.INVISIBLE);
                addToMyBooksButton.setVisibility(View.INVISIBLE);
                onShelfView.setVisibility(View.INVISIBLE);
                if (titleView != null) {
                    titleView.setVisibility(View.INVISIBLE);
                    authorView.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Hides all controls behind the spinner for whichever item is on screen while a task
         * starts.
         */
        private void updateForSaveRatingPreExecute(GalleryItem galleryItem) {
            ratingProgressView.setVisibility(View.VISIBLE);
            ratingLabel.setVisibility(View.INVISIBLE);
            ratingBar.setVisibility(View.INVISIBLE);
            addToMyBooksButton.setVisibility(View.INVISIBLE);
            onShelfView.setVisibility(View.INVISIBLE);
        }

        private void updateForRatingSavePostExecuteSuccess(GalleryItem galleryItem) {
            if (currentGalleryItem == galleryItem) {
                ratingLabel.setVisibility(View.VISIBLE);
                ratingBar.setRating(galleryItem.currentRating);
                ratingBar.setVisibility(View.VISIBLE);
                ratingProgressView.setVisibility(View.INVISIBLE);
                updateShelfViewsForBook(galleryItem);
            }
        }

        /**
         * The rating is unchanged by shelving, so the bar keeps its value and only visibility and
         * shelf views change.
         */
        private void updateForWantToReadPostExecuteSuccess(GalleryItem galleryItem) {
            if (currentGalleryItem == galleryItem) {
                ratingLabel.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                ratingProgressView.setVisibility(View.INVISIBLE);
                updateShelfViewsForBook(galleryItem);
            }
        }

        /**
         * Resets the bar to the stored rating, reverting a failed change the user made, and
         * restores the shelf views.
         */
        private void updateForRatingSavePostExecuteFail(GalleryItem galleryItem) {
            if (currentGalleryItem == galleryItem) {
                ratingLabel.setVisibility(View.VISIBLE);
                ratingBar.setRating(galleryItem.currentRating);
                ratingBar.setVisibility(View.VISIBLE);
                ratingProgressView.setVisibility(View.INVISIBLE);
                updateShelfViewsForBook(galleryItem);
            }
        }

        /**
         * Clearing currentGalleryItem also makes later task completions skip their redraw, since
         * no item matches.
         */
        public void updateForNothingSelected() {
            currentGalleryItem = null;
            ratingLabel.setVisibility(View.INVISIBLE);
            ratingBar.setVisibility(View.INVISIBLE);
            ratingProgressView.setVisibility(View.INVISIBLE);
            addToMyBooksButton.setVisibility(View.INVISIBLE);
            onShelfView.setVisibility(View.INVISIBLE);
        }
    }
}
