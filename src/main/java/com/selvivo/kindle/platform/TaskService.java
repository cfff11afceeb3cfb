package com.selvivo.kindle.platform;

import android.content.Context;

import androidx.annotation.Nullable;

import com.amazon.kindle.restricted.webservices.grok.Analytics;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.SingleTask;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.CancelableRequest;
import grok.tasks.CancelableTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import logging.Logger;

/**
 * This is the base class TaskService subclasses should derive from.
 * 
 */
public abstract class TaskService {
    /**
     * Executor every proxy is handed to; it is the only place tasks leave this service.
     */
    private final TaskExecutor kcaService;
    /**
     * Held weakly so the service does not keep a screen's context alive; get() can return null
     * once it is collected.
     */
    protected WeakReference<Context> context;
    private static final Logger LOG = new Logger("GR.TaskService");
    /**
     * Proxies that have been queued but have not yet reported a response or an exception. Not
     * synchronized, so it is only touched from the thread that queues tasks and receives their
     * callbacks.
     */
    private Set<CancelableProxy> executingCancelableTasks;
    /**
     * Copied into each new proxy at construction; cancelAll(boolean) overrides it per proxy.
     */
    private boolean defaultStopIfCanceled;
    private final String analyticsPageName;

    public TaskService(final TaskExecutor taskExecutor, final Context context, final boolean stopIfCanceled,
            String analyticsPageName) {
        this.kcaService = taskExecutor;
        this.context = new WeakReference<Context>(context);
        executingCancelableTasks = new HashSet<>();
        this.defaultStopIfCanceled = stopIfCanceled;
        this.analyticsPageName = analyticsPageName;
    }

    /** Runs its tasks on the KCA pipeline. */
    public TaskService(final KcaService kcaService, final Context context, final boolean stopIfCanceled,
            String analyticsPageName) {
        this(new KcaTaskExecutor(kcaService), context, stopIfCanceled, analyticsPageName);
    }

    /** A task of the com.selvivo.kca form runs as the RequestTask it stands for. */
    public <T, C> void execute(SingleTask<T, C> task) {
        executeWithComponentName(task, null);
    }

    public <T, C> void executeWithComponentName(SingleTask<T, C> task, @Nullable String componentName) {
        executeWithComponentName((RequestTask) KcaTaskAdapters.wrap(task), componentName);
    }

    /** A batch of the com.selvivo.kca form runs as the RequestBatchTask it stands for. */
    public <T, C> void execute(BatchTask<T, C> task) {
        executeWithComponentName(task, null);
    }

    public <T, C> void executeWithComponentName(BatchTask<T, C> task, @Nullable String componentName) {
        executeWithComponentName((RequestBatchTask) KcaTaskAdapters.wrap(task), componentName);
    }

    /** A chained task of one request runs as the RequestTask it stands for. */
    public void execute(BookRequestTask task) {
        executeWithComponentName(task, null);
    }

    public void executeWithComponentName(BookRequestTask task, @Nullable String componentName) {
        executeWithComponentName((RequestTask) ChainTaskAdapters.wrap(task), componentName);
    }

    /** A chained batch runs as the RequestBatchTask it stands for. */
    public void execute(BatchRequest task) {
        executeWithComponentName(task, null);
    }

    public void executeWithComponentName(BatchRequest task, @Nullable String componentName) {
        executeWithComponentName((RequestBatchTask) ChainTaskAdapters.wrap(task), componentName);
    }

    /**
     * Common view of the single and batch proxies, so cancelAll can treat both alike.
     */
    private interface CancelableProxy {
        void cancel();

        CancelableTask getTask();

        void setStopIfCanceled(boolean stopIfCanceled);
    }

    /**
     * Cancels any currently processing tasks, cleans them up and removes them from the set of executing tasks. This uses the
     * defaultStopIfCanceled value. Use cancelAll(stopIfCanceled) to set using a different value.
     */
    public void cancelAll() {
        cancelAll(defaultStopIfCanceled);
    }

    public void execute(RequestTask requestTask) {
        executeWithComponentName(requestTask, null);
    }

    /**
     * Executes a single request task using this task service.
     * 
     * @param requestTask
     *            the task to execute.
     * @param componentName
     *            the name of the component executing these requests.
     */
    public void executeWithComponentName(RequestTask requestTask, @Nullable String componentName) {
        // Analytics are stamped onto the request before the proxy is built, because the proxy
        // takes the request from the task when it is constructed.
        setAnalyticsMetrics(requestTask, analyticsPageName, componentName);
        CancelableChainTask proxy = new CancelableChainTask(requestTask);
        enqueueChainTask(proxy);
    }

    /**
     * A null page or component name leaves the matching analytics field unchanged rather than
     * clearing it.
     */
    protected static void setAnalyticsMetrics(RequestTask requestTask, String pageName, String componentName) {
        if (pageName != null) {
            Analytics analytics = requestTask.getRequest().getAnalytics();
            analytics.setPageName(pageName);
        }

        if (componentName != null) {
            requestTask.getRequest().getAnalytics().setComponentName(componentName);
        }
    }

    /**
     * Cancels any currently processing tasks, cleans them up and removes them from the set of executing tasks.
     * 
     * @param stopIfCanceled
     *            true if responses of the canceled tasks should be ignored, false otherwise
     */
    public void cancelAll(boolean stopIfCanceled) {
        // Removal goes through the iterator so the set can be changed while it is walked without a
        // ConcurrentModificationException.
        for (Iterator<CancelableProxy> it = executingCancelableTasks.iterator(); it.hasNext();) {
            CancelableProxy proxy = it.next();
            // This is set before cancel() so a response that is already on its way is judged with
            // the new value.
            proxy.setStopIfCanceled(stopIfCanceled);
            proxy.cancel();
            final CancelableTask task = proxy.getTask();
            // Cleanup runs here with hasException false. Because the proxy is removed from the
            // set, its own callback later removes nothing, but it still calls cleanup a second
            // time.
            cleanup(task, false);

            it.remove();
        }
    }

    public void execute(RequestBatchTask batchTask) {
        executeWithComponentName(batchTask, null);
    }

    protected static void setAnalyticsMetrics(RequestBatchTask batchTask, String pageName, String componentName) {
        // Every request in the batch gets the same page and component; an empty batch is left
        // untouched.
        for (GrokServiceRequest request : batchTask.getRequestsToPerform().values()) {
            if (pageName != null) {
                Analytics analytics = request.getAnalytics();
                analytics.setPageName(pageName);
            }

            if (componentName != null) {
                request.getAnalytics().setComponentName(componentName);
            }
        }
    }

    /**
     * Executes a batch task using this task service.
     * 
     * @param delegateTask
     *            the batch task to execute.
     * @param componentName
     *            the name of the component executing these requests.
     */
    public void executeWithComponentName(RequestBatchTask delegateTask, @Nullable String componentName) {
        setAnalyticsMetrics(delegateTask, analyticsPageName, componentName);
        CancelableDelegateTask proxy = new CancelableDelegateTask(delegateTask);
        enqueueActionTask(proxy);
    }

    /**
     * A batch task proxy that tracks cancellation and queues any follow-up task of the chain.
     */
    private class CancelableDelegateTask extends RequestBatch implements CancelableProxy {
        private final RequestBatchTask task;
        private CancelableRequest parent;
        private CancelableRequest root;
        /**
         * Starts from the service default that applies when the proxy is created; later changes to
         * that default do not reach existing proxies.
         */
        private boolean stopIfCanceled = defaultStopIfCanceled;

        protected CancelableDelegateTask(RequestBatchTask task) {
            this.task = task;
        }

        @Override
        public CancelableTask getTask() {
            return task;
        }

        @Override
        public void setStopIfCanceled(boolean value) {
            this.stopIfCanceled = value;
        }

        public void cancel() {
            task.cancel();
        }

        /**
         * An exception thrown while showing data goes into the normal exception path, so the task
         * is treated as failed even though its responses arrived.
         */
        public void displayTaskData(Object taskData) {
            try {
                task.doDisplayTaskData(taskData);
            } catch (Exception e) {
                LOG.logFormatted("batch", DataClassification.NONE, false, "batch",
                        new Object[] {e, "Exception in task's doDisplayTaskData"});
                handleException(e);
            }
        }

        public void notifyChainSuccess(Object value) {
            task.onChainSuccess(value);
        }

        @Override
        public Map<Integer, GrokServiceRequest> getRequestsDebug() {
            return task.getRequestsDebug();
        }

        @Override
        public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
            return task.getRequestsToPerform();
        }

        @Override
        public boolean handleException(Exception e) {
            // remove this from the list of executing tasks
            executingCancelableTasks.remove(this);
            TaskService.this.cleanup(task, true);

            // When a canceled task's results are ignored, its errors are swallowed too and never
            // reach parents or the service.
            if (stopIfCanceled && isCanceled()) {
                return true; // handled;
            }

            // allow subclasses to handle exceptions first
            try {
                if (task.handleException(e)) {
                    return true; // subclass handled it
                }
            } catch (Exception innerE) {
                // A failure inside the task's own handler is logged and then treated as unhandled,
                // so the exception keeps moving upward.
                LOG.logFormatted("batch", DataClassification.NONE, false, "batch",
                        new Object[] {innerE, "Exception in task's handleException"});
            }

            // propagate the exception to upstream tasks
            if (parent != null) {
                // The parent's own handler runs the same steps: cleanup, the task's own handler,
                // then its parent in turn.
                return parent.handleException(e);
            }

            // if no upstream tasks, let the service handle it
            TaskService.this.handleException(e, task);
            return true;
        }

        @Override
        public void handleResponses(Map responses) {
            // remove this from the list of executing tasks
            executingCancelableTasks.remove(this);
            TaskService.this.cleanup(task, false);

            if (stopIfCanceled && isCanceled()) {
                return;
            }

            CancelableTask.TaskResult result = null;
            try {
                result = task.handleResponses(responses);
            } catch (Exception e) {
                LOG.logException("batch", DataClassification.NONE, false, e, "Exception in handleResponses");
                handleException(e);
                return;
            }

            CancelableTask nextTask = (result != null) ? result.getTask() : null;

            // A proxy with no parent is the first link; later links get root from their creator
            // before being queued.
            if (this.parent == null) {
                // no parents, so we are the root
                this.root = this;
            }

            // queue the next proxy tasks, if any exist
            if (nextTask != null) {
                // The next task goes through the same proxy path as a top-level task, so it is
                // tracked, can be canceled, and links back through parent and root.
                if (nextTask instanceof RequestTask) {
                    CancelableChainTask nextProxy = new CancelableChainTask((RequestTask) nextTask);
                    nextProxy.parent = this;
                    nextProxy.root = root;
                    enqueueChainTask(nextProxy);
                } else if (nextTask instanceof RequestBatchTask) {
                    CancelableDelegateTask nextProxy = new CancelableDelegateTask((RequestBatchTask) nextTask);
                    nextProxy.parent = this;
                    nextProxy.root = root;
                    enqueueActionTask(nextProxy);
                }
            }

            // The next link is queued before this link's data is shown, so a failure while showing
            // data cannot stop the chain from going on.
            displayTaskData((result != null) ? result.getData() : null);

            // if we're the end of the chain, we have the option to notify upstream of any data in our result value
            if (nextTask == null) {
                Object value = (result != null) ? result.getValue() : null;
                // Only the root task gets onChainSuccess, and it gets the value of the last link's
                // result. A null result sends null.
                if (root instanceof CancelableChainTask) {
                    CancelableChainTask chainRoot = (CancelableChainTask) root;
                    chainRoot.notifyChainSuccess(value);
                } else if (root instanceof CancelableDelegateTask) {
                    CancelableDelegateTask delegateRoot = (CancelableDelegateTask) root;
                    delegateRoot.notifyChainSuccess(value);
                } else {
                    throw new RuntimeException("Unknown KcaTask proxy type present as root of this chain.");
                }
            }
        }

        public boolean isCanceled() {
            return task.isCanceled();
        }

        @Override
        public void onResponse(Map proxyResponses, boolean responsesWereStale) {
            throw new UnsupportedOperationException("onResponse of a delegate was not expected to be called");
        }
    }

    /**
     * A single request task proxy that tracks cancellation and queues any follow-up task of the chain.
     */
    private class CancelableChainTask extends SingleRequestTask implements CancelableProxy {
        private final RequestTask task;
        private CancelableRequest parent;
        private CancelableRequest root;

        private boolean stopIfCanceled = defaultStopIfCanceled;

        protected CancelableChainTask(RequestTask task) {
            super(task.getRequest());
            this.task = task;
        }

        @Override
        public CancelableTask getTask() {
            return task;
        }

        @Override
        public void setStopIfCanceled(boolean value) {
            this.stopIfCanceled = value;
        }

        @Override
        public void cancel() {
            task.cancel();
        }

        public void displayTaskData(Object taskData) {
            try {
                task.doDisplayTaskData(taskData);
            } catch (Exception e) {
                LOG.logFormatted("batch", DataClassification.NONE, false, "batch",
                        new Object[] {e, "Exception in task's doDisplayTaskData"});
                handleException(e);
            }
        }

        public void notifyChainSuccess(Object value) {
            task.onChainSuccess(value);
        }

        @Override
        public Set getAdditionalSuccessfulCodes() {
            return task.getAdditionalSuccessfulCodes();
        }

        @Override
        public boolean handleException(Exception e) {
            // remove this from the list of executing tasks
            executingCancelableTasks.remove(this);
            TaskService.this.cleanup(task, true);

            // Same rule as the batch proxy: a canceled task whose results are ignored swallows its
            // errors.
            if (stopIfCanceled && isCanceled()) {
                return true; // handled;
            }

            // allow subclasses to handle exceptions first
            try {
                if (task.handleException(e)) {
                    return true; // subclass handled it
                }
            } catch (Exception innerE) {
                LOG.logFormatted("single", DataClassification.NONE, false, "single",
                        new Object[] {innerE, "Exception in task's handleException"});
            }

            // propagate the exception to upstream tasks
            if (parent != null) {
                return parent.handleException(e);
            }

            // if no upstream tasks, let the service handle it
            TaskService.this.handleException(e, task);
            return true;
        }

        @Override
        public boolean isCanceled() {
            return task.isCanceled();
        }

        @Override
        public void onSuccess(GrokResponse response) {
            // remove this from the list of executing tasks
            executingCancelableTasks.remove(this);
            TaskService.this.cleanup(task, false);

            if (stopIfCanceled && isCanceled()) {
                return;
            }

            CancelableTask.TaskResult result = null;
            try {
                result = task.onSuccess(response);
            } catch (Exception e) {
                LOG.logException("single", DataClassification.NONE, false, e, "Exception in handleResponses");
                handleException(e);
                return;
            }

            CancelableTask nextTask = (result != null) ? result.getTask() : null;

            if (this.parent == null) {
                // no parents, so we are the root
                this.root = this;
            }

            // queue the next proxy tasks, if any exist
            if (nextTask != null) {
                if (nextTask instanceof RequestTask) {
                    CancelableChainTask proxy = new CancelableChainTask((RequestTask) nextTask);
                    proxy.parent = this;
                    proxy.root = this.root;
                    enqueueChainTask(proxy);
                } else {
                    CancelableDelegateTask proxy = new CancelableDelegateTask((RequestBatchTask) nextTask);
                    proxy.parent = this;
                    proxy.root = this.root;
                    enqueueActionTask(proxy);
                }
            }

            displayTaskData((result != null) ? result.getData() : null);

            // if we're the end of the chain, we have the option to notify upstream of any data in our result value
            if (nextTask == null) {
                Object value = (result != null) ? result.getValue() : null;
                if (root instanceof CancelableChainTask) {
                    CancelableChainTask chainRoot = (CancelableChainTask) root;
                    chainRoot.notifyChainSuccess(value);
                } else if (root instanceof CancelableDelegateTask) {
                    CancelableDelegateTask delegateRoot = (CancelableDelegateTask) root;
                    delegateRoot.notifyChainSuccess(value);
                } else {
                    throw new RuntimeException("Unknown KcaTask proxy type present as root of this chain.");
                }
            }
        }
    }

    /**
     * Always returns false, so handleException always ends in defaultHandleException.
     */
    private boolean handleUnauthorized(Exception e, CancelableTask task) {
        final boolean handled = false;

        LOG.error(DataClassification.CONFIDENTIAL, true, e, "in handleIf401");

        return handled;
    }

    /** A task of the chained or com.selvivo.kca form goes to the handler of that form. */
    protected void defaultHandleException(Exception e, CancelableTask task) {
        ChainResponse chained = ChainTaskAdapters.unwrap(task);
        if (chained != null) {
            defaultHandleException(e, chained);
            return;
        }
        defaultHandleException(e, KcaTaskAdapters.unwrap(task));
    }

    /** The exception one form's default handler has handed to the other form, on this thread. */
    private static final ThreadLocal<Exception> handedOn = new ThreadLocal<>();

    /** Services of the chained-task form handle the exceptions no task claimed here; others get them in their form. */
    protected void defaultHandleException(Exception e, ChainResponse task) {
        handOn(e, () -> defaultHandleException(e, (BaseTask) null));
    }

    /** Services of the com.selvivo.kca form handle the exceptions no task claimed here; others get them in their form. */
    protected void defaultHandleException(Exception e, BaseTask task) {
        handOn(e, () -> defaultHandleException(e, (ChainResponse) null));
    }

    /** Hands the exception to the other form's handler once; a service that handles neither form logs it. */
    private static void handOn(Exception e, Runnable otherForm) {
        if (handedOn.get() == e) {
            LOG.error(DataClassification.CONFIDENTIAL, true, e, "No handler claimed the exception of a task");
            return;
        }
        handedOn.set(e);
        try {
            otherForm.run();
        } finally {
            handedOn.remove();
        }
    }

    /**
     * This is a hook that does nothing by default. It runs for both success and failure, and can
     * run twice for a task that was canceled.
     */
    protected void cleanup(CancelableTask task, boolean hasException) {
        // only subclasses need to implement this
    }

    /**
     * Final so subclasses customize defaultHandleException and cannot skip the unauthorized check.
     */
    public final void handleException(Exception e, CancelableTask task) {
        if (handleUnauthorized(e, task)) {
            return;
        }
        defaultHandleException(e, task);
    }

    /** A chained task's failure, handled as the task it runs as. */
    public final void handleException(Exception e, ChainResponse task) {
        handleException(e, ChainTaskAdapters.wrap(task));
    }

    public boolean isExecutingTasks() {
        return !executingCancelableTasks.isEmpty();
    }

    public void setActivityContext(Context context) {
        this.context = new WeakReference<Context>(context);
    }

    private void enqueueActionTask(CancelableDelegateTask proxy) {
        executingCancelableTasks.add(proxy);
        kcaService.execute(proxy);
    }

    /**
     * The proxy is added to the set before execute, so cancelAll can reach it even if the executor
     * responds at once.
     */
    private void enqueueChainTask(CancelableChainTask proxy) {
        executingCancelableTasks.add(proxy);
        kcaService.execute(proxy);
    }
}
