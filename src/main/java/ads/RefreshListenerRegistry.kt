package ads

import com.selvivo.kindle.utils.OnRefreshListener

/**
 * Contains a collection of objects implementing [OnRefreshListener], triggers
 * refresh method on all the items
 */
class RefreshListenerRegistry {
    /**
     * Linked set, so listeners are notified in the order they were added and a duplicate is kept
     * once.
     */
    private val listeners: MutableSet<OnRefreshListener> = linkedSetOf()

    @Synchronized fun addOnRefreshListener(onRefreshListener: OnRefreshListener) {
        listeners.add(onRefreshListener)
    }

    /**
     * Listeners run on the calling thread, one after another.
     */
    @Synchronized fun notifyRefreshListeners() {
        for (listener in listeners.toList()) {
            listener.onRefresh()
        }
    }

    @Synchronized fun removeOnRefreshListener(onRefreshListener: OnRefreshListener) {
        listeners.remove(onRefreshListener)
    }
}
