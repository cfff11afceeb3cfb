/*
 * Combines a want-to-read shelf button and a star rating bar for one book, turning user ratings
 * and shelf picks into analytics events, local broadcasts and shelf updates. The view is built
 * locked. setFieldsForApi supplies the book, services and container and unlocks it. updateWidget
 * then pushes a shelf name and star count into the container, the child views and the page metric.
 * A rating change goes through the listener into ratingModified, which moves a newly rated book to
 * the read shelf. A local broadcast receiver, registered only while attached, refreshes the widget
 * when another part of the app changes this book's shelf.
 */
package com.selvivo.kindle.ui.widgets;

import com.selvivo.kindle.weblab.WeblabManager;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.InteractionListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.WtrContainer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import res.R;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.BroadcastHelper;
import app.common2.IcingDialogs;
import ads.ShelfUtils;
import ads.StringUtils;
import ads.ViewFinder;

public class WtrAndRatingWidget extends LinearLayout {

    private static final String TAG = "WtrAndRatingWidget";

    private Book book;
    private LibraryBook libraryBook;
    private String amazonId, libraryId;
    String analyticsName;
    private RatingBar.OnRatingBarChangeListener onRatingBarChangeListener;
    private InteractionListener onInteractionListener;
    private Context context;
    private boolean supportRemoveFromShelf = true;
    private WantToReadWidget.ShelfChangeListener onShelfChangeListener;
    Dialog icingDialog;
    NavigationListener navigationListener;

    private boolean totallyDisabled = false;

    private TextView ratingBarLabel;

    /**
     * Last rating the widget accepted or displayed; the listener compares against it to skip
     * unchanged values and restores it when a rating is refused.
     */
    private float currentRating;

    /**
     * Defaults read from the hasRating and wtrWidget layout attributes in init; both are true when
     * the attribute is absent.
     */
    private boolean layoutRequestsRatingBar = false;
    private boolean shouldDisplayWtrWidget = true;
    private WtrContainer wtrContainer;
    private AnalyticsReporter analyticsReporter;
    /**
     * Rebuilt by updateWidget from the shown shelf; it stays null until then, and the rating
     * listener reports against it.
     */
    PageMetric pageMetric;
    private ActionTaskService actionService;
    public AccessibilityRatingBar ratingBar;
    public WantToReadWidget wtrWidget;

    /**
     * Filled by the component injection in init, or by setWeblabManager in tests.
     */
    @Inject
    WeblabManager weblabManager;

    public WtrAndRatingWidget(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    // Exclusive Shelf Update Receiver
    private final BroadcastReceiver exclusiveShelfUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts until setFieldsForApi has set a book, and acts only when the
            // extra book_uri matches this book's URI; the new shelf comes from the intent while
            // the rating is kept from the container.
            if (book != null) {
                String bookUri = intent.getStringExtra("book_uri");
                boolean isRelevantBook = book.getUri().equals(bookUri);
                if (isRelevantBook) {
                    String exclusiveShelfName = intent.getStringExtra("shelfName");
                    updateWidget(exclusiveShelfName, wtrContainer.getUserRating());
                }
            }
        }
    };

    @SuppressWarnings({"WeakerAccess", "CanBeFinal"})
    public static void reportEvent(AnalyticsReporter reporter, @StringRes int shelfNameId, String bookId) {
        reportEvent(reporter, ShelfUtils.shelfNameForId(shelfNameId), bookId);
    }

    @SuppressWarnings("WeakerAccess")
    public static void reportEvent(AnalyticsReporter reporter, String shelfName, String bookId) {
        // Derives the event name from the shelf name and uses it both as the page metric name and
        // as the action of the tracked book event.
        String analyticsName = ShelfUtils.getAddActionName(shelfName);
        PageMetric shelfPageMetric = new PageMetricBuilder(analyticsName).build();
        reporter.trackBookEvent(shelfPageMetric, analyticsName, bookId);
    }

    public WtrAndRatingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    @SuppressWarnings("unused")
    public WtrAndRatingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr,  int defStyleRes) {
        // Any exception while building the view is logged and swallowed, so a failure can leave
        // later fields such as ratingBar or the listeners null.
        try {
            this.context = context;
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomViewAttrs, defStyleAttr, defStyleRes);
            // Injects weblabManager, which the rating listener checks on every change.
            MyApplication.getInstance().getComponent().inject(this);

            layoutRequestsRatingBar = a.getBoolean(R.styleable.CustomViewAttrs_hasRating, true);
            shouldDisplayWtrWidget = a.getBoolean(R.styleable.CustomViewAttrs_wtrWidget, true);
            a.recycle();

            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Inflates into this LinearLayout, so root is this view and the children are found
            // with findViewById below.
            final View root = layoutInflater.inflate(R.layout.want_to_read_and_rating_layout, this);

            wtrWidget = (WantToReadWidget) findViewById(R.id.wtr_widget);
            ratingBarLabel = (TextView) findViewById(R.id.ratingLabel);
            ratingBar = (AccessibilityRatingBar) findViewById(R.id.ratingBar);
            ratingBar.enableTapToUndo();
            ratingBar.setClickable(true);
            // A step of 0.1 lets the bar report fractional ratings, which the listener rounds up
            // to whole stars.
            ratingBar.setStepSize(0.1F);

            try {
                // The hosting context is used as navigation listener only when it implements
                // NavigationListener; otherwise the field stays null and the icing dialog is built
                // with null.
                this.navigationListener = (NavigationListener)context;
            } catch (ClassCastException e){
                this.navigationListener = null;

            }

            onRatingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // For downloadable books with the icing dialog turned on, a user rating is not
                    // saved. The bar is reset to currentRating and the iced-rating event is
                    // reported, either after building the dialog the first time or after reshowing
                    // an existing dialog that is hidden; if the dialog is already visible nothing
                    // happens.
                    if (WtrAndRatingWidget.this.book.isDownloadable() &&
                            IcingDialogs.INSTANCE.isIcingDialogEnabled(weblabManager)) {
                        // Create the dialog if it hasn't been initialized yet. If it has been initialized and is
                        // not showing, show it.
                        if (icingDialog == null) {
                            icingDialog = IcingDialogs.createReviewGuidelinesDialog(context,
                                    false,
                                    WtrAndRatingWidget.this.navigationListener);

                            analyticsReporter.reportEvent(pageMetric, "rate_iced_book");
                            ratingBar.setRating(currentRating);
                        } else if (!icingDialog.isShowing()) {
                            icingDialog.show();

                            analyticsReporter.reportEvent(pageMetric, "rate_iced_book");
                            ratingBar.setRating(currentRating);
                        }
                    } else if (WtrAndRatingWidget.this.currentRating != rating) {
                        // A committed rating discards any cached icing dialog, so a later refused
                        // rating builds a fresh one.
                        icingDialog = null;
                        String verb = currentRating == 0 ? "write_rating" : "update_rating";
                        analyticsReporter.trackBookEvent(pageMetric, verb, StringUtils.extractBookId(book.getWebUrl()));
                        WtrAndRatingWidget.this.currentRating = rating;
                        ratingModified((int) Math.ceil(rating));
                    }
                }
            };

            onShelfChangeListener = new WantToReadWidget.ShelfChangeListener() {
                @Override
                public void onShelfChange(@StringRes int newShelfId) {
                    // The old shelf is read before the broadcast check and the hand-off, then
                    // passed along with the requested shelf and the displayed rating rounded up.
                    int oldShelf = wtrWidget.getShelfNameId();
                    reportEvent(analyticsReporter, newShelfId, StringUtils.extractBookId(book.getWebUrl()));
                    sendBroadcastIfShelfChangedToRead(newShelfId);
                    ShelfUtils.updateShelfWithWidget(
                            context,
                            (ActionService) actionService,
                            book,
                            libraryBook,
                            libraryId,
                            amazonId,
                            wtrContainer.getRefToken(),
                            oldShelf,
                            newShelfId,
                            (int) Math.ceil(ratingBar.getRating()),
                            true,
                            WtrAndRatingWidget.this);
                }

                @Override
                public void onClearRating() {
                    // Reports update_rating only when a rating existed, but always runs
                    // ratingModified(0) so the clear reaches the shelf update path.
                    if (currentRating != 0) {
                        int currentShelf = wtrWidget.getShelfNameId();
                        String shelfName = ShelfUtils.shelfNameForId(currentShelf);
                        PageMetric shelfPageMetric = new PageMetricBuilder(shelfName).build();
                        analyticsReporter.trackBookEvent(shelfPageMetric, "update_rating", StringUtils.extractBookId(book.getWebUrl()));
                        currentRating = 0;
                    }
                    ratingModified(0);
                }
            };

            setRatingBarVisibility(layoutRequestsRatingBar);
            wtrWidget.setVisibility(shouldDisplayWtrWidget ? VISIBLE : GONE);

            // Starts locked: touches are intercepted and the rating bar only displays stars until
            // setFieldsForApi unlocks it.
            setTotallyDisabled(true);
            setupStateListAnimator(context, root);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception when constructing:  " + e.getMessage());
        }
    }

    private void ratingModified(final int rating) {
        final int oldShelf = wtrWidget.getShelfNameId();
        int newShelf;
        // A nonzero rating moves the book to the read shelf unless it is already there; for
        // example rating 4 on any other shelf gives newShelf read and updateShelf true, while
        // rating 0 keeps the old shelf and updateShelf false.
        boolean updateShelf = (rating != 0 && oldShelf != R.string.shelf_read);
        if (updateShelf) {
            newShelf = R.string.shelf_read;
        } else {
            newShelf = oldShelf;
        }

        Resources resources = getContext().getResources();
        // The rating is both the plural quantity and the format argument, so 1 and 4 can pick
        // different plural forms of the announced text.
        String plural = resources.getQuantityString(R.plurals.self_set_rating_plural_value,
                rating, rating);
        String accessibilityText = getContext().getString(R.string.shelf_ratingbar_tutorial_review_created, plural);
        // After the announcement finishes, accessibility focus returns to the rating bar.
        AccessibilityUtils.announce(getContext(), accessibilityText, new AccessibilityUtils.DoneCallback() {
            @Override
            public void onDone() {
                ViewFinder.requestAccessibilityFocus(ratingBar);
            }
        });

        // Only an automatic move to read is reported as a shelf event.
        if (updateShelf) {
            reportEvent(analyticsReporter, newShelf, StringUtils.extractBookId(book.getWebUrl()));
        }
        // Runs before the hand-off and reads the shelf the widget currently shows as the old
        // shelf.
        sendBroadcastIfShelfChangedToRead(newShelf);
        ShelfUtils.updateShelfWithWidget(
                getContext(),
                (ActionService) actionService,
                book,
                libraryBook,
                libraryId,
                amazonId,
                wtrContainer.getRefToken(),
                wtrWidget.getShelfNameId(),
                newShelf,
                rating,
                updateShelf,
                this);
    }

    /** Set rating bar visibility to true or false    */
    private void setRatingBarVisibility(boolean shouldSetVisible) {
        int visibilitySetting = shouldSetVisible ? VISIBLE : GONE;
        ratingBar.setVisibility(visibilitySetting);
        ratingBarLabel.setVisibility(visibilitySetting);
    }

    /** Sets the widget to have it's StateListAnimator if it's available */
    private void setupStateListAnimator(Context context, View root) {
        StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.book_item_elevation);
        if (stateListAnimator != null) {
            root.setStateListAnimator(stateListAnimator);
        }
    }

    /** Update the star rating display without notifying the rating change listener */
    private void updateRatingBar(int rating) {
        // Detaching the listener keeps this programmatic setRating from being taken as a user
        // rating, which would report analytics and start a shelf update; the listener is then
        // attached in every case.
        ratingBar.setOnRatingBarChangeListener(null);
        currentRating = rating;
        ratingBar.setRating(currentRating);
        ratingBar.setOnRatingBarChangeListener(onRatingBarChangeListener);
    }

    /** Update the star rating with a new underlying rating */
    private void updateRatingWidget(int rating) {
        updateRatingBar(rating);
        // A zero rating shows the rate-the-book prompt as both label and content description; any
        // other value shows the your-rating label and a spoken description with the star count.
        if (rating != 0) {
            ratingBarLabel.setText(getResources().getString(R.string.widget_your_rating_label_text));
            Resources resources = getContext().getResources();
            String plural = resources.getQuantityString(R.plurals.self_set_rating_plural_value, rating, rating);
            String ratingDescription = getContext().getString(R.string.self_set_rating_content_description, plural);
            ratingBar.setContentDescription(ratingDescription);
        } else {
            String ratingText = getResources().getString(R.string.widget_rate_the_book_label_text);
            ratingBarLabel.setText(ratingText);
            ratingBar.setContentDescription(ratingText);
        }
        AccessibilityUtils.setAccessibilityDescription(ratingBar, getContext().getString(R.string.book_rating_bar_accessibility_description_2));
    }

    /** Update the shelf name and user rating stored in the container */
    private void updateWtrContainer(String shelf, int rating) {
        // Does nothing before setFieldsForApi supplies a container.
        if (wtrContainer != null) {
            wtrContainer.setShelfName(shelf);
            wtrContainer.setUserRating(rating);
        }
    }

    @SuppressWarnings({"SameParameterValue", "unused"})
    public void configureWtrButtonRatingBar(boolean displayWtrButton, boolean displayRatingBar) {
        wtrWidget.setVisibility(displayWtrButton ? View.VISIBLE : View.GONE);
        ratingBar.setVisibility(displayRatingBar ? View.VISIBLE : View.GONE);
        ratingBarLabel.setVisibility(displayRatingBar ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unused")
    public void enableRemoveFromShelf(boolean allowRemoval) {
        this.supportRemoveFromShelf = allowRemoval;
    }

    public Book getBook() {
        return book;
    }

    public TextView getRatingBarLabel() {
        return ratingBarLabel;
    }

    public WtrContainer getWtrContainer() {
        return wtrContainer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver is registered on attach and removed on detach with the same context, so
        // shelf broadcasts are heard only while the view is in a window; context is cleared on
        // detach.
        context = getContext();
        LocalBroadcastManager.getInstance(this.context).registerReceiver(exclusiveShelfUpdateReceiver, new IntentFilter("exclusive_shelf_update"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(exclusiveShelfUpdateReceiver);
        context = null;
    }

    /** Override (and toss) most touch events if the widget is disabled    */
    @Override
    public boolean onInterceptTouchEvent(@SuppressWarnings("NullableProblems") MotionEvent ev) {
        // Returning true while locked routes touches to this view instead of the rating bar and
        // shelf button.
        return totallyDisabled;
    }

    public void removeInteractionListener() {
        wtrWidget.setInteractionListener(null);
    }

    /** Sends local broadcast if the shelf is changed from currently-reading to read */
    @VisibleForTesting
    boolean sendBroadcastIfShelfChangedToRead(int shelfNameId){
        // Returns true and broadcasts the book's work id only for a move from currently-reading to
        // read; any other pair, including read to read, returns false.
        String oldShelfName = ShelfUtils.shelfNameForId(wtrWidget.getShelfNameId());
        String newShelfName = ShelfUtils.shelfNameForId(shelfNameId);
        if("currently-reading".equals(oldShelfName) && "read".equals(newShelfName)){
            Map<String,String> eventMap = new HashMap<>();
            eventMap.put("work_id", book.getWorkId());
            BroadcastHelper.sendBroadcast(this.context, "com.selvivo.kindle.book_shelved_as_read", eventMap);
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Children are null-checked because init may not have assigned them, for instance when it
        // failed.
        if(null!= this.ratingBar) {
            this.ratingBar.setEnabled(enabled);
        }
        if(null!= this.wtrWidget) {
            this.wtrWidget.setEnabled(enabled);
        }
    }

    /**
     * Must be called before user interaction: it stores the services and book data, wires the
     * shelf listener, and ends by unlocking the widget. The book must be non-null; assetId is kept
     * as libraryId, and the analyticsName argument goes only to the shelf button.
     */
    public void setFieldsForApi(ActionTaskService actionService, AnalyticsReporter analyticsReporter, String amazonId, String assetId, Book book, LibraryBook libraryBook, WtrContainer wtrContainer, String analyticsName) {
        this.actionService = actionService;
        this.analyticsReporter = analyticsReporter;
        this.amazonId = amazonId;
        this.libraryId = assetId;
        this.book = book;
        this.libraryBook = libraryBook;
        this.wtrContainer = wtrContainer;
        setEnabled(true);
        wtrWidget.setShelfChangeListener(onShelfChangeListener);
        wtrWidget.setData(book, wtrContainer, analyticsName);
        // Available books have their rating bar hidden and get no rating listener here; others get
        // the listener attached.
        if (book.isAvailable()) {
            setRatingBarVisibility(false);
        } else {
            ratingBar.setOnRatingBarChangeListener(onRatingBarChangeListener);
        }
        setTotallyDisabled(false);
    }

    @SuppressWarnings("unused")
    public void setInteractionListener(InteractionListener listener) {
        wtrWidget.setInteractionListener(listener);
    }

    public void setTotallyDisabled(boolean totallyDisabled) {
        this.totallyDisabled = totallyDisabled;
        // An indicator rating bar shows stars but ignores input, matching the intercepted touches
        // while locked.
        ratingBar.setIsIndicator(totallyDisabled);
        wtrWidget.setEnabled(!totallyDisabled);
    }

    @VisibleForTesting
    public void setWeblabManager(WeblabManager weblabManager){
        this.weblabManager = weblabManager;
    }

    public void shelveAsRead() {
        wtrWidget.shelve(R.string.shelf_read);
    }

    public void updateAccessibilityForTutorial() {
        ratingBar.setContentDescription(getContext().getString(R.string.shelf_ratingbar_tutorial_try_to_rate));
    }

    public void updateWidget(String exclusiveShelfName, int ratingStars) {
        updateWtrContainer(exclusiveShelfName, ratingStars);

        // A name that maps to shelf id 0 is shown as unshelved with zero stars, though the
        // container still stores the given rating.
        if (ShelfUtils.getShelfIdForName(exclusiveShelfName) == 0) {
            wtrWidget.setToUnshelved();
            updateRatingWidget(0);
        } else {
            wtrWidget.setToShelved(exclusiveShelfName, ratingStars, supportRemoveFromShelf);
            updateRatingWidget(ratingStars);
        }
        // The page metric is rebuilt from the shelf the button now shows, for the rating
        // listener's analytics.
        analyticsName = ShelfUtils.shelfNameForId(wtrWidget.getShelfNameId());
        pageMetric = new PageMetricBuilder(analyticsName).build();
    }
}
