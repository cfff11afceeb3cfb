/*
 * Identifiable event carrying an optional id and a map payload.
 */
package app.events

class PayloadEvent(override val id: String?, val payload: Map<*, *>) : Identifiable
