/*
 * Wraps a failure as an event whose id is always null.
 */
package app.events

class ErrorEvent(val cause: Throwable) : Identifiable {
    override val id: String? = null
}
