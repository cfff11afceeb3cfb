/*
 * Resource that exposes a single integer book count.
 */
package com.amazon.kindle.grok

interface YearInBooksCount : GrokResource {
    val numberOfBooks: Int
}
