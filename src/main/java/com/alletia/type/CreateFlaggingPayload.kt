/*
 * Declares the schema object type CreateFlaggingPayload for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class CreateFlaggingPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CreateFlaggingPayload").build()
  }
}
