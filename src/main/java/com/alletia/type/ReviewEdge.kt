/*
 * Declares the schema object type ReviewEdge for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class ReviewEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ReviewEdge").build()
  }
}
