package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class TagEdge {
    companion object {
        /**
         * Built once and lists Edge as its interface; all callers share this instance.
         */
        private val schema = ObjectType.ObjectBuilder("TagEdge").
            interfaces(listOf(Edge.getSchema())).
            build()

        fun getSchema() : ObjectType {
            return schema
        }
    }
}
