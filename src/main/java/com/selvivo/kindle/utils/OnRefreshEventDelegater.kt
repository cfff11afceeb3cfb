package com.selvivo.kindle.utils

class OnRefreshEventDelegater {

    /**
     * LinkedHashSet keeps listeners in the order added and ignores duplicate adds.
     */
    private val onRefreshListeners: MutableSet<OnRefreshListener> = LinkedHashSet()

    fun addRefreshListener(onRefreshListener: OnRefreshListener) {
        onRefreshListeners.add(onRefreshListener)
    }

    fun removeRefreshListener(onRefreshListener: OnRefreshListener) {
        onRefreshListeners.remove(onRefreshListener)
    }

    /**
     * Only onRefresh is synchronized; add and remove are not, so changing listeners during a
     * refresh can break the iteration.
     */
    @Synchronized
    fun onRefresh() {
        for (listener in onRefreshListeners) {
            listener.onRefresh()
        }
    }

}
