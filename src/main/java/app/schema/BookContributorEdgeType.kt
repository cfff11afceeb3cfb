/*
 * Computes "BookContributorEdge" once from E.E_2, listing EdgeType's value, shared by getType.
 */
package app.schema

abstract class BookContributorEdgeType {
    companion object {
        private val type = E.E_2.a_2("BookContributorEdge").b(listOf(EdgeType.getType())).a()
        fun getType() = type
    }
}
