/*
 * Runs tasks through the base task service and moves a loading view state manager from loading to
 * loaded, or to an error view with a retry button. Each execute overload wraps the caller's task
 * in a delegate that reports chain success and failure to the manager. If no handler in the task
 * chain claims an exception, it is turned into a connectivity or generic error message. The retry
 * listener then runs the failed task again through the same overloads, which puts the page back
 * into its loading state. The manager may be null, in which case the task runs with no view
 * updates.
 */
package com.selvivo.kindle.platform;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.utils.AndroidUtils;
import com.selvivo.kindle.utils.LogUtils;

/**
 * An implementation of {@link TaskService} which drives a {@link LoadingViewStateManager}
 * through its loading, loaded and error views.
 */
public class SectionLoadingTaskService extends LoadingViewStateTask {

    private static final Log LOG = new Log("GR.Task.Loading.Section");

    public SectionLoadingTaskService(KcaService kcaService,
                              Context activityContext,
                              String analyticsActivityName) {
        super(kcaService, activityContext, analyticsActivityName);
    }

    /**
     * Any exception that reaches this default path throws UnsupportedOperationException, so
     * failures have to be claimed by the delegates' handleException methods.
     */
    @Override
    protected void defaultHandleException(Exception e, BaseTask task) {
        // Errors are handled per task by the execute overloads of this class.
        throw new UnsupportedOperationException();
    }

    /**
     * A null viewStateManager still runs the task. It only skips every view update, and
     * handleException returns false so that unclaimed exceptions stay with the caller.
     */
    public <T, C> void execute(SingleTask<T, C> task, LoadingViewStateManager viewStateManager) {
        if (viewStateManager != null) {
            viewStateManager.onPageLoading();
        }
        super.execute(new DelegateSingleTask<T, C>(task) {
            @Override
            public void onChainSuccess(C chainData) {
                if (viewStateManager != null) {
                    viewStateManager.onPageLoaded();
                }
                super.onChainSuccess(chainData);
            }

            @Override
            public boolean handleException(Exception e) {
                if (viewStateManager != null) {
                    // The error view is shown before the chain sees the exception, so it appears
                    // even when a handler claims it. A failure to inflate its stub is logged and
                    // does not stop the handling.
                    try {
                        viewStateManager.onPageError();
                    } catch (IllegalStateException ise) {
                        LOG.w(DataClassification.NONE, false, ise, "Exception inflating ErrorView Stub. Fragment name: " +
                                LogUtils.getCurrentScreenName(context.get()));
                    }
                }
                // A true result from the wrapped chain means the exception is handled, so the
                // default error setup below is skipped.
                if (super.handleException(e)) {
                    return true;
                }
                if (viewStateManager != null) {
                    // Because this delegate is passed as the task, a retry executes the wrapper,
                    // and the overload wraps it again.
                    defaultExceptionHandling(viewStateManager, e, this);
                    return true;
                }
                return false;
            }
        });
    }

    public <T, C> void execute(BatchTask<T, C> task, LoadingViewStateManager viewStateManager) {
        if (viewStateManager != null) {
            viewStateManager.onPageLoading();
        }
        // Batch tasks set up the retry error view when no handler along the chain claims the
        // exception, as single tasks do.
        super.execute(new DelegateBatchTask<T, C>(task) {
            @Override
            public void onChainSuccess(C chainData) {
                if (viewStateManager != null) {
                    viewStateManager.onPageLoaded();
                }
                super.onChainSuccess(chainData);
            }

            @Override
            public boolean handleException(Exception e) {
                // Unlike the single-task path, nothing is shown before the chain is asked, so the
                // error view appears only when no handler claims the exception.
                if (super.handleException(e)) {
                    return true;
                }
                if (viewStateManager != null) {
                    defaultExceptionHandling(viewStateManager, e, this);
                    return true;
                }
                return false;
            }
        });
    }

    private void defaultExceptionHandling(LoadingViewStateManager loadingViewStateManager, Exception e, BaseTask<?, ?> task) {
        // Returns without showing anything when there is no manager or no error view. The calling
        // delegate still reports the exception as handled.
        if (loadingViewStateManager == null || loadingViewStateManager.getErrorView() == null) {
            return;
        }

        final View.OnClickListener clickListener = createRetryListener(loadingViewStateManager, task);

        // Only the error message and retry button ids are filled in; the other slots are passed as
        // 0.
        LoadingViewStateManager.ErrorViewHolder errorViewHolder = new LoadingViewStateManager.ErrorViewHolder(
                loadingViewStateManager.getErrorView(),
                0,
                0,
                R.id.error_message,
                R.id.retry_button,
                0);

        Resources res = context.get().getResources();
        // When the device is neither connected nor connecting, the wifi drawable and the
        // connectivity message are used. Otherwise the icon is 0 and the generic message is used.
        if (!AndroidUtils.isConnectedOrConnecting(context.get())) {
            loadingViewStateManager.setOnPageError(R.drawable.wifi,
                    null,
                    res.getString(R.string.error_message_connectivity),
                    clickListener,
                    errorViewHolder);
        } else {
            loadingViewStateManager.setOnPageError(0,
                    null,
                    res.getString(R.string.error_message_generic),
                    clickListener,
                    errorViewHolder);
        }

        // onPageError runs after setOnPageError so the view shows the message and retry listener
        // just set. An IllegalStateException from inflating the stub is logged with the current
        // screen name instead of ending the handler.
        try {
            loadingViewStateManager.onPageError();
        } catch(IllegalStateException ise) {
            LOG.w(DataClassification.NONE, false, ise, "Exception inflating ErrorView Stub. Fragment name: " +
                    LogUtils.getCurrentScreenName(context.get()));
        }
    }

    private View.OnClickListener createRetryListener(final LoadingViewStateManager loadingViewStateManager,
                                                     final BaseTask task) {
        return new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                // A task that is a BatchTask is re-run through the batch overload; any other task
                // is cast to SingleTask and re-run through the single overload.
                if (task instanceof BatchTask<?, ?>) {
                    execute((BatchTask<?, ?>) task, loadingViewStateManager);
                } else {
                    execute((SingleTask<?, ?>) task, loadingViewStateManager);
                }
            }
        };
    }

}
