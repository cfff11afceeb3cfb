package grok.tasks;

/**
 * Base of the chained tasks a TaskService runs (BookRequestTask for one request, BatchRequest for
 * several): a task can be canceled (the flag is never cleared), may claim an exception, shows its
 * data on the main thread, and the first task of a chain receives the value the last one passed
 * on. A task's answer to its responses is a ChainResult.
 *
 * @param <C> the type of the value handed through the chain to onChainSuccess
 */
public abstract class ChainResponse<C> {
    private boolean isCanceled;

    public void cancel() {
        isCanceled = true;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * @return true if the exception was handled here; false passes it on to the task that started
     * the chain, and then to the service
     */
    public boolean handleException(Exception e) {
        return false;
    }

    /** Runs on the main thread with the data of this task's ChainResult. */
    public void doDisplayTaskData(Object data) {
    }

    /** Runs on the first task of a chain with the value the chain's last task passed on. */
    public void onChainSuccess(C chainData) {
    }

    /**
     * What a task answers to its responses: data to show on the main thread, and either the next
     * task of the chain or the value to hand back to the chain's first task. Each constructor sets
     * only its own fields; the others stay null.
     *
     * @param <V> the type of the value handed back to the chain's first task
     */
    public static class ChainResult<V> {
        private final Object data;
        private final V value;
        private final ChainResponse task;

        /** Shows data, and ends the chain with value. */
        public ChainResult(Object data, V value) {
            this.data = data;
            this.value = value;
            this.task = null;
        }

        /** Ends the chain with value; nothing to show. */
        public ChainResult(V value) {
            this(null, value);
        }

        /** Runs task next; nothing to show. */
        public ChainResult(ChainResponse task) {
            this(null, task);
        }

        /** Shows data, then runs task next. */
        public ChainResult(Object data, ChainResponse task) {
            this.data = data;
            this.value = null;
            this.task = task;
        }

        public Object getData() {
            return data;
        }

        public V getValue() {
            return value;
        }

        public ChainResponse getTask() {
            return task;
        }
    }
}
