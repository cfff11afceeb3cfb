/*
 * Computes "Review" once, listing the Commentable, Likable and Node values in that order.
 */
package app.schema

abstract class ReviewType2 {
    companion object {
        private val type = E.E_2.a_2("Review").b(listOf(CommentableType.getType(), LikableType.getType(), NodeType.getType())).a()
        fun getType() = type
    }
}
