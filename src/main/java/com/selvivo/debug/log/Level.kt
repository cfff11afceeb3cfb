/*
 * Severity levels in ascending order, compared by declaration order.
 */
package com.selvivo.debug.log

enum class Level {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
