/*
 * Builds its message from operationName, for example "Operation error X"; detail is stored but not
 * included in the message.
 */
package apollo.error

@Suppress("unused")
class OperationException(
    operationName: String,
    private val detail: Any?,
) : ApolloException("Operation error $operationName")
