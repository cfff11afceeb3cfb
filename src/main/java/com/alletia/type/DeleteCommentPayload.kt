/*
 * Declares the schema object type DeleteCommentPayload for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class DeleteCommentPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DeleteCommentPayload").build()
  }
}
