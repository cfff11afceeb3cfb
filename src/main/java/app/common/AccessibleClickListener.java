package app.common;

import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import dialogs.AlertDialogFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * In TouchMode, this acts as a simple delegate.
 * Otherwise, this shows a dialog with all clickable views and lets user choose the one to open.
 *
 */

public class AccessibleClickListener implements OnClickListener {
    private static final String TAG = "D1.f";

    private String title;

    private final OnClickListener wrappedListener;

    private String defaultDescription;

    interface ClickHandler {
        void handle(View view);
    }

    /**
     * @param wrappedListener
     *            listener to delegate to for normal clicks
     * @param title
     *            the title of the dialog
     */
    public AccessibleClickListener(final OnClickListener wrappedListener,
                                   final String title) {
        this(wrappedListener, null, title);
    }

    /**
     * @param wrappedListener
     *            listener to delegate to for normal clicks
     * @param defaultDescription
     *            used when there is no description
     * @param title the title of the dialog
     */
    public AccessibleClickListener(final OnClickListener wrappedListener,
                                   final String defaultDescription, final String title) {
        if (wrappedListener == null) {
            throw new IllegalArgumentException("Wrapped listener is required");
        }
        this.title = title;

        this.wrappedListener = wrappedListener;
        this.defaultDescription = defaultDescription;
    }

    @Override
    public final void onClick(final View v) {
        if (v.isInTouchMode()) {
            wrappedListener.onClick(v);
        } else {
            showDescriptionDialog(v, defaultDescription, title, new ClickHandler() {
                @Override
                public void handle(View view) {
                    wrappedListener.onClick(view);
                }
            });
        }
    }

    /**
     * Package-level entry point that routes a chosen dialog target to the matching click action.
     */
    static void performClick2(Object target, View parent) {
        clickItem(target, parent);
    }

    static OnClickListener getWrappedListener(AccessibleClickListener that) {
        return that.wrappedListener;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * We iterate recursively over the views in this parent view and add them to the map.
     * @param v
     *            the parent view to navigate for visible, clickable children
     * @param writeTarget
     *            the target map for spoken descriptions to click target
     *            descriptions
     */
    private static void collectDescriptions(final View v,
                                            final HashMap<Object, CharSequence> writeTarget, final boolean isRoot,
                                            final String defaultDescr) {
        // Hidden or gone views and their whole subtree are skipped, even the root.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // The root is always listed so the dialog can offer the original click, even when the root
        // is not clickable.
        if (v.isClickable() || isRoot) {
            writeTarget.put(v, describeView(v, isRoot, defaultDescr));
        }

        if (v instanceof TextView) {
            final CharSequence text = ((TextView) v).getText();
            if (text instanceof Spanned) {
                final Spanned spanned = (Spanned) text;

                // Each clickable span becomes its own entry, labelled with the text it covers, so
                // links inside one TextView can be picked one by one.
                for (final ClickableSpan span : spanned.getSpans(0,
                        spanned.length(), ClickableSpan.class)) {
                    writeTarget
                            .put(span, spanned.subSequence(
                                    spanned.getSpanStart(span),
                                    spanned.getSpanEnd(span)));
                }
            }
        }

        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;

            final int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Children are visited depth first in layout order, which fixes the order of
                // entries in the dialog.
                collectDescriptions(group.getChildAt(i), writeTarget, false, defaultDescr);
            }
        }
    }

    /**
     * Look at the context and come up with a reasonable description.
     *
     * @param v
     *            the view to provide a description for
     * @return the description
     */
    private static CharSequence describeView(final View v, boolean isRoot, final String defaultDescr) {
        CharSequence description;

        // A focus event is filled in by the view itself so the label matches what accessibility
        // services would announce.
        AccessibilityEvent event = AccessibilityEvent
                .obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        v.onInitializeAccessibilityEvent(event);
        v.onPopulateAccessibilityEvent(event);
        final CharSequence eventText = extractText(event);
        // The event is recycled only after its text has been copied out.
        event.recycle();

        if (TextUtils.isEmpty(eventText)) {
            description = v.getContentDescription();
        } else {
            description = eventText;
        }

        // Fallback order: event text, then content description, then class name for children, or
        // the supplied default, or "event" for the root.
        if (TextUtils.isEmpty(description)) {
            if (!isRoot) {
                description = v.getClass().getName();
                Log.w(TAG, "Displaying description using classname. This should be updated to have a content description");
            } else if (TextUtils.isEmpty(defaultDescr)) {
                description = "event";
            } else {
                description = defaultDescr;
            }
        }

        return description;
    }

    private static CharSequence extractText(final AccessibilityEvent event) {
        // An explicit content description wins over the event's text parts.
        final CharSequence eventDescr = event.getContentDescription();
        if (!TextUtils.isEmpty(eventDescr)) {
            return eventDescr;
        }

        // Empty parts are skipped, so texts "Open", "" and "book" give "Open book".
        String delimiter = " ";
        final StringBuilder builder = new StringBuilder();
        for (CharSequence text : event.getText()) {
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(delimiter);
            }
            builder.append(text);
        }

        return builder;
    }

    /**
     * Displays a dialog with a list of descriptions contained in the view.
     *
     * @param v
     *            the view to display options for
     * @param description
     *            the default description to use when there is no description
     */
    static void showDescriptionDialog(final View v,
                                      final String description, String title, final ClickHandler clickHandler) {
        // A LinkedHashMap keeps insertion order, so the dialog index matches the key order used
        // when an item is picked.
        final HashMap<Object, CharSequence> descriptions = new LinkedHashMap<>();
        collectDescriptions(v, descriptions, true, description);

        // With only the root, or nothing visible, there is no choice to offer and the click goes
        // straight through.
        if (descriptions.size() <= 1) {
            clickHandler.handle(v);
            return;
        }

        final CharSequence[] array = descriptions.values().toArray(
                new CharSequence[descriptions.size()]);
        v.getContext().getResources();

        AlertDialogFactory.create(v.getContext()).setTitle(title)
                .setItems(array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();

                        // The key set keeps the insertion order of the descriptions.
                        final Object[] keys = descriptions.keySet().toArray();
                        // Guards against an index with no matching key instead of throwing.
                        if (which >= keys.length) {
                            Log.e(TAG,
                                    "Selected item that doesn't have a match in the set, which: "
                                            + which + ", descriptions: "
                                            + keys.length);
                            return;
                        }

                        final Object target = keys[which];
                        // Picking the root runs the wrapped handler; any other entry is clicked
                        // directly.
                        if (target == v) {
                            clickHandler.handle(v);
                        } else {
                            performClick2(target, v);
                        }
                    }
                }).show();
    }

    /**
     * Views are clicked through performClick; spans receive the dialog's source view as their
     * click view.
     */
    private static void clickItem(final Object target, final View eventSource) {
        if (target instanceof View) {
            ((View) target).performClick();
        } else if (target instanceof ClickableSpan) {
            ((ClickableSpan) target).onClick(eventSource);
        } else {
            Log.e(TAG, "Did not know how to perform click for item: "
                    + target);
        }
    }
}
