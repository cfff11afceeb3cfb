/*
 * Maps the GraphQL ID scalar to kotlin.String for field types.
 */
package com.alletia.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
