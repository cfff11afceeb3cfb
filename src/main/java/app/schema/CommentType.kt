/*
 * Computes "Comment" once with NodeType's value listed; getType returns the cached value.
 */
package app.schema

abstract class CommentType {
    companion object {
        private val type = E.E_2.a_2("Comment").b(listOf(NodeType.getType())).a()
        fun getType() = type
    }
}
