/*
 * Pairs schema name "Boolean" with kotlin.Boolean once; getType returns that value.
 */
package app.schema

abstract class BooleanType {
    companion object {
        private val type = E.r_2("Boolean", "kotlin.Boolean")
        fun getType() = type
    }
}
