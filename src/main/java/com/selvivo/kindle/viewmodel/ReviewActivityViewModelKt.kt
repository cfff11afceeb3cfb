/*
 * Inserts a value into a set only when absent.
 */
@file:JvmName("ReviewActivityViewModelKt")

package com.selvivo.kindle.viewmodel

/**
 * True means the value was already present; false means it was just added.
 */
internal fun <T> MutableSet<T>.addIfMissing(value: T): Boolean {
    return if (this.contains(value)) {
        true
    } else {
        this.add(value)
        false
    }
}
