/*
 * Binds the book from one feed update into a composite of cover image, title, credits, shelf
 * widget and rating widget. update pulls the book out of the update and hides the whole widget
 * when there is none. It passes the activity and experiment tracker down to the child widgets, so
 * setGoodActivity must come first. From the update's type it builds a book origin tag and gives it
 * to the shelf widget and the image, whose click passes it on when a book page is opened. A rating
 * change redraws the shelf widget from the same book.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.shared.RatingUtils;
import com.selvivo.android.schema.BookInspiration;
import com.selvivo.android.schema.Update;
import com.selvivo.android.schema.UpdateType;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;
import com.selvivo.util.UpdateUtils;

public class BookWidget extends LinearLayout {

    /**
     * Every origin tag starts with this, followed by an update or inspiration type.
     */
    private static final String BOOK_ORIGIN_TAG_PREFIX = "gr_android.feed.";

    private GoodActivity mActivity;

    public BookWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.book_widget, this, true);
    }

    public void setGoodActivity(final GoodActivity activity) {
        mActivity = activity;
    }

    private GoodActivity getGoodActivity() {
        return mActivity;
    }

    public void update(final Update update, final boolean isSmallScreen,
        final ExperimentTracker experimentTracker) {
        final Book book = UpdateUtils.getBook(update);

        // Returns before any child is touched, so they keep their old content while hidden.
        if (book == null) {
            this.setVisibility(GONE);
            return;
        }

        this.setVisibility(VISIBLE);

        final AsyncImageWidget image = (AsyncImageWidget) findViewById(R.id.book_widget_image);
        image.setGoodActivity(getGoodActivity());
        // The image's click opens the book page with the origin and tracker, which are set further
        // down before any click can happen.
        image.update(book);

        final GoodTextView title = (GoodTextView) findViewById(R.id.book_widget_title);
        title.setGoodActivity(getGoodActivity());
        title.setText(book.get_Title());
        title.setOnClickListener(BookShowActivity.createOnClickListenerForBook(getGoodActivity(),
            book));

        final TextView credits = (TextView) findViewById(R.id.book_widget_credits);
        credits.setText(BookUtils.generateCreditsString(getGoodActivity(), book));

        final ShelfWidget shelfWidget = (ShelfWidget) findViewById(R.id.shelf_widget);
        shelfWidget.setGoodActivity(getGoodActivity());

        final RatingWidget ratingWidget = (RatingWidget) findViewById(R.id.book_widget_rating);
        ratingWidget.setGoodActivity(getGoodActivity());

        // One tracker is shared by the image, the shelf and the rating widgets.
        image.setExperimentTracker(experimentTracker);
        shelfWidget.setExperimentTracker(experimentTracker);
        ratingWidget.setExperimentTracker(experimentTracker);

        final UpdateType updateType = update.getUpdateType();
        String bookOrigin = null;
        // For inspirations the tag ends in the inspiration's own type, or in the BOOK_INSPIRATION
        // name when that type is blank.
        if (UpdateType.BOOK_INSPIRATION.equals(updateType)) {
            final BookInspiration bookInspiration = update.get_UpdateObject()
                    .getBookInspiration();
            String bookInspirationType = bookInspiration.getType();
            if (StringUtils.isBlank(bookInspirationType)) {
                bookInspirationType = UpdateType.BOOK_INSPIRATION.toString();
            }
            bookOrigin = BOOK_ORIGIN_TAG_PREFIX + bookInspirationType;
        } else if (UpdateType.READ_STATUS.equals(updateType)
            || UpdateType.RECOMMENDATION.equals(updateType)
            || UpdateType.REVIEW.equals(updateType)
            || UpdateType.GROUP_USER.equals(updateType)) {
            // These four types use their own name after the prefix; any other type leaves
            // bookOrigin null.
            bookOrigin = BOOK_ORIGIN_TAG_PREFIX + updateType.toString();
        }
        // With no origin the setters are skipped, so a reused widget keeps the origin from its
        // previous update.
        if (!StringUtils.isBlank(bookOrigin)) {
            shelfWidget.setBookOrigin(bookOrigin);
            image.setBookOrigin(bookOrigin);
        }

        shelfWidget.setVisibility(VISIBLE);
        ratingWidget.setVisibility(VISIBLE);
        shelfWidget.update(book);

        // After a rating change the shelf widget is redrawn from the same book object.
        ratingWidget.setRatingChangedListener(new RatingUtils.OnRatingChangedListener() {
            @Override
            public void onRatingChanged(final int newRating) {
                shelfWidget.update(book);
            }
        });
        ratingWidget.update(book);
        // Small screens stack the rating widget vertically.
        ratingWidget.setOrientation(isSmallScreen ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }
}
