/*
 * Identifies a class member by name and descriptor. There are two sealed kinds, and each joins
 * those parts into a string in its own way. toString is final, so both kinds always print through
 * asString.
 */
package app.metadata

sealed class MemberSignature {
    abstract val memberName: String

    abstract val descriptor: String

    abstract fun asString(): String

    final override fun toString() = asString()

    data class FieldSignature(val name: String, val desc: String) : MemberSignature() {
        override val memberName: String get() = name

        override val descriptor: String get() = desc

        override fun asString() = memberName + descriptor
    }

    class MethodSignature(val name: String, val desc: String) : MemberSignature() {
        override fun asString() = "$memberName:$descriptor"

        override val memberName: String get() = name

        override val descriptor: String get() = desc

        fun component1() = name

        fun component2() = desc

        /**
         * These match data-class behaviour on name and desc only. A FieldSignature with the same
         * values is never equal, since equals requires a MethodSignature.
         */
        override fun hashCode(): Int {
            return name.hashCode() * 31 + desc.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MethodSignature) return false
            if (name != other.name) return false
            if (desc != other.desc) return false
            return true
        }
    }
}
