/*
 * Describes BookListBookEdge, the Edge object whose node is a Book in a list.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class BookListBookEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("BookListBookEdge").interfaces(listOf(Edge.type)).build()
  }
}
