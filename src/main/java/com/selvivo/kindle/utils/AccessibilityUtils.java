package com.selvivo.kindle.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.NoContextArrayAdapter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Helper functions for Android accessibility features.
 */
public final class AccessibilityUtils {

    private static final Log LOG = new Log(AccessibilityUtils.class.getSimpleName());
    private static final int VIEW_POSITION_OFFSET = 2;

    private AccessibilityUtils() {}

    /**
     * Callback interface for when the alert UI is dismissed.
     */
    public interface Callback {
        /**
         * Called when the alert UI is dismissed.
         */
        void onDone();
    }

    /**
     * Used to respond to accessibility events being sent to a given view.
     */
    public interface AccessibilityFocusInListener {
        /**
         * Called when an accessibility event is sent to a view
         * @param position The position on the listview of the view that was moused over for an event.
         */
        void onFocusIn(int position);
    }

    /**
     * Checks if accessibility is enabled
     *
     * @return {@code true} when accessibility is enabled
     */
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(
                Context.ACCESSIBILITY_SERVICE);
        // Accessibility counts as enabled only when touch exploration is also on, so a service
        // running without explore-by-touch returns false. A null manager also gives false.
        return am != null && am.isEnabled() && am.isTouchExplorationEnabled();
    }

    /**
     * Shows an alert dialog if accessibility is enabled
     */
    public static void alert(@NonNull Context context, String message) {
        alert(context, message, null);
    }

    /**
     * Does nothing at all when accessibility is off, and the callback is then never called. When
     * shown, the callback runs on any dismissal, whether by the OK button, back or an outside tap.
     */
    public static void alert(@NonNull Context context, String message, final Callback callback) {
        if (isAccessibilityEnabled(context)) {
            AlertDialog.Builder builder = GoodDialogBuilderFactory.makeDialogBuilder(context);
            builder.setMessage(message)
                    .setNeutralButton(R.string.ok, null)
                    .setCancelable(true);
            if (callback != null) {
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        callback.onDone();
                    }
                });
            }
            builder.show();
        }
    }



    /**
     * Sets a content description for describing the entity as links.
     * This is necessary because separate words in the same link have the same
     * entity, however adding the "entity $updateStringComponents" suffix makes
     * a link's words seem like separate entities to the accessibility service.
     */
    public static void setContentDescriptionAsLink(@NonNull View view, @Nullable CharSequence updateStringComponents) {
        setContentDescriptionAsEntity(view, R.string.link_suffix_accessibility, updateStringComponents);
    }

    public static void setContentDescriptionAsLink(@NonNull View view, @Nullable CharSequence updateStringComponents, int clickableSpanCount) {
        // Counts of 0 and 1 both take the single-link wording; only two or more links get the
        // counted format.
        if (clickableSpanCount < 2) {
            setContentDescriptionAsEntity(view, R.string.link_suffix_accessibility, updateStringComponents);
        }
        else {
            // The counted format is applied with no check for a suffix already present, unlike the
            // single-entity path, so calling it twice on the same text can repeat the suffix.
            String accessibilityString = String.format(view.getContext().getString(R.string.link_suffix_count_accessibility),
                    updateStringComponents, clickableSpanCount);
            view.setContentDescription(accessibilityString);
        }
    }

    /** The accessible text of a view is its content description. */
    public static void setAccessibleText(@NonNull View view, @Nullable CharSequence text) {
        view.setContentDescription(text);
    }

    public static void setContentDescriptionAsButton(@NonNull View view, @Nullable CharSequence updateStringComponents) {
        setContentDescriptionAsEntity(view, R.string.button_suffix_accessibility, updateStringComponents);
    }

    public static void setContentDescriptionAsCheckableItem(@NonNull View view, @Nullable CharSequence itemText,
                                                     boolean isChecked) {
        @StringRes int suffix = isChecked ? R.string.checkable_list_item_selected_accessibility
                : R.string.checkable_list_item_unselected_accessibility;
        setContentDescriptionAsEntity(view, suffix, itemText);
    }

    private static void setContentDescriptionAsEntity(@NonNull View view, @StringRes int contentEntitySuffix,
                                               @Nullable CharSequence entityName) {
        // A null or empty entity name leaves the existing content description unchanged rather
        // than clearing it.
        if (view != null && !TextUtils.isEmpty(entityName)) {
            if (view.getContext() != null) {
                String accessibilityString = view.getContext().getString(contentEntitySuffix);
                // Formatting the suffix with an empty argument gives the bare suffix text. If the
                // name already holds it, the suffix is not appended a second time, which keeps
                // repeat calls from stacking suffixes.
                boolean isAccessibilityStringAlreadySet = entityName.toString().contains(String.format(accessibilityString, ""));
                if (!isAccessibilityStringAlreadySet) {
                    view.setContentDescription(String.format(accessibilityString, entityName));
                }
            }
        }
    }

    /**
     * Sets an AccessibilityDelegate on this view that will implement the onFocusIn() method of a passed
     * in AccessibilityFocusInListener when an accessibility event occurs on the given view.
     * @param accessibilityFocusInListener The AccessibilityFocusInListener to respond to an accessibility event occurring.
     * @param position The position of the view in a listview.
     */
    public static void addAccessibilityFocusInDelegate(@NonNull Context context, final View view,
                                                       final AccessibilityFocusInListener accessibilityFocusInListener, final int position) {
        // The delegate is installed only while accessibility is enabled, so a view bound while it
        // was off gets no focus callbacks until it is bound again.
        if (isAccessibilityEnabled(context)) {
            View.AccessibilityDelegate delegate = new View.AccessibilityDelegate() {
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    if (accessibilityFocusInListener != null) {
                        // Only the accessibility-focused event reports the position; every other
                        // event type is still forwarded below.
                        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                            accessibilityFocusInListener.onFocusIn(position);
                        }
                    }
                    // This sends a freshly obtained event of the same type instead of calling the
                    // superclass, so the event reaches the view without the default delegate's
                    // handling.
                    view.sendAccessibilityEventUnchecked(AccessibilityEvent.obtain(eventType));
                }
            };
            view.setAccessibilityDelegate(delegate);
        }

    }

    /**
     * Recursively adds accessibility focus delegates to a ViewGroup
     * @param viewGroup a ViewGroup, e.g. a RelativeLayout, in which the listView items will be added
     */
    public static void addAccessibilityFocusInDelegate(@NonNull Context context, final ViewGroup viewGroup,
                    final AccessibilityFocusInListener accessibilityFocusInListener, final int position) {
        // The same position is given to every leaf view in the tree, so focusing any child of a
        // list row reports that row's position. The ViewGroup itself gets no delegate, only its
        // leaf descendants.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof ViewGroup) {
                addAccessibilityFocusInDelegate(context, (ViewGroup) v, accessibilityFocusInListener, position);
            } else {
                addAccessibilityFocusInDelegate(context, v, accessibilityFocusInListener, position);
            }
        }
    }

    /**
     * For a given adapter, scroll by one element in this screen reader behavior:
     * swipe right: move to the next view, even if the view is cut off
     * swipe left: move to the previous view. If the previous view is cut off: the top will be adjusted.
     * @param adapter the adapter of the listView
     * @param pageAfterEnding If true, will scroll the list view to have a page forward at the end of the list for the screenReader to land on
     */
    public static void handleListViewScroll(@NonNull ListView listView, NoContextArrayAdapter<?> adapter, int previousPosition, int selection, boolean pageAfterEnding) {
        // Moving forward: VIEW_POSITION_OFFSET is 2, so with selection 5 the list scrolls only
        // when position 7 is the last one visible. Position 6 then counts as partly cut off, and 6
        // is pulled to the top.
        if (previousPosition < selection && listView.getLastVisiblePosition() == selection + VIEW_POSITION_OFFSET) {
            // scroll one item when we can see a view that comes after the next
            // (this is a view that is partially not visible)
            if (!pageAfterEnding || selection != adapter.getCount()) {
                listView.smoothScrollToPositionFromTop(selection + 1, 0);
            }
        } else if (previousPosition != selection && selection > 0 && listView.getFirstVisiblePosition() == selection) {
            listView.smoothScrollToPosition(selection - 1);
        }
    }


    /**
     * Attempts to resolve all ClickableSpans of textView
     */
    public static void handleViewClickSpansAccessibility(@NonNull final TextView textView, String title) {
        final ClickableSpan[] spans = getClickableSpans(textView);

        // With one span, a click on the view fires that span directly. With several, a chooser
        // dialog opens. With accessibility off or no clickable spans, touch handling goes back to the
        // link movement listener. The movement method is set in all cases.
        if (isAccessibilityEnabled(textView.getContext()) && spans != null && spans.length > 0) {
            if (spans.length == 1) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        spans[0].onClick(view);
                    }
                });
            } else {
                textView.setOnClickListener(new AccessibilityClickListener(textView, title));
            }
        } else {
            textView.setOnTouchListener(UiUtils.getLinkMovementListener());
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static ClickableSpan[] getClickableSpans(@NonNull TextView textView) {
        CharSequence text = textView.getText();
        ClickableSpan[] spans;
        // Only SpannableString and SpannedString are read; any other text type,
        // SpannableStringBuilder included, returns null and logs a warning.
        if (text instanceof SpannableString) {
            spans = ((SpannableString) text).getSpans(0, textView.length(), ClickableSpan.class);
        } else if (text instanceof SpannedString) {
            spans = ((SpannedString) text).getSpans(0, textView.length(), ClickableSpan.class);
        } else {
            LOG.w(DataClassification.NONE, false,
                    "accessibility textView text is not instance of SpannableStringInternal");
            spans = null;
        }
        return spans;
    }

    /** The number of links (clickable spans) in the text view's text. */
    public static int getLinkSpans(@NonNull TextView textView) {
        return getClickableSpanCount(textView);
    }

    /**
     * Describes the text view as its links and lets them be reached with accessibility on (see
     * handleViewClickSpansAccessibility).
     */
    public static void enableLinkNavigation(@NonNull TextView textView, @Nullable CharSequence text, int linkCount) {
        setContentDescriptionAsLink(textView, text, linkCount);
        handleViewClickSpansAccessibility(textView, text == null ? null : text.toString());
    }

    /** Drops the listeners enableLinkNavigation set. */
    public static void disableLinkNavigation(@NonNull TextView textView) {
        textView.setOnClickListener(null);
        textView.setOnTouchListener(null);
    }

    /** Labels the view's click action with the hint that accessibility services read out. */
    public static void setUsageHint(@NonNull View view, @Nullable CharSequence hint) {
        ViewCompat.replaceAccessibilityAction(view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                hint, null);
    }

    public static void setButtonDescription(@NonNull View view, @Nullable CharSequence text) {
        setContentDescriptionAsButton(view, text);
    }

    public static void setLinkDescription(@NonNull View view, @Nullable CharSequence text) {
        setContentDescriptionAsLink(view, text);
    }

    /**
     * Gets the number of clickable spans for the given TextView.
     * Returns 0 if the text is not spanned.
     */
    public static int getClickableSpanCount(@NonNull TextView textView) {
        ClickableSpan[] spans = getClickableSpans(textView);
        return spans == null ? 0 : spans.length;
    }

    /**
     * Span text and span lists are built again on every click, so the dialog always matches the
     * text view's current content.
     */
    private static class AccessibilityClickListener implements View.OnClickListener {

        private final TextView textView;
        private final String dialogTitle;
        private List<String> spanText;
        private List<ClickableSpan> clickableSpans;

        public AccessibilityClickListener(TextView textView, String title) {
            this.textView = textView;
            this.dialogTitle = title;
        }

        /**
         * Retrieves ClickableSpan array from a textView and builds out textList and clickableSpanList
         * with corresponding text and clickableSpan objects
         */
        private void generateSpanList() {
            final CharSequence text = textView.getText();
            // For unspanned text the lists are left as they were, null on a first click, which
            // onClick then passes on to the adapter.
            if (!(text instanceof SpannableString) && !(text instanceof SpannedString)) {
                LOG.w(DataClassification.NONE, false,
                        "accessibility textView text is not instance of SpannableStringInternal");
                return;
            }

            spanText = new ArrayList<>();
            clickableSpans = new ArrayList<>();

            final ClickableSpan[] spans = getClickableSpans(textView);

            if (text instanceof SpannableString) {
                final SpannableString span = (SpannableString) text;
                for (ClickableSpan clickableSpan : spans) {
                    final int clickableSpanStart = span.getSpanStart(clickableSpan);
                    final int clickableSpanEnd = span.getSpanEnd(clickableSpan);
                    // Each label is added together with its span, so list index i in the dialog
                    // maps to clickableSpans index i.
                    spanText.add(text.subSequence(clickableSpanStart, clickableSpanEnd).toString());
                    clickableSpans.add(clickableSpan);
                }
            }
            else {  // charSequence instanceof SpannedString
                final SpannedString span = (SpannedString) text;
                for (ClickableSpan clickableSpan : spans) {
                    final int clickableSpanStart = span.getSpanStart(clickableSpan);
                    final int clickableSpanEnd = span.getSpanEnd(clickableSpan);
                    spanText.add(text.subSequence(clickableSpanStart, clickableSpanEnd).toString());
                    clickableSpans.add(clickableSpan);
                }
            }

        }

        @Override
        public void onClick(View view) {
            generateSpanList();

            final ListView clickSpanListView = (ListView) LayoutInflater.from(textView.getContext())
                                                    .inflate(R.layout.standard_grok_list, null);
            final ArrayAdapter clickSpanAdapter = new ArrayAdapter(
                    textView.getContext(), android.R.layout.simple_list_item_1, spanText);
            clickSpanListView.setAdapter(clickSpanAdapter);
            final AlertDialog builder = new AlertDialog.Builder(textView.getContext())
                    .setView(clickSpanListView)
                    .setNegativeButton(R.string.cancel, null)
                    .setTitle(dialogTitle)
                    .create();
            clickSpanListView.setOnItemClickListener((parent, clickView, position, id) -> {
                ClickableSpan clickableSpan = clickableSpans.get(position);
                clickableSpan.onClick(textView);
                // The span is invoked with the text view, not the list row, as its widget, before
                // the dialog is dismissed.
                builder.dismiss();
            });
            builder.show();
        }
    }

    public static Calendar getCalendar() {
        // The calendar uses the application's configured locale, not the JVM default.
        return Calendar.getInstance(MyApplication.getInstance().getResources().getConfiguration().locale);
    }
    /**
     * Callback run once an announcement dialog is dismissed.
     */
    public interface DoneCallback extends Callback {
    }

    /**
     * Reads the text out through the accessibility service, when one is on.
     */
    public static void announce(@NonNull View view, @Nullable CharSequence text) {
        if (view != null && !TextUtils.isEmpty(text) && isAccessibilityEnabled(view.getContext())) {
            view.announceForAccessibility(text);
        }
    }

    /**
     * Shows the message as an accessibility alert; the callback runs when it is dismissed.
     */
    public static void announce(@NonNull Context context, String message, final Callback callback) {
        alert(context, message, callback);
    }

    public static void showAccessibleDialog(@NonNull Context context, String message, final Callback callback) {
        alert(context, message, callback);
    }

    public static void setContentDescription(@Nullable View view, @Nullable CharSequence description) {
        if (view != null) {
            view.setContentDescription(description);
        }
    }

    /**
     * Names the click action of the view for the accessibility service.
     */
    public static void setActionLabel(@Nullable View view, @Nullable CharSequence label) {
        if (view != null && !TextUtils.isEmpty(label)) {
            ViewCompat.replaceAccessibilityAction(view,
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, label, null);
        }
    }

    public static void setCheckableDescription(@NonNull View view, @Nullable CharSequence itemText, boolean isChecked) {
        setContentDescriptionAsCheckableItem(view, itemText, isChecked);
    }

    public static void setSelectedDescription(@NonNull View view, @Nullable CharSequence itemText, boolean isSelected) {
        setContentDescriptionAsCheckableItem(view, itemText, isSelected);
    }

    public static void setAccessibilityText(@NonNull View view, @Nullable CharSequence text) {
        setContentDescriptionAsButton(view, text);
    }

    public static void setTitleDescription(@Nullable View view, @Nullable CharSequence title) {
        app.common2.AccessibilitySpanUtils.setTitleDescription(view, title);
    }

    /**
     * Gives the view a hint the accessibility service reads after its content description.
     */
    public static void setAccessibilityDescription(@Nullable View view, @Nullable final CharSequence hint) {
        if (view == null) {
            return;
        }
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHintText(hint);
            }
        });
    }
}
