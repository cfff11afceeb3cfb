/*
 * Declares the GraphQL Float scalar, mapped to kotlin.Double, for Apollo.
 */
package com.alletia.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
