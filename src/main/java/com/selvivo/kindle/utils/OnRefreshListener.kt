package com.selvivo.kindle.utils

/**
 * Interface for listeners listening to an "OnRefresh" event.
 */
interface OnRefreshListener {
    /**
     * Notify listener that the "OnRefresh" event occurs.
     */
    fun onRefresh()
}
