/*
 * Declares the schema object type ResourceCommentsConnection for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class ResourceCommentsConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ResourceCommentsConnection").build()
  }
}
