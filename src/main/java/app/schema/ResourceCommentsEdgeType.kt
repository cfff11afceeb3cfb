/*
 * Computes "ResourceCommentsEdge" once, listing EdgeType's value; getType shares it.
 */
package app.schema

abstract class ResourceCommentsEdgeType {
    companion object {
        private val type = E.E_2.a_2("ResourceCommentsEdge").b(listOf(EdgeType.getType())).a()
        fun getType() = type
    }
}
