package com.selvivo.kca;

/**
 * An abstract task with some logic already built in (canceling, etc).
 *
 * This should be considered the base class for any task within an Android application using KCA.
 * For <b>single</b> request tasks, see {@link SingleTask}. To run a task on a <b>single</b> thread, see
 * {@code SerialTask}.
 *
 * @param <T> The object to return within {@link #doDisplayTaskData(Object)}.
 * @param <C> The object to return through the task chain.
 */
public abstract class BaseTask<T, C> {
    /**
     * Once set, the flag is never cleared; cancellation cannot be undone.
     */
    private boolean isCanceled;

    /**
     * Cancel this task. Once canceled, this task and any `nextTask`s returned through
     * a {@link TaskChainResult} should no longer invoke callbacks.
     */
    public void cancel() {
        isCanceled = true;
    }

    /**
     * Here you can handle any data you'd like on the main thread.
     *
     * @param taskData The data passed to {@link TaskChainResult}.
     */
    public void doDisplayTaskData(T taskData) {}

    /**
     * Handle an exception thrown from within {@link #onChainSuccess(Object)}  or from executing
     * a request.
     *
     * @param e the exception
     * @return True if the exception was handled here. False if the exception was not handled here. If
     * not handled, the exception will be passed to the `KcaCallback.onFailure` invoked by
     * the one who called `TaskExecutor.execute`.
     */
    public boolean handleException(Exception e) {
        // The default handles nothing, so exceptions go on to the caller's failure callback.
        return false;
    }

    /**
     * @return True if this task has been canceled. False otherwise.
     */
    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * Handle data passed through by a previous task inside a Task chain.
     *
     * @param chainData The data passed from the previous task.
     */
    public void onChainSuccess(C chainData) {}

    /**
     * When a task's callback for the successful completion of a request is invoked,
     * a result from the subclasses perspective must be returned in the form of a TaskChainResult.
     * Construct a TaskChainResult in the following scenarios,
     *     1.) When a `nextTask` should be scheduled after `taskData` is handled on the main thread.
     *         The next Task's result from executing a request will be passed to it via
     *         {@link #onChainSuccess(Object)}. If a task is enqueued, there is no need to
     *         populate chainData. `taskData` and `nextTask` should be specified.
     *         {@link #TaskChainResult(Object, BaseTask)}.
     *     2.) When data must be passed down to the next step in the Task chain after taskData is
     *         handled on the main thread, chainData and taskData should be populated.
     *         {@link #TaskChainResult(Object, Object)}.
     *     3.) When data must be passed down to the next step in the Task chain, but no taskData
     *         should operate on the main thread. `chainData` should be populated.
     *         {@link #TaskChainResult(Object)}.
     *     4.) When only a `nextTask` should be scheduled.
     *         {@link #TaskChainResult(BaseTask)}.
     *
     * @param <T> Type of the taskData object passed to Task.doDisplayTaskData
     * @param <C> Type of the chainData object passed through the Task chain.
     */
    public static class TaskChainResult<T, C> {
        /**
         * Exactly one constructor sets each field; any field it does not set is null.
         */
        final T taskData;
        final C chainData;
        final BaseTask<?, C> nextTask;

        /**
         * chainData is null here because the next task produces its own chain data.
         */
        public TaskChainResult(T taskData, BaseTask<?, C> nextTask) {
            this.taskData = taskData;
            this.chainData = null;
            this.nextTask = nextTask;
        }

        public TaskChainResult(T taskData, C chainData) {
            this.taskData = taskData;
            this.chainData = chainData;
            this.nextTask = null;
        }

        /**
         * taskData is null, so no main-thread display step is requested.
         */
        public TaskChainResult(C chainData) {
            this.taskData = null;
            this.chainData = chainData;
            this.nextTask = null;
        }

        /**
         * Schedules nextTask alone; no display data or chain data is passed.
         */
        public TaskChainResult(BaseTask<?, C> nextTask) {
            this.taskData = null;
            this.chainData = null;
            this.nextTask = nextTask;
        }

        public C getChainData() { return chainData; }
        public BaseTask<?, C> getNextTask() { return nextTask; }
        public T getTaskData() { return taskData; }
    }
}
