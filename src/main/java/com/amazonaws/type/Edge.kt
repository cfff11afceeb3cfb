/*
 * Declares the GraphQL interface Edge, implemented by both edge object types.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.InterfaceType

abstract class Edge {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Edge").build()
  }
}
