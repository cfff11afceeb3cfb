/*
 * Declares the Apollo ObjectType descriptor for the GraphQL "FeaturedListImagesInfo" object type.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

class FeaturedListImagesInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeaturedListImagesInfo").build()
  }
}
