package com.selvivo.kindle.ui.listeners

/**
 * Only the single deregister callback is declared, so an implementer has no other session event to
 * handle.
 */
interface SessionListener {
    /**
     * This is called when the Select Deregister is called.
     */
    fun onSelectDeregister()
}
