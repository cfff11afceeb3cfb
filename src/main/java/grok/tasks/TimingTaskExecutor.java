/*
 * Wraps another executor and logs elapsed time for each request. Each execute records a start time
 * and wraps the task in a delegating request that overrides the completion callback. That callback
 * computes the elapsed time, logs it, and forwards to the original task.
 */
package grok.tasks;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.platform.DelegatingBatchRequest;
import com.selvivo.kindle.platform.DelegatingRequest;

import logging.Logger;

import java.util.Map;

public class TimingTaskExecutor implements TaskExecutor
{
	private static final Logger LOG = new Logger("GR.Timing.Kca");
	
	private final TaskExecutor delegate;
	
	@Override
	public void execute(final SingleRequestTask singleRequestTask)
	{
		// Timing starts when execute is called, so it includes any queuing inside the delegate.
		final long startTime = System.currentTimeMillis();
		DelegatingRequest timingRequest = new DelegatingRequest(singleRequestTask)
		{
			@Override
			public void onSuccess(GrokResponse response)
			{
				long serviceTime = System.currentTimeMillis() - startTime;
				
				// Timing is logged only from onSuccess, in seconds. Example: 1234 ms prints
				// 1.234s.
				TimingTaskExecutor.getLogger().log(DataClassification.NONE, false, "%.3fs", serviceTime / 1e3f);
				
				singleRequestTask.onSuccess(response);
			}
		};
		
		delegate.execute(timingRequest);
	}
	
	@Override
	public void execute(final RequestBatch requestBatch)
	{
		final long startTime = System.currentTimeMillis();
		DelegatingBatchRequest timingBatchRequest = new DelegatingBatchRequest(requestBatch)
		{
			@Override
			public void handleResponses(Map<Integer, GrokResponse> responses)
			{
				// Service time is taken before the batch handles its responses, so it excludes
				// onResponse work.
				long serviceTime = System.currentTimeMillis() - startTime;
				int size = responses.size();
				
				requestBatch.handleResponses(responses);
				
				long totalTime = System.currentTimeMillis() - startTime;
				
				// Example: 1500 ms service time with 3 responses and 200 ms total handling logs
				// 1.500s, 0.500s per task, 0.200s, and 1.700s total. With 0 responses the per-task
				// float division prints Infinity or NaN.
				TimingTaskExecutor.getLogger().log(DataClassification.NONE, false, "Service: %.3fs, %d tasks, %.3fs / task; onResponse: %.3fs; Total: %.3fs", serviceTime / 1e3f, size, serviceTime / 1e3f / size, (totalTime - serviceTime) / 1e3f, totalTime / 1e3f);
			}
		};
		
		delegate.execute(timingBatchRequest);
	}
	
	public TimingTaskExecutor(TaskExecutor delegate)
	{
		this.delegate = delegate;
	}
	
	static Logger getLogger()
	{
		return LOG;
	}
}
