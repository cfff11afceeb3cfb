/*
 * Groups service requests into one batch. getRequestsToPerform numbers the requests.
 * handleResponses then matches each numbered response back to its request and passes the pairs to
 * onResponse, with one flag saying whether every response succeeded. A failed request that must be
 * processed skips onResponse and goes to handleException instead.
 */
package grok.tasks;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class RequestBatch extends CancelableRequest
{
	private Map<Integer, GrokServiceRequest> requestsWithId;
	private final Collection<GrokServiceRequest> requests;
	private UUID id;

	public RequestBatch()
	{
		requests = new ArrayList();
		// Only this constructor assigns a random id; with the collection constructor getId stays
		// null until setId is called.
		id = UUID.randomUUID();
	}

	public RequestBatch(Collection requests)
	{
		this.requests = requests;
	}

	public UUID getId()
	{
		return id;
	}

	public Map<Integer, GrokServiceRequest> getRequestsDebug()
	{
		return requestsWithId;
	}

	public Map<Integer, GrokServiceRequest> getRequestsToPerform()
	{
		// The map is rebuilt on each call, numbering requests from 0 in iteration order.
		// handleResponses looks requests up in it, so this must run first.
		requestsWithId = new HashMap(requests.size());
		int i = 0;

		for (GrokServiceRequest request : requests)
		{
			requestsWithId.put(i, request);
			++i;
		}

		return requestsWithId;
	}

	public void handleResponses(Map<Integer, GrokResponse> responses)
	{
		int len = responses.size();
		Map<GrokServiceRequest, GrokResponse> processedResponses = new HashMap(len);
		boolean isSuccessful = true;

		for (Map.Entry<Integer, GrokResponse> resourceEntry : responses.entrySet())
		{
			GrokResponse response = resourceEntry.getValue();
			GrokServiceRequest request = requestsWithId.get(resourceEntry.getKey());
			// A request returns a resource only when its body policy exists and says to process
			// the body.
			boolean requestReturnsResource = request.getResponseBodyPolicy() != null && request.getResponseBodyPolicy().isProcess();

			// On either failure below, handleException's return value is ignored and onResponse is
			// not called for the batch.
			if (requestReturnsResource && request.isSuccessfulProcessingRequired())
			{
				if (response == null)
				{
					handleException(new Exception("A request that required successful processing had no response"));

					return;
				}
				else if (!response.isSuccessful() && !response.isFromCache())
				{
					handleException(new Exception("A request that required successful processing failed", response.getError()));

					return;
				}
			}

			boolean responseSucceeded = false;

			if (response != null)
			{
				// Example: an unsuccessful 204 response to a request with no processed body counts
				// as success. A fresh 200 for a resource-returning request does not, unless it
				// came from cache.
				responseSucceeded = (response.isSuccessful() || (response.getHttpStatusCode() >= 200 && response.getHttpStatusCode() <= 299 && (!requestReturnsResource || response.isFromCache())));
			}

			isSuccessful = isSuccessful && responseSucceeded;

			processedResponses.put(request, response);
		}

		// A null response still appears in the map, but it makes the flag false.
		onResponse(processedResponses, isSuccessful);
	}

	public abstract void onResponse(Map<GrokServiceRequest, GrokResponse> requestsAndResponses, boolean successful);

	public void setId(UUID id)
	{
		this.id = id;
	}
}
