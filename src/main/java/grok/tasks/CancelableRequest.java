/*
 * Base for requests with a cancel flag and a handler that declines every exception.
 */
package grok.tasks;

public abstract class CancelableRequest
{
	private boolean isCanceled;
	
	public void cancel()
	{
		isCanceled = true;
	}

	public boolean handleException(Exception e)
	{
		return false;
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}
}
