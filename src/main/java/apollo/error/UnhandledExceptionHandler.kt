/*
 * Reassignable global callback for unhandled throwables; the default prints a notice and then the
 * stack trace.
 */
package apollo.error

private val DEFAULT_HANDLER: (Throwable) -> Unit = {
    println("Apollo: unhandled exception")
    it.printStackTrace()
}

var handler: (Throwable) -> Unit = DEFAULT_HANDLER
