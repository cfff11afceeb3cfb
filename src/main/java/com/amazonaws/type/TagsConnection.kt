package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class TagsConnection {
    companion object {
        /**
         * Built once with Connection as its interface; getSchema returns this same instance on
         * every call.
         */
        private val schema = ObjectType.ObjectBuilder("TagsConnection").
            interfaces(listOf(Connection.getSchema())).
            build()

        fun getSchema() : ObjectType {
            return schema
        }
    }
}
