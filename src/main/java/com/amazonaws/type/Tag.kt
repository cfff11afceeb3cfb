/*
 * Describes the GraphQL object type Tag, implementing Node, as one shared Apollo ObjectType that
 * getSchema returns.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class Tag {
    companion object {
        val type: ObjectType = ObjectType.Builder("Tag").
            interfaces(listOf(Node.type)).
            build()

        fun getSchema() : ObjectType {
            return type
        }
    }
}
