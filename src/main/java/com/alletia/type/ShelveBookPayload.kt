/*
 * Declares the schema object type ShelveBookPayload for Apollo field definitions.
 */
package com.alletia.type

import com.apollographql.apollo3.api.ObjectType

class ShelveBookPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ShelveBookPayload").build()
  }
}
