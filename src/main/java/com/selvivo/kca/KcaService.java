package com.selvivo.kca;

@Deprecated
/**
 * An interface describing an internal service that schedules API calls.
 *
 * See {@link KcaSchedulerInternal} for an implementation. It is up to the implementation to schedule these requests.
 *
 * Tasks will be processed by the {@link KcaProcessorService} in order by default, a task requesting specific
 * order will be processed before a task that requests no order and therefore can be run at any time.
 */
public interface KcaService {

    /**
     * Schedule this {@link KcaBatchTask} task to be run. The return type must be handled in {@link KcaBatchTask#handleResponses(Map)}.
     * @param task A {@link KcaBatchTask} to run. You may implement an {@link Runnable} interface to receive a callback
     *             after completion.
     */
    void execute(KcaBatchTask task);

    /**
     * Schedule this {@link KcaSingleTask} task to be run. The return type must be handled in {@link KcaSingleTask#onSuccess(KcaResponse)}.
     * @param task A {@link KcaSingleTask} to run. You may implement an {@link Runnable} interface to receive a callback
     *             after completion.
     */
    void execute(KcaSingleTask task);
}
