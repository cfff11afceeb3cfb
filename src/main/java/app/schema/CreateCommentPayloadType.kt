/*
 * Computes "CreateCommentPayload" once without a b(...) call; getType returns it.
 */
package app.schema

abstract class CreateCommentPayloadType {
    companion object {
        private val type = E.E_2.a_2("CreateCommentPayload").a()
        fun getType() = type
    }
}
