/*
 * Base for a task wrapping one service request. It holds any extra HTTP codes to treat as success
 * and whether the response is returned. Subclasses turn a successful response into a TaskResult.
 */
package grok.tasks;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class RequestTask extends CancelableTask
{
	private Set<Integer> additionalSuccessfulCodes = new HashSet();
	private final GrokServiceRequest request;
	private final boolean returnResponse;
	
	public RequestTask(GrokServiceRequest request)
	{
		// Returning the response defaults to true only when the method string equals "GET",
		// compared case-sensitively.
		this(request, request.getHttpRequestMethod().equals("GET"));
	}
	
	public RequestTask(GrokServiceRequest request, boolean returnResponse)
	{
		this.request = request;
		this.returnResponse = returnResponse;
	}
	
	public Set<Integer> getAdditionalSuccessfulCodes()
	{
		return additionalSuccessfulCodes;
	}
	
	public GrokServiceRequest getRequest()
	{
		return request;
	}
	
	public boolean isReturnResponse()
	{
		return returnResponse;
	}
	
	public abstract TaskResult onSuccess(GrokResponse response);
	
	public void setAdditionalSuccessfulCodes(Integer... additionalCodes)
	{
		// Codes accumulate across calls, and a repeated code is stored once.
		additionalSuccessfulCodes.addAll(Arrays.asList(additionalCodes));
	}
}
