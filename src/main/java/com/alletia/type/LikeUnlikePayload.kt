/*
 * Declares the schema object type LikeUnlikePayload for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class LikeUnlikePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LikeUnlikePayload").build()
  }
}
