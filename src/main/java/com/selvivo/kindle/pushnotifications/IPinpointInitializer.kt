/*
 * Declares a contract in which two non-suspending methods receive the caller's CoroutineScope and
 * CoroutineDispatcher, while three suspend methods must be called from within a coroutine.
 */
package com.selvivo.kindle.pushnotifications

import android.content.Context
import com.amazon.kindle.grok.Profile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface IPinpointInitializer {
    fun isEndpointAssigned(): Boolean

    fun assignUserIdToEndpoint(
        coroutineScope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        applicationContext: Context,
        profile: Profile
    )

    /**
     * Takes the dispatcher before the scope, the reverse of the order in assignUserIdToEndpoint.
     */
    fun handleLogout(dispatcher: CoroutineDispatcher, coroutineScope: CoroutineScope)

    suspend fun deletePinpointEndpoint()

    suspend fun authenticatePinpoint(applicationContext: Context)

    suspend fun getAmazonTokenFromMAP(applicationContext: Context, directedId: String): String?

    fun reset()
}
