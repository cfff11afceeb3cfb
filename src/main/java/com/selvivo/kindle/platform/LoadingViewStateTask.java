/*
 * Runs KCA tasks and request chains through TaskService while it drives a LoadingViewStateManager.
 * The page shows loading before execution and loaded on success. On a failure, the error view gets
 * a message and a retry listener. That listener sends the same work back through
 * executeChainWithLoading or executeWithLoading, so a retry repeats the loading, loaded and error
 * cycle. Every method here skips its UI updates when the state manager is null.
 */
package com.selvivo.kindle.platform;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import com.selvivo.kca.KcaService;

import logging.Logger;

import ads.AndroidUtils;
import app.common2.ScreenNameUtils;

public abstract class LoadingViewStateTask extends TaskService {
    private static final Logger loadingLogger = new Logger("GR.Task.Loading.Section");

    public LoadingViewStateTask(KcaService delegate, Context context, String name) {
        super(delegate, context, false, name);
    }

    /**
     * Static bridge that lets the anonymous TaskWrapper in executeWithLoading reach the private
     * showError of the enclosing task.
     */
    static void propagateError(LoadingViewStateTask theLoadingViewStateTask, LoadingViewStateManager manager, Exception exc, ChainResponse chain) {
        theLoadingViewStateTask.showError(manager, exc, chain);
    }

    /**
     * The listener keeps the manager and chain it was made with, so each click retries that same
     * work against the same page.
     */
    private View.OnClickListener createErrorClickListener(final LoadingViewStateManager manager, final ChainResponse chain) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry runs the same chain or task again with a loading state. Anything that is
                // not a BatchRequest is cast to BookRequestTask, and any other type throws ClassCastException.
                if (chain instanceof BatchRequest) {
                    executeChainWithLoading((BatchRequest) chain, manager);
                } else {
                    executeWithLoading((BookRequestTask) chain, manager);
                }
            }
        };
    }

    /**
     * Leaves the page untouched when there is no manager or no error view to fill.
     */
    private void showError(LoadingViewStateManager stateManager, Exception exc, ChainResponse chain) {
        if (stateManager == null) return;
        if (stateManager.getErrorView() == null) return;

        View.OnClickListener errorClickListener = createErrorClickListener(stateManager, chain);
        // Binds the error view to the message and retry ids; the zero arguments are passed as they
        // stand.
        LoadingViewStateManager.ErrorViewHolder holder = new LoadingViewStateManager.ErrorViewHolder(stateManager.getErrorView(), 0, 0, R.id.internet_current_thing, R.id.retry_linked_view, 0);
        Resources res = context.get().getResources();
        //Special case network connectivity
        if (!AndroidUtils.hasInternetAccess(context.get())) {
            stateManager.setOnPageError(R.drawable.ic_ob_ic_no_network, null, res.getString(R.string.no_network_connection_don_t_you_love_it), errorClickListener, holder);
        } else {
            // With a connection present, a generic message with no icon (0) is shown.
            stateManager.setOnPageError(0, null, res.getString(R.string.something_went_strangely_wrong), errorClickListener, holder);
        }
        // The log text ties the IllegalStateException from onPageError to inflating the error view
        // stub; it is logged with the screen name instead of crashing the app.
        try {
            stateManager.onPageError();
        } catch (IllegalStateException e) {
            loadingLogger.error(DataClassification.NONE, false, e, "Exception inflating ErrorView Stub. Fragment name: " + ScreenNameUtils.getScreenName(context.get()));
        }
    }

    /**
     * Only success is overridden here: the page turns loaded before ChainWrapper's own success
     * handling runs, and failures are left to ChainWrapper.
     */
    public void executeChainWithLoading(final BatchRequest chain, final LoadingViewStateManager stateManager) {
        if (stateManager != null) {
            stateManager.onPageLoading();
        }

        final ChainWrapper theChain = new ChainWrapper(chain) {
            @Override
            public void onChainSuccess(Object resultObject) {
                if (stateManager != null) {
                    stateManager.onPageLoaded();
                }
                super.onChainSuccess(resultObject);

            }
        };
        super.execute(theChain);
    }

    public void executeWithLoading(final BookRequestTask task, final LoadingViewStateManager stateManager) {
        if (stateManager != null) {
            stateManager.onPageLoading();
        }

        // The wrapper switches the page state around the task's own callbacks, and it adds an
        // error view with retry when the task does not handle a failure itself.
        final TaskWrapper theTask = new TaskWrapper(task) {
            @Override
            public boolean handleException(Exception exc) {
                if (stateManager != null) {
                    try {
                        // The error state is entered before the task's own handler runs, whether
                        // or not that handler deals with the exception.
                        stateManager.onPageError();
                    } catch (IllegalStateException e) {
                        loadingLogger.error(DataClassification.NONE, false, e, "Exception inflating ErrorView Stub. Fragment name: " + ScreenNameUtils.getScreenName(context.get()));
                    }
                }
                // The task's own handling comes first; next a retry view is shown if a manager
                // exists; the result is false only when neither applies.
                if (super.handleException(exc)) {
                    return true;
                } else if (stateManager != null) {
                    // Show the error view with a retry action
                    LoadingViewStateTask.propagateError(LoadingViewStateTask.this, stateManager, exc, this);
                    return true;
                }
                return false;
            }

            @Override
            public void onChainSuccess(Object request) {
                // onPageLoaded comes before the task's success callback, as in
                // executeChainWithLoading.
                if (stateManager != null) {
                    stateManager.onPageLoaded();
                }
                super.onChainSuccess(request);
            }
        };
        super.execute(theTask);
    }

    /** Runs a chained task with the loading, loaded and error states (see executeWithLoading). */
    public void executeChain(final BookRequestTask task, final LoadingViewStateManager stateManager) {
        executeWithLoading(task, stateManager);
    }
}
