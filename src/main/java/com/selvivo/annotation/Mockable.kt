/*
 * Marker annotation kept at runtime so reflection can detect it.
 */
package com.selvivo.annotation

@Retention(AnnotationRetention.RUNTIME)
annotation class Mockable
