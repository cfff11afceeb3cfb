/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean for field types.
 */
package com.alletia.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
