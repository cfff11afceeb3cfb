/*
 * Computes "Mutation" once from E.E_2; every getType call gets the same value.
 */
package app.schema

abstract class MutationType {
    companion object {
        private val type = E.E_2.a_2("Mutation").a()
        fun getType() = type
    }
}
