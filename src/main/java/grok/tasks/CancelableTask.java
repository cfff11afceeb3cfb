/*
 * Base for tasks that can be canceled by setting a flag. It has no-op hooks for displaying data
 * and for chain success, and a handleException that declines every exception. The nested
 * TaskResult carries what a task produced: data, a value, or another task.
 */
package grok.tasks;

public abstract class CancelableTask
{
	public static class TaskResult
	{
		private final Object data;
		private final Object value;
		private final CancelableTask task;
		
		public TaskResult(Object data, Object value)
		{
			this.data = data;
			this.value = value;
			this.task = null;
		}
		
		public TaskResult(Object value)
		{
			this.data = null;
			this.value = value;
			this.task = null;
		}
		
		public TaskResult(CancelableTask task)
		{
			this.data = null;
			this.value = null;
			this.task = task;
		}
		
		/**
		 * The first argument is stored as data, not value, so getValue returns null for a result
		 * built this way.
		 */
		public TaskResult(Object value, CancelableTask task)
		{
			this.data = value;
			this.value = null;
			this.task = task;
		}
		
		public Object getValue()
		{
			return value;
		}
		
		public CancelableTask getTask()
		{
			return task;
		}
		
		public Object getData()
		{
			return data;
		}
	}
	
	private boolean isCanceled;
	
	public void cancel()
	{
		isCanceled = true;
	}
	
	public void doDisplayTaskData(Object data)
	{
		
	}
	
	public boolean handleException(Exception e)
	{
		return false;
	}

	public boolean isCanceled()
	{
		return isCanceled;
	}
	
	public void onChainSuccess(Object data)
	{
		
	}
}
