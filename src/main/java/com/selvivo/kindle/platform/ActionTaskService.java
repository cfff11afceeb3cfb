/*
 * Runs user-triggered request tasks and batches through TaskService while driving an optional
 * ProgressViewStateManager and, on failure, a retry dialog tied to a Fragment. create() reads the
 * injected profile provider and returns either a connected ActionService or an
 * OfflineActionService, whose executeSingle and executeBatch only show a no-connection dialog.
 * Every execute overload ends in executeSingle or executeBatch. Those mark the view as loading,
 * wrap the task so that failure and chain success first update the view, and hand it to
 * TaskService with a component name. A retry from the dialog calls the same two methods again, so
 * the whole loading-and-error cycle repeats.
 */
package com.selvivo.kindle.platform;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.common2.AndroidUtils;
import app.common2.ViewUtils;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import dialogs.AlertDialogFactory;

import com.amazon.kindle.restricted.webservices.grok.Analytics;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaService;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.CancelableTask;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;
import grok.tasks.TaskExecutor;

import logging.Logger;

public class ActionTaskService extends TaskService {
    private static final Logger logger = new Logger("GR.Task.Action");

    /**
     * Fragment whose visibility decides whether the progress view is updated and whether an error
     * dialog is shown at all.
     */
    private final Fragment fragment;

    protected ActionTaskService(TaskExecutor taskExecutor, Context context, Fragment fragment, String analyticsPageName) {
        super(taskExecutor, context, false, analyticsPageName);
        this.fragment = fragment;
    }

    /**
     * Injection target that create() uses only to get the current profile provider before any
     * service exists.
     */
    public static class ConnectionTest {
        public ICurrentProfileProvider currentProfileProvider;
    }

    /**
     * Presents the user with a dialog for network failure, with choice of retry or ignoring.
     * 
     * @param message
     *            The dialog title, or null for no title.
     * @param prevTask
     *            The previously failed request; to be retried if the user chooses.
     */
    public static void showErrorDialog(final String message, final CancelableTask prevTask, final ActionTaskService actionService,
            @Nullable final ProgressViewStateManager progressViewStateManager, Fragment fragment) {
        // A dialog is built only for a visible fragment; otherwise the failure stops here with
        // neither a dialog nor a retry.
        if (!fragment.isVisible()) {
            return;
        }

        // TaskService keeps the context in a WeakReference, so this reads the context last set by
        // the constructor or by setActivityContext.
        final Context context = actionService.context.get();
        final AlertDialog.Builder builder;
        // With no network at all, the dialog offers Cancel, a Settings button that opens the
        // airplane-mode settings screen, and Try again; with a network present, it shows the
        // generic connection-problem message with Close and Try again.
        if (!AndroidUtils.isNetworkAvailable(context)) {
            builder = AlertDialogFactory.create(context).setView(R.layout.dialog_body_dark).setNegativeButton(R.string.cancel, null)
                    .setNeutralButton(R.string.settings, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent("android.settings.AIRPLANE_MODE_SETTINGS"));
                        }
                    }).setPositiveButton(R.string.try_again, createRetryListener(prevTask, actionService, progressViewStateManager));
        } else {
            builder = AlertDialogFactory.create(context);
            builder.setMessage(context.getString(R.string.connection_problem_message)).setNeutralButton(context.getString(R.string.close),
                    null).setPositiveButton(R.string.try_again, createRetryListener(prevTask, actionService, progressViewStateManager));
        }
        if (message != null) {
            builder.setTitle(message);
        }
        builder.show();
    }

    /**
     * The error dialog for a failed com.selvivo.kca task; its retry runs the task again on actionService.
     */
    public static void defaultExceptionHandling(final String message, final BaseTask task, final ActionTaskService actionService,
            @Nullable final ProgressViewStateManager progressViewStateManager, Fragment fragment) {
        showErrorDialog(message, KcaTaskAdapters.wrap(task), actionService, progressViewStateManager, fragment);
    }

    /**
     * Builds the Try again listener, which runs prevTask again through actionService with the same
     * progress manager. It reads the component name back out of the request's analytics, so the
     * retry is tagged like the first attempt.
     */
    private static DialogInterface.OnClickListener createRetryListener(final CancelableTask prevTask,
            final ActionTaskService actionService, @Nullable final ProgressViewStateManager progressViewStateManager) {
        return new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                if (prevTask instanceof RequestBatchTask) {
                    RequestBatchTask prevRequestBatchTask = (RequestBatchTask) prevTask;
                    // For a batch, the first request's analytics stand for the whole batch, since
                    // TaskService.setAnalyticsMetrics writes the same component name to every
                    // request. An empty request map makes next() throw NoSuchElementException.
                    GrokServiceRequest grokServiceRequest = prevRequestBatchTask.getRequestsToPerform().entrySet().iterator().next().getValue();
                    Analytics analytics = grokServiceRequest.getAnalytics();
                    actionService.executeBatch(prevRequestBatchTask, progressViewStateManager,
                            analytics.getValue("x-gr-application-component"));
                } else {
                    // Any task that is not a RequestBatchTask is cast to RequestTask here.
                    RequestTask prevRequestTask = (RequestTask) prevTask;
                    Analytics analytics = prevRequestTask.getRequest().getAnalytics();
                    actionService.executeSingle(prevRequestTask, progressViewStateManager, analytics.getValue("x-gr-application-component"));
                }
            }
        };
    }

    /**
     * Wraps the KcaService in a KcaTaskExecutor and then builds the service the same way as the
     * executor form.
     */
    public static ActionTaskService create(KcaService kcaService, Activity activity, Fragment fragment, String analyticsPageName) {
        return create(new KcaTaskExecutor(kcaService), activity, fragment, analyticsPageName);
    }

    public static ActionTaskService create(TaskExecutor taskExecutor, Activity activity, Fragment fragment, String analyticsPageName) {
        // The choice between a connected and an offline service is made once, here; the returned
        // object keeps that kind for its whole life.
        ConnectionTest connectionTest = new ConnectionTest();
        ((MyApplication) activity.getApplication()).getAppComponent().inject(connectionTest);
        return connectionTest.currentProfileProvider.isGoodreadsConnected() ? new ActionService(taskExecutor, activity, fragment, analyticsPageName) : new OfflineActionService(
                activity);
    }

    /**
     * Reached through TaskService.handleException when neither the task nor any parent in its
     * chain claimed the failure; shows an untitled retry dialog with no progress view to update.
     */
    @Override
    protected void defaultHandleException(final Exception e, final CancelableTask task) {
        showErrorDialog(null, task, this, null, fragment);
    }

    /**
     * Executes a batch task using this action service, reporting its progress to the given view state manager.
     */
    public void executeBatch(final RequestBatchTask task, @Nullable final ProgressViewStateManager progressViewStateManager,
            String componentName) {
        // The loading state is set before the task is handed to TaskService, so every later
        // onError or onSuccess follows it.
        if (null != progressViewStateManager) {
            progressViewStateManager.onLoading();
        }
        // On failure, the wrapper acts in this order: view update, then the task's own handler,
        // then the retry dialog only if the task declined.
        super.executeWithComponentName(new DelegatingBatchTask(task) {
            @Override
            public boolean handleException(Exception e) {
                // The progress view changes only while the fragment is visible; once it is hidden,
                // the outcome is just logged.
                if (null != progressViewStateManager) {
                    if (fragment.isVisible()) {
                        progressViewStateManager.onError();
                    } else {
                        logger.warn(DataClassification.NONE, false, e, "Action failed, but no longer visible");
                    }
                }
                // Returning true on both paths keeps TaskService from passing the failure on to a
                // parent task or to defaultHandleException.
                if (task.handleException(e)) {
                    return true;
                }

                ActionTaskService.this.showErrorDialog(null, task, ActionTaskService.this, progressViewStateManager, fragment);
                return true;
            }

            @Override
            public void onChainSuccess(Object value) {
                if (null != progressViewStateManager) {
                    if (fragment.isVisible()) {
                        progressViewStateManager.onSuccess();
                    } else {
                        logger.info(DataClassification.NONE, false, "Action succeeded, but no longer visible");
                    }
                }
                // The view is updated before the chain's final value is passed on through super.
                super.onChainSuccess(value);
            }
        }, componentName);
    }

    /**
     * Single-request counterpart of executeBatch, in the same order: the loading state first; on
     * failure, the error view, the task's own handler and then the retry dialog; on chain success,
     * the success view before the value is passed on.
     */
    public void executeSingle(final RequestTask task, @Nullable final ProgressViewStateManager progressViewStateManager, String componentName) {
        if (null != progressViewStateManager) {
            progressViewStateManager.onLoading();
        }
        super.executeWithComponentName(new DelegatingRequestWithResponse(task) {
            @Override
            public boolean handleException(Exception e) {
                if (null != progressViewStateManager) {
                    if (fragment.isVisible()) {
                        progressViewStateManager.onError();
                    } else {
                        logger.warn(DataClassification.NONE, false, e, "Action failed, but no longer visible");
                    }
                }
                if (task.handleException(e)) {
                    return true;
                }

                ActionTaskService.this.showErrorDialog(null, task, ActionTaskService.this, progressViewStateManager, fragment);
                return true;
            }

            @Override
            public void onChainSuccess(Object value) {
                if (null != progressViewStateManager) {
                    if (fragment.isVisible()) {
                        progressViewStateManager.onSuccess();
                    } else {
                        logger.info(DataClassification.NONE, false, "Action succeeded, but no longer visible");
                    }
                }
                super.onChainSuccess(value);
            }
        }, componentName);
    }

    /** A chained task, run as the RequestTask it stands for (see executeSingle). */
    public void execute(BookRequestTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeSingle((RequestTask) ChainTaskAdapters.wrap(task), progressViewStateManager, componentName);
    }

    public void executeAction(BookRequestTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        execute(task, progressViewStateManager, componentName);
    }

    /** A chained batch, run as the RequestBatchTask it stands for (see executeBatch). */
    public void execute(BatchRequest task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeBatch((RequestBatchTask) ChainTaskAdapters.wrap(task), progressViewStateManager, componentName);
    }

    /** A com.selvivo.kca task (single or batch), run as the task of the grok.tasks form it stands for. */
    public void execute(BaseTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        // The form the adapter returns decides the path: a RequestBatchTask goes to executeBatch,
        // and anything else is cast to RequestTask.
        CancelableTask wrapped = KcaTaskAdapters.wrap(task);
        if (wrapped instanceof RequestBatchTask) {
            executeBatch((RequestBatchTask) wrapped, progressViewStateManager, componentName);
        } else {
            executeSingle((RequestTask) wrapped, progressViewStateManager, componentName);
        }
    }

    public void execute(RequestTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeSingle(task, progressViewStateManager, componentName);
    }

    public void execute(RequestBatchTask task, @Nullable ProgressViewStateManager progressViewStateManager, String componentName) {
        executeBatch(task, progressViewStateManager, componentName);
    }

    /**
     * Returned by create() when offline. The executor, context and fragment are all null, so any
     * path that reaches them fails. executeSingle and executeBatch are overridden to show the
     * no-connection message instead.
     */
    public static class OfflineActionService extends ActionService {
        /**
         * Kept apart from the inherited context because the no-connection dialog needs the
         * Activity itself.
         */
        private Activity activity;

        private OfflineActionService(Activity activity) {
            super(null, null, null, null);
            this.activity = activity;
        }

        /**
         * Moves the progress view to its cancelled state rather than its error state, then shows
         * the no-connection message through ViewUtils.showFinishDialog.
         */
        private void showNoNetworkMessage(ProgressViewStateManager progressViewStateManager) {
            if (null != progressViewStateManager) {
                progressViewStateManager.onCancel();
            }
            ViewUtils.showFinishDialog(activity, R.string.no_connection_found_message, false);
        }

        @Override
        public void executeSingle(RequestTask task, ProgressViewStateManager progressViewStateManager, String componentName) {
            showNoNetworkMessage(progressViewStateManager);
        }

        @Override
        public void executeBatch(RequestBatchTask task, ProgressViewStateManager progressViewStateManager, String componentName) {
            showNoNetworkMessage(progressViewStateManager);
        }
    }
}
