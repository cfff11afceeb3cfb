/*
 * Three domains, each carrying a fixed integer value from 0 to 2.
 */
package com.amazon.weblab.util

enum class AmazonWeblabDomain(val value: Int) {
    PROD(0),
    PILOT(1),
    TEST(2);

    companion object
}
