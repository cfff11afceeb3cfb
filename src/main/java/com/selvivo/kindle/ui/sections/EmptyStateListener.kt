/*
 * Callback with one no-argument method, onAdapterEmpty, for implementers to handle.
 */
package com.selvivo.kindle.ui.sections

interface EmptyStateListener {
    fun onAdapterEmpty()
}
