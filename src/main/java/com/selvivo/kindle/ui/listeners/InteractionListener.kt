/*
 * Callback with one no-argument method, onInteracted, for implementers to receive.
 */
package com.selvivo.kindle.ui.listeners

interface InteractionListener {
    fun onInteracted()
}
