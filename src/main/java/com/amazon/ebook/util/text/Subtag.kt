/*
 * Holds a subtag string and its integer type, and returns the string with its case set by that
 * type.
 */
package com.amazon.ebook.util.text

import java.util.Locale

class Subtag(var type: Int, var subtag: String) {
    fun normalize(): String {
        when (type) {
            1, 5, 6, 7, 2 -> return subtag.lowercase(Locale.ROOT)
            // Type 3 uppercases the first character and lowercases the rest, so "lATN" becomes
            // "Latn".
            3 -> return StringBuffer().append(subtag.substring(0, 1).uppercase(Locale.ROOT))
                    .append(subtag.substring(1).lowercase(Locale.ROOT)).toString()
            4 -> return subtag.uppercase(Locale.ROOT)
            else -> return subtag
        }
    }
}
