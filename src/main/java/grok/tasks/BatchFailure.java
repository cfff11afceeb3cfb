/*
 * Carries a wrapped HTTP failure together with the size of the batch it came from.
 */
package grok.tasks;

import com.selvivo.http.HttpVolleyException;

public class BatchFailure extends HttpVolleyException
{
	private final int batchSize;
	
	public BatchFailure(HttpVolleyException source, int batchSize)
	{
		super(source);
		
		this.batchSize = batchSize;
	}
	
	public int getBatchSize()
	{
		return batchSize;
	}
}
