/*
 * ApolloException that requires a non-null message and never sets a cause.
 */
package apollo.error

@Suppress("unused")
class ApolloMessageException(message: String) : ApolloException(message)
