package com.amazon.security;

/**
 * How sensitive the data in a log message is, from NONE (no user data) to HIGHLY_CONFIDENTIAL.
 * Loggers take it with each message and decide by it whether and where the message is written.
 */
public enum DataClassification {
    NONE,
    PUBLIC,
    CONFIDENTIAL,
    HIGHLY_CONFIDENTIAL
}
