/*
 * internalError becomes the cause only when it is a Throwable; otherwise the cause is null.
 */
package apollo.error

class ConnectivityException(
    message: String? = null,
    private val internalError: Any? = null,
) : ApolloException(message, internalError as? Throwable)
