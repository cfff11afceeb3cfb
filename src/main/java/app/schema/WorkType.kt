/*
 * Computes "Work" once, listing NodeType's value; getType returns it.
 */
package app.schema

abstract class WorkType {
    companion object {
        private val type = E.E_2.a_2("Work").b(listOf(NodeType.getType())).a()
        fun getType() = type
    }
}
