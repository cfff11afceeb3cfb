/*
 * Declares the schema object type FeatureFlags for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class FeatureFlags {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FeatureFlags").build()
  }
}
