/*
 * Takes a mandatory message, passes it straight to ApolloException, and leaves the cause null.
 */
package apollo.error

class ApolloStringException(message: String) : ApolloException(message)
