/*
 * Orders weblab log severities by number, ERROR 0 through TRACE 4.
 */
package com.amazon.weblab

internal enum class AmazonWeblabLogLevel(val value: Int) {
    ERROR(0),
    WARN(1),
    INFO(2),
    DEBUG(3),
    TRACE(4);

    companion object
}
