package com.selvivo.http;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.amazon.security.DataClassification;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.dataaccess.BatchProcessingException;
import com.selvivo.kindle.requests.KcaRequestUtils;
import com.selvivo.kindle.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Batch request object that takes a one or more SingleRequest objects and combines them into
 * a batch http request.
 */
public class BatchRequest extends BaseRequest<Map<Integer, NetworkResponse>> {
    
    private static final String HEADER_VALUE_BATCH_ACCEPT = "multipart/batch";
    private static final String FORMAT_SERIALIZED_HEADER = "%s: %s\n";
    /**
     * Starts one part: two newlines, "--boundary", the request line, and a Content-ID that carries
     * the map key. For example, id 3 with boundary b gives "\n\n--b\nGET /x?a=1
     * HTTP/1.1\nContent-ID: 3\n".
     */
    private static final String FORMAT_SERIALIZED_REQUEST = "\n\n--%s\n%s %s HTTP/1.1\nContent-ID: %s\n";
    /**
     * The body follows the last header line after a lone "\r" and ends with "\n".
     */
    private static final String FORMAT_SERIALIZED_REQUEST_BODY = "\r%s\n";
    private static final String FORMAT_HEADER_CONTENT_TYPE = "multipart/batch;boundary=%s";
    private static final String HEADER_NAME_IN_REPLY_TO = "In-Reply-To";
    private static Log LOG = new Log("GR.BatchRequest");
    /**
     * MULTILINE lets ^ and $ match at each line inside a part. The reason phrase may hold only
     * word characters and spaces.
     */
    private static final Pattern PATTERN_STATUS_LINE = Pattern.compile("^HTTP/1\\.1\\s(\\d{3})\\s([\\w\\s]+)$", Pattern.MULTILINE);
    private static final Pattern PATTERN_HEADER = Pattern.compile("^\\s*([\\w-]+):\\s*(.+)$", Pattern.MULTILINE);
    /**
     * Only word characters and dashes are captured. None of them are regex metacharacters, so
     * FORMAT_PATTERN_SPLITTER treats the boundary literally.
     */
    private static final Pattern PATTERN_BOUNDARY = Pattern.compile("boundary=\\s*([\\w-]+)");
    /**
     * The body starts at the first blank line (LF LF or CRLF CRLF). DOTALL lets the match run to
     * the end of the part. The match includes the blank-line characters themselves.
     */
    private static final Pattern PATTERN_PAYLOAD = Pattern.compile("(\n\n|\r\n\r\n).*", Pattern.DOTALL);
    /**
     * Splits at a line holding just "--boundary" that is followed by an HTTP/1.1 status line, and
     * at the closing "--boundary--" line, so the last part's body ends before it.
     */
    private static final String FORMAT_PATTERN_SPLITTER = "^\\s*--%s(\\s*$(?=\\s*HTTP/1\\.1\\s+\\d{3})|--\\s*$)";

    /**
     * The map that contains the individual requests created previously by RequestFactory
     */
    private Map<Integer, SingleRequest> requestMap;

    private final int batchSize;

    public BatchRequest(
        Map<Integer, SingleRequest> requests,
        String requestUrl,
        @NonNull Response.Listener<Map<Integer, NetworkResponse>> listener,
        @NonNull Response.ErrorListener errorListener
    ) {
        super(
            Method.POST,
            requestUrl,
            listener,
            errorListener);
        this.requestMap = requests;
        // Fixed at construction. The copy constructor carries this count over instead of
        // recounting.
        this.batchSize = requests.size();
        // The body and headers are built once. Changes made to the SingleRequests afterwards are
        // not reflected.
        buildRequest(requests);
    }

    /**
     * Convenience constructor for converting an existing BatchRequest into another batch request.
     * Will copy over Url, Headers, body, and original requests.
     * You are expected to attach a new listener and/or error listener.
     * @param batchRequest the existing reply request
     * @param listener the onResponseListener to handle the response
     * @param errorListener the onErrorListener to handle any errors
     */
    public BatchRequest(
        BatchRequest batchRequest,
        @NonNull Response.Listener<Map<Integer, NetworkResponse>> listener,
        @NonNull Response.ErrorListener errorListener
    ) {
        super(
                Method.POST,
                batchRequest.getUrl(),
                listener,
                errorListener);
        // buildRequest is not called again, so the copy reuses the same boundary, Content-Type and
        // body.
        setHeaders(batchRequest.getHeaders());
        setRequestBody(batchRequest.getRequestBody());
        // Shares the same map instance with the source request.
        requestMap = batchRequest.getRequestsWithId();
        batchSize = batchRequest.getBatchSize();
    }

    @Override
    protected Response<Map<Integer, NetworkResponse>> parseNetworkResponse(
        NetworkResponse response) {
        // Cache entry is null, which matches setShouldCache(false). Failed parts come back as
        // entries with their own status and do not go to the error listener.
        return Response.success(parseBatchResponse(response), null);
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    private void buildRequest(Map<Integer, SingleRequest> requests) {
        // A random UUID per batch keeps the boundary from plausibly appearing inside any part.
        final String boundary = UUID.randomUUID().toString();
        addHeader(
            "Content-Type",
            String.format(FORMAT_HEADER_CONTENT_TYPE, boundary)
        );
        addHeader(
            "Accept",
            HEADER_VALUE_BATCH_ACCEPT
        );
        StringBuilder builder = new StringBuilder();
        // Parts follow the map's iteration order. Replies are matched by the id in Content-ID, not
        // by position.
        for (Map.Entry<Integer, SingleRequest> entry : requests.entrySet()) {
            appendRequest(builder, entry, boundary);
        }
        setRequestBody(builder.toString());
    }

    /**
     * Appends the request to the builder.
     * This should only be called during building.
     * @param builder the builder to use
     * @param entry the request to add to the builder
     * @param boundary the part separation boundar, must be consistent through the request
     */
    private static void appendRequest(StringBuilder builder, Map.Entry<Integer, SingleRequest> entry, String boundary) {
        int id = entry.getKey();
        SingleRequest request = entry.getValue();
        /**
         * Each part only carries the path and query of the request, without the hostname.
         */
        Uri parsedUrl = Uri.parse(request.getUrl());
        String endPoint = parsedUrl.getPath();
        if (!TextUtils.isEmpty(parsedUrl.getQuery())) {
            endPoint += "?" + parsedUrl.getQuery();
        }

        String method = KcaRequestUtils.VOLLEY_METHOD_TO_GR_REQUEST_METHOD.get(request.getMethod());
        // One unmapped method aborts the whole batch, throwing out of the constructor.
        if (TextUtils.isEmpty(method)) {
            throw new RuntimeException(
                String.format("Unsupported or malformed HTTP Method[%s]", request.getMethod()));
        }

        /**
         * Each part is a blank line, the boundary preceded by 2 dashes, the request line,
         * a "Content-ID" header, the request headers and then the body.
         */
        builder.append(
            String.format(
                FORMAT_SERIALIZED_REQUEST,
                boundary,
                method,
                endPoint,
                id
            )
        );
        // Add the headers
        for (Map.Entry<String, String> headerEntry : request.getHeaders().entrySet()) {
            builder.append(
                String.format(
                    FORMAT_SERIALIZED_HEADER,
                    headerEntry.getKey(),
                    headerEntry.getValue()
                )
            );
        }
        // Add the body
        if (!TextUtils.isEmpty(request.getRequestBody())) {
            builder.append(
                String.format(
                    FORMAT_SERIALIZED_REQUEST_BODY,
                    request.getRequestBody()
                )
            );
        }
    }

    /**
     * Parses the batch response into something destructurable. The response must be
     * multipart/batch, each individual response should include a unique "In-Reply-To" header.
     * @param response network response
     * @return A map with an ID as the key and the value a NetworkResponse object, no Exceptions
     * are thrown as many or all parts may be successful. You should do further checking before
     * handling it down the chain.
     */
    private static Map<Integer, NetworkResponse> parseBatchResponse(NetworkResponse response) {
        String dataString;
        try {
            // Uses the charset from the reply's Content-Type, defaulting to UTF-8.
            dataString = new String(
            response.data,
                HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            LOG.e(
                DataClassification.NONE,
                false,
                e,
                "Error reading response body");
            // An undecodable reply yields an empty map, so the listener sees no entries instead of
            // an error.
            return Collections.emptyMap();
        }
        String contentType = response.headers.get("Content-Type");
        Matcher m = PATTERN_BOUNDARY.matcher(contentType);
        m.find();
        String boundary = m.group(1);
        // The text before the first boundary is also a piece. If it is blank it is skipped. If it
        // is not blank it has no status line and is logged and dropped below.
        String[] parts = TextUtils.split(dataString,
            Pattern.compile(
                String.format(FORMAT_PATTERN_SPLITTER, boundary),
                Pattern.MULTILINE
            )
        );
        Map<Integer, NetworkResponse> networkResponseMap = new HashMap<>();

        for (String partString : parts) {
            // Sometimes we'll get a part that is between boundaries so we include all whitespace.
            if (TextUtils.isEmpty(partString.trim())) {
                continue;
            }
            Pair<Integer, NetworkResponse> reply = null;
            try {
                reply = deserializePartResponse(
                        partString,
                        response.networkTimeMs);
            } catch (BatchProcessingException e) {
                // A malformed part is dropped, so its id is simply absent from the result. Callers
                // must check for missing ids.
                LOG.w(
                    DataClassification.NONE,
                    false,
                    e,
                    "Error handling batch part");
                continue;
            }
            // When two parts share an In-Reply-To id, the later part replaces the earlier one.
            networkResponseMap.put(reply.first, reply.second);
        }
        return networkResponseMap;
    }

    /**
     * Deserialize the part of the response.
     * Each part is pseudo-http. Status line, headers, then a blank line, then body.
     * The only really important header is "In-Reply-To"
     * The original ID (Set when we built the new request) is returned so it can be matched later.
     *
     * @param partString The actual response string for this part
     * @param networkTimeMS time in ms for the network response
     * @return A pair containing the original ID, and the response as a NetworkResponse
     * @throws BatchProcessingException for any issues deserializing the response
     */
    private static Pair<Integer, NetworkResponse> deserializePartResponse(
        String partString,
        long networkTimeMS) throws BatchProcessingException {
        /**
         * Each part has its own status line, separate from the status of the batch reply.
         */
        Matcher statusLine = PATTERN_STATUS_LINE.matcher(partString);
        if (!statusLine.find()) {
            throw new BatchProcessingException("No status line found in serialized response.");
        }
        // Use to guess the end of the header block.
        int bodyBoundary = partString.length() - 1;
        int status = Integer.parseInt(statusLine.group(1));
        String reason = statusLine.group(2);
        // Parts that are not 200 get "{}" as their body. Their payload is never extracted, so the
        // header search runs over the whole part.
        String body = "{}";
        if (status == 200) {
            Matcher bodyMatch = PATTERN_PAYLOAD.matcher(partString);
            if (bodyMatch.find()) {
                bodyBoundary = bodyMatch.start();
                // The body keeps its leading blank-line characters, for example "\n\n{...}".
                body = bodyMatch.group();
            }
        }

        String originalId = null;
        final Matcher headers = PATTERN_HEADER.matcher(
            partString)
            // Limit the area of checking to the header block
            .region(0, bodyBoundary);
        Map<String, List<String>> headerMap = new HashMap();
        while (headers.find()) {
            String key = headers.group(1);
            if (HEADER_NAME_IN_REPLY_TO.equals(key)) {
                // In-Reply-To is kept out of the returned headers. If it repeats, the last value
                // wins.
                originalId = headers.group(2);
                continue;
            }
            List<String> headerValues = headerMap.get(key);
            if (headerValues == null) {
                headerValues = new LinkedList();
                headerMap.put(key, headerValues);
            }
            headerValues.add(headers.group(2));
        }
        if (originalId == null) {
            throw new BatchProcessingException("part missing \"In-Reply-To\"");
        }
        // Repeated header names are collapsed into one string each, joined with ",".
        Map<String, String> newHeaders = new ArrayMap<>(headerMap.size());
        for (Map.Entry<String, List<String>> headerEntry : headerMap.entrySet()) {
            newHeaders.put(
                headerEntry.getKey(),
                StringUtils.join(",", headerEntry.getValue())
            );
        }

        return new Pair<>(
            Integer.parseInt(originalId),
            new NetworkResponse(status, body.getBytes(), newHeaders, false, networkTimeMS));
    }

    /**
     * Getter for the sub-request map.
     *
     * @return the individual requests mapped by their ID
     */
    public Map<Integer, SingleRequest> getRequestsWithId() {
        return requestMap;
    }
}
