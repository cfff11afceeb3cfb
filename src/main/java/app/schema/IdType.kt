/*
 * Pairs schema name "ID" with kotlin.String, computed once, returned by getType.
 */
package app.schema

abstract class IdType {
    companion object {
        private val type = E.r_2("ID", "kotlin.String")
        fun getType() = type
    }
}
