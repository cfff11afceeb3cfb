/*
 * Unchecked root that every exception class here extends, with an optional message and cause.
 */
package apollo.error

open class ApolloException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
