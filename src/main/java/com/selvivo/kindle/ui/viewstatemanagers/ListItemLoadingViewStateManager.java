/*
 * Drives a list item's loading, content and error views through BaseViewStateManager's
 * LoadingState switching, and adds a configurable error screen. setOnError registers an ERROR
 * callback. When onError runs, that callback inflates the error view if it is still a ViewStub,
 * fills the image, title, message and retry button, and makes the view visible. The retry listener
 * gets the current GoodContainer from whichever of setContainer or setOnError runs later, so the
 * two can be called in either order.
 */
package com.selvivo.kindle.ui.viewstatemanagers;

import logging.Logger;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;

import ads.ViewFinder;

public class ListItemLoadingViewStateManager extends BaseViewStateManager<LoadingState> {
    private static final Logger LOG = new Logger("GR.LILVSM");

    private GoodContainer container;
    private ErrorViewHolder errorViewHolder;
    private ListItemRetryClickListener retryClickListener;
    private Context context;
    /**
     * True once the error ViewStub has been inflated here. While it is true, an ErrorViewHolder
     * passed to setOnError is ignored in favor of the one built from the default IDs.
     * setErrorViewGroup resets it.
     */
    private boolean inflatedViewStub;

    public ListItemLoadingViewStateManager(Context context) {
        this.context = context;
        inflatedViewStub = false;
    }

    public GoodContainer getContainer() {
        return container;
    }

    public View getErrorView() {
        return getStateView(LoadingState.ERROR);
    }

    public void onError() {
        this.onState(LoadingState.ERROR);
    }

    public void onLoaded() {
        this.onState(LoadingState.CONTENT);
    }

    public void onLoading() {
        this.onState(LoadingState.LOADING);
    }

    public void setContainer(GoodContainer container) {
        this.container = container;
        ListItemRetryClickListener.applyContainer(retryClickListener, container);
    }

    /**
     * Swaps in a new error view but keeps any ERROR callback already registered by setOnError, so
     * these two calls can come in either order.
     */
    public void setErrorViewGroup(View view) {
        setState(LoadingState.ERROR, view, getStateCallback(LoadingState.ERROR));
        inflatedViewStub = false;
    }

    public void setLoadingProgressView(View view) {
        setState(LoadingState.LOADING, view);
    }

    public void setMainContent(View view) {
        setState(LoadingState.CONTENT, view);
    }

    public void setOnError(@DrawableRes final int imageResource, final String title, final String message, final ListItemRetryClickListener retryClickListener) {
        setOnError(imageResource, title, message, retryClickListener, null);
    }

    public void setOnError(@DrawableRes final int imageResource, final String title, final String message, final ListItemRetryClickListener retryClickListener, final ErrorViewHolder errorViewHolder) {
        // A holder built for specific IDs does not apply to a stub, which is later inflated and
        // read with the default IDs. So this only warns, and the holder is passed along unchanged.
        if (errorViewHolder != null && getErrorView() instanceof ViewStub) {
            LOG.warn(DataClassification.NONE, false, "Setting ErrorViewHolder, but error view already set to a ViewStub.  ErrorViewHolder will be ignored!");
        }
        ListItemRetryClickListener.applyContainer(retryClickListener, container);
        this.retryClickListener = retryClickListener;

        // Nothing is inflated or filled yet. The work waits until onError runs the ERROR callback,
        // which uses the arguments captured here.
        setOnError(() -> defaultDoError(imageResource, title, message, retryClickListener, errorViewHolder));
    }

    public void setOnError(final Runnable doOnError) {
        setState(LoadingState.ERROR,
                getStateView(LoadingState.ERROR),
                doOnError == null ? null : () -> doOnError.run());
    }

    private void defaultDoError(@DrawableRes final int imageResource,
                                final String title,
                                final String message,
                                final ListItemRetryClickListener retryClickListener,
                                final ErrorViewHolder errorViewHolder) {
        // The base class never makes a ViewStub visible, and it reads the state view before
        // running this callback. So this method inflates the stub itself, re-registers the
        // inflated view as the ERROR view for later switches, and sets it visible.
        View errorView = getErrorView();
        if (errorView instanceof ViewStub) {
            try {
                errorView = ((ViewStub) errorView).inflate();
                inflatedViewStub = true;
            } catch (IllegalStateException e) {
                String fragmentClassName;
                if (context instanceof MainActivity) {
                    fragmentClassName = ((MainActivity) context).getFragmentStrategy().getCurrentFragment().getClass().getName();
                } else if (context instanceof NewUserActivity) {
                    fragmentClassName = ((NewUserActivity) context).getCurrentNuxStepClassName();
                } else {
                    fragmentClassName = context.getClass().getName();
                }
                throw new IllegalStateException("Exception inflating error ViewStub. Fragment name: " + fragmentClassName, e);
            }
            setState(LoadingState.ERROR, errorView, getStateCallback(LoadingState.ERROR));
            if (errorViewHolder != null) {
                LOG.warn(DataClassification.NONE, false, "ErrorViewHolder already set, but error view is a view stub.  Ignoring existing view holder and using default IDs.");
            }
            this.errorViewHolder = new ErrorViewHolder(errorView);
        }

        if (!inflatedViewStub) {
            this.errorViewHolder = errorViewHolder;
        }

        // With no holder, from neither the caller nor a stub inflation, there is nothing to fill,
        // and the error view is not made visible here.
        if (this.errorViewHolder == null) {
            return;
        }

        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }

        // A non-positive image resource hides the image. A positive one shows it, and the message,
        // when given, also serves as its content description.
        if (this.errorViewHolder.image != null) {
            if (imageResource > 0) {
                this.errorViewHolder.image.setVisibility(View.VISIBLE);
                this.errorViewHolder.image.setImageResource(imageResource);
                if (message != null)
                    this.errorViewHolder.image.setContentDescription(message);
            } else {
                this.errorViewHolder.image.setVisibility(View.GONE);
            }
        }

        if (this.errorViewHolder.title != null) {
            if (title != null) {
                this.errorViewHolder.title.setText(title);
                this.errorViewHolder.title.setVisibility(View.VISIBLE);
            } else {
                this.errorViewHolder.title.setText(null);
                this.errorViewHolder.title.setVisibility(View.GONE);
            }
        }

        // The message is replaced only when one is given; otherwise the layout's own text stays.
        if (this.errorViewHolder.message != null && message != null && this.errorViewHolder.message.getText() != null) {
            this.errorViewHolder.message.setText(message);
        }

        // Without a retry listener the button is hidden, so any listener left from an earlier call
        // cannot be tapped.
        if (retryClickListener != null) {
            this.errorViewHolder.retryButton.setOnClickListener(retryClickListener);
            this.errorViewHolder.retryButton.setVisibility(View.VISIBLE);
        } else {
            this.errorViewHolder.retryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Retry handler that can read the GoodContainer that was current when the error was set up or
     * later changed. The container is assigned only through applyContainer, which skips a null
     * listener.
     */
    public abstract static class ListItemRetryClickListener<T extends GoodContainer> implements View.OnClickListener {
        private T container;

        private void setContainer(T container) {
            this.container = container;
        }

        protected T getContainer() {
            return container;
        }

        static void applyContainer(ListItemRetryClickListener listener, GoodContainer container) {
            if (listener != null) {
                listener.setContainer(container);
            }
        }
    }

    private static class ErrorViewHolder {
        private ImageView image;
        private TextView title;
        private TextView message;
        private Button retryButton;

        private ErrorViewHolder(View v) {
            // These are the default IDs, used whenever the error view came from an inflated
            // ViewStub.
            this(v, R.id.error_image, R.id.error_title, R.id.error_message, R.id.button_retry);
        }

        private ErrorViewHolder(View v, int imageViewId, int titleId, int messageId, int buttonId) {
            image = (ImageView) ViewFinder.findView(v, imageViewId);
            title = (TextView) ViewFinder.findView(v, titleId);
            message = (TextView) ViewFinder.findView(v, messageId);
            retryButton = (Button) ViewFinder.findView(v, buttonId);
        }
    }
}
