/*
 * Tracks account operations in flight so that isBusy can report whether any MAPAccountManager call
 * is running. The counter lives in the companion, so all instances share it. registerAccount and
 * deregisterAccount increment it before calling super and decrement it inside a wrapping callback
 * on success or error. getAccount increments and decrements around its synchronous call.
 */
package com.selvivo.http

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.amazon.identity.auth.device.api.Callback
import com.amazon.identity.auth.device.api.MAPAccountManager
import com.amazon.identity.auth.device.api.MAPFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

class InstrumentedMAPAccountManager(context: Context?) : MAPAccountManager(context) {

    companion object {
        private val count = AtomicInteger(0)

        /**
         * Check if a MAPAccountManager instance is being used.
         *
         * @return true if the account is in use, false otherwise
         */
        @JvmStatic
        fun isBusy(): Boolean {
            return count.get() > 0
        }
    }

    override fun registerAccount(activity: Activity, bundle1: Bundle, bundle2: Bundle?, callback: Callback): MAPFuture<Bundle> {

        // Incrementing before super means that a callback firing before super returns still brings
        // the count back to its earlier value.
        count.incrementAndGet()

        // The wrapper drops the count once per callback invocation and then forwards the same
        // bundle to the caller's callback.
        return super.registerAccount(activity, bundle1, bundle2, object : Callback {
            override fun onSuccess(bundle: Bundle) {
                count.decrementAndGet()
                callback.onSuccess(bundle)
            }

            override fun onError(bundle: Bundle) {
                count.decrementAndGet()
                callback.onError(bundle)
            }
        })
    }

    override fun deregisterAccount(userID: String?, callback: Callback): MAPFuture<Bundle> {
        count.incrementAndGet()

        return super.deregisterAccount(userID, object : Callback {
            override fun onSuccess(bundle: Bundle) {
                count.decrementAndGet()
                callback.onSuccess(bundle)
            }

            override fun onError(bundle: Bundle) {
                count.decrementAndGet()
                callback.onError(bundle)
            }
        })
    }

    override fun getAccount(): String? {
        count.incrementAndGet()

        val result = super.getAccount()

        count.decrementAndGet()

        return result
    }
}
