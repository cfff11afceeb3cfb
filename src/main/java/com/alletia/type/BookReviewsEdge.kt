/*
 * Declares the schema object type BookReviewsEdge for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class BookReviewsEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BookReviewsEdge").build()
  }
}
