/*
 * Declares the schema object type Shelving for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class Shelving {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Shelving").build()
  }
}
