package app.types

import descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.e
import typesystem.KotlinType

/**
 * Holds the in and out projections captured for a single type parameter.
 */
internal class CapturedTypeArgument(
    val typeParameter: TypeParameterDescriptor,
    val inProjection: KotlinType,
    val outProjection: KotlinType
) {
    // Compares the in and out projections with the type checker.
    fun isEquivalent(): Boolean {
        return e.a.c(inProjection, outProjection)
    }
}
