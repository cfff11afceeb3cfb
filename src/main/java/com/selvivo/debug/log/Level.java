/*
 * Log severities from least to most severe; filtering compares their ordinals, so this order
 * matters.
 */
package com.selvivo.debug.log;

public enum Level {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR;
}
