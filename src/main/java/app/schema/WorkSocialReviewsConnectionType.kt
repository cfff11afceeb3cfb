/*
 * Computes "WorkSocialReviewsConnection" once, listing ConnectionType's value; getType returns the
 * same value.
 */
package app.schema

abstract class WorkSocialReviewsConnectionType {
    companion object {
        private val type = E.E_2.a_2("WorkSocialReviewsConnection").b(listOf(ConnectionType.getType())).a()
        fun getType() = type
    }
}
