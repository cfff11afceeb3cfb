/*
 * Computes the "BlockedUsersConnection" value once, with ConnectionType's value listed; getType
 * returns it.
 */
package app.schema

abstract class BlockedUsersConnectionType {
    companion object {
        private val type = E.E_2.a_2("BlockedUsersConnection").b(listOf(ConnectionType.getType())).a()
        fun getType() = type
    }
}
