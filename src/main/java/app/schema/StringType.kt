/*
 * Pairs "String" with kotlin.String, the same Kotlin name that IdType uses.
 */
package app.schema

abstract class StringType {
    companion object {
        private val type = E.r_2("String", "kotlin.String")
        fun getType() = type
    }
}
