/*
 * Writes the variables of GetWorkSocialReviewsQuery: a required workId, an optional pageToken and
 * a required limit; variables are not read back here, and fromJson always throws
 * IllegalStateException.
 */
package com.alletia.adapter

import com.alletia.GetWorkSocialReviewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object GetWorkSocialReviewsQuery_VariablesAdapter : Adapter<GetWorkSocialReviewsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkSocialReviewsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkSocialReviewsQuery) {
    writer.name("workId")
    StringAdapter.toJson(writer, customScalarAdapters, value.workId)
    // pageToken is written only when it is Optional.Present, so Absent leaves the key out
    // entirely, while Present(null) writes pageToken as JSON null.
    if (value.pageToken is Optional.Present) {
      writer.name("pageToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.pageToken)
    }
    writer.name("limit")
    // limit is a non-null Int and is always written.
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
