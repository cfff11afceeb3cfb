/*
 * Computes "Connection" once via E.y; four Connection types list its value.
 */
package app.schema

abstract class ConnectionType {
    companion object {
        private val type = E.y.a_2("Connection").a()
        fun getType() = type
    }
}
