/*
 * Computes "Likable" once via E.y; ReviewType2 lists it among three values.
 */
package app.schema

abstract class LikableType {
    companion object {
        private val type = E.y.a_2("Likable").a()
        fun getType() = type
    }
}
