/*
 * Describes the GraphQL root Query object type, which declares no interfaces.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
