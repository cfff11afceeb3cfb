/*
 * Works like the request batch, but as a task that returns a TaskResult. It copies the given
 * requests into its own list and numbers them for execution. It then checks the numbered responses
 * and hands the request-to-response map and an overall success flag to onResponse, whose result it
 * returns. A failed request that must be processed throws instead.
 */
package grok.tasks;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class RequestBatchTask extends CancelableTask
{
	private Map<Integer, GrokServiceRequest> requestsWithId;
	/**
	 * Requests are copied into this list, so later changes to the caller's collection do not
	 * affect the batch.
	 */
	private final Collection<GrokServiceRequest> requests = new ArrayList();
	
	public RequestBatchTask()
	{
		
	}
	
	public RequestBatchTask(GrokServiceRequest... requests)
	{
		this.requests.addAll(Arrays.asList(requests));
	}
	
	public RequestBatchTask(Collection requests)
	{
		this.requests.addAll(requests);
	}
	
	public Map<Integer, GrokServiceRequest> getRequestsDebug()
	{
		return requestsWithId;
	}
	
	public Map<Integer, GrokServiceRequest> getRequestsToPerform()
	{
		// The numbering is rebuilt each call, from 0 in iteration order. handleResponses resolves
		// keys through it, so this must be called first.
		requestsWithId = new HashMap(requests.size());
		int i = 0;
		
		for (GrokServiceRequest request : requests)
		{
			requestsWithId.put(i, request);
			++i;
		}
		
		return requestsWithId;
	}
	
	public TaskResult handleResponses(Map<Integer, GrokResponse> responses)
	{
		int len = responses.size();
		Map<GrokServiceRequest, GrokResponse> processedResponses = new HashMap(len);
		
		boolean isSuccessful = true;
		
		for (Map.Entry<Integer, GrokResponse> resourceEntry : responses.entrySet())
		{
			GrokResponse response = resourceEntry.getValue();
			GrokServiceRequest request = requestsWithId.get(resourceEntry.getKey());
			// The body policy must be present and set to process for a request to count as
			// returning a resource.
			boolean requestReturnsResource = request.getResponseBodyPolicy() != null && request.getResponseBodyPolicy().isProcess();
			
			if (requestReturnsResource && request.isSuccessfulProcessingRequired())
			{
				// Thrown, so the service's proxy handles it as the batch's failure (the task, its parents, then
				// the service's error page).
				if (response == null)
				{
					// A missing response fails here before it is recorded, so onResponse never
					// runs.
					throw new IllegalStateException("A request that required successful processing had no response");
				}
				else if (!response.isSuccessful() && !response.isFromCache())
				{
					// A failure is tolerated when the response came from cache.
					throw new IllegalStateException("A request that required successful processing failed", response.getError());
				}
			}
			
			boolean responseSucceeded = false;
			
			// The pair is recorded before the null check, so onResponse still sees requests that
			// got no response.
			processedResponses.put(request, response);
			
			if (response == null)
			{
				isSuccessful = false;
				
				continue;
			}
			
			int statusCode = response.getHttpStatusCode();
			boolean hasSuccessStatusCode = (statusCode >= 200 && statusCode <= 299);
			// Example: a fresh 200 for a resource-returning request is not a success unless
			// isSuccessful is set. The same 200 served from cache is a success.
			boolean requiresFreshValue = (!response.isFromCache() && requestReturnsResource);
			
			// A 2xx status only counts when the response was not required to be fresh
			responseSucceeded = (response.isSuccessful() || (hasSuccessStatusCode && !requiresFreshValue));
			
			// One failed response makes the whole batch unsuccessful.
			isSuccessful &= responseSucceeded;
		}
		
		return onResponse(processedResponses, isSuccessful);
	}
	
	public abstract TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> requestsAndResponses, boolean successful);
}
