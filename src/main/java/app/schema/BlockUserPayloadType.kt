/*
 * Holds one value named "BlockUserPayload", computed once and returned by getType.
 */
package app.schema

abstract class BlockUserPayloadType {
    companion object {
        private val type = E.E_2.a_2("BlockUserPayload").a()
        fun getType() = type
    }
}
