package app.callback;

import app.result.Result;

/**
 * Callback that receives a {@link Result}.
 */
public interface Callback2 {
    /**
     * Called once the work finishes; the result is handed over as is, and this interface does not
     * check it.
     */
    void onComplete(Result result);
}
