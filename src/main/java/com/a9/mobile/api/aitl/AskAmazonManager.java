package com.a9.mobile.api.aitl;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.a9.mobile.api.auth.ClientAccountInfo;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.util.List;

import org.apache.http.HttpEntity;

/**
 * Sends requests to the visual search service, adding the client's authentication
 * parameters to each request URL.
 */
public class AskAmazonManager {

	/**
	 * Singleton instance plus static queue and credentials. Credentials come from init, not from
	 * getInstance.
	 */
	private static AskAmazonManager sInstance = null;
    private static RequestQueue sRequestQueue = null;
    private static ClientAccountInfo visualSearchAccount;
    private static String baseServerUrl;

    /**
     * Applied only to POSTs that carry a multipart entity: a 10,000 ms timeout and no retries, so
     * an upload is never sent twice.
     */
    private static final int VOLLEY_POST_TIMEOUT_MS = 10 * 1000;
    private static final int VOLLEY_POST_RETRIES = 0;

	/**
	 * The first Context passed to getInstance creates the queue. Later contexts are ignored.
	 */
	private AskAmazonManager(Context context) {
        setCustomRequestQueue(Volley.newRequestQueue(context));
    }

    /**
     * Replaces the request queue, stopping the previous one if there is one
     *
     * @param customRequestQueue
     */
    static void setCustomRequestQueue(RequestQueue customRequestQueue) {
        // Stops the old queue so its worker threads do not keep running after replacement.
        // Requests still pending on it are not moved over.
        if(sRequestQueue != null) {
            sRequestQueue.stop();
        }
        sRequestQueue = customRequestQueue;
    }

	/**
	 * Synchronized so concurrent first calls create only one instance and one queue.
	 */
	public static synchronized AskAmazonManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AskAmazonManager(context);
        }
        return sInstance;
    }

    /**
     * Sends a request to the server
     *
     * @param request request type-specific request
     */
    public void sendRequest(AskAmazonRequest request) {
        Response.Listener responseListener = request.getVolleyResponseListener();
        Response.ErrorListener errorListener = request.getVolleyErrorListener();

        String requestUrl = getRequestUrl(request);
        int requestType = request.getHttpMethod();
        // Raw types let a request of any response type be passed through to GsonRequest.
        GsonRequest gsonRequest = new GsonRequest(requestType, requestUrl, request.getResponseType(), responseListener, errorListener);

        // if request is a post, add the multipart entity
        HttpEntity multipartEntity = request.getMultipartEntity();
        // The entity is attached only for POST. A GET request's entity is never sent.
        if(multipartEntity != null && requestType == Request.Method.POST) {
            gsonRequest.addMultipartEntity(multipartEntity);
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(VOLLEY_POST_TIMEOUT_MS, VOLLEY_POST_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }


        sRequestQueue.add(gsonRequest);
    }

    /**
     * Takes in a request and appends the request specific urlPath and auth query parameters
     *
     * @param request
     * @return a string representing the URL
     */
    private String getRequestUrl(AskAmazonRequest request) {
        // Resulting URL is base + /aitl/service/<request path>?<request
        // params>&application&username&ts&authtoken. init must have run or this fails.
        Uri.Builder uriBuilder = Uri.parse(baseServerUrl + AskAmazonConstants.EXTERNAL_URL_EXTENSION).buildUpon();
        uriBuilder.appendEncodedPath(request.getEncodedUrlPath());

        List<Pair<String, String>> queryParams = request.getEncodedQueryParameters();

        if(queryParams != null) {
            for (Pair<String, String> queryParam : queryParams) {
                // Values a request supplies are already encoded, so they are added to the
                // encoded query as they are.
                String encodedQuery = uriBuilder.build().getEncodedQuery();
                String encodedParam = queryParam.first + "=" + queryParam.second;
                uriBuilder = uriBuilder.encodedQuery(encodedQuery == null ? encodedParam : encodedQuery + "&" + encodedParam);
            }
        }

        // append the application, username, timestamp, and authtoken for authentication
        String timestamp = ClientAccountInfo.getTimestampInEpochSeconds();
        uriBuilder.appendQueryParameter("application", visualSearchAccount.getApplication())
                  .appendQueryParameter("username", visualSearchAccount.getUsername())
                  .appendQueryParameter("ts", timestamp)
                  .appendQueryParameter("authtoken", visualSearchAccount.getAuthtoken(timestamp));
        return uriBuilder.toString();
    }

    public static void init(ClientAccountInfo clientAccountInfo, String clientBaseServerUrl) {
        visualSearchAccount = clientAccountInfo;
        baseServerUrl = clientBaseServerUrl;
    }
}
