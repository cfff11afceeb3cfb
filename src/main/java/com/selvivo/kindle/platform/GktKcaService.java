package com.selvivo.kindle.platform;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.amazon.kindle.restricted.ResponseBodyPolicy;
import com.amazon.kindle.restricted.webservices.grok.GetProfileLinkRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaException;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.KcaTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.utils.UiUtils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * KcaService wrapper that handles exceptions (including 401s for unauthenticated clients).
 */
public abstract class GktKcaService implements KcaService {
    private final static Log LOG = new Log("GR.Kca.Gkt");

    protected final KcaService kcaService;
    @Nullable
    protected WeakReference<Context> context;

    /**
     * Set of running GKT tasks, which are wrappers around the tasks given to the KcaService.
     */
    private Set<GktTask> executingGktTasks;
    private boolean defaultStopIfCanceled;

    public GktKcaService(KcaService kcaService, @Nullable Context context, boolean defaultStopIfCanceled) {
        this.kcaService = kcaService;
        // A null context is kept as null, not as an empty reference; the dialog paths check for
        // null and then skip the UI.
        if (context == null) {
            this.context = null;
        } else {
            this.context = new WeakReference<>(context);
        }
        executingGktTasks = new HashSet<>();
        this.defaultStopIfCanceled = defaultStopIfCanceled;
    }

    protected boolean isExecutingTasks() {
        return !executingGktTasks.isEmpty();
    }

    /**
     * Cancel all running tasks.
     */
    public void cancelAll() {
        cancelAll(defaultStopIfCanceled);
    }

    public void cancelAll(boolean stopIfCanceled) {
        // The iterator's remove is used so the set can be emptied during iteration. Each task is
        // cleaned up with exceptionRaised false.
        Iterator<GktTask> it = executingGktTasks.iterator();
        while (it.hasNext()) {
            GktTask task = it.next();
            task.setStopIfCanceled(stopIfCanceled);
            task.cancel();
            cleanup(task.getTask(), false);
            it.remove();
        }
    }

    public void setActivityContext(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    @Override
    public void execute(KcaSingleTask task) {
        GktKcaSingleTask gktTask = new GktKcaSingleTask(task);
        // Registered before execution so cancelAll can reach the task while it runs.
        executingGktTasks.add(gktTask);
        kcaService.execute(gktTask);
    }

    @Override
    public void execute(KcaBatchTask task) {
        GktKcaBatchTask gktTask = new GktKcaBatchTask(task);
        executingGktTasks.add(gktTask);
        kcaService.execute(gktTask);
    }

    public final void handleException(Exception e, KcaTask task) {
        // A 401 is consumed here and defaultHandleException is never called for it.
        if (handleIf401(e, task)) {
            return;
        }
        defaultHandleException(e, task);
    }

    /**
     * Attempts to handle 401 errors, indicating the user is not authenticated.
     * 
     * @return true if the exception is handled, false if not.
     */
    private boolean handleIf401(final Exception e, final KcaTask task) {
        LOG.v(DataClassification.CONFIDENTIAL, true, e, "in handleIf401");
        if (!(e instanceof KcaException)) return false;

        if (((KcaException) e).getHttpStatusCode() != 401) return false;

        LOG.i(DataClassification.NONE, false, "Unhandled 401 response...");

        // A 404 from the profile link request means the user is really unauthorized
        GrokServiceRequest grokRequest = new GetProfileLinkRequest();
        // RETURN_RAW together with 404 being a success code makes a 404 arrive in onSuccess rather
        // than as an exception.
        grokRequest.setResponseBodyPolicy(ResponseBodyPolicy.RETURN_RAW);
        KcaSingleTask gplTask = new KcaSingleTask(grokRequest) {
            @Override
            public void onSuccess(KcaResponse response) {
                if (response.getHttpStatusCode() == 404) {
                    // context.get() may return null once the Context has been collected.
                    Context quitContext = context != null ? context.get() : null;
                    if (quitContext != null) {
                        UiUtils.displayUnauthorizedQuitDialog(quitContext);
                    }
                } else {
                    LOG.w(DataClassification.NONE, false, "Request returned 401, but profilelink returned: %d", response.getHttpStatusCode());
                    doDialogForStrangeAuthSequence(task);
                }
            }

            @Override
            public boolean handleException(Exception e) {
                LOG.w(DataClassification.CONFIDENTIAL, true, e, "Request returned 401, but profilelink returned non-404");
                doDialogForStrangeAuthSequence(task);
                // Returns true even when the 401-handling request experiences failure, so that the caller
                // doesn't repeat the 401 logic.
                return true;
            }
        };
        gplTask.setAdditionalSuccessfulCodes(HttpURLConnection.HTTP_NOT_FOUND);
        kcaService.execute(gplTask);
        // Returns true right away; the profile-link check finishes asynchronously.
        return true;
    }

    private void doDialogForStrangeAuthSequence(final KcaTask task) {
        if (context == null) return;
        Context dialogContext = context.get();
        if (dialogContext == null) return;

        // Not cancelable by touch. Close and cancel both clear the cache and exit, while Retry
        // clears the cache and runs the original task again through this service.
        GoodDialogBuilderFactory.makeDialogBuilder(dialogContext)
                .setMessage(R.string.error_message_generic)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.clearCache();
                        MyApplication.exit();
                    }
                })
                .setNeutralButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry does not guarantee success
                        MyApplication.clearCache();
                        if (task instanceof KcaSingleTask) {
                            execute((KcaSingleTask) task);
                        } else if (task instanceof KcaBatchTask) {
                            execute((KcaBatchTask) task);
                        } else {
                            // Only the two task types handled by execute can be retried.
                            throw new RuntimeException("Unknown KcaTask type in doDialogForStrangeAuthSequence");
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        MyApplication.clearCache();
                        MyApplication.exit();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Defines default (project)-specific wrapper behavior for handling an exception returned by the task.
     *
     * This handler will be run only after the task has an opportunity to handle its own exception.
     *
     * If this method is invoked, the task is already removed from {@link #executingGktTasks}.
     *
     * For example, if a 401 exception is thrown, this method is not invoked.
     *
     * @param e The exception thrown by {@link KcaSingleTask#onSuccess(KcaResponse)} or
     * {@link KcaBatchTask#handleResponses(Map)}, or raised by the request.
     * <p> The above methods should properly handle any exceptions. If an exception does occur, the implementer
     * should stop host project activity and show some UI indicating the error.
     * @param task The original task that resolved with the exception.
     */
    protected abstract void defaultHandleException(Exception e, KcaTask task);

    /**
     * Hook for project-specific cleanup, called when a task completes, fails or is canceled.
     *
     * @param task The original task.
     * @param exceptionRaised true if an error occurred while resolving the task; false otherwise.
     */
    protected void cleanup(KcaTask task, boolean exceptionRaised) {
    }

    private interface GktTask {
        void setStopIfCanceled(boolean stopIfCanceled);
        void cancel();
        KcaTask getTask();
    }

    @VisibleForTesting
    public class GktKcaSingleTask extends DelegateKcaSingleTask implements GktTask {
        private boolean stopIfCanceled = defaultStopIfCanceled;

        protected GktKcaSingleTask(KcaSingleTask kcaSingleTask) {
            super(kcaSingleTask);
        }

        public KcaTask getTask() {
            return getDelegatedTask();
        }

        public void setStopIfCanceled(boolean stopIfCanceled) {
            this.stopIfCanceled = stopIfCanceled;
        }

        @Override
        public void onSuccess(KcaResponse response) {
            KcaSingleTask task = getDelegatedTask();
            // Removed and cleaned up before the cancel check, so a canceled task still leaves the
            // set and gets cleanup.
            executingGktTasks.remove(this);
            cleanup(task, false);
            // With stopIfCanceled set, a canceled task's onSuccess is skipped.
            if (stopIfCanceled && isCanceled()) {
                return;
            }
            try {
                task.onSuccess(response);
            } catch (Exception e) {
                LOG.e("single", DataClassification.NONE, false, e, "Exception in onSuccess");
                // An exception in onSuccess goes down the exception path, so cleanup runs a second
                // time, now with exceptionRaised true.
                handleException(e);
            }
        }

        @Override
        public boolean handleException(Exception e) {
            KcaTask task = getDelegatedTask();
            executingGktTasks.remove(this);
            cleanup(task, true);
            if (stopIfCanceled && isCanceled()) return true;

            try {
                // If the task's own handler throws, that throw is logged and the service-level
                // handling still runs.
                if (task.handleException(e)) return true;
            } catch (Exception e2) {
                LOG.e("single", DataClassification.NONE, false, e2, "Exception in task's handleException");
            }
            GktKcaService.this.handleException(e, task);
            // Always returns true, because the service-level handler is the final step.
            return true;
        }

    }

    private class GktKcaBatchTask extends DelegateKcaBatchTask implements GktTask {
        private boolean stopIfCanceled = defaultStopIfCanceled;

        protected GktKcaBatchTask(KcaBatchTask actualKcaBatchTask) {
            super(actualKcaBatchTask);
        }

        @Override
        public KcaTask getTask() {
            return getDelegatedTask();
        }

        @Override
        public void setStopIfCanceled(boolean stopIfCanceled) {
            this.stopIfCanceled = stopIfCanceled;
        }

        @Override
        public void handleResponses(Map<Integer, KcaResponse> responses) {
            KcaBatchTask task = getDelegatedTask();
            // Same order as the single task: remove and clean up, then check for cancellation,
            // then delegate.
            executingGktTasks.remove(this);
            cleanup(task, false);
            if (stopIfCanceled && isCanceled()) {
                return;
            }
            try {
                task.handleResponses(responses);
            } catch (Exception e) {
                LOG.e("batch", DataClassification.NONE, false, e, "Exception in handleResponses");
                // As with single tasks, cleanup runs again here, with exceptionRaised true.
                handleException(e);
            }
        }

        @Override
        public boolean handleException(Exception e) {
            KcaTask task = getDelegatedTask();
            executingGktTasks.remove(this);
            cleanup(task, true);
            if (stopIfCanceled && isCanceled()) return true;
            try {
                if (task.handleException(e)) return true;
            } catch (Exception e2) {
                LOG.e("batch", DataClassification.NONE, false, e2, "Exception in handleException");
            }
            GktKcaService.this.handleException(e, task);
            return true;
        }

    }
}
