package app.vision;

import java.util.List;

/**
 * Raw List: the element type is not fixed by this signature.
 */
public interface BatchResultListener {
    /**
     * Receives a batch of results.
     */
    void onBatchResults(List batchResults);
}
