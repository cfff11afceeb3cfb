package grok.tasks;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceConstants;

import java.util.HashMap;
import java.util.Map;

public class GrokResponse
{
	private GrokResource resource;
	private final boolean successful;
	private final int statusCode;
	private final String message;
	private final Map headers;
	private final String requestUrl;
	private final boolean fromCache;
	private final Exception error;
	private String body;

	/**
	 * Success response built from a resource: null gives 204, NullResource gives 404, anything
	 * else 200; isSuccessful is true even for the 404.
	 */
	public GrokResponse(GrokResource resource)
	{
		this.resource = resource;
		this.successful = true;

		if (resource != null)
		{
			if (resource instanceof NullResource)
			{
				statusCode = 404;
			}
			else
			{
				statusCode = 200;
			}
		}
		else
		{
			statusCode = 204;
		}

		message = null;
		headers = resource != null ? buildHeaders(resource) : null;
		requestUrl = null;
		fromCache = false;
		this.error = null;
	}

	/**
	 * This constructor always marks the response unsuccessful, whatever the status code.
	 */
	public GrokResponse(GrokResource resource, int statusCode, String message, Map headers, String requestUrl, boolean fromCache, Exception error)
	{
		this.resource = resource;
		this.successful = false;
		this.statusCode = statusCode;
		this.message = message;
		this.headers = headers;
		this.requestUrl = requestUrl;
		this.fromCache = fromCache;
		this.error = error;
	}

	/**
	 * A response whose success (the resource was processed) is known, e.g. one the KCA pipeline answered, with its raw HTTP body.
	 */
	public GrokResponse(GrokResource resource, boolean successful, int statusCode, String message, Map headers, String requestUrl, boolean fromCache, Exception error, String body)
	{
		this.body = body;
		this.resource = resource;
		this.successful = successful;
		this.statusCode = statusCode;
		this.message = message;
		this.headers = headers;
		this.requestUrl = requestUrl;
		this.fromCache = fromCache;
		this.error = error;
	}

	/**
	 * As above, with the raw HTTP body of the answer (read by callers that parse it themselves).
	 */
	public GrokResponse(GrokResource resource, int statusCode, String message, Map headers, String requestUrl, boolean fromCache, Exception error, String body)
	{
		this(resource, statusCode, message, headers, requestUrl, fromCache, error);
		this.body = body;
	}

	/**
	 * Synthesizes headers from the resource; collections also carry their total count as a string.
	 */
	private static Map buildHeaders(GrokResource resource)
	{
		Map headers = new HashMap();
		headers.put("ETag", resource.getETag());
		headers.put("Last-Modified", resource.getLastModified());

		if (resource instanceof GrokCollection)
		{
			int totalCount = ((GrokCollection) resource).getTotalCount();
			headers.put(GrokServiceConstants.HEADER_COLLECTION_COUNT_RESPONSE[0], String.valueOf(totalCount));
		}

		return headers;
	}

	public Exception getError()
	{
		return error;
	}

	public GrokResource getResource()
	{
		return resource;
	}

	/** The resource, as callers that call it the result read it. */
	public GrokResource getResult()
	{
		return resource;
	}

	/** The resource, as callers that call it the data read it. */
	public GrokResource getData()
	{
		return resource;
	}

	/** The resource, as callers of the KCA pipeline's response form read it. */
	public GrokResource getGrokResource()
	{
		return resource;
	}

	/** The resource, as callers that call it the value read it. */
	public GrokResource getValue()
	{
		return resource;
	}

	/** The HTTP status message (reason phrase) of a failed response. */
	/** The raw HTTP body, where the response was built with it; else null. */
	public String getBody()
	{
		return body;
	}

	public String getErrorMessage()
	{
		return message;
	}

	public String getHeader(String header)
	{
		return headers == null ? null : (String) headers.get(header);
	}

	/**
	 * Returns the value of the first key that has one, checked in array order; null when none
	 * match or the array is empty.
	 */
	public String getFirstHeader(String[] headers)
	{
		String[] keys = headers;
		int count = headers.length;
		int index = 0;

		String value;

		while (index < count)
		{
			String s = keys[index];

			value = getHeader(s);

			if (value != null)
			{
				return value;
			}

			++index;
		}

		return null;
	}

	public int getIntHeader(String[] headerKeys)
	{
		String temp = getFirstHeader(headerKeys);
		// Missing header gives 0; a non-numeric value throws NumberFormatException.
		return temp == null ? 0 : Integer.parseInt(temp);
	}

	public String getRequestUrl()
	{
		return requestUrl;
	}

	public Map getHeaders()
	{
		return headers;
	}

	public int getHttpStatusCode()
	{
		return statusCode;
	}

	public String getMessage()
	{
		return message;
	}

	public boolean isSuccessful()
	{
		return successful;
	}

	public boolean isFromCache()
	{
		return fromCache;
	}

	public boolean isSuccessStatus()
	{
		return statusCode >= 200 && statusCode <= 299;
	}
}
