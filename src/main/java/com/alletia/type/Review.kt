/*
 * Declares the schema object type Review for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class Review {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Review").build()
  }
}
