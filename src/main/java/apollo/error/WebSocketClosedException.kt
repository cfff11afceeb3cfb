/*
 * The message embeds both values, so code 1 with no reason gives "WebSocket Closed code='1'
 * reason='null'".
 */
package apollo.error

class WebSocketClosedException(
    val code: Int,
    private val reason: String? = null,
    cause: Throwable? = null,
) : ApolloException("WebSocket Closed code='$code' reason='$reason'", cause)
