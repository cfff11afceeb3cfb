/*
 * Computes "Edge" once via E.y; five Edge types list its value.
 */
package app.schema

abstract class EdgeType {
    companion object {
        private val type = E.y.a_2("Edge").a()
        fun getType() = type
    }
}
