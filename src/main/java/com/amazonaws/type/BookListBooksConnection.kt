/*
 * Describes BookListBooksConnection, the Connection object holding a list's book edges and their
 * count.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class BookListBooksConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("BookListBooksConnection").interfaces(listOf(Connection.type)).build()
  }
}
