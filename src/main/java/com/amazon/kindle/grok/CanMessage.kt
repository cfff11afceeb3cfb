/*
 * Resource whose message availability is a YES or NO enum, parsed from its exact lowercase string.
 */
package com.amazon.kindle.grok

interface CanMessage : GrokResource {
    val messageAvailability: MessageAvailability?

    enum class MessageAvailability(private val value: String) {
        YES("yes"),
        NO("no");

        companion object {
            @JvmStatic
            fun getAvailability(providedValue: String) = values().find { it.value == providedValue }
        }
    }
}
