/*
 * Computes "LikeUnlikePayload" once without a b(...) call; getType returns it.
 */
package app.schema

abstract class LikeUnlikePayloadType {
    companion object {
        private val type = E.E_2.a_2("LikeUnlikePayload").a()
        fun getType() = type
    }
}
