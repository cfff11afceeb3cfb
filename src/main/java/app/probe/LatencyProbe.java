/*
 * Reports a latency as an int; ReadyState lists two readiness states.
 */
package app.probe;

import androidx.annotation.NonNull;

public interface LatencyProbe {

    int getLatency();

    enum ReadyState {
        @NonNull NOT_READY,
        @NonNull READY
    }

}
