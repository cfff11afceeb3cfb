package com.selvivo.kindle.viewmodel

/**
 * Returns true when the value was already present and false when it was just added, the reverse of
 * MutableSet.add.
 */
fun <T> MutableSet<T>.addIfMissing(value: T): Boolean {
    return if (this.contains(value)) {
        true
    } else {
        this.add(value)
        false
    }
}
