/*
 * Declares the schema object type BlockedUsersConnection for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class BlockedUsersConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BlockedUsersConnection").build()
  }
}
