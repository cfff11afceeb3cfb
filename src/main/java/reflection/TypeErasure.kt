/*
 * Computes the KClass that a Kotlin type erases to on the JVM, using the reflection library's
 * internal KTypeImpl to read the classifiers of bounds. jvmErasure takes the type's classifier and
 * hands it to jvmErasureOfParameter, which resolves type parameters through their bounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflection

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

object TypeErasure {
    fun jvmErasureOfParameter(classifier: KClassifier): KClass<*> = when (classifier) {
        is KClass<*> -> classifier
        is KTypeParameter -> {
            // Prefer the first bound that is a class, not an interface or annotation
            val bound = classifier.upperBounds.find { (it as KTypeImpl).classifier is KClass<*> && (it.classifier as KClass<*>).let { !it.java.isInterface && !it.java.isAnnotation } }
                    ?: classifier.upperBounds.firstOrNull()
            // A bound that is itself a type parameter is erased recursively, and with no bounds
            // the result is Any. For <T : Comparable<T>> there is no class bound, so Comparable is
            // returned.
            if (bound != null)
                jvmErasure(bound)
            else Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
    }

    fun jvmErasure(type: KType): KClass<*> {
        val classifier = type.classifier
        if (classifier != null) return jvmErasureOfParameter(classifier)

        throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
    }
}
