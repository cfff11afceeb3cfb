/*
 * Describes the GraphQL object type TagEdge, implementing Edge, as one shared Apollo ObjectType
 * returned by getSchema.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class TagEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder("TagEdge").
            interfaces(listOf(Edge.type)).
            build()

        fun getSchema() : ObjectType {
            return type
        }
    }
}
