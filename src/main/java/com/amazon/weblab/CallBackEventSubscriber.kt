/*
 * Process-wide registry of Runnable callbacks that fire after an allocation file update. subscribe
 * adds to a shared synchronized list, and onAllocationFileUpdate runs every registered callback on
 * a background coroutine, returning before they finish.
 */
package com.amazon.weblab

import android.util.Log

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallBackEventSubscriber private constructor() {

    companion object {
        private const val TAG = "CallBackEventSubscriber"

        private var instance: CallBackEventSubscriber = CallBackEventSubscriber()

        @JvmStatic
        fun getInstance(): CallBackEventSubscriber {
            return instance
        }

        internal val onAllocationFileUpdateSubscriptionList: MutableList<Runnable> =
            Collections.synchronizedList(ArrayList())
    }

    fun onAllocationFileUpdate() {
        CoroutineScope(Dispatchers.Default).launch {
            // Copies the list under its lock so that callbacks subscribing meanwhile do not
            // disturb the loop; a callback's exception is logged and the rest still run.
            for (runnable in synchronized(onAllocationFileUpdateSubscriptionList) { onAllocationFileUpdateSubscriptionList.toList() }) {
                try {
                    runnable.run()
                } catch (e: Exception) {
                    Log.e(
                        TAG,
                        "failed to run onAllocationFileUpdate callback: $e"
                    )
                }
            }
        }
    }

    /**
     * Duplicates are kept, so a callback added twice runs twice per update.
     */
    fun subscribe(onAllocationFileUpdate: Runnable) {
        onAllocationFileUpdateSubscriptionList.add(onAllocationFileUpdate)
    }
}
