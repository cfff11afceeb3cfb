/*
 * Computes the "BlockedUsersEdge" value once, listing EdgeType's value; getType shares it.
 */
package app.schema

abstract class BlockedUsersEdgeType {
    companion object {
        private val type = E.E_2.a_2("BlockedUsersEdge").b(listOf(EdgeType.getType())).a()
        fun getType() = type
    }
}
