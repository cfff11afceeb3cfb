/*
 * Wraps the third-party MaterialDialog with a builder that has setter-style method names, gives
 * every button the same themed color, and lets callers react to list item taps. The caller
 * configures a GrandDialog.Builder, and build() or show() then creates the dialog. During build()
 * the builder applies progress settings and button colors, constructs the dialog, attaches an item
 * click listener to its list, and sets the touch-outside behavior. ButtonCallback and
 * OnItemClickCallback pass the dialog back typed as GrandDialog. The nested adapters apply the
 * Roboto font helper to each list row they create.
 */
package com.selvivo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selvivo.R;

import java.util.List;
import java.util.Map;

/**
 * Wrapper for {@link MaterialDialog} with builder setters, themed button colors and item click handling.
 */
public class GrandDialog extends MaterialDialog {

    public static final String LOG_TAG = "GrandDialog";

    // Default button strings
    public static final int CANCEL_TEXT_RESOURCE_ID = R.string.button_cancel;
    public static final int RETRY_TEXT_RESOURCE_ID = R.string.button_retry;
    public static final int WIRELESS_SETTINGS_TEXT_RESOURCE_ID = R.string.button_wireless_settings;
    public static final int OK_TEXT_RESOURCE_ID = R.string.button_ok;
    public static final int YES_TEXT_RESOURCE_ID = R.string.button_yes;
    public static final int CLOSE_TEXT_RESOURCE_ID = R.string.button_close;
    public static final int SUBMIT_TEXT_RESOURCE_ID = R.string.button_submit;
    public static final int SKIP_TEXT_RESOURCE_ID = R.string.button_skip;

    /**
     * Narrower listener types, so that the builder setters only accept listeners declared for
     * GrandDialog; they are still ordinary DialogInterface listeners when handed to the library.
     */
    public static interface OnCancelListener extends DialogInterface.OnCancelListener {
    }

    public static interface OnDismissListener extends DialogInterface.OnDismissListener {
    }


    /**
     * position is the adapter position of the tapped row, passed on unchanged from the ListView.
     */
    public static interface OnItemClickCallback {

        void onItemClick(GrandDialog materialDialog, int position);

    }


    /**
     * Lets subclasses override handlers that receive a GrandDialog instead of a MaterialDialog;
     * the library calls the MaterialDialog overloads below, and each one casts and forwards.
     */
    public static class ButtonCallback extends MaterialDialog.ButtonCallback {

        /**
         * The super call resolves to the base MaterialDialog.ButtonCallback method, not to the
         * override below, so there is no forwarding loop.
         */
        public void onPositive(GrandDialog grandDialog) {
            super.onPositive(grandDialog);
        }

        public void onNegative(GrandDialog grandDialog) {
            super.onNegative(grandDialog);
        }

        public void onNeutral(GrandDialog grandDialog) {
            super.onNeutral(grandDialog);
        }

        /**
         * The cast succeeds for dialogs made by GrandDialog.Builder, because that is the only
         * place the private constructor is reached.
         */
        @Override
        public void onPositive(MaterialDialog materialDialog) {
            onPositive((GrandDialog) materialDialog);
        }

        @Override
        public void onNegative(MaterialDialog materialDialog) {
            onNegative((GrandDialog) materialDialog);
        }

        @Override
        public void onNeutral(MaterialDialog materialDialog) {
            onNeutral((GrandDialog) materialDialog);
        }

    }

    public static class Builder extends MaterialDialog.Builder {

        /**
         * Stays null until setOnItemClickCallback is called; while it is null, build() attaches no
         * item listener.
         */
        protected OnItemClickCallback mOnItemClickCallback;

        /**
         * Boxed, so that null means "leave the dialog's default" and is distinct from an explicit
         * false.
         */
        protected Boolean mCanceledOnTouchOutside;

        /**
         * Null means no progress indicator; otherwise it holds the indeterminate flag, which
         * build() passes to the library together with mProgressMax.
         */
        protected Boolean mProgress;
        protected int mProgressMax;


        public Builder(Activity context) {
            super(context);
        }

        @Override
        public GrandDialog build() {
            // Progress is applied here rather than in setProgress, so the flag and the maximum
            // reach the library in one call just before the dialog is constructed.
            if (mProgress != null) {
                super.progress(mProgress, mProgressMax);
            }

            // These run after every setter, so they replace any button color set earlier through
            // the inherited MaterialDialog.Builder methods.
            super.positiveColorRes(R.color.dialog_button);
            super.neutralColorRes(R.color.dialog_button);
            super.negativeColorRes(R.color.dialog_button);

            GrandDialog materialDialog = new GrandDialog(this);
            // The list view exists only when the dialog has list content, for example after
            // setListAdapter; without it, the item callback is silently not attached.
            ListView listView = materialDialog.getListView();
            if ((mOnItemClickCallback != null) && (listView != null)) {
                // autoDismiss is the inherited builder flag, captured now, so later changes to the
                // builder do not affect this dialog.
                listView.setOnItemClickListener(new OnItemClickListener(materialDialog, this.autoDismiss,
                        mOnItemClickCallback));
            }

            // Applied to the built dialog, not the builder, because the inherited builder offers
            // no matching option.
            if (mCanceledOnTouchOutside != null) {
                materialDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }

            return materialDialog;
        }

        @Override
        public GrandDialog show() {
            GrandDialog materialDialog = build();
            // If showing fails, the error is logged and reported instead of propagated, and the
            // built dialog is still returned, so a caller may hold a dialog that never appeared.
            try {
                materialDialog.show();
            } catch (MaterialDialog.DialogException ex) {
                Log.e(LOG_TAG, "Failed to show dialog", ex);
                ErrorReporter.reportException(ex);
            }
            return materialDialog;
        }

        public GrandDialog.Builder setTitle(CharSequence title) {
            super.title(title);
            return this;
        }

        public GrandDialog.Builder setTitle(int titleResource) {
            super.title(titleResource);
            return this;
        }

        public GrandDialog.Builder setMessage(CharSequence message) {
            super.content(message);
            return this;
        }

        public GrandDialog.Builder setMessage(int messageResource) {
            super.content(messageResource);
            return this;
        }

        public GrandDialog.Builder setPositiveText(CharSequence positiveText) {
            super.positiveText(positiveText);
            return this;
        }

        public GrandDialog.Builder setPositiveText(int positiveTextResource) {
            super.positiveText(positiveTextResource);
            return this;
        }

        public GrandDialog.Builder setNeutralText(CharSequence neutralText) {
            super.neutralText(neutralText);
            return this;
        }

        public GrandDialog.Builder setNeutralText(int neutralTextResource) {
            super.neutralText(neutralTextResource);
            return this;
        }

        public GrandDialog.Builder setNegativeText(CharSequence negativeText) {
            super.negativeText(negativeText);
            return this;
        }

        public GrandDialog.Builder setNegativeText(int negativeTextResource) {
            super.negativeText(negativeTextResource);
            return this;
        }

        public GrandDialog.Builder setButtonCallback(GrandDialog.ButtonCallback buttonCallback) {
            super.callback(buttonCallback);
            return this;
        }

        public GrandDialog.Builder setListAdapter(ListAdapter listAdapter) {
            super.adapter(listAdapter);
            return this;
        }

        public GrandDialog.Builder setOnItemClickCallback(GrandDialog.OnItemClickCallback onItemClickCallback) {
            mOnItemClickCallback = onItemClickCallback;
            return this;
        }

        public GrandDialog.Builder setOnCancelListener(GrandDialog.OnCancelListener cancelListener) {
            super.cancelListener(cancelListener);
            return this;
        }

        public GrandDialog.Builder setCancelable(boolean cancelable) {
            super.cancelable(cancelable);
            return this;
        }

        /**
         * The true flag asks the library to wrap the custom view in a scroll view.
         */
        public GrandDialog.Builder setView(View view) {
            super.customView(view, true);
            return this;
        }

        public GrandDialog.Builder setOnDismissListener(GrandDialog.OnDismissListener dismissListener) {
            super.dismissListener(dismissListener);
            return this;
        }

        /**
         * The argument is stored as the indeterminate flag; nothing reaches the library until
         * build().
         */
        public GrandDialog.Builder setProgress(boolean indeterminate) {
            mProgress = indeterminate;
            return this;
        }

        public GrandDialog.Builder setCanceledOnTouchOutside(boolean canceled) {
            mCanceledOnTouchOutside = canceled;
            return this;
        }

    }


    /**
     * Replaces the library's own list click handling with one that reports only the position and
     * then applies the auto-dismiss setting.
     */
    private static class OnItemClickListener implements AdapterView.OnItemClickListener {

        private GrandDialog mDialog;
        private boolean mAutoDismiss;
        private OnItemClickCallback mCallback;

        public OnItemClickListener(GrandDialog dialog, boolean autoDismiss, OnItemClickCallback callback) {
            this.mDialog = dialog;
            this.mAutoDismiss = autoDismiss;
            this.mCallback = callback;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The callback runs first, so it can still read the dialog's state before an automatic
            // dismiss.
            mCallback.onItemClick(mDialog, position);
            if (mAutoDismiss) {
                mDialog.dismiss();
            }
        }

    }


    /**
     * Maps the DialogInterface BUTTON_* constants onto DialogAction values; any other int returns
     * null.
     */
    public View getActionButton(int whichButton) {
        View materialButton = null;

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                materialButton = this.getActionButton(DialogAction.POSITIVE);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                materialButton = this.getActionButton(DialogAction.NEGATIVE);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                materialButton = this.getActionButton(DialogAction.NEUTRAL);
                break;
        }

        return materialButton;
    }


    /**
     * Private, so instances come only from Builder.build().
     */
    private GrandDialog(GrandDialog.Builder builder) {
        super(builder);
    }


    // override so we can robotocize
    public static class ArrayAdapter<T> extends android.widget.ArrayAdapter<T> {

        /**
         * When true, the adapter inflates mResourceId itself and does not let the base class bind
         * items.
         */
        private boolean mCustom;
        private int mResourceId;


        public ArrayAdapter(Context context, int resource, List<T> objects) {
            this(context, resource, objects, false);
        }

        public ArrayAdapter(Context context, int resource, List<T> objects, boolean custom) {
            // In custom mode 0 is passed as the base resource, because the base class never
            // inflates a row here; the real layout id is kept in mResourceId.
            super(context, custom ? 0 : resource, objects);

            mCustom = custom;
            mResourceId = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View returnView;
            // The font is applied only to newly created rows; a recycled convertView already had
            // it applied when it was first created.
            if (convertView == null) {
                View originalView;
                if (mCustom) {
                    // In custom mode the layout is inflated as it is and the item at position is
                    // not bound into it.
                    originalView = LayoutInflater.from(parent.getContext()).inflate(mResourceId, null);
                } else {
                    originalView = super.getView(position, null, parent);
                }

                RobotoFontManager.robotocize(parent.getContext(), originalView);

                returnView = originalView;
            } else {
                // In custom mode the recycled row is returned unchanged; otherwise the base class
                // rebinds the text for position.
                returnView = mCustom ? convertView : super.getView(position, convertView, parent);
            }
            return returnView;
        }

    }

    // override so we can robotocize
    public static class SimpleAdapter extends android.widget.SimpleAdapter {

        public SimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
                int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Unlike ArrayAdapter above, the font is applied on every call, recycled rows
            // included.
            View view = super.getView(position, convertView, parent);

            RobotoFontManager.robotocize(parent.getContext(), view);

            return view;
        }

    }

}
