/*
 * Computes "ReviewEdge" once with EdgeType's value listed; getType returns it.
 */
package app.schema

abstract class ReviewEdgeType {
    companion object {
        private val type = E.E_2.a_2("ReviewEdge").b(listOf(EdgeType.getType())).a()
        fun getType() = type
    }
}
