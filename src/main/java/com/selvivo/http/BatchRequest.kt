/*
 * Packs several SingleRequests into one POST whose body is a multipart/batch document. Each part
 * holds a serialized request line, the request's headers and any body, labelled with the caller's
 * integer id as Content-ID. On response, the body is split on the boundary named in the
 * Content-Type header. Each part is then parsed for its status, its In-Reply-To id, its headers
 * and its payload, giving a map from id to NetworkResponse. Parts that fail to parse are logged
 * and left out, so the map can hold fewer entries than batchSize.
 */
package com.selvivo.http

import android.net.Uri
import android.text.TextUtils
import android.util.Pair

import androidx.collection.ArrayMap

import com.amazon.security.DataClassification
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.selvivo.android.log.Log
import com.selvivo.kindle.dataaccess.BatchProcessingException
import com.selvivo.kindle.requests.KcaRequestUtils
import com.selvivo.kindle.utils.StringUtils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.LinkedList
import java.util.UUID
import java.util.regex.Pattern

class BatchRequest : BaseRequest<Map<Int, NetworkResponse>> {

    /**
     * Keys are the ids the caller chose; the response map is keyed by the In-Reply-To value found
     * in each part.
     */
    val requestsWithId: Map<Int, SingleRequest>
    val batchSize: Int

    /**
     * Constructs a new batch request. Responses will be returned in a Map<Int, NetworkResponse>
     * such that each element returned from the [requests] map will have its related Response in
     * this map.
     *
     * @param requests map of [SingleRequest] with Int that will be used as Id for in-reply-to
     * header
     * @param url url for the batch request
     * @param listener listener to handle map of responses
     * @param errorListener listener to handle errors
     */
    constructor(requests: Map<Int, SingleRequest>,
                url: String?, listener: Response.Listener<Map<Int, NetworkResponse>>,
                errorListener: Response.ErrorListener?) : super(Request.Method.POST, url, listener, errorListener) {
        this.requestsWithId = requests
        batchSize = requests.size

        buildRequest(requests);
    }

    /**
     * Copies the given batch request, delivering its responses to the new listeners.
     */
    constructor(
            originalRequest: BatchRequest,
            listener: Response.Listener<Map<Int, NetworkResponse>>, errorListener: Response.ErrorListener?) : super(Request.Method.POST, originalRequest.url, listener, errorListener) {
        // Reuses the already built headers and body instead of rebuilding them, so the boundary in
        // Content-Type still matches the boundary used in the body.
        setHeaders(originalRequest.headers)
        requestBody = originalRequest.requestBody
        requestsWithId = originalRequest.requestsWithId
        batchSize = originalRequest.batchSize
    }

    // docs: build the special request with batch header and multi-part body that contains all
    // requests
    private fun buildRequest(requests: Map<Int, SingleRequest>) {
        // A random UUID boundary makes it unlikely that a separator line also appears inside
        // request content.
        val boundary = UUID.randomUUID().toString()
        addHeader("Content-Type", String.format(
                FORMAT_HEADER_CONTENT_TYPE, boundary))
        addHeader("Accept", HEADER_VALUE_BATCH_ACCEPT)

        val builder = StringBuilder()
        // Parts are written in the map's iteration order.
        for (requestEntry in requests) {
            appendRequest(builder, requestEntry, boundary)
        }

        requestBody = builder.toString()
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<Map<Int, NetworkResponse>> {
        // A null cache entry means nothing is stored, which matches setShouldCache(false) in
        // BaseRequest.
        return Response.success(parseBatchResponse(response), null)
    }

    companion object {
        private val LOG: Log = Log("GR.BatchRequest")

        /**
         * header template value
         */
        private const val FORMAT_HEADER_CONTENT_TYPE = "multipart/batch;boundary=%s"

        /**
         * header value for the batch accept header
         */
        private const val HEADER_VALUE_BATCH_ACCEPT = "multipart/batch"

        /**
         * header name for the in reply header
         */
        private const val HEADER_NAME_IN_REPLY_TO = "In-Reply-To"

        /**
         * template for a single http request. All other http protocol details are handled by
         * [BatchRequest.FORMAT_SERIALIZED_REQUEST_BODY] or as headers in
         * [BatchRequest.FORMAT_SERIALIZED_HEADER]
         */
        private const val FORMAT_SERIALIZED_REQUEST = "\n\n--%s\n%s %s HTTP/1.1\nContent-ID: %s\n"

        /**
         * template for the header for a single request within a batch http request.
         */
        private const val FORMAT_SERIALIZED_HEADER = "%s: %s\n"

        /**
         * template for the body of a single request within a batch http request.
         */
        private const val FORMAT_SERIALIZED_REQUEST_BODY = "\r%s\n"

        /**
         * Captures the boundary token after "boundary=", allowing only word characters and
         * hyphens, which covers the UUID form that buildRequest uses.
         */
        private val PATTERN_BOUNDARY: Pattern = Pattern.compile("boundary=\\s*([\\w-]+)")

        /**
         * For example, "HTTP/1.1 200 OK" gives group 1 "200" and group 2 "OK"; MULTILINE lets ^
         * and $ match at each line of a part.
         */
        private val PATTERN_STATUS_LINE: Pattern = Pattern.compile(
                "^HTTP/1\\.1\\s(\\d{3})\\s([\\w\\s]+)$", Pattern.MULTILINE)

        /**
         * Splits only at a boundary line that is followed by an HTTP/1.1 status line, and the
         * lookahead leaves that status line at the start of the next chunk.
         */
        private const val FORMAT_PATTERN_SPLITTER = "^\\s*--%s\\s*$(?=\\s*HTTP/1\\.1\\s+\\d{3})"

        /**
         * Matches "Name: value" lines; a status line such as "HTTP/1.1 200 OK" does not match,
         * because "HTTP" is followed by "/" rather than a colon.
         */
        private val PATTERN_HEADER: Pattern = Pattern.compile("^\\s*([\\w-]+):\\s*(.+)$", Pattern.MULTILINE)

        /**
         * Finds the first blank line, in LF or CRLF form, and with DOTALL matches everything after
         * it; the match includes the blank line itself.
         */
        private val PATTERN_PAYLOAD: Pattern = Pattern.compile("(\n\n|\r\n\r\n).*", Pattern.DOTALL)

        private fun appendRequest(bodyBuilder: StringBuilder, requestEntry: Map.Entry<Int, SingleRequest>, boundary: String) {
            val reqId = requestEntry.key
            val request = requestEntry.value
            // Only the path and query of each SingleRequest are serialized, so its scheme and host
            // are dropped.
            val uri = Uri.parse(request.url)
            var path = uri.path

            if (!TextUtils.isEmpty(uri.query)) {
                path += "?" + uri.query
            }

            // A Volley method code with no mapping gives an empty value and throws, which aborts
            // the whole batch constructor.
            val grMethod = KcaRequestUtils.VOLLEY_METHOD_TO_GR_REQUEST_METHOD[request.method]
            if (TextUtils.isEmpty(grMethod)) {
                throw RuntimeException("Unsupported or malformed HTTP Method["
                        + request.method + "]")
            }

            // For example, boundary b, method GET, path /x?y=1 and id 3 append "\n\n--b\nGET
            // /x?y=1 HTTP/1.1\nContent-ID: 3\n".
            bodyBuilder.append(String.format(
                    FORMAT_SERIALIZED_REQUEST, boundary, grMethod, path, reqId))

            for ((key, value) in request.headers) {
                bodyBuilder.append(String.format(FORMAT_SERIALIZED_HEADER, key, value))
            }

            // The body follows the headers after a carriage return; an empty or null body adds
            // nothing.
            if (!TextUtils.isEmpty(request.requestBody)) {
                bodyBuilder.append(String.format(FORMAT_SERIALIZED_REQUEST_BODY, request.requestBody))
            }
        }

        private fun parseBatchResponse(response: NetworkResponse): MutableMap<Int, NetworkResponse> {
            val bodyText = try {
                val charsetName = HttpHeaderParser.parseCharset(response.headers, "UTF-8")
                val charSet = Charset.forName(charsetName)
                String(response.data, charSet)
            } catch (e: UnsupportedEncodingException) {
                LOG.e(DataClassification.NONE, false, e, "Error reading response body")
                return mutableMapOf()
            }

            // Precondition: the response's Content-Type must carry a boundary parameter, because
            // group(1) is read without checking the result of find().
            val boundary = PATTERN_BOUNDARY
                    .matcher(response.headers?.get("Content-Type"))
                    .apply {
                        find()
                    }
                    .group(1)

            // Limit 0 drops trailing empty strings; any other chunk that is blank after trimming
            // is skipped below.
            val bodyParts = bodyText.split(String.format(FORMAT_PATTERN_SPLITTER, boundary).toPattern(Pattern.MULTILINE), 0)

            val responsesWithIds = mutableMapOf<Int, NetworkResponse>()
            for (bodyPart in bodyParts) {
                // Trimming is used only for the emptiness test; the untrimmed part is the one that
                // gets parsed.
                val content = bodyPart.trim { it <= ' ' }
                if (TextUtils.isEmpty(content)) continue

                try {
                    val pair = deserializePartResponse(bodyPart, response.networkTimeMs)
                    val reqId = pair.first
                    val networkResponse = pair.second
                    // If two parts carry the same In-Reply-To id, the later part's response
                    // replaces the earlier one.
                    responsesWithIds[reqId] = networkResponse
                } catch (e: BatchProcessingException) {
                    LOG.w(DataClassification.NONE, false, e, "Error handling batch part")
                }
            }
            return responsesWithIds
        }

        @Throws(BatchProcessingException::class)
        private fun deserializePartResponse(
                serializedResponse: String, responseTimeMs: Long): Pair<Int, NetworkResponse> {
            val statusLineMatcher = PATTERN_STATUS_LINE.matcher(serializedResponse)
            if (!statusLineMatcher.find()) {
                throw BatchProcessingException("No status line found in serialized response.")
            }

            val statusCodeStr: String = statusLineMatcher.group(1)
            // The status pattern guarantees exactly three digits, so this conversion cannot fail.
            val statusCode = statusCodeStr.toInt()
            val statusMessage = statusLineMatcher.group(2)
            // When no payload is found, the header scan covers the whole part except its last
            // character.
            var contentLength = serializedResponse.length - 1

            // get payload
            // only a part with status 200 keeps its payload; others get an empty JSON object
            var payloadText = "{}"
            val payloadMatcher = PATTERN_PAYLOAD.matcher(serializedResponse)
            if (statusCode == 200 && payloadMatcher.find()) {
                // Stops the header scan at the blank line, so payload lines that look like "Name:
                // value" are not read as headers.
                contentLength = payloadMatcher.start()
                // group() starts with the blank line itself, so the payload bytes begin with
                // newline characters.
                payloadText = payloadMatcher.group()
            }

            // extract headers
            val headers = mutableMapOf<String, MutableList<String>>()
            val headerMatcher = PATTERN_HEADER
                    .matcher(serializedResponse)
                    .region(0, contentLength)
            var reqIdStr: String? = null
            // In-Reply-To becomes the request id, and a later one replaces an earlier one; all
            // other header values are collected in order under their name.
            while (headerMatcher.find()) {
                val headerName = headerMatcher.group(1)
                if (HEADER_NAME_IN_REPLY_TO == headerName) {
                    reqIdStr = headerMatcher.group(2)
                } else if (headerName != null) {
                    var values = headers[headerName]
                    if (values == null) {
                        values = LinkedList()
                        headers[headerName] = values
                    }

                    val headerValue = headerMatcher.group(2)
                    if (headerValue != null) {
                        values.add(headerValue)
                    }
                }
            }

            if (reqIdStr == null) {
                throw BatchProcessingException("part missing \"In-Reply-To\"")
            }

            val hashMap = ArrayMap<String, String>(headers.size)
            for ((key, value) in headers) {
                // Each header name ends up with one string, its values joined with a comma
                // separator.
                hashMap[key] = StringUtils.join(",", value)

            }

            // In-Reply-To must be a decimal integer; otherwise toInt throws NumberFormatException,
            // which parseBatchResponse does not catch.
            val reqId = reqIdStr.toInt()

            // The payload is encoded with Kotlin's default UTF-8, whatever charset the batch
            // response declared, and notModified is always false.
            val response = NetworkResponse(
                    statusCode,
                    payloadText.toByteArray(),
                    hashMap,
                    false,
                    responseTimeMs)

            return Pair(reqId, response)
        }
    }
}
