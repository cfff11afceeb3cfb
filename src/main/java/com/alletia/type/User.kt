/*
 * Declares the schema object type User for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "User").build()
  }
}
