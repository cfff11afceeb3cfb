/*
 * Maps the GraphQL Int scalar to kotlin.Int, used by totalCount fields.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.CustomScalarType

abstract class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
