/*
 * Declares the schema object type Comment for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class Comment {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Comment").build()
  }
}
