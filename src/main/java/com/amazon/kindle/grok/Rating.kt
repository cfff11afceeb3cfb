/*
 * Resource that exposes a single integer rating.
 */
package com.amazon.kindle.grok

interface Rating : GrokResource {
    val rating: Int
}
