package com.selvivo.kindle.utils

class OnRefreshEventDelegater {

    /**
     * LinkedHashSet keeps listeners in the order added and ignores duplicate adds.
     */
    private val onRefreshListeners: MutableSet<OnRefreshListener> = LinkedHashSet()

    @Synchronized fun addRefreshListener(onRefreshListener: OnRefreshListener) {
        onRefreshListeners.add(onRefreshListener)
    }

    @Synchronized fun removeRefreshListener(onRefreshListener: OnRefreshListener) {
        onRefreshListeners.remove(onRefreshListener)
    }

    /**
     * Iterates over a copy, so a listener may add or remove listeners during a refresh.
     */
    @Synchronized
    fun onRefresh() {
        for (listener in onRefreshListeners.toList()) {
            listener.onRefresh()
        }
    }

}
