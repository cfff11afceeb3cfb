/*
 * Computes "User" once, listing NodeType's value; getType shares that one value.
 */
package app.schema

abstract class UserType {
    companion object {
        private val type = E.E_2.a_2("User").b(listOf(NodeType.getType())).a()
        fun getType() = type
    }
}
