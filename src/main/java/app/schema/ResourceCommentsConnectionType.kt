/*
 * Computes "ResourceCommentsConnection" once, listing ConnectionType's value, which initializes
 * that companion first.
 */
package app.schema

abstract class ResourceCommentsConnectionType {
    companion object {
        private val type = E.E_2.a_2("ResourceCommentsConnection").b(listOf(ConnectionType.getType())).a()
        fun getType() = type
    }
}
