/*
 * Static helper that returns a map's value for a key, or the given default.
 */
package com.amazon.android

object MapCompat {
    @JvmStatic
    fun <K, V> getOrDefaultValue(map: Map<K, V>, key: K, defaultValue: V): V {
        return map.getOrDefault(key, defaultValue)
    }
}
