/*
 * Computes "UnblockUserPayload" once without a b(...) call; getType returns it.
 */
package app.schema

abstract class UnblockUserPayloadType {
    companion object {
        private val type = E.E_2.a_2("UnblockUserPayload").a()
        fun getType() = type
    }
}
