/*
 * Reads and sets the JVM accessibility flag on the Java members behind a Kotlin callable, so one
 * call covers a property's field, getter and setter, or a function's method, constructor and
 * default caller. The file-level suppression lets it call the reflection library's internal
 * asKCallableImpl to reach that default caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflection

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaSetter

object CallableAccessibility {
    /**
     * A missing member, such as a null field, accessor or method, compares as not false and so
     * counts as accessible. The result is true only if every existing member is accessible. Branch
     * order matters: KMutableProperty must come before KProperty, and Getter and Setter must come
     * before KFunction, because they are subtypes and would otherwise match the broader branch.
     * Any other kind of callable throws UnsupportedOperationException.
     */
    fun isAccessible(callable: KCallable<*>): Boolean = when (callable) {
        is KMutableProperty<*> -> callable.javaField?.isAccessible != false && callable.javaGetter?.isAccessible != false && callable.javaSetter?.isAccessible != false
        is KProperty<*> -> callable.javaField?.isAccessible != false && callable.javaGetter?.isAccessible != false
        is KProperty.Getter<*> -> callable.property.javaField?.isAccessible != false && callable.javaMethod?.isAccessible != false
        is KMutableProperty.Setter<*> -> callable.property.javaField?.isAccessible != false && callable.javaMethod?.isAccessible != false
        is KFunction<*> -> callable.javaMethod?.isAccessible != false && callable.asKCallableImpl()?.defaultCaller?.member?.let { it as? AccessibleObject }?.isAccessible != false && callable.javaConstructor?.isAccessible != false
        else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
    }

    /**
     * Uses the same dispatch order as isAccessible and writes value to each member that exists,
     * skipping null ones through the safe calls.
     */
    fun setAccessible(callable: KCallable<*>, value: Boolean) = when (callable) {
            is KMutableProperty<*> -> { callable.javaField?.isAccessible = value; callable.javaGetter?.isAccessible = value; callable.javaSetter?.isAccessible = value }
            is KProperty<*> -> { callable.javaField?.isAccessible = value; callable.javaGetter?.isAccessible = value }
            is KProperty.Getter<*> -> { callable.property.javaField?.isAccessible = value; callable.javaMethod?.isAccessible = value }
            is KMutableProperty.Setter<*> -> { callable.property.javaField?.isAccessible = value; callable.javaMethod?.isAccessible = value }
            is KFunction<*> -> { callable.javaMethod?.isAccessible = value; callable.asKCallableImpl()?.defaultCaller?.member?.let { it as? AccessibleObject }?.apply { isAccessible = value }; callable.javaConstructor?.isAccessible = value }
            else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
        }
}
