package com.selvivo.android.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.BookShelverActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.NewsfeedActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.schema.Review;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.PageTracker;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.ShelvingUtils;
import com.selvivo.android.util.Tracker;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The widget which displays the shelf the current BookInfo is on, or indicates it is not
 * on a shelf. Clicking the widget shelves an unshelved book to the default shelf, or
 * otherwise navigates to the shelve page for the given BookInfo.
 */
public class ShelfWidget extends RelativeLayout implements ComponentTracker.TrackableComponent {
    /**
     * Unshelved books are both labelled with this shelf's name and shelved to it on tap.
     */
    private static final String DEFAULT_SHELF = ExclusiveShelf.TO_READ.getStringRepresentation();
    /**
     * These maps are static and filled once, from the first context's strings, so later locale
     * changes are not picked up.
     */
    private static Map<String, String> shelfDisplayNameMap;
    private static Map<String, Integer> shelfCheckmarkMap;

    private GoodActivity activity;
    private BookInfo book;
    private String bookOrigin;
    private TextView shelfLabel;
    private ImageView shelfIcon;
    private OnClickListener mCustomOnClickListener;
    private ComponentTracker tracker = new ComponentTracker(this);
    private ExperimentTracker mExperimentTracker;
    /**
     * One listener serves both the label and the icon. On an unshelved book only the label shelves
     * straight away; the icon always opens the shelver.
     */
    private final OnClickListener onClickStatusListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The book was not initially shelved, so add it to the default shelf asynchronously.
            if (!isShelved() && v != ShelfWidget.this.shelfIcon) {
                addBookToDefaultShelf();
                // The book was initially shelved, or user clicked on the checkmark button,
                // so display the shelve dialog.
            } else {
                Context context = getContext();
                Intent intent = new Intent(context, BookShelverActivity.class);

                intent.putExtra("com.selvivo.BookId", book.get_BookId());
                intent.putExtra("com.selvivo.SourceActivity",
                        activity instanceof NewsfeedActivity ? "newsfeed" : null);
                intent.putExtra("com.selvivo.BookOrigin", bookOrigin);

                if (mExperimentTracker != null) {
                    intent.putExtra("com.selvivo.Experiment", mExperimentTracker.getExperiment());
                    intent.putExtra("com.selvivo.ExperimentOrigin", mExperimentTracker.getOrigin());
                }
                GR.startActivity(getGoodActivity(), intent);
            }

            // Fire the custom click listener if necessary.
            if (null != mCustomOnClickListener) {
                mCustomOnClickListener.onClick(v);
            }
        }
    };

    public ShelfWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.shelf_widget, this);

        // Add on click listeners for the label and image, and initialize them.
        shelfLabel = (TextView) findViewById(R.id.shelf_label);
        shelfLabel.setOnClickListener(onClickStatusListener);

        shelfIcon = (ImageView) findViewById(R.id.shelf_icon);
        shelfIcon.setOnClickListener(onClickStatusListener);

        // Initialize shelf display name map
        if (shelfDisplayNameMap == null) {
            shelfDisplayNameMap = new HashMap<String, String>();
            shelfDisplayNameMap.put(
                    ExclusiveShelf.TO_READ.getStringRepresentation(),
                    context.getString(R.string.shelf_display_name_to_read));
            shelfDisplayNameMap.put(
                    ExclusiveShelf.CURRENTLY_READING.getStringRepresentation(),
                    context.getString(R.string.shelf_display_name_reading));
            shelfDisplayNameMap.put(
                    ExclusiveShelf.READ.getStringRepresentation(),
                    context.getString(R.string.shelf_display_name_read));
        }

        // Initialize appropriate checkmarks
        if (shelfCheckmarkMap == null) {
            shelfCheckmarkMap = new HashMap<String, Integer>();
            shelfCheckmarkMap.put(
                    ExclusiveShelf.TO_READ.getStringRepresentation(),
                    R.drawable.icon_wtr_selected);
            shelfCheckmarkMap.put(
                    ExclusiveShelf.CURRENTLY_READING.getStringRepresentation(),
                    R.drawable.icon_wtr_currently_reading);
            shelfCheckmarkMap.put(
                    ExclusiveShelf.READ.getStringRepresentation(),
                    R.drawable.icon_wtr_read);
        }
    }

    public void setGoodActivity(GoodActivity activity) {
        this.activity = activity;
    }

    private GoodActivity getGoodActivity() {
        return activity;
    }

    /**
     * Clears any custom listener set by an earlier update.
     */
    public void update(BookInfo book) {
        update(book, null /* customOnClickListener */);
    }

    /**
     * Passing null hides the widget. The custom listener is kept only while a book is set.
     */
    public void update(BookInfo book, OnClickListener customOnClickListener) {
        this.book = book;
        if (null == this.book) {
            setVisibility(View.GONE);
        } else {
            mCustomOnClickListener = customOnClickListener;

            Review review = getReview();
            setVisibility(View.VISIBLE);

            // May have been shelved since last update call.
            // Update checkmark, selected state and text accordingly.
            boolean isShelved = isShelved();
            shelfLabel.setSelected(isShelved);
            if (isShelved()) {
                String shelfName = shelfDisplayNameMap.get(review.getExclusiveShelf());
                // Shelves missing from the map, such as custom shelves, show their raw shelf name.
                shelfName = (shelfName == null) ? review.getExclusiveShelf() : shelfName;
                shelfLabel.setText(shelfName);
                shelfLabel.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                shelfLabel.setText(shelfDisplayNameMap.get(DEFAULT_SHELF));
                shelfLabel.setGravity(Gravity.CENTER);
            }
            // The drawable is null when unshelved, which removes a previously shown checkmark.
            shelfLabel.setCompoundDrawables(getCheckmark(), null, null, null);
        }
    }

    /**
     * Specify the origin of the book, passed along when the book is shelved.
     */
    public void setBookOrigin(String origin) {
        this.bookOrigin = origin;
    }

    private Drawable getCheckmark() {
        Drawable checkmarkDrawable = null;
        if (isShelved()) {
            // By default, use the custom shelves icon.
            Integer val = shelfCheckmarkMap.get(getReview().getExclusiveShelf());
            // Falls back to the custom-shelf icon for shelves not in the map.
            int i = val != null ? val : R.drawable.icon_wtr_custom_shelf;
            checkmarkDrawable = getResources().getDrawable(i);
            // Bounds must be set explicitly because setCompoundDrawables does not size the
            // drawable itself.
            checkmarkDrawable.setBounds(0, 0, (int) getResources().getDimension(
                    R.dimen.shelf_widget_checkmark_width), (int) getResources().getDimension(
                            R.dimen.shelf_widget_checkmark_height));
        }

        return checkmarkDrawable;
    }

    /**
     * Returns whether the book specified is on a shelf or not.
     *
     * @return Whether the book is shelved or not.
     */
    private boolean isShelved() {
        Review review = getReview();
        // A blank exclusive shelf counts as unshelved, the same as a missing review.
        return (review != null) && (!StringUtils.isBlank(review.getExclusiveShelf()));
    }

    /**
     * Shelves the current {@link BookInfo} to the default shelf asynchronously and, if
     * successful, updates the display.
     */
    private void addBookToDefaultShelf() {
        // Async task to shelve the book to the default shelf.
        RetryableAsyncTask<Book> shelveToDefaultShelfTask = new RetryableAsyncTask<Book>() {
            public Book doInBackground() throws Exception {
                // Experiment conversion is tracked only after addToShelf returns. If it throws, no
                // conversion is recorded.
                Book ret = ShelvingUtils.addToShelf(book, DEFAULT_SHELF, false,
                        bookOrigin, tracker);
                if (mExperimentTracker != null) {
                    Tracker.trackExperimentConversion(mExperimentTracker, "shelved");
                }
                return ret;
            }

            // On successfully adding the book to the shelf, update the display.
            public void onSuccess(Book newBook) {
                // Rebinding with the returned book keeps the current custom click listener.
                update(newBook, mCustomOnClickListener);
            }
        };

        GoodRetryableAsyncTaskExecutor<Book> exec =
                new GoodRetryableAsyncTaskExecutor<Book>(activity, shelveToDefaultShelfTask);
        exec.setProgressDialogString(activity.getString(R.string.shelf_widget_shelving_message));
        exec.addTrackingEvent(
                activity instanceof NewsfeedActivity ?
                        "updates.shelf_widget" :
                            "elsewhere.shelf_widget",
                                "move_to_shelf.first_shelve",
                                book.get_BookId());
        exec.execute();
    }

    private Review getReview() {
        // Lookup goes through the shelving cache by casting BookInfo to Book, so the cast fails
        // for a BookInfo that is not a Book.
        return BookShelvingCache.getInstance().get((Book) book);
    }

    @Override
    public String getComponentName() {
        return "shelf_widget";
    }

    @Override
    public PageTracker.TrackablePage getTrackablePage() {
        return activity.getPageTracker().getTrackablePage();
    }

    public void setExperimentTracker(ExperimentTracker experimentTracker) {
        mExperimentTracker = experimentTracker;
    }
}
