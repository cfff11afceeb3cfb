/*
 * Describes BookListEdge, an Edge object whose node field yields a BookList.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class BookListEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("BookListEdge").interfaces(listOf(Edge.type)).build()
  }
}
