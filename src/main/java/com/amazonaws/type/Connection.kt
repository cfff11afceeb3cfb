/*
 * Declares the GraphQL interface Connection, implemented by both connection object types.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.InterfaceType

abstract class Connection {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Connection").build()
  }
}
