/*
 * Declares the schema object type WorkSocialReviewsConnection for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class WorkSocialReviewsConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WorkSocialReviewsConnection").build()
  }
}
