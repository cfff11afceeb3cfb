package com.selvivo.kca;

public abstract class KcaTask {
    private boolean isCanceled;

    /**
     * Only sets a flag. Work that is already running is not stopped here.
     */
    public void cancel() {
        isCanceled = true;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * Gives the task a chance to handle an exception encountered while it was processed.
     *
     * @param e The exception encountered
     * @return True if the exception was handled, false otherwise.
     */
    public boolean handleException(Exception e) {
        return false;
    }

}
