/*
 * Maps the GraphQL String scalar to kotlin.String, used for URIs and text.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.CustomScalarType

abstract class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
