/*
 * Declares the schema object type BookDetails for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class BookDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BookDetails").build()
  }
}
