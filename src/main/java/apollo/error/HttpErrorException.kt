/*
 * HTTP failure that exposes statusCode publicly and keeps the headers and raw response private.
 */
package apollo.error

import l6.e

class HttpErrorException(
    val statusCode: Int,
    private val headers: List<*>,
    private val rawResponse: e?,
    message: String,
    cause: Throwable? = null,
) : ApolloException(message, cause)
