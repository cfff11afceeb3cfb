/*
 * Computes "Node" once via E.y; seven types here list its value.
 */
package app.schema

abstract class NodeType {
    companion object {
        private val type = E.y.a_2("Node").a()
        fun getType() = type
    }
}
