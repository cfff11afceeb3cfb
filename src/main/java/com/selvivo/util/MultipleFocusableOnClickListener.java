package com.selvivo.util;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * This class inspects the layout underneath the clicked view and prompts the user with a dialog
 * to select which of the clickable items to click. This will show up for users that
 * use talk back/explore by touch, but is invisible to everyone else.
 */
public class MultipleFocusableOnClickListener implements View.OnClickListener {

    /**
     * This lets each caller decide how a choice of the original view is delivered, for example to
     * an item-click listener instead of a view listener.
     */
    interface ClickCallback {
        void performClickOnOriginalView(View view);
    }

    private final View.OnClickListener mWrappedListener;
    private String mAccessibilityDialogTitle;
    private static final String LOG_TAG = MultipleFocusableOnClickListener.class.getName();

    /** Separator between the text parts of an accessibility event */
	private static final String DEFAULT_SEPARATOR = " ";

    /**
     * This is the description of the row that includes the clicked on view.
     * Each row may include individual spans, star widget.
     */
    private String mRowDescription;

    public MultipleFocusableOnClickListener(View.OnClickListener wrapped, String dialogTitle) {
        // With no row description, the root view falls back to its own accessibility text and then
        // to "event".
        this(wrapped, null, dialogTitle);
    }

    public MultipleFocusableOnClickListener(View.OnClickListener wrapped, String rowDescription, String dialogTitle) {
        // The wrapped listener is required up front because every path through onClick can end up
        // calling it.
        if (wrapped == null) {
            throw new IllegalArgumentException("Wrapped listener is required");
        }
        mAccessibilityDialogTitle = dialogTitle;
        mWrappedListener = wrapped;
        mRowDescription = rowDescription;
    }

    @Override
    final public void onClick(final View v) {
        // If in touch, then click action will just go to wrapped listener.
        // If not in touch (may be in accessible mode) then do a fuller set of possible click items.
        if (v.isInTouchMode()) {
            mWrappedListener.onClick(v);
        } else {
            handleClick(v, mRowDescription, mAccessibilityDialogTitle, new ClickCallback() {
                @Override
                public void performClickOnOriginalView(View view) {
                    mWrappedListener.onClick(view);
                }
            });
        }
    }

    static void handleClick(final View clickedView, String rowDescription, String dialogTitle,
                            final ClickCallback clickCallback) {
        // A LinkedHashMap keeps insertion order, so dialog entries run root view first, then
        // spans, then child views depth-first. Each dialog index therefore matches the key at the
        // same position.
        final LinkedHashMap<Object, CharSequence> clickableDescriptions = new LinkedHashMap<Object, CharSequence>();

        extractClickableItemsFromView(clickedView, clickableDescriptions, true, rowDescription);

        // When only the root view was found there is nothing to choose from, so the click goes
        // straight through without a dialog.
        if (clickableDescriptions.size() <= 1) {
            clickCallback.performClickOnOriginalView(clickedView);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(clickedView.getContext());
        clickedView.getContext().getResources();
        // The array length equals the map size; the copy exists only to fix that size before
        // toArray fills it.
        CharSequence[] items = new CharSequence[clickableDescriptions.values().toArray(
                new CharSequence[clickableDescriptions.size()]).length];
        items = clickableDescriptions.values().toArray(items);
        builder.setTitle(dialogTitle).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The keys are read when the item is selected. The map is captured by the listener
                // and is not changed after the dialog is built, so the order still matches the
                // items.
                final Object[] descriptionKeys = clickableDescriptions.keySet().toArray();
                if (which >= descriptionKeys.length) {
                    Log.e(LOG_TAG, "Selected item that doesn't have a match in the set, which: " + which +
                            ", descriptions: " + descriptionKeys.length);
                    return;
                }
                
                Object itemToClick = descriptionKeys[which];
                // Identity comparison tells the root view apart, so the wrapped listener handles
                // it rather than a plain performClick.
                if (itemToClick == clickedView) {
                    clickCallback.performClickOnOriginalView(clickedView);
                } else {
                    performClick(itemToClick, clickedView);
                }
            }
        });
        builder.show();
    }

    /**
     * This method extracts the clickable items from the view. It traverses the given view and any view groups under it.
     * If there's spannable content, it also adds those entries.
     *
     *
     * @param parentView the view to check for clickable items
     * @param clickableDescriptions the list of items to add the clickable items to
     * @param addUnclickableItems add this view with its description even if it isn't clickable.
     * @param defaultDescription The description to display if there is no default. Should never be null if
     *                           addUnclickableItems is true.
     */
    @TargetApi(15)
	private static void extractClickableItemsFromView(View parentView, HashMap<Object, CharSequence> clickableDescriptions, 
	        boolean addUnclickableItems, String defaultDescription) {

	    // The visibility check comes first, so an invisible view adds neither itself nor any of
	    // its spans or children.
	    if (parentView.getVisibility() != View.VISIBLE) {
            // Ignore invisible views
            return;
        }

	    // Add this view if it is clickable or if unclickable items are requested.
        if (parentView.isClickable() || addUnclickableItems) {
            // Keys are the objects themselves, so adding the same view or span twice leaves a
            // single entry.
            clickableDescriptions.put(parentView, getDisplayedDescription(parentView, addUnclickableItems, defaultDescription));
        }
        
	    // Look through spans that are clickable
        if (parentView instanceof TextView) {
            TextView textView = (TextView) parentView;

            CharSequence text = textView.getText();
            if (text instanceof Spanned) {
                Spanned spannedText = (Spanned) text;
                ClickableSpan[] clickableSpans =
                        spannedText.getSpans(0, spannedText.length(), ClickableSpan.class);

                for (ClickableSpan span : clickableSpans) {
                    int spanStart = spannedText.getSpanStart(span);
                    int spanEnd = spannedText.getSpanEnd(span);
                    // The label is the span's own text, taken from the range it covers.
                    clickableDescriptions.put(span, spannedText.subSequence(spanStart, spanEnd));
                }
            }
        }
        
        if (parentView instanceof ViewGroup) {
            ViewGroup clickGroup = (ViewGroup) parentView;
            int children = clickGroup.getChildCount();
            for (int i = 0; i < children; i++) {
                // Only the root is added unconditionally; descendants are listed only when they
                // are clickable.
                extractClickableItemsFromView(clickGroup.getChildAt(i), clickableDescriptions, false, defaultDescription);
            }
        }
    }

    /**
     * The item is either a View or a ClickableSpan. A span needs the view that holds its text,
     * which is why the parent is passed in.
     */
    private static void performClick(Object item, View parentView) {
        if (item instanceof View) {
            ((View) item).performClick();
        } else if (item instanceof ClickableSpan) {
            ((ClickableSpan) item).onClick(parentView);
        } else {
            Log.e(LOG_TAG, "Did not know how to perform click for item: " + item);
        }
    }

    /**
     * Determines the description of the clickable view.  The description will be the accessibility event text,
     * the contentDescription if it exists, or the provided default. If none exists, the class name is used.
     */
    private static CharSequence getDisplayedDescription(View view, boolean addUnclickableItems, String defaultDescription) {
        // Get the description announced when the item gains focus
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // Both calls are needed to fill the event the same way a screen reader would receive it
        // when the view gains focus.
        view.onInitializeAccessibilityEvent(event);
        view.onPopulateAccessibilityEvent(event);

        CharSequence description = getEventDescription(event);
        // The description is read before recycle because the event is returned to a pool and may
        // be reused.
        event.recycle();

        if (TextUtils.isEmpty(description)) {
            description = view.getContentDescription();
        }

        if (TextUtils.isEmpty(description)) {
            if (addUnclickableItems) {
                if (TextUtils.isEmpty(defaultDescription)) {
                    // This generic label is used only for the root view when it has neither its
                    // own text nor a row description.
                    description = "event";
                } else {
                    description = defaultDescription;
                }
            } else {
                // Fall back to the class name.
                description = view.getClass().getName();
                Log.w(LOG_TAG, "Displaying description using classname. This should be updated to have a content description");
            }
        }
        return description;
    }

    /**
     * Returns an accessibility event's description or the concatenation of all strings for text events.
     */
    private static CharSequence getEventDescription(AccessibilityEvent event) {
        CharSequence description = event.getContentDescription();

        if (!TextUtils.isEmpty(description)) {
            return description;
        }

        final StringBuilder descriptionBuilder = new StringBuilder();
        // Empty text parts are skipped so that no doubled or leading separators appear.
        for (CharSequence eventText : event.getText()) {
            if (TextUtils.isEmpty(eventText)) {
                continue;
            }

            if (descriptionBuilder.length() > 0) {
                descriptionBuilder.append(DEFAULT_SEPARATOR);
            }
            descriptionBuilder.append(eventText);
        }
        return descriptionBuilder;
    }

    /**
     * Retrieves the row description.
     */
    public String getRowDescription() {
        return mRowDescription;
    }

    /**
     * Sets the row description.
     */
    public void setRowDescription(String rowDescription) {
        this.mRowDescription = rowDescription;
    }
}
