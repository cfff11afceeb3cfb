/*
 * Generic callback that delivers one response of type T to its implementer.
 */
package com.selvivo.kindle.ui.listeners

interface FragmentResponseListener<T> {
    fun onResponse(response: T)
}
