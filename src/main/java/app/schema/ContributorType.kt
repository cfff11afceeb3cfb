/*
 * Computes "Contributor" once, listing NodeType's value, and shares it through getType.
 */
package app.schema

abstract class ContributorType {
    companion object {
        private val type = E.E_2.a_2("Contributor").b(listOf(NodeType.getType())).a()
        fun getType() = type
    }
}
