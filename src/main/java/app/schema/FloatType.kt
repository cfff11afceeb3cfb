package app.schema

abstract class FloatType {
    companion object {
        /**
         * Schema Float pairs with kotlin.Double, not kotlin.Float.
         */
        private val type = E.r_2("Float", "kotlin.Double")
        fun getType() = type
    }
}
