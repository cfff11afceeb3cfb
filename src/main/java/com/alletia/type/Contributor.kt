/*
 * Declares the schema object type Contributor for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class Contributor {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Contributor").build()
  }
}
