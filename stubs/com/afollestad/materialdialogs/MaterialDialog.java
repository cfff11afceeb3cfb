// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.7.x, not served by Maven Central): a plain dialog with title, message or list or custom view, progress and up to three buttons; only the members the app calls.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds the dialog in code as a plain vertical LinearLayout of stock TextView, ProgressBar,
 * ListView and Button widgets, unlike the library, which inflates its own themed Material layouts.
 */
public class MaterialDialog extends Dialog {

    /** Thrown by show() when the window cannot be added (e.g. the activity is gone). */
    public static class DialogException extends WindowManager.BadTokenException {
        public DialogException(String message) {
            super(message);
        }
    }

    /** Told which button was pressed; the dialog then closes if autoDismiss. */
    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }

        public void onNeutral(MaterialDialog dialog) {
        }
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence neutralText;
        protected CharSequence negativeText;
        protected ButtonCallback callback;
        protected ListAdapter adapter;
        protected DialogInterface.OnCancelListener cancelListener;
        protected DialogInterface.OnDismissListener dismissListener;
        protected boolean cancelable = true;
        protected View customView;
        protected boolean wrapCustomViewInScroll;
        protected boolean autoDismiss = true;
        protected boolean showProgress;
        protected boolean indeterminateProgress;
        protected int progressMax;
        protected int positiveColor;
        protected int neutralColor;
        protected int negativeColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) { this.title = title; return this; }
        public Builder title(int titleRes) { return title(context.getText(titleRes)); }
        public Builder content(CharSequence content) { this.content = content; return this; }
        public Builder content(int contentRes) { return content(context.getText(contentRes)); }
        public Builder positiveText(CharSequence text) { positiveText = text; return this; }
        public Builder positiveText(int textRes) { return positiveText(context.getText(textRes)); }
        public Builder neutralText(CharSequence text) { neutralText = text; return this; }
        public Builder neutralText(int textRes) { return neutralText(context.getText(textRes)); }
        public Builder negativeText(CharSequence text) { negativeText = text; return this; }
        public Builder negativeText(int textRes) { return negativeText(context.getText(textRes)); }
        public Builder positiveColorRes(int colorRes) { positiveColor = context.getColor(colorRes); return this; }
        public Builder neutralColorRes(int colorRes) { neutralColor = context.getColor(colorRes); return this; }
        public Builder negativeColorRes(int colorRes) { negativeColor = context.getColor(colorRes); return this; }
        public Builder callback(ButtonCallback callback) { this.callback = callback; return this; }
        public Builder adapter(ListAdapter adapter) { this.adapter = adapter; return this; }
        public Builder cancelListener(DialogInterface.OnCancelListener listener) { cancelListener = listener; return this; }
        public Builder dismissListener(DialogInterface.OnDismissListener listener) { dismissListener = listener; return this; }
        public Builder cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder autoDismiss(boolean autoDismiss) { this.autoDismiss = autoDismiss; return this; }

        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            showProgress = true;
            indeterminateProgress = indeterminate;
            progressMax = max;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    private final Builder builder;
    private ListView listView;
    private final Button[] buttons = new Button[3];

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setOnCancelListener(builder.cancelListener);
        setOnDismissListener(builder.dismissListener);

        Context context = builder.context;
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        if (builder.title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(builder.title);
            titleView.setTextSize(20);
            root.addView(titleView);
        }
        if (builder.showProgress) {
            // The default ProgressBar style is an indeterminate-only spinner, so
            // setIndeterminate(false) and setMax change nothing on screen here, whereas the
            // library shows a horizontal bar for a determinate progress dialog.
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(builder.indeterminateProgress);
            if (!builder.indeterminateProgress) {
                progressBar.setMax(builder.progressMax);
            }
            root.addView(progressBar);
        }
        if (builder.content != null) {
            TextView contentView = new TextView(context);
            contentView.setText(builder.content);
            root.addView(contentView);
        }
        if (builder.adapter != null) {
            listView = new ListView(context);
            listView.setAdapter(builder.adapter);
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (builder.customView != null) {
            if (builder.wrapCustomViewInScroll) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(builder.customView);
                root.addView(scrollView);
            } else {
                root.addView(builder.customView);
            }
        }

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.END);
        addButton(buttonRow, DialogAction.NEUTRAL, builder.neutralText, builder.neutralColor);
        addButton(buttonRow, DialogAction.NEGATIVE, builder.negativeText, builder.negativeColor);
        addButton(buttonRow, DialogAction.POSITIVE, builder.positiveText, builder.positiveColor);
        root.addView(buttonRow);

        setContentView(root);
    }

    private void addButton(LinearLayout row, final DialogAction action, CharSequence text, int color) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.callback != null) {
                    switch (action) {
                        case POSITIVE:
                            builder.callback.onPositive(MaterialDialog.this);
                            break;
                        case NEGATIVE:
                            builder.callback.onNegative(MaterialDialog.this);
                            break;
                        default:
                            builder.callback.onNeutral(MaterialDialog.this);
                            break;
                    }
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            }
        });
        buttons[action.ordinal()] = button;
        row.addView(button);
    }

    /** The list shown for an adapter, or null. */
    public ListView getListView() {
        return listView;
    }

    /** The button for action, or null when the dialog has none. */
    public View getActionButton(DialogAction action) {
        return buttons[action.ordinal()];
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            throw new DialogException("Bad window token, you cannot show a dialog before an Activity is created or after it's hidden.");
        }
    }
}
