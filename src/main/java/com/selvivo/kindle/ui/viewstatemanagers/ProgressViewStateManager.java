/*
 * Adapts a ProgressCallback to the generic state manager by attaching one callback per progress
 * state (loading, success, error, cancel) with no views; each state's callback forwards to the
 * matching ProgressCallback method, and the onX methods hand that state to the base manager's
 * onState. Three reusable ProgressCallback implementations cover common reactions: disabling a
 * view and optionally its click listener, additionally swapping a button's label, and showing an
 * indeterminate ProgressDialog. Callers construct the manager with one of these, call onLoading,
 * then one of onSuccess, onError or onCancel.
 */
package com.selvivo.kindle.ui.viewstatemanagers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

public class ProgressViewStateManager extends BaseViewStateManager<ProgressViewStateManager.State> {

    /**
     * Protected, so outside code drives transitions only through the public onX methods.
     */
    protected enum State {
        LOADING,
        SUCCESS,
        ERROR,
        CANCEL
    }

    /**
     * In each implementation here, onSuccess, onError and onCancel undo what onLoading did.
     */
    public interface ProgressCallback {
        void onLoading();
        void onSuccess();
        void onError();
        void onCancel();
    }

    /**
     * One-stop class that disables a button and changes its text during progress and back when
     * relevant events happen.
     */
    public static class ButtonDisablingProgressCallback extends DisablingProgressCallback {
        /**
         * Captured at construction, so onCancel restores the label that was present before any
         * progress, not the one shown at cancellation.
         */
        private CharSequence originalText;
        private String loadingText;
        private String successText;
        private String errorText;

        /**
         * successText and errorText stay on the button after those events; only cancel restores
         * the original label. No listener is passed up, so the click listener is never toggled.
         */
        public ButtonDisablingProgressCallback(Button button,
                                               String loadingText,
                                               String successText,
                                               String errorText) {
            super(button);
            this.loadingText = loadingText;
            this.successText = successText;
            this.errorText = errorText;
            originalText = button.getText();
        }

        @Override
        public void onCancel() {
            // Calls super first so the button is re-enabled before its label changes.
            super.onCancel();
            ((Button) view).setText(originalText);
        }

        @Override
        public void onError() {
            super.onError();
            ((Button) view).setText(errorText);
        }

        @Override
        public void onLoading() {
            super.onLoading();
            ((Button) view).setText(loadingText);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            ((Button) view).setText(successText);
        }
    }

    /**
     * Simplest of all progress callbacks that disables a button or other view when progress starts,
     * re-enables the button when the progress stops, and optionally disables the click listener
     * during progress.
     */
    public static class DisablingProgressCallback implements ProgressCallback {
        /**
         * Protected so the button subclass can cast it to Button for label changes.
         */
        protected View view;
        /**
         * Optional; when null, the view's click listener is left alone during progress.
         */
        protected View.OnClickListener listener;

        public DisablingProgressCallback(View view) {
            this(view, null);
        }

        public DisablingProgressCallback(View view, View.OnClickListener listener) {
            this.view = view;
            this.listener = listener;
        }

        /**
         * Re-enables the view and, when a listener was given, reattaches it, undoing onLoading.
         */
        private void reset() {
            if (view != null) {
                view.setEnabled(true);
            }
            if (listener != null) {
                view.setOnClickListener(listener);
            }
        }

        @Override
        public void onCancel() {
            reset();
        }

        @Override
        public void onError() {
            reset();
        }

        @Override
        public void onLoading() {
            view.setEnabled(false);
            // The listener is detached only when one was supplied, because reset can restore only
            // that one.
            if (listener != null) {
                view.setOnClickListener(null);
            }
        }

        @Override
        public void onSuccess() {
            reset();
        }

    }

    public static class ProgressDialogProgressCallback implements ProgressCallback {
        /**
         * Must be an Activity, because onSuccess casts it to check isDestroyed.
         */
        private final Context context;
        private final int title;
        private final int message;
        /**
         * Replaced by each onLoading call, so only the latest dialog can be dismissed.
         */
        private ProgressDialog progressDialog;

        public ProgressDialogProgressCallback(Context context, int title, int message) {
            this.context = context;
            this.title = title;
            this.message = message;
        }

        private void dismissDialog() {
            // Reads the field once into a local for the null and showing checks.
            Dialog progressDialog = this.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }

        @Override
        public void onCancel() {
            dismissDialog();
        }

        @Override
        public void onError() {
            dismissDialog();
        }

        @Override
        public void onLoading() {
            Resources resources = context.getResources();
            // A title id of 0 or less yields an empty title; message must be a valid id, since it
            // is always resolved.
            String intro = "";
            if (title > 0) {
                intro = resources.getString(title);
            }
            // The final true makes the dialog indeterminate, a spinner without a percentage.
            progressDialog = ProgressDialog.show(context,
                    intro,
                    resources.getString(message),
                    true);
        }

        @Override
        public void onSuccess() {
            // Skips dismissal when the activity is already destroyed; onError and onCancel dismiss
            // without this check.
            if (!((Activity) context).isDestroyed()) {
                dismissDialog();
            }
        }
    }

    /**
     * Feeds four anonymous callbacks, each forwarding to the matching method of progressCallback,
     * into the private constructor with null views.
     */
    public ProgressViewStateManager(final ProgressCallback progressCallback) {
        this(null, new Callback() {
                    @Override
                    public void call() {
                        progressCallback.onLoading();
                    }
                },
                null, new Callback() {
                    @Override
                    public void call() {
                        progressCallback.onSuccess();
                    }
                },
                null, new Callback() {
                    @Override
                    public void call() {
                        progressCallback.onError();
                    }
                },
                null, new Callback() {
                    @Override
                    public void call() {
                        progressCallback.onCancel();
                    }
                });
            }

    /**
     * Registers all four states; with the public constructor every view is null and only the
     * callbacks do work.
     */
    private ProgressViewStateManager(View loadingView, Callback loadingCb,
                                    View successView, Callback successCb,
                                    View errorView, Callback errorCb,
                                    View cancelView, Callback cancelCb) {
        setState(State.LOADING, loadingView, loadingCb);
        setState(State.SUCCESS, successView, successCb);
        setState(State.ERROR, errorView, errorCb);
        setState(State.CANCEL, cancelView, cancelCb);
    }

    /**
     * Each onX method passes its state to the base manager's onState.
     */
    public void onCancel() {
        super.onState(State.CANCEL);
    }

    public void onError() {
        super.onState(State.ERROR);
    }

    public void onLoading() {
        super.onState(State.LOADING);
    }

    public void onSuccess() {
        super.onState(State.SUCCESS);
    }

}
