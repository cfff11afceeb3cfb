/*
 * Computes "ShelveBookPayload" once from E.E_2; getType returns the cached value.
 */
package app.schema

abstract class ShelveBookPayloadType {
    companion object {
        private val type = E.E_2.a_2("ShelveBookPayload").a()
        fun getType() = type
    }
}
