/*
 * Declares the schema object type ResourceCommentsEdge for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class ResourceCommentsEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ResourceCommentsEdge").build()
  }
}
