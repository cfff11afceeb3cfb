/*
 * Pairs schema name "Int" with kotlin.Int once; getType returns that value.
 */
package app.schema

abstract class IntType {
    companion object {
        private val type = E.r_2("Int", "kotlin.Int")
        fun getType() = type
    }
}
