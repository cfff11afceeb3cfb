/*
 * Appends to a list held in MutableLiveData, then reassigns it so observers fire.
 */
package com.selvivo.util

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<MutableList<T>>.addAll(items: List<T>) {
    value?.addAll(items)
    value = value
}

fun <T> MutableLiveData<MutableList<T>>.add(item: T) {
    value?.add(item)
    value = value
}
