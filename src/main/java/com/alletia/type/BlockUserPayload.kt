/*
 * Declares the schema object type BlockUserPayload for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class BlockUserPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BlockUserPayload").build()
  }
}
