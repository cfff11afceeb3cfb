/*
 * Base for one cancelable service request with an id. It holds extra HTTP codes to count as
 * success, and subclasses receive the successful response through onSuccess.
 */
package grok.tasks;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class SingleRequestTask extends CancelableRequest
{
	private Set<Integer> additionalSuccessfulCodes = new HashSet();
	private final GrokServiceRequest request;
	/**
	 * Each instance gets a random id at construction; setId may replace it.
	 */
	private UUID id = UUID.randomUUID();

	public SingleRequestTask(GrokServiceRequest request)
	{
		this.request = request;
	}

	public Set<Integer> getAdditionalSuccessfulCodes()
	{
		return additionalSuccessfulCodes;
	}

	public UUID getId()
	{
		return id;
	}

	public GrokServiceRequest getRequest()
	{
		return request;
	}

	public abstract void onSuccess(GrokResponse response);

	public void setAdditionalSuccessfulCodes(Integer... additionalCodes)
	{
		// Codes accumulate across calls, and duplicates collapse in the set.
		additionalSuccessfulCodes.addAll(Arrays.asList(additionalCodes));
	}

	public void setId(UUID id)
	{
		this.id = id;
	}
}
