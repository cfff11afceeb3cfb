/*
 * Computes "CreateFlaggingPayload" once without a b(...) call; getType returns it.
 */
package app.schema

abstract class CreateFlaggingPayloadType {
    companion object {
        private val type = E.E_2.a_2("CreateFlaggingPayload").a()
        fun getType() = type
    }
}
