/*
 * Lets ExecutorOwner and ProfileProvider act as read-only property delegates that return their
 * invoke() result.
 */
package app.lock

import kotlin.reflect.KProperty

operator fun <T> ExecutorOwner<T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()
operator fun <T> ProfileProvider<T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()
