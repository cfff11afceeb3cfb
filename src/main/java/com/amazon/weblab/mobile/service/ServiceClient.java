package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.service.UriTooLongException;

import android.net.TrafficStats;
import android.net.Uri;

import com.amazon.weblab.mobile.model.MobileWeblabException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Represents a thin client for Weblab service calls.
 */
class ServiceClient {
    private static final Charset charset = Charset.forName("UTF-8");
    private int maxRetries = 0;
    private String clientIdentifier;

    /**
     * Intialize the ServiceClient.
     *
     * @param maxNumOfRetries the max number of retries on the call to service.
     * Must be a non-negative value.
     * @param weblabClientIdentifier the identifier from the weblab client
     * @throws IllegalArgumentException if maxNumOfRetries is less than 0 or weblabClientIdentifier
     * is null or empty
     */
    ServiceClient(int maxNumOfRetries, String weblabClientIdentifier) {
        // A value of 0 means a single attempt; the loop in execute runs maxRetries + 1 times.
        if (maxNumOfRetries < 0)
            throw new IllegalArgumentException("maxNumOfRetries can't be less than 0.");

        if (weblabClientIdentifier == null || weblabClientIdentifier.isEmpty())
            throw new IllegalArgumentException("raltetraClientIdentifier can't be null nor empty");

        // Both values are fixed for the life of this client and shared by every request it
        // executes.
        this.maxRetries = maxNumOfRetries;
        this.clientIdentifier = weblabClientIdentifier;
    }

    /**
     * Set the base URI for service.
     *
     * @param reqBuilder a Uri.Builder containing the service uri
     * @param basePath the authority for the Uri
     */
    private void setBaseUri(Uri.Builder reqBuilder, String basePath) {
        // Always HTTPS; basePath supplies only the authority, so it must not carry a scheme or a
        // path.
        reqBuilder.scheme("https");
        reqBuilder.encodedAuthority(basePath);
    }

    /**
     * Parse the service response.
     *
     * @param conn the connection containing a response stream
     *
     * @return a ServiceResponse
     * @throws IOException
     */
    private ServiceResponse parseResponse(HttpURLConnection conn) throws IOException {
        // Only reached on status 200; the identifier is passed through so the JSON parser can tag
        // the assignments.
        String payload = readStream(conn.getInputStream());
        return new ServiceResponse(conn.getHeaderFields(), payload, clientIdentifier);
    }

    /**
     * Convert an InputStream to String.
     *
     * @param in InputStream.
     *
     * @return the stream contents as a string
     * @throws IOException
     */
    private String readStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(in, charset));
        try {
            char[] st = new char[1024];
            int length = r.read(st);

            // Loops until read returns -1 at end of stream; a zero count cannot occur here because
            // the buffer is never empty.
            while (length > 0) {
                sb.append(st, 0, length);
                length = r.read(st);
            }

            return sb.toString();
        } finally {
            // Closing the reader also closes the underlying connection stream, so callers must not
            // reuse it.
            r.close();
        }
    }

    /**
     * Execute a weblab service request, e.g. getTreatmentAssignments, record trigger.
     *
     * @param basePath the basePath for the request
     * @param request the weblab request
     *
     * @return a ServiceResponse object that contains a map of assignments mapped by weblab; the map
     * is empty if there is no body content in the response.
     * @throws MobileWeblabException and IOException
     */
    ServiceResponse execute(String basePath, ServiceRequest request) throws MobileWeblabException, IOException {

        if (basePath == null || basePath.isEmpty())
            throw new IllegalArgumentException("basePath can't be null.");

        if (request == null)
            throw new IllegalArgumentException("request can't be null.");

        Uri.Builder reqBuilder = new Uri.Builder();

        this.setBaseUri(reqBuilder, basePath);
        request.appendQueryParams(reqBuilder);

        // Measured after all query parameters are appended, so the whole request line is checked,
        // not just the base.
        int uriLength = reqBuilder.toString().length();

        // Refuses to send a URI of 8190 characters or more locally, rather than waiting for the
        // server to answer 414.
        if (uriLength >= 8190)
            throw new UriTooLongException("Request line too long", uriLength);

        URL url = new URL(reqBuilder.toString());

        // Saved so the thread's traffic tag can be restored in the finally block on every exit
        // path.
        int prevTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(87561);

        HttpURLConnection conn;
        // Each pass opens a fresh connection; only IOException leads to another pass, and every
        // other exception escapes at once.
        for (int i = 0; i <= maxRetries; i++) {

            conn = (HttpURLConnection) url.openConnection();

            try {
                //No cache tells the caching layers of HTTP that there is no cached data,
                //so it basically bypasses the cache.
                conn.setRequestProperty("Cache-Control", "no-cache");
                Map<String, String> headers = request.getHeaders();

                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }

                String postData = request.getBody();

                if (postData != null) {
                    byte[] postDataBytes = postData.getBytes(charset); //UTF-8 encode
                    // Must be set before getOutputStream is called, otherwise the connection
                    // refuses to open an output stream.
                    conn.setDoOutput(true); //Indicates an entity body to be sent to the server.
                    conn.getOutputStream().write(postDataBytes);
                }

                //Calling this will do the actual transaction over HTTP.
                int statusCode = conn.getResponseCode();

                // A 204 has no body, so only the headers are parsed and the assignment map stays
                // empty.
                if (statusCode == 204) { //No Content.
                    ServiceResponse emptyRes = new ServiceResponse(conn.getHeaderFields());
                    return emptyRes;
                } else if (statusCode == 200) {
                    //parse response -> parse assignments or exception
                    ServiceResponse response = parseResponse(conn);
                    return response;
                } else if (statusCode == 414) {
                    // UriTooLongException is not caught below, so a 414 is never retried.
                    throw new UriTooLongException("Request too long", uriLength);
                } else if (statusCode == 429) {
                    throw new ThrottledServiceCallException("Request was throttled");
                } else {
                    String err = "Unknown";
                    if( statusCode >= 500 && statusCode <= 599) {
                        // Only throw this on 500 - 599 errors, which are standard category errors
                        if (conn.getErrorStream() != null)
                            err = readStream(conn.getErrorStream());
                        // InternalServerErrorException is not caught below, so 5xx responses are
                        // never retried.
                        throw new InternalServerErrorException(String
                                                                       .format("Service doesn't respond OK or No Content. Response message: %s. Detail: %s",
                                                                               conn.getResponseMessage(),
                                                                               err));
                    } else {
                        if (conn.getErrorStream() != null)
                            err = readStream(conn.getErrorStream());
                        // Other statuses end as IOException, which the catch below retries until
                        // maxRetries is reached.
                        throw new IOException(String
                                                                       .format("Service doesn't respond OK or No Content. Response message: %s. Detail: %s",
                                                                               conn.getResponseMessage(),
                                                                               err));
                    }
                }
            }
            catch (ArrayIndexOutOfBoundsException e) {
                // Rewrapped as IOException, but thrown from a catch clause, so it skips the
                // IOException retry handler and fails immediately.
                throw new IOException("OkHttp client threw an ArrayIndexOutOfBoundsException", e);
            }
            catch (IOException e) {
                // Example: with maxRetries 2, attempts 0 and 1 continue and attempt 2 rethrows.
                if (i < maxRetries)
                    continue; // try again
                else
                    throw e; // exceed max retries, rethrow.
            } finally { // free up resources.
                // Each stream is closed in its own try so that one failing close does not stop the
                // remaining cleanup or disconnect.
                if (conn != null) {
                    try {
                        if (conn.getOutputStream() != null)
                            conn.getOutputStream().close();
                    }
                    catch (IOException e) {
                        // ignored
                    }
                    try {
                        if (conn.getInputStream() != null)
                            conn.getInputStream().close();
                    }
                    catch (IOException e) {
                        // ignored
                    }
                    try {
                        if (conn.getErrorStream() != null)
                            conn.getErrorStream().close();
                    }
                    catch (IOException e) {
                        // ignored
                    }

                    conn.disconnect();
                }
                // Runs after every attempt, so a later attempt runs with the restored tag rather
                // than 87561.
                TrafficStats.setThreadStatsTag(prevTag);
            }
        }

        // Reached only when the loop ends without returning or throwing, which the rethrow on the
        // last attempt normally prevents.
        throw new IOException("Exceeds max number of retries.");
    }
}
