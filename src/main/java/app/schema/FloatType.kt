package app.schema

abstract class FloatType {
    companion object {
        /**
         * Schema Float pairs with kotlin.Float, not kotlin.Double.
         */
        private val type = E.r_2("Float", "kotlin.Float")
        fun getType() = type
    }
}
