package app.concurrency.lock

import kotlin.reflect.KProperty

/** Lets a [LazyValue] be used as a property delegate. */
operator fun <T> LazyValue<T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()

/** Lets a [ComputedValue] be used as a property delegate. */
operator fun <T> ComputedValue<T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()
