/*
 * Describes PageInfo, the object carrying nextPageToken and hasNextPage for paging through
 * connections.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.ObjectType

abstract class PageInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}
