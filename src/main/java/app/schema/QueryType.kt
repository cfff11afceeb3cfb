/*
 * Computes "Query" once from E.E_2; getType always returns that same value.
 */
package app.schema

abstract class QueryType {
    companion object {
        private val type = E.E_2.a_2("Query").a()
        fun getType() = type
    }
}
