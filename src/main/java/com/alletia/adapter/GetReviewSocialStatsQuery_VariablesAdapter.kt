/*
 * Writes the variables of GetReviewSocialStatsQuery as one non-null string named id; reading
 * variables is unsupported, and fromJson always throws IllegalStateException.
 */
package com.alletia.adapter

import com.alletia.GetReviewSocialStatsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetReviewSocialStatsQuery_VariablesAdapter : Adapter<GetReviewSocialStatsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewSocialStatsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewSocialStatsQuery) {
    // Writes only the name and value, so the writer must already be inside an open JSON object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
