/*
 * Paging input whose fields default to Absent, so unset fields are omitted rather than sent as
 * null.
 */
package com.amazonaws.type

import com.apollographql.apollo3.api.Optional

data class PaginationInput(
  val nextPageToken: Optional<String> = Optional.Absent,
  val limit: Optional<Int> = Optional.Absent
)
