/*
 * Declares the schema object type BookReviewsConnection for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class BookReviewsConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BookReviewsConnection").build()
  }
}
