// Stand-in for com.amazon.security.DataClassification (Amazon-internal library): how sensitive a logged value is, least to most.
package com.amazon.security;

public enum DataClassification {
    NONE,
    PUBLIC,
    CONFIDENTIAL,
    HIGHLY_CONFIDENTIAL
}
