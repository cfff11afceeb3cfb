/*
 * Declares the schema object type Book for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class Book {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Book").build()
  }
}
