/*
 * Computes "BookReviewsConnection" once; calling ConnectionType.getType here initializes that
 * companion first.
 */
package app.schema

abstract class BookReviewsConnectionType {
    companion object {
        private val type = E.E_2.a_2("BookReviewsConnection").b(listOf(ConnectionType.getType())).a()
        fun getType() = type
    }
}
