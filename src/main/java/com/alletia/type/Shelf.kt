/*
 * Declares the schema object type Shelf for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class Shelf {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Shelf").build()
  }
}
