/*
 * Keeps one process-wide client for the API server, set up by initialize and used through
 * getApiEndpoint and execute. initialize wires together an OAuth consumer, an OkHttp client and a
 * Retrofit instance with an XML converter. execute runs one endpoint call and either returns a
 * successful response or turns the failure into a typed exception. Each request passes through the
 * inner interceptor first, which adds query parameters and tracking headers and retries failures.
 * SigningInterceptor then signs it with the consumer's current token.
 */
package com.selvivo.api.goodreads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.selvivo.android.Goodreads;
import com.selvivo.android.api.GoodreadsApiBase;
import com.selvivo.android.api.GoodreadsPrivateApiBase;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.tracking.SurfaceTrackerUtils;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.api.goodreads.model.error.Error;
import com.selvivo.api.goodreads.model.exception.NetworkNotConnectedException;
import com.selvivo.util.StringUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import oauth.signpost.exception.OAuthNotAuthorizedException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

/**
 * This is a singleton class. GoodreadsService must be initialized
 * using {@see GoodreadsService#initialize(android.content.Context, String, String)}
 * or using
 * {@see GoodreadsService#initialize(android.content.Context, String, String,
 * AuthUser.OAuthAccessToken)}
 */
public class GoodreadsService {

    private static final String TAG = GoodreadsService.class.getSimpleName();

    private static final int DEFAULT_CONNECT_TIMEOUT = 3;
    private static final int DEFAULT_READ_TIMEOUT = 20;
    /**
     * Counts retries after the first attempt, so the interceptor sends a request at most 1 + 3 = 4
     * times.
     */
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Used when a failure gives no usable text: no response, no error body on a non-401, or a body
     * with no parsable message.
     */
    private static final String DEFAULT_ERROR_MESSAGE = "Failed to complete request. Please try again later.";

    /**
     * Set only by initialize. updateAccessToken changes the consumer's token but leaves this field
     * as it was.
     */
    private AuthUser.OAuthAccessToken mAccessToken;
    private GoodreadsApiEndpoint mGoodreadsApiEndpoint;
    /**
     * Weak, so the service does not keep the Context alive. Once the Context is collected, the
     * interceptor skips the connectivity check and treats each IOException as retryable.
     */
    private WeakReference<Context> mContext;
    /**
     * The same object is given to SigningInterceptor, so a token set on it applies to every later
     * request without rebuilding the client.
     */
    private OkHttpOAuthConsumer mAuthConsumer;
    private Retrofit mRetrofit;

    private static final int DEFAULT_SSL_PORT = 443;
    private static final String DEVELOPER_KEY_PARAMETER = "key";
    private static final String NOTIFICATIONS_COUNTS_GLOBAL_REQUEST_PARAM = "_nc";
    private static final String LARGE_BOOK_COVER_GLOBAL_REQUEST_PARAM = "_extras[book_covers_large]";
    private static final String KINDLE_PREVIEW_INFO_REQUEST_PARAM = "_extras[preview_info]";
    private static final String BUY_LINKS_REQUEST_PARAM = "_extras[buy_links]";
    private static final String GET_METHOD = "GET";

    private static GoodreadsService INSTANCE = null;

    private GoodreadsService() {
    }

    public static GoodreadsService getInstance(){
        if(INSTANCE == null) {
            INSTANCE = new GoodreadsService();
        }

        return INSTANCE;
    }

    /**
     * Initialize GoodreadsService
     *
     * @param context
     * @param consumerKey OAuth consumer
     * @param secretKey OAuth secret
     */
    public void initialize(final Context context, final String consumerKey, final String secretKey) {
        initialize(context, consumerKey, secretKey, null);
    }

    /**
     * Initialize GoodreadsService
     *
     * @param context
     * @param consumerKey OAuth consumer
     * @param secretKey OAuth secret
     * @param accessToken OAuth token
     */
    public void initialize(final Context context, final String consumerKey,
            final String secretKey, AuthUser.OAuthAccessToken accessToken) {
        // Each call builds a new consumer, client and Retrofit, so endpoint objects fetched
        // earlier from getApiEndpoint keep using the previous client and token.
        mContext = new WeakReference<Context>(context);
        mAuthConsumer = new OkHttpOAuthConsumer(consumerKey, secretKey);

        // update instance properties
        mAccessToken = accessToken;
        if(mAccessToken != null) {
            mAuthConsumer.setTokenWithSecret(mAccessToken.getToken(), mAccessToken.getSecret());
        }

        // Application interceptors run in the order added. The extra query parameters and expanded
        // headers are therefore in place before SigningInterceptor signs the request, and each
        // retry passes through signing again.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new GoodreadsInterceptor())
                .addInterceptor(new SigningInterceptor(this.mAuthConsumer))
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseURL())
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        mGoodreadsApiEndpoint = mRetrofit.create(GoodreadsApiEndpoint.class);
    }

    /**
     * Needs initialize first. Only the consumer changes, so later requests are signed with the new
     * token, or with none when given null.
     */
    public void updateAccessToken(AuthUser.OAuthAccessToken accessToken) {
        if (accessToken == null) {
            mAuthConsumer.setTokenWithSecret(null, null);
        } else {
            mAuthConsumer.setTokenWithSecret(accessToken.getToken(), accessToken.getSecret());
        }
    }

    public GoodreadsApiEndpoint getApiEndpoint() {
        return mGoodreadsApiEndpoint;
    }

    public Retrofit getRetrofitAdapter() {
        return mRetrofit;
    }

    private String getBaseURL() {
        // The API server as the rest of the client builds it: https on the SSL port, or http on a
        // server without TLS; a default port is left out of the URL.
        return Goodreads.makeGoodreadsUriBuilder("/", true).build().toString();
    }

    /**
     * Runs the call on the calling thread and either returns a successful response or throws; a
     * failed response is never returned.
     */
    public <T> Response<T> execute(Call<T> call) throws UnauthenticatedException,
            OAuthNotAuthorizedException, ServerErrorMessageException, NetworkNotConnectedException {
        Response<T> response = null;
        String errorMessage = null;
        MediaType contentType = null;
        try {
            response = call.execute();
            if (response == null || !response.isSuccessful()) {
                if (response != null && response.errorBody() != null) {
                    ResponseBody errorBody = response.errorBody();
                    // An error body can be read only once, so its text and content type are kept
                    // here and wrapped anew for each parse attempt below.
                    errorMessage = errorBody.string();
                    contentType = errorBody.contentType();
                }
            } else {
                return response;
            }
        } catch (IOException e) {
            // Only the no-connection case from the interceptor is rethrown. Any other IO failure
            // leaves response null and ends in the default message below.
            if (e instanceof NetworkNotConnectedException) {
                throw (NetworkNotConnectedException) e;
            }
        }

        // For example, a 500 with no error body throws the default message, while a 401 with no
        // body still reaches the authentication handling.
        if (response == null || (response.code() != HttpStatus.SC_UNAUTHORIZED
                && (errorMessage == null || contentType == null))) {
            throw new ServerErrorMessageException(DEFAULT_ERROR_MESSAGE);
        }

        switch(response.code()) {
            case HttpStatus.SC_UNAUTHORIZED:
                // we got 401
                if (GoodreadsApiBase.isAuthenticated()) {
                    // we believe user is still authenticated
                    // although this could be a transient error.
                    GoodreadsApiBase.clearUserAuthentication();
                    // but let's assume user is not authenticated.
                    throw new OAuthNotAuthorizedException();
                } else {
                    // we believe user is not authenticated
                    // but this can be a transient error.
                    throw new UnauthenticatedException("Server responded with 401");
                }
            // The attempts run in order: a structured Error, then the message of an Errors body,
            // then the default. Only the last two carry the status code, for example 404.
            default:
                // by default, we should detect if there is error message from the api
                Error error = ErrorUtils.parseError(errorMessage, contentType);
                if(error != null) {
                    throw new ServerErrorMessageException(error);
                }

                // if not is not in expected format, let's try to find a message
                // from error or at least has error message
                String nonStructMsg = ErrorUtils.parseErrorMessage(errorMessage, contentType);
                if(StringUtils.isBlank(nonStructMsg)) {
                    nonStructMsg = DEFAULT_ERROR_MESSAGE;
                }

                throw new ServerErrorMessageException(nonStructMsg, response.code());
        }
    }

    private class GoodreadsInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();

            HttpUrl.Builder builder = originalRequest.url().newBuilder();

            final List<NameValuePair> requestParms = getCustomRequestParams(originalRequest);
            if (requestParms != null) {
                for (NameValuePair requestParm : requestParms) {
                    builder.addQueryParameter(requestParm.getName(), requestParm.getValue());
                }
            }

            // The endpoint methods pass tracking data in this pseudo-header. It is removed and
            // replaced with the name/value pairs that SurfaceTrackerUtils derives from it.
            String trackingHeader = originalRequest.header("surface_tracking_header");
            final List<NameValuePair> trackingHeadersList = SurfaceTrackerUtils
                    .processHeaderString(trackingHeader);

            Request.Builder requestBuilder = chain.request().newBuilder().url(builder.build());
            requestBuilder.removeHeader("surface_tracking_header");
            if (trackingHeadersList != null) {
                for (NameValuePair header : trackingHeadersList) {
                    requestBuilder.addHeader(header.getName(), header.getValue());
                }
            }

            Request request = requestBuilder.build();

            // try the request
            okhttp3.Response response = null;
            // Starts true so the loop runs at least once. After a failure it means the request may
            // be tried again.
            boolean responseOK = true;

            int tryCount = 0;

            // Take a GET that keeps getting 503: tryCount goes from 0 to 3, with each response
            // closed before the retry. The fourth failure makes tryCount 4, and that last,
            // unclosed response is returned for execute to read.
            while (tryCount <=  MAX_RETRY_COUNT && responseOK) {
                try {
                    response = chain.proceed(request);

                    responseOK = response.isSuccessful();
                    if(!responseOK) {
                        // A failing response is retried only for a GET with status 500 or above.
                        // Any other, such as a 404 or a failed POST, leaves the loop and is
                        // returned at once.
                        responseOK = isRetryable(request, response);
                        tryCount++;
                        if (responseOK && tryCount <= MAX_RETRY_COUNT) {
                            // Closed before the next proceed to free its connection. The response
                            // that will be returned stays open because execute reads its body.
                            response.close();
                        }
                    } else {
                        return response;
                    }
                } catch (IOException e) {
                    Log.w(TAG, "Request failed", e);
                    Context context = mContext.get();
                    // With no connection there is no retry, and the typed exception reaches
                    // execute, which rethrows it. If the Context is gone, this check is skipped.
                    if (context != null && !isConnectedOrConnecting(context)) {
                        // no network connection
                        throw new NetworkNotConnectedException();
                    } else {
                        // monitor and retry logic
                        if (tryCount == MAX_RETRY_COUNT) {
                            throw e;
                        } else{
                            tryCount++;
                        }
                    }
                }
            }

            // Reached only when a failing response ends the loop, so this is that last response
            // and is never null.
            return response;
        }

        /**
         * Limited to GET, so a form POST such as addBookToShelf is sent only once even when it
         * gets a 5xx.
         */
        private boolean isRetryable(Request request, okhttp3.Response response) {
            return response.code() >= 500
                    && GET_METHOD.equalsIgnoreCase(request.method());
        }

        private boolean isConnectedOrConnecting(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
        }

        /**
         * Returns null only for a null request or URL. A path matching one cover pattern and one
         * preview pattern gets key, _nc, the cover flag and both preview flags, five pairs in all;
         * two matches in one list add its flags twice.
         */
        private List<NameValuePair> getCustomRequestParams(Request request) {
            List<NameValuePair> requestParams = null;
            if (request != null && request.url() != null) {
                requestParams = new ArrayList<NameValuePair>();
                // add the key param
                requestParams.add(new BasicNameValuePair(DEVELOPER_KEY_PARAMETER,
                        mAuthConsumer.getConsumerKey()));

                // enable notifications counts
                requestParams.add(new BasicNameValuePair(NOTIFICATIONS_COUNTS_GLOBAL_REQUEST_PARAM,
                        "1"));

                // Patterns are tested with matches(), so each one must cover the whole encoded
                // path.
                final String requestPath = request.url().encodedPath();

                // if no path, just stopping here. other calculations are based on this one
                if(StringUtils.isBlank(requestPath)) {
                    return requestParams;
                } else {
                    for (final Pattern pattern : GoodreadsPrivateApiBase.LARGE_BOOK_COVER_API_PATH_PATTERNS) {
                        if (pattern.matcher(requestPath).matches()) {
                            requestParams.add(new BasicNameValuePair(
                                    LARGE_BOOK_COVER_GLOBAL_REQUEST_PARAM,
                                    String.valueOf(true)));
                        }
                    }

                    // request preview info and buy links for matching paths
                    for (final Pattern pattern : GoodreadsPrivateApiBase.PREVIEW_INFO_API_PATH_PATTERNS) {
                        if (pattern.matcher(requestPath).matches()) {
                            requestParams.add(new BasicNameValuePair(
                                    KINDLE_PREVIEW_INFO_REQUEST_PARAM,
                                    String.valueOf(true)));

                            requestParams.add(new BasicNameValuePair(
                                    BUY_LINKS_REQUEST_PARAM,
                                    String.valueOf(true)));
                        }
                    }
                    return requestParams;
                }
            }

            return requestParams;
        }
    }
}
