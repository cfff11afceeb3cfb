/*
 * Shows a rating bar and a want-to-read toggle for one book and forwards user actions to a
 * WtrRatingNoShelfSelectorAdapter. It redraws from the adapter's shelf, rating and enabled state
 * whenever it attaches, gets an adapter or is told the data changed. The rating bar is disabled
 * while the toggle shows want-to-read as selected. The widget starts disabled until an adapter
 * supplies its enabled state.
 */
package com.selvivo.kindle.ui.widgets.wtr;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.PrivacyWarningDialog;
import app.common2.AccessibilitySpanUtils;
import app.common2.ViewUtils;

import com.amazon.ebook.util.text.LString;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.AccessibilityRatingBar;
import com.selvivo.kindle.ui.widgets.Toast;

/**
 * View that displays a rating bar and a want-to-read toggle, without a shelf selector.
 */
public class WtrRatingNoShelfSelectorWidget extends RelativeLayout {
    /**
     * Null until setAdapter; the rating and toggle listeners use it without a check.
     */
    private WtrRatingNoShelfSelectorAdapter mAdapter;
    private AccessibilityRatingBar ratingBar;
    private TextView shelfCheckable;

    public WtrRatingNoShelfSelectorWidget(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.no_shelf_wtr_widget_horiz);
    }

    /**
     * The inflated layout must contain the wtr_rating_bar and wtr_shelf_checkable views, since
     * both are cast and used right away.
     */
    public WtrRatingNoShelfSelectorWidget(Context context, AttributeSet attrs, int wtr_view_id) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(wtr_view_id, this);

        ratingBar = (AccessibilityRatingBar) findViewById(R.id.wtr_rating_bar);
        ratingBar.enableTapToUndo();

        setupRatingBarChangeListener(ratingBar);
        shelfCheckable = (TextView) ViewUtils.findView(this, R.id.wtr_shelf_checkable);
        setupShelfView(shelfCheckable);
        // Runs only after both views are assigned, because the overriding setEnabled uses them.
        setEnabled(false);
    }

    private void setupRatingBarChangeListener(final AccessibilityRatingBar ratingBar) {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // The float rating is truncated, so 3.5 becomes 3 stars. The chosen rating is
                // announced in a dialog, focus returns to the rating bar when the dialog is
                // dismissed, and then the adapter gets the value.
                final int intRating = (int)rating;
                final String ratingString = getContext().getString(
                                                                   R.string.selected_star_rating,
                                                                   getResources().getQuantityString(R.plurals.star_value, intRating, intRating));
                AccessibilitySpanUtils.DoneCallback onMessageDismissed = new
                        AccessibilitySpanUtils.DoneCallback() {
                    @Override
                    public void onDone() {
                        ViewUtils.requestFocusDelayed(ratingBar);
                    }
                };

                AccessibilitySpanUtils.showMessageDialog(getContext(), ratingString,
                                                         onMessageDismissed);
                mAdapter.onRatingChanged(intRating);
            }
        });
    }

    private void setupShelfView(View view) {
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                PrivacyWarningDialog privacyWarningDialog = new PrivacyWarningDialog(getContext());
                // When a warning is due, shelving waits for the dialog; the listener runs
                // handleShelving for any button it receives.
                if (privacyWarningDialog.shouldShowWarning(getContext())) {
                    privacyWarningDialog.showWarning(
                                                     getContext(),
                                                     new DialogInterface.OnClickListener() {
                                                         @Override
                                                         public void onClick(DialogInterface di, int which) {
                                                             handleShelving();
                                                         }
                                                     }
                    );
                }
                else {
                    handleShelving();
                }
            }

            private void handleShelving() {
                // The selection is flipped first and then read back: selected maps to the
                // want-to-read shelf and unselected to NO_SHELF.
                shelfCheckable.setSelected(!shelfCheckable.isSelected());
                int shelfName = shelfCheckable.isSelected() ?
                        WtrModel.SHELF_WANT_TO_READ : WtrModel.NO_SHELF;
                messageShelfChange(shelfName);
                mAdapter.onShelfChanged(shelfName);
            }
        });
    }

    /**
     * Redraws from the given state. The change listener is removed while the rating is set, so a
     * redraw does not reach adapter.onRatingChanged and send a request.
     */
    private void update(int shelfNameId, int stars) {
        final RatingBar.OnRatingBarChangeListener listener = ratingBar.getOnRatingBarChangeListener();
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(stars);
        ratingBar.setOnRatingBarChangeListener(listener);
        final String selectedStarText;
        if (stars != 0) {
            final String accessibleStarsString =
                    getResources().getQuantityString(R.plurals.star_value, stars, stars);
            selectedStarText = getContext().getString(
                                                      R.string.previous_star_rating, accessibleStarsString);
        }
        else {
            // With no rating, the description invites a rating instead of stating one.
            selectedStarText = getResources().getString(R.string.rate_a_five_star_book);
        }

        ratingBar.setContentDescription(selectedStarText);
        boolean ratingBarEnabled = ratingBar.isEnabled();

        // Can only turn the bar off, never on: it stays disabled while the book is on the
        // want-to-read shelf.
        ratingBar.setEnabled(
                             ratingBarEnabled &&
                                     shelfNameId != WtrModel.SHELF_WANT_TO_READ

        );

        // Without a shelf the toggle still shows the want-to-read label, unselected
        int shelfTextId = shelfNameId != WtrModel.NO_SHELF ? shelfNameId : WtrModel.SHELF_WANT_TO_READ;

        shelfCheckable.setSelected(shelfNameId != WtrModel.NO_SHELF);
        shelfCheckable.setText(shelfTextId);
    }

    /**
     * Only speaks when accessibility touch is on. The shelf value is a string resource id, so it
     * is read as the shelf's display name, and NO_SHELF gives the removed message.
     */
    void messageShelfChange(int shelfName) {
        if (AccessibilitySpanUtils.isAccessibilityTouchEnabled(getContext())) {
            String title = LString.getSafeDisplay(mAdapter.getSimpleBook().getTitle());

            String message;
            if (shelfName != WtrModel.NO_SHELF) {
                message = getContext().getString(R.string.shelf_message,
                                                 title, getContext().getString(shelfName));
            }
            else {
                message = getContext().getString(R.string.shelf_removed_message, title);
            }

            AccessibilitySpanUtils.DoneCallback onDone = new AccessibilitySpanUtils.DoneCallback() {
                @Override
                public void onDone() {
                    ViewUtils.requestFocusDelayed(WtrRatingNoShelfSelectorWidget.this);
                }
            };

            Toast.show(getContext(), message, 1, onDone::onDone);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null) {
            mAdapter.registerView(this);
            // Changes made while detached never reached this view, so it redraws on attach.
            update(mAdapter.getShelfNameId(), mAdapter.getUserRating());
            setEnabled(mAdapter.getEnabled());
        }
    }

    /**
     * Called by the adapter on each model or enabled change; update runs before setEnabled because
     * setEnabled reads the toggle text that update sets.
     */
    void onDataChanged() {
        update(mAdapter.getShelfNameId(), mAdapter.getUserRating());
        setEnabled(mAdapter.getEnabled());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapter != null) {
            mAdapter.unregisterView(this);
        }
    }

    public void setAdapter(WtrRatingNoShelfSelectorAdapter adapter) {
        // Unregisters from the previous adapter so it stops pushing redraws here.
        if (mAdapter != null) {
            mAdapter.unregisterView(this);
        }

        mAdapter = adapter;
        mAdapter.registerView(this);
        update(mAdapter.getShelfNameId(), mAdapter.getUserRating());
        setEnabled(mAdapter.getEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        String wantToReadShelfString = getResources().getString(R.string.want_to_read);
        boolean selectedWantToRead = shelfCheckable.isSelected() && shelfCheckable.getText().
                equals
                        (wantToReadShelfString);
        ratingBar.setEnabled(enabled && !selectedWantToRead);
        shelfCheckable.setEnabled(enabled);
    }
}
