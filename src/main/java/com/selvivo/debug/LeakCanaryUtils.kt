/*
 * Exposes a configureLeakCanary function whose body does nothing with its flag.
 */
package com.selvivo.debug

import kotlin.jvm.JvmOverloads

/**
 * Java callers also get a no-argument overload that passes false.
 */
@JvmOverloads
fun configureLeakCanary(isEnable:Boolean = false) {
}
