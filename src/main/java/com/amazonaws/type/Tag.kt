package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class Tag {
    companion object {
        /**
         * Built once and lists Node as its interface, so Node's schema is read during
         * initialization.
         */
        private val schema = ObjectType.ObjectBuilder("Tag").
            interfaces(listOf(Node.getSchema())).
            build()

        fun getSchema() : ObjectType {
            return schema
        }
    }
}
