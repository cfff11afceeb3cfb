/*
 * Computes "FeatureFlags" once with E.E_2 and shares it through getType.
 */
package app.schema

abstract class FeatureFlagsType {
    companion object {
        private val type = E.E_2.a_2("FeatureFlags").a()
        fun getType() = type
    }
}
