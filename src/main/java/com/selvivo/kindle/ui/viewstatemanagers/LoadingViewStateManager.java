/*
 * Tracks which of five screen states (initialized, loading, content, empty, error) a page is in,
 * registers a view for each state with the base manager, and tells registered listeners whenever a
 * page-level transition method runs. Callers register views through the set methods, then drive
 * transitions through the onPage methods, which update currentState before notifying listeners.
 * The error state differs from the others: setOnPageError attaches a callback that fills an error
 * layout (image, title, message, retry and settings buttons), inflating it first when the
 * registered error view is a ViewStub. The current state survives recreation through
 * onSaveInstanceState and onRestoreInstanceState, keyed by its enum name.
 */
package com.selvivo.kindle.ui.viewstatemanagers;

import logging.Logger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.activity.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.common2.AndroidUtils;
import app.common2.ScreenNameUtils;
import app.common2.ViewUtils;

public class LoadingViewStateManager extends BaseViewStateManager<LoadingViewStateManager.State> {
    private static final Logger LOG = new Logger("GR.LVSM");
    /**
     * Bundle key built from the canonical class name plus ".state", so it does not collide with
     * keys saved by other components in the same bundle.
     */
    private static final String BUNDLE_KEY_STATE = LoadingViewStateManager.class.getCanonicalName() + ".state";
    /**
     * Holder for the error layout's child views, set either by setOnPageError or built with
     * default ids once a ViewStub error view is inflated. While it stays null, the error callback
     * fills nothing.
     */
    private ErrorViewHolder errorViewHolder;
    /**
     * Starts as INITIALIZED, so a restore without saved data still replays a valid state.
     * Protected, so subclasses can read or change it directly.
     */
    protected State currentState = State.INITIALIZED;
    /**
     * Listeners in registration order; duplicates are allowed and each copy is notified.
     */
    private final List<LoadingViewStateListener> clients = new ArrayList<>();
    /**
     * Held weakly so the manager does not keep an activity alive; get() may return null after
     * collection, which only skips the accessibility step in the error callback.
     */
    private WeakReference<Context> context;

    public enum State {
        INITIALIZED,
        LOADING,
        CONTENT,
        EMPTY,
        ERROR
    }

    /**
     * Base listener with empty defaults, so clients override only the transitions they need. Each
     * method runs after currentState has already changed.
     */
    public abstract static class LoadingViewStateListener {
        public void onInitialized() {
        }

        public void onLoading() {
        }

        public void onPageLoaded() {
        }

        public void onEmpty() {
        }

        public void onError() {
        }
    }

    /**
     * Looks up the error layout's child views once, so the error callback can fill them without
     * repeated searches.
     */
    public static class ErrorViewHolder {
        public ImageView image;
        public TextView title;
        public TextView message;
        public Button retryButton;
        public Button wifiSettingsButton;

        /**
         * Uses the standard error layout ids; defaultDoPageError always builds its holder this way
         * after inflating a ViewStub.
         */
        public ErrorViewHolder(View view) {
            this(view,
                    R.id.error_image,
                    R.id.error_title,
                    R.id.error_body,
                    R.id.error_retry,
                    R.id.error_wifi_button);
        }

        public ErrorViewHolder(View view,
                               @IdRes int error_image,
                               @IdRes int error_title,
                               @IdRes int error_body,
                               @IdRes int error_button,
                               @IdRes int error_wifi_settings) {
            image = ViewUtils.findView(view, error_image);
            title = ViewUtils.findView(view, error_title);
            message = ViewUtils.findView(view, error_body);
            retryButton = ViewUtils.findView(view, error_button);
            wifiSettingsButton = ViewUtils.findView(view, error_wifi_settings);
        }
    }

    /**
     * Shorthand that passes no holder, so the holder set earlier (or the default one built on
     * inflation) is used, and the retry button keeps its current label.
     */
    public void setOnPageError(@DrawableRes int errorDrawableId,
                               String errorTitle,
                               String errorMessage,
                               View.OnClickListener retryListener) {

        setOnPageError(errorDrawableId, errorTitle, errorMessage, retryListener, null);
    }

    /**
     * Delegates to the base manager first and records the target afterwards, so currentState
     * reflects the last transition requested here, whether it came from a page method or from
     * restore.
     */
    @Override
    public void onState(State targetState) {
        super.onState(targetState);
        currentState = targetState;
    }

    /**
     * Stores the optional holder and attaches to the ERROR entry a callback that fills the error
     * view when the base manager runs it. A null title, message, button text or listener each
     * hides or leaves alone the matching element, as worked out in defaultDoPageError.
     */
    public void setOnPageError(@DrawableRes int errorDrawableId,
                               String errorTitle,
                               String errorMessage,
                               @Nullable String retryButtonText,
                               View.OnClickListener retryListener,
                               ErrorViewHolder errorViewHolder) {
        // A holder passed alongside a stub has no effect, because defaultDoPageError replaces it
        // with a default-id holder after inflation; this only warns and still stores it.
        if (errorViewHolder != null &&
                (getErrorView() instanceof ViewStub)) {
            LOG.warn(DataClassification.NONE, false,
                    "Setting ErrorViewHolder, but error view already set to a ViewStub.  " +
                            "ErrorViewHolder will be ignored!");
        }
        // A null holder keeps the one set earlier instead of clearing it.
        if (errorViewHolder != null) {
            this.errorViewHolder = errorViewHolder;
        }

        // Captures these arguments at this call; each time the callback runs, the error view is
        // filled with exactly these values.
        Callback callback = () -> {
            LoadingViewStateManager.this.defaultDoPageError(errorDrawableId,
                    errorTitle,
                    errorMessage,
                    retryButtonText,
                    retryListener);
            // context.get() is read twice and may return null; a null or non-BaseActivity context
            // just skips the accessibility hook.
            if (context.get() instanceof BaseActivity) {
                ((BaseActivity)context.get()).defaultDoPageErrorAccessibility();
            }
        };
        // Registers the callback with whatever view is currently stored for ERROR, which may still
        // be a ViewStub.
        setState(State.ERROR, getStateView(State.ERROR), callback);
    }

    public void setOnPageError(@DrawableRes int errorDrawableId,
                               String errorTitle,
                               String errorMessage,
                               View.OnClickListener retryListener,
                               ErrorViewHolder errorViewHolder) {

        setOnPageError(errorDrawableId,
                errorTitle,
                errorMessage,
                null, // retry button text
                retryListener,
                errorViewHolder);
    }

    public LoadingViewStateManager(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * Fills the error layout in a fixed order: inflate if needed, ensure a holder, show the root,
     * then image, title, message, retry button, settings button and finally the retry label.
     * Returns early without showing anything when no holder exists.
     */
    private void defaultDoPageError(@DrawableRes int errorDrawableId,
                                    String errorTitle,
                                    String errorMessage,
                                    @Nullable String retryButtonText,
                                    View.OnClickListener retryListener) {
        View errorView = getErrorView();
        // A ViewStub is inflated on first use and replaced by the real layout, so later calls see
        // a normal view and skip this branch.
        if ((errorView instanceof ViewStub)) {
            try {
                errorView = ((ViewStub) errorView).inflate();
            } catch (IllegalStateException e) {
                // ViewStub.inflate throws IllegalStateException when the stub has no parent, for
                // example when it was already inflated; the rethrow adds the screen name taken
                // from the stub's context.
                throw new IllegalStateException("Exception inflating error ViewStub. Fragment name: " + ScreenNameUtils.getScreenName(errorView.getContext()), e);
            }
            // Re-registers ERROR with the inflated view while passing back its current callback,
            // so getErrorView no longer returns the detached stub.
            setState(State.ERROR, errorView, getStateCallback(State.ERROR));
            if (errorViewHolder != null) {
                LOG.warn(DataClassification.NONE, false, "ErrorViewHolder already set, but error view is a view stub.  " +
                        "Ignoring existing view holder and using default IDs.");
            }
            // Always rebuilt with default ids here, discarding any caller-supplied holder.
            errorViewHolder = new ErrorViewHolder(errorView);
        }
        // Reached with a non-stub error view and no holder ever supplied; nothing is shown or
        // filled.
        if (errorViewHolder == null) {
            return;
        }

        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }

        if (errorViewHolder.image != null) {
            // Resource ids are positive, so 0 or any negative value means no image:
            // errorDrawableId 0 sets the image to GONE.
            if (errorDrawableId > 0){
                errorViewHolder.image.setVisibility(View.VISIBLE);
                errorViewHolder.image.setImageResource(errorDrawableId);
                // The message doubles as the image's accessibility description; with a null
                // message the previous description stays.
                if (errorMessage != null) {
                    errorViewHolder.image.setContentDescription(errorMessage);
                }
            } else {
                errorViewHolder.image.setVisibility(View.GONE);
            }
        }

        if (errorViewHolder.title != null) {
            // A null title clears and hides the title rather than leaving stale text from an
            // earlier error.
            if (errorTitle != null) {
                errorViewHolder.title.setVisibility(View.VISIBLE);
                errorViewHolder.title.setText(errorTitle);
            } else {
                errorViewHolder.title.setText(null);
                errorViewHolder.title.setVisibility(View.GONE);
            }

        }

        // Unlike the title, a null message leaves the previous text and visibility untouched.
        if (errorViewHolder.message != null &&
                (errorMessage != null) &&
                errorViewHolder.message.getText() != null) {
            errorViewHolder.message.setText(errorMessage);
        }

        // A retry listener both attaches and shows the button; without one the button is hidden,
        // but its old listener is not removed.
        if (retryListener != null) {
            errorViewHolder.retryButton.setOnClickListener(retryListener);
            errorViewHolder.retryButton.setVisibility(View.VISIBLE);
        } else {
            errorViewHolder.retryButton.setVisibility(View.GONE);
        }

        // The settings button is optional in the layout.
        if (errorViewHolder.wifiSettingsButton != null){
            final Intent wirelessSettingsIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            final Context context = errorViewHolder.wifiSettingsButton.getContext();
            // Shown only when AndroidUtils.canHandleIntent accepts the airplane mode settings
            // intent for the button's context; otherwise hidden.
            if (AndroidUtils.canHandleIntent(context, wirelessSettingsIntent)) {
                errorViewHolder.wifiSettingsButton.setVisibility(View.VISIBLE);
                errorViewHolder.wifiSettingsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts settings from the button's own context, not from the weakly held
                        // manager context.
                        context.startActivity(wirelessSettingsIntent);
                    }
                });
            } else {
                errorViewHolder.wifiSettingsButton.setVisibility(View.GONE);
            }
        }
        // Applied last; a null text keeps whatever label the button already has.
        if (retryButtonText != null) {
            errorViewHolder.retryButton.setText(retryButtonText);
        }
    }

    /**
     * Each notify method calls listeners in registration order. Listeners must not add or remove
     * clients during a callback, because changing the ArrayList while iterating it throws
     * ConcurrentModificationException.
     */
    private void notifyClientsOnDataLoaded() {
        for (LoadingViewStateListener loadingStateListener : clients) {
            loadingStateListener.onPageLoaded();
        }
    }

    private void notifyClientsOnEmpty() {
        for (LoadingViewStateListener loadingStateListener : clients) {
            loadingStateListener.onEmpty();
        }
    }

    private void notifyClientsOnError() {
        for (LoadingViewStateListener loadingStateListener : clients) {
            loadingStateListener.onError();
        }
    }

    private void notifyClientsOnInitialized() {
        for (LoadingViewStateListener loadingStateListener : clients) {
            loadingStateListener.onInitialized();
        }
    }

    private void notifyClientsOnLoading() {
        for (LoadingViewStateListener loadingStateListener : clients) {
            loadingStateListener.onLoading();
        }
    }

    /**
     * No duplicate check: adding the same listener twice makes it fire twice per transition.
     */
    public void addClient(LoadingViewStateListener client) {
        clients.add(client);
    }

    public void clearClients() {
        clients.clear();
    }

    /**
     * The view getters return whatever is registered for the state, which for ERROR may still be
     * an uninflated ViewStub.
     */
    public View getContentView() {
        return getStateView(State.CONTENT);
    }

    public State getCurrentState() {
        return currentState;
    }

    public View getEmptyView() {
        return getStateView(State.EMPTY);
    }

    public View getErrorView() {
        return getStateView(State.ERROR);
    }

    public View getLoadingView() {
        return getStateView(State.LOADING);
    }

    /**
     * Each page method sets the state before notifying, so a listener that calls getCurrentState
     * sees the new state.
     */
    public void onEmptyPage() {
        onState(State.EMPTY);
        notifyClientsOnEmpty();
    }

    public void onPageError() {
        onState(State.ERROR);
        notifyClientsOnError();
    }

    public void onPageInitialized() {
        onState(State.INITIALIZED);
        notifyClientsOnInitialized();
    }

    public void onPageLoaded() {
        onState(State.CONTENT);
        notifyClientsOnDataLoaded();
    }

    public void onPageLoading() {
        onState(State.LOADING);
        notifyClientsOnLoading();
    }

    /**
     * Reads the saved name when present, then replays currentState through onState without
     * notifying listeners. Returns true whenever currentState is non-null, which holds unless a
     * subclass sets it to null, so a null bundle still replays INITIALIZED or the current state
     * and returns true.
     */
    public boolean onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String storedCurrentState = savedInstanceState.getString(BUNDLE_KEY_STATE);
            if (storedCurrentState != null) {
                // State.valueOf throws IllegalArgumentException if the stored name matches no
                // constant.
                currentState = State.valueOf(storedCurrentState);
            }
        }

        if (currentState != null) {
            onState(currentState);
            return true;
        }

        return false;
    }

    /**
     * Saves only the enum name; a null bundle or null state saves nothing.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            if (currentState != null) {
                outState.putString(BUNDLE_KEY_STATE, currentState.name());
            }
        }
    }

    public void removeClient(LoadingViewStateListener client) {
        // Removes only the first matching entry, so a listener added twice needs two removals.
        clients.remove(client);
    }

    /**
     * Replaces the weak context used by the error callback, for example after the activity is
     * recreated.
     */
    public void setActivityContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * Optionally fills an empty-state image and text, then registers the view for EMPTY. An id of
     * 0 skips the matching element; for example a positive image id with drawable 0 leaves the
     * image untouched.
     */
    public void setEmptyElements(View emptyView,
                                 @IdRes int emptyImageViewId,
                                 @IdRes int emptyPageTextViewId,
                                 @DrawableRes int emptyShelfDrawableRes,
                                 String emptyText) {
        // Both values must be positive; the image is only made visible here, never hidden.
        if (emptyImageViewId > 0 && emptyShelfDrawableRes > 0) {
            ImageView emptyImageView = ViewUtils.findView(emptyView, emptyImageViewId);
            emptyImageView.setImageResource(emptyShelfDrawableRes);
            emptyImageView.setVisibility(View.VISIBLE);
        }
        if (emptyPageTextViewId > 0) {
            ViewUtils.setOptionalTextById(emptyView, emptyPageTextViewId, emptyText);
        }
        // Uses the two-argument setState with no callback, unlike the error setters.
        setState(State.EMPTY, emptyView);
    }

    /**
     * Passes zeros and null so only the registration step runs.
     */
    public void setEmptyView(View emptyView) {
        setEmptyElements(emptyView, 0, 0, 0, null);
    }

    /**
     * Passes back the callback that getStateCallback returns for ERROR, so swapping the error view
     * after setOnPageError keeps the fill logic attached.
     */
    public void setErrorViewGroup(View errorViewGroup) {
        setState(State.ERROR, errorViewGroup, getStateCallback(State.ERROR));
    }

    public void setInitializedView(View initView) {
        setState(State.INITIALIZED, initView);
    }

    public void setLoadingProgressView(View progressView) {
        setState(State.LOADING, progressView);
    }

    public void setMainContent(View contentView) {
        setState(State.CONTENT, contentView);
    }
}
