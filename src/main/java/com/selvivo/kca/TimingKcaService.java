/*
 * Wraps another KcaService so that each single or batch task is timed from submission to its
 * callback, and logs the elapsed time at verbose level. Each execute records a start time, then
 * gives the wrapped service a delegate that overrides the success or response callback. That
 * override logs the timing and forwards the call to the original task.
 */
package com.selvivo.kca;

import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.platform.DelegateKcaBatchTask;
import com.selvivo.kindle.platform.DelegateKcaSingleTask;

import java.util.Map;

/**
 * Wraps a KcaService such that it tracks and logs the amount of time taken to service and parse all of the tasks.
 */
public class TimingKcaService implements KcaService {
    private static final Log LOG = new Log("GR.Timing.Kca");

    private final KcaService kcaService;

    public TimingKcaService(KcaService kcaService) {
        this.kcaService = kcaService;
    }

    @Override
    public void execute(final KcaSingleTask kcaTask) {
        // Captured before the inner call, so the logged time includes all waiting inside the
        // wrapped service.
        final long startTime = System.currentTimeMillis();

        kcaService.execute(new DelegateKcaSingleTask(kcaTask) {
            @Override
            public void onSuccess(KcaResponse kcaResponse) {
                final long taskTime = System.currentTimeMillis() - startTime;
                // Dividing milliseconds by 1000f logs seconds, e.g. 1250 ms appears as 1.250s.
                LOG.v(DataClassification.NONE, false, "%.3fs", taskTime/1000f);
                kcaTask.onSuccess(kcaResponse);
            }
        });
    }

    @Override
    public void execute(final KcaBatchTask kcaTask) {
        final long startTime = System.currentTimeMillis();

        kcaService.execute(new DelegateKcaBatchTask(kcaTask) {
            @Override
            public void handleResponses(Map<Integer, KcaResponse> responses) {
                long serviceTime = System.currentTimeMillis() - startTime;

                int numTasks = responses.size();

                // The task's own handling is timed around this call: serviceTime is taken before
                // it and totalTime after it, so processTime covers only this call.
                kcaTask.handleResponses(responses);

                long totalTime = System.currentTimeMillis() - startTime;
                // With serviceTime 2000 ms, 4 responses and totalTime 2300 ms, the log reads
                // Service: 2.000s, 4 tasks, 0.500s / task; onResponse: 0.300s; Total: 2.300s.
                long processTime = totalTime - serviceTime;

                // "Service" - time until the responses arrived
                // "onResponse" - time to process responses
                // "Total" - total service and processing time
                LOG.v(DataClassification.NONE, false, "Service: %.3fs, %d tasks, %.3fs / task; onResponse: %.3fs; Total: %.3fs",
                        serviceTime/1000f, numTasks, serviceTime/1000f/numTasks, processTime/1000f, totalTime/1000f);
            }
        });
    }
}
