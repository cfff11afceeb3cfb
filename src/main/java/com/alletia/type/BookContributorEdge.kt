/*
 * Declares the schema object type BookContributorEdge for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class BookContributorEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BookContributorEdge").build()
  }
}
