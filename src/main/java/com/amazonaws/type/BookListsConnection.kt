/*
 * Describes BookListsConnection, the non-null Connection object that each book-list root field
 * returns.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class BookListsConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("BookListsConnection").interfaces(listOf(Connection.type)).build()
  }
}
