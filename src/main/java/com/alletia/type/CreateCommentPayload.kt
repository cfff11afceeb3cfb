/*
 * Declares the schema object type CreateCommentPayload for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class CreateCommentPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CreateCommentPayload").build()
  }
}
