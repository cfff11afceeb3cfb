/*
 * Maps the GraphQL String scalar to kotlin.String for field types.
 */
package com.alletia.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
