/*
 * Computes "Shelving" once, listing NodeType's value; getType returns that value.
 */
package app.schema

abstract class ShelvingType {
    companion object {
        private val type = E.E_2.a_2("Shelving").b(listOf(NodeType.getType())).a()
        fun getType() = type
    }
}
