/*
 * Declares the schema object type UnblockUserPayload for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class UnblockUserPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UnblockUserPayload").build()
  }
}
