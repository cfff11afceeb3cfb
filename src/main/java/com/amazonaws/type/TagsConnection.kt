/*
 * Describes the GraphQL object type TagsConnection, implementing Connection, as one shared Apollo
 * ObjectType that getSchema returns unchanged.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class TagsConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("TagsConnection").
            interfaces(listOf(Connection.type)).
            build()

        fun getSchema() : ObjectType {
            return type
        }
    }
}
