/*
 * An HTTP failure that also records the service request involved. It can also hold the response,
 * when the failure happened while processing it. It either wraps an existing failure or builds a
 * new one from the request, raw network response and extra detail.
 */
package grok.tasks;

import com.selvivo.http.HttpVolleyDebug;
import com.selvivo.http.HttpVolleyException;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

public class ResponseException extends HttpVolleyException
{
	private final GrokServiceRequest request;
	private final GrokResponse response;
	
	/**
	 * Wrapping an existing failure attaches the request only; getResponse returns null.
	 */
	public ResponseException(HttpVolleyException source, GrokServiceRequest request)
	{
		super(source);
		
		this.request = request;
		this.response = null;
	}
	
	public ResponseException(String message, Request request, NetworkResponse httpResponse, GrokServiceRequest grokRequest, GrokResponse grokResponse, Exception additionalInfo)
	{
		// The failure stage is fixed to response processing.
		super(HttpVolleyDebug.FailureStage.PROCESSING_RESPONSE, message, request, httpResponse, additionalInfo);
		
		this.request = grokRequest;
		this.response = grokResponse;
	}
	
	public GrokResponse getResponse()
	{
		return response;
	}
	
	// -1 when no network response is attached
	public int getHttpStatusCode()
	{
		return hasHttpResponse() ? getHttpResponse().statusCode : -1;
	}
}
