/*
 * Describes GlobalizedString, an object type whose text field supplies book list titles.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class GlobalizedString {
  companion object {
    val type: ObjectType = ObjectType.Builder("GlobalizedString").build()
  }
}
