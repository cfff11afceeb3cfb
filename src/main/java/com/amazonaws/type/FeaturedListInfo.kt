/*
 * Declares the Apollo ObjectType descriptor for the GraphQL "FeaturedListInfo" object type.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

class FeaturedListInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeaturedListInfo").build()
  }
}
