package com.amazon.weblab.util

import android.content.Context
import android.util.Log

/**
 * Internal wrapper that holds applicationContext for inter library communication.
 */
internal object ContextHolder {
    /**
     * JVM default application context object
     */
    private var context: Context? = null

    /**
     * Get JVM default application context
     *
     * @return The cached Context instance.
     * @throws IllegalStateException if init has not been called.
     */
    internal fun getContext(): Context {
        // Whichever init call ran last sets the context that is returned here.
        if (context != null) {
            return context!!
        }
        // This is thrown on every call until init has run at least once.
        throw IllegalStateException("ContextHolder not initialized. Call ContextHolder.init(context) in your Application class.")
    }

    /**
     * Init function that sets the application context used by the SDK.
     *
     * @param context instance of application Context
     */
    fun init(context: Context) {
        // The context is written to the debug log as a string.
        Log.d("ContextHolder", "init called: $context")
        this.context = context
    }
}
