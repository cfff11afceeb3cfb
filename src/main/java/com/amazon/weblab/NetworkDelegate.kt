/*
 * Performs one blocking HTTPS request per downloadToFile call, either saving the response body
 * (gzip, deflate or plain) to a file or, when the file path is empty, sending a trigger request
 * and ignoring the body. The request kind is taken from the file path and decides which count,
 * size, time and error metrics go to MetricsWriter. Outcomes are not thrown. Instead,
 * ResultDelegate encodes them into a string of "key:value;" pairs that is returned to the caller.
 */
package com.amazon.weblab

import android.net.TrafficStats

import com.amazon.weblab.metrics.MetricsWriter
import com.amazon.weblab.util.getDebugFromBuildConfig
import com.amazon.weblab.util.networkOutageHappening

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilterInputStream
import java.net.HttpURLConnection.HTTP_OK
import java.net.MalformedURLException
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream

import javax.net.ssl.HttpsURLConnection

/**
 * The only fields are the injected logger and metrics; all per-request state lives in locals and
 * in a new ResultDelegate made on each call.
 */
class NetworkDelegate(
    private val logger: Logger,
    private val metrics: MetricsWriter,
) {
    /**
     * Classifies by path alone: "" gives SEND_TRIGGER, "cache/x.overrides" gives
     * DOWNLOAD_OVERRIDES_FILE, and anything else, such as "cache/x.bin", gives
     * DOWNLOAD_ALLOCATION_FILE.
     */
    private fun getRequestType(filePath: String) =
        when {
            filePath.isEmpty() -> RequestType.SEND_TRIGGER
            filePath.endsWith(OVERRIDES_FILE_EXTENSION) -> RequestType.DOWNLOAD_OVERRIDES_FILE
            else -> RequestType.DOWNLOAD_ALLOCATION_FILE
        }

    enum class RequestType {
        DOWNLOAD_ALLOCATION_FILE,
        DOWNLOAD_OVERRIDES_FILE,
        SEND_TRIGGER,
    }

    /**
     * contentLength comes from the Content-Length header and is -1 when the header is absent, so
     * the check above zero skips both unknown and empty lengths. A positive value becomes a "3:"
     * result entry and, for file downloads, a size metric; SEND_TRIGGER falls to the empty else
     * branch.
     */
    private fun recordContentLength(
        requestType: RequestType,
        contentLength: Int,
        delegate: ResultDelegate) {
        logger.info(TAG, "contentLength: $contentLength")
        if (contentLength > 0) {
            delegate.setBytesDownloaded(contentLength.toLong().toULong())
            when (requestType) {
                RequestType.DOWNLOAD_ALLOCATION_FILE ->
                    metrics.sendCountMetric("DownloadFileSize", contentLength.toLong())

                RequestType.DOWNLOAD_OVERRIDES_FILE ->
                    metrics.sendCountMetric(
                        "DownloadOverridesFileSize",
                        contentLength.toLong(),
                    )
                else -> {}
            }
        }
    }

    /**
     * Sends exactly one error metric with count 1, named by request type and failure kind.
     * errorCode is the HTTP status for responses of 400 and above, and -1 for bad URLs and caught
     * exceptions.
     */
    private fun sendFailure(
        errorCode: Long,
        failureCode: FailureType,
        requestType: RequestType) {
        when (requestType) {
            RequestType.DOWNLOAD_ALLOCATION_FILE -> {
                val type =
                    when (failureCode) {
                        FailureType.INVALID_URL -> "DownloadFileInternalFailure"
                        FailureType.FILE_OPERATION -> "DownloadFileHttpRequestFailure"
                    }
                metrics.sendErrorMetric(
                    type,
                    1,
                    errorCode)
            }
            RequestType.DOWNLOAD_OVERRIDES_FILE -> {
                val type =
                    when (failureCode) {
                        FailureType.INVALID_URL -> "DownloadOverridesFileInternalFailure"
                        FailureType.FILE_OPERATION -> "DownloadOverridesFileHttpRequestFailure"
                    }
                metrics.sendErrorMetric(
                    type,
                    1,
                    errorCode)
            }
            RequestType.SEND_TRIGGER -> {
                val type =
                    when (failureCode) {
                        FailureType.INVALID_URL -> "SendTriggerInternalFailure"
                        FailureType.FILE_OPERATION -> "SendTriggerHttpRequestFailure"
                    }
                metrics.sendErrorMetric(
                    type,
                    1,
                    errorCode)
            }
        }
    }

    enum class FailureType {
        INVALID_URL,
        FILE_OPERATION;

        /**
         * Yields the ordinal minus one as text: "-1" for INVALID_URL and "0" for FILE_OPERATION.
         */
        operator fun invoke(): String = (ordinal - 1).toString()
    }

    /**
     * Copies the already decoded stream into a new or truncated file in 1 KB chunks until read
     * returns -1 at end of stream. use closes the output file, and the caller closes the input
     * stream.
     */
    private fun writeToFile(filePath: String, content: FilterInputStream) {
        FileOutputStream(filePath).use { stream ->
            val buffer = ByteArray(1024)
            var read: Int
            while ((content.read(buffer).also { read = it }) > 0) {
                stream.write(buffer, 0, read)
            }
        }
    }
    /**
     * Downloads file from url to specified file path
     *
     * @param url - URL used to download file
     * @param filePath - Destination file path
     * @param headers - HTTP headers
     */
    fun downloadToFile(
        url: String,
        filePath: String,
        headers: MutableMap<String, String>): String {
        // Entries are appended in call order, so a normal 200 download yields e.g.
        // "2:200;3:512;0:0;" and an HTTP 404 yields "2:404;1:-1;".
        val delegate = ResultDelegate()

        // Debug-only outage simulation: after a 15 ms pause it returns "1:-1;" without touching
        // the file or sending any metric.
        if (getDebugFromBuildConfig() && networkOutageHappening()) {
            logger.info(TAG, "Simulating network outage, returning...")
            Thread.sleep(15)
            delegate.fail(-1)
            return delegate.result
        }


        logger.info(TAG, "url: $url")
        logger.info(TAG, "filePath: $filePath")
        logger.debug(TAG, "headers: $headers")

        val requestType = getRequestType(filePath)
        logger.info(TAG, "requestType: $requestType")
        // Any earlier file at this path is removed before the request, so a failed download cannot
        // leave content from an earlier run at this path.
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        when (requestType) {
            RequestType.DOWNLOAD_ALLOCATION_FILE -> {
                metrics.sendCountMetric("DownloadFileRequest", 1)
            }
            RequestType.DOWNLOAD_OVERRIDES_FILE -> {
                metrics.sendCountMetric("DownloadOverridesFileRequest", 1)
            }
            RequestType.SEND_TRIGGER -> {
                metrics.sendCountMetric("SendTriggerRequest", 1)
            }
        }

        // An unparsable URL is reported as INVALID_URL and returns "1:-1;" before any connection
        // is opened.
        val parsedUrl: URL =
            try {
                URL(url)
            } catch (e: MalformedURLException) {
                logger.warn(TAG, "Invalid URL: $url")
                sendFailure(-1, FailureType.INVALID_URL, requestType)
                delegate.fail(-1)
                return delegate.result
            }

        var success = false
        // Stays -1 if no response arrives, which later keeps the time metric from being sent.
        var statusCode = -1

        val startTime = System.nanoTime()
        // Tags sockets opened on this thread so Android attributes their traffic to this tag. The
        // finally block clears the tag so later work on the same thread is not counted under it.
        TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
        var connection: HttpsURLConnection? = null
        try {
            connection = parsedUrl.openConnection() as HttpsURLConnection
            connection.connectTimeout = CONNECT_TIMEOUT
            // Set before the caller's headers, so a caller-supplied Accept-Encoding replaces it.
            connection.setRequestProperty("Accept-Encoding", "deflate, gzip")
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }
            // Reading responseCode sends the request and blocks for the status line; later reads
            // return the same cached code.
            statusCode = connection.responseCode
            delegate.setHttpStatusCode(connection.responseCode.toShort())
            if (connection.responseCode == 304) {
                logger.debug(TAG, "File was not modified")
            }
            // Codes of 400 and above count as HTTP failures; codes under 400 fall through.
            if (connection.responseCode >= 400) {
                logger.error(
                    TAG,
                    "HTTP error: ${connection.responseCode} - ${connection.responseMessage}")
                sendFailure(
                    connection.responseCode.toLong(),
                    FailureType.FILE_OPERATION,
                    requestType)
                delegate.fail(-1)
                return delegate.result
            }
            // A 304 or a trigger request skips the body, so no file is written and no "3:" entry
            // is added. Every other code under 400 is treated as a body to save.
            if (connection.responseCode != 304 &&
                (requestType == RequestType.DOWNLOAD_ALLOCATION_FILE ||
                requestType == RequestType.DOWNLOAD_OVERRIDES_FILE)
            ) {
                // Because Accept-Encoding is set by hand, the body arrives still compressed, so it
                // is decoded here according to Content-Encoding. Any other or absent encoding is
                // copied as is.
                if (connection.contentEncoding == GZIP) {
                    GZIPInputStream(connection.inputStream).use { gzipStream ->
                        writeToFile(filePath, gzipStream)
                    }
                } else if (connection.contentEncoding == "deflate") {
                    InflaterInputStream(connection.inputStream).use { inflaterStream ->
                        writeToFile(filePath, inflaterStream)
                    }
                } else {
                    connection.inputStream
                        .buffered()
                        .use { inStream -> writeToFile(filePath, inStream) }
                }
                recordContentLength(requestType, connection.contentLength, delegate)
            }
            // Reached for any status under 400, including 304 and trigger requests.
            success = true
        } catch (e: Exception) {
            // Catches failures in connecting, reading, decoding or writing the file. The "2:"
            // status entry may already be in the result, followed later by "1:-1;".
            logger.error(TAG, "Something failed", e)
            sendFailure(-1, FailureType.FILE_OPERATION, requestType)
        } finally {
            connection?.disconnect()
            TrafficStats.clearThreadStatsTag()
        }

        // Covers connecting, downloading, decoding and disconnecting, converted from nanoseconds
        // to microseconds.
        val timeElapsedUs = (System.nanoTime() - startTime) / 1000

        if (success) {
            delegate.success()
        } else {
            delegate.fail(-1)
        }

        // Time metrics are sent only for status 200, so 304 and other successful codes under 400
        // are not timed.
        if (success && statusCode == HTTP_OK) {
            when (requestType) {
                RequestType.DOWNLOAD_ALLOCATION_FILE -> {
                    metrics.sendTimeMetric("DownloadFileTime", timeElapsedUs)
                }
                RequestType.DOWNLOAD_OVERRIDES_FILE -> {
                    metrics.sendTimeMetric("DownloadOverridesFileTime", timeElapsedUs)
                }
                RequestType.SEND_TRIGGER -> {
                    metrics.sendTimeMetric("SendTriggerTime", timeElapsedUs)
                }
            }
        }

        return delegate.result
    }

    /**
     * Builds the result string from pairs: 0 is success, 1 is failure with a code, 2 is the HTTP
     * status, and 3 is bytes downloaded.
     */
    class ResultDelegate {
        private val resultBuilder = StringBuilder()

        fun fail(code: Int) {
            resultBuilder.append("1:$code;")
        }

        public val result: String
            get() = resultBuilder.toString()

        fun setBytesDownloaded(bytes: ULong) {
            resultBuilder.append("3:$bytes;")
        }

        fun setHttpStatusCode(code: Short) {
            resultBuilder.append("2:$code;")
        }

        fun success() {
            resultBuilder.append("0:0;")
        }
    }

    companion object {
        val TAG: String = NetworkDelegate::class.simpleName!!

        /**
         * Connect timeout in milliseconds (60 s); it bounds only connection setup.
         */
        const val CONNECT_TIMEOUT = 60 * 1000

        const val OVERRIDES_FILE_EXTENSION = ".overrides"
        const val GZIP = "gzip"
    }
}
