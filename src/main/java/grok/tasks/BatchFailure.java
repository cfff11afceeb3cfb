package grok.tasks;

import errors.RequestError;

/**
 * Wraps a request error with how many requests were in the failing batch.
 */
public class BatchFailure extends RequestError
{
	private final int batchSize;
	
	public BatchFailure(RequestError source, int batchSize)
	{
		super(source);
		
		this.batchSize = batchSize;
	}
	
	public int getBatchSize()
	{
		return batchSize;
	}
}
