/*
 * Runs either a request batch or a single request.
 */
package grok.tasks;

public interface TaskExecutor
{
	void execute(RequestBatch batchTask);

	void execute(SingleRequestTask requestTask);
}
