/*
 * Computes "BookReviewsEdge" once at companion initialization, with EdgeType's value listed.
 */
package app.schema

abstract class BookReviewsEdgeType {
    companion object {
        private val type = E.E_2.a_2("BookReviewsEdge").b(listOf(EdgeType.getType())).a()
        fun getType() = type
    }
}
