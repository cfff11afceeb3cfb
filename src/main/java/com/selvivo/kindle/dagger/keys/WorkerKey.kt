/*
 * Dagger map key that groups bindings by ListenableWorker subclass, kept at runtime for lookup by
 * class.
 */
package com.selvivo.kindle.dagger.keys

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
