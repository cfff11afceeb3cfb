/*
 * Computes "Commentable" once through E.y rather than E.E_2; ReviewType2 lists it.
 */
package app.schema

abstract class CommentableType {
    companion object {
        private val type = E.y.a_2("Commentable").a()
        fun getType() = type
    }
}
