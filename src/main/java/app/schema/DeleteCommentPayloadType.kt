/*
 * Computes "DeleteCommentPayload" once; every getType call returns the same value.
 */
package app.schema

abstract class DeleteCommentPayloadType {
    companion object {
        private val type = E.E_2.a_2("DeleteCommentPayload").a()
        fun getType() = type
    }
}
