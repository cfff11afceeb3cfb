/*
 * Two kinds of visitor id, with an empty companion object.
 */
package com.amazon.weblab.util

enum class AmazonWeblabVisitorIdType {
    CUSTOMER_DIRECTED_ID,
    SESSION_ID;

    companion object
}
