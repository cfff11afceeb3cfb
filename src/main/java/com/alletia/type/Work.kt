/*
 * Declares the schema object type Work for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class Work {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Work").build()
  }
}
