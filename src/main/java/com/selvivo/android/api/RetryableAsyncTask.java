package com.selvivo.android.api;

/**
 * <p>
 * Abstract class for background tasks that may be retried.
 */
public abstract class RetryableAsyncTask<R> {

    /**
     * Any exception thrown here goes to exceptionHandler rather than onSuccess.
     */
    public abstract R doInBackground() throws Exception;

    /** Called with the result of doInBackground(). */
    public abstract void onSuccess(R result);

    /**
     * Called when the task does not succeed. Does nothing by default.
     */
    public void onNonSuccess(boolean isFinishing) {
    }

    /**
     * Default handler; does not handle the exception.
     */
    public boolean exceptionHandler(final Exception e) {
        // Returning false reports that the exception was not handled.
        return false;
    }

    public void onCancel() {
    }
}
