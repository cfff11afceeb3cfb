/*
 * Declares the GraphQL interface Node, implemented by the Book and BookList types.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.InterfaceType

abstract class Node {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Node").build()
  }
}
