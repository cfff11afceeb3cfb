/*
 * Maps the GraphQL scalar "Float" to the Kotlin type kotlin.Float for Apollo.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Float",
      "kotlin.Float"
    )
  }
}
