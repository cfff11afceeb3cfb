/*
 * Declares the schema object type BlockedUsersEdge for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class BlockedUsersEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BlockedUsersEdge").build()
  }
}
