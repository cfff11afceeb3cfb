/*
 * Writes the variables of ShelveBookMutation, id and shelfName, as two non-null strings in that
 * order; reading variables is unsupported, and fromJson always throws IllegalStateException.
 */
package com.alletia.adapter

import com.alletia.ShelveBookMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShelveBookMutation_VariablesAdapter : Adapter<ShelveBookMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShelveBookMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShelveBookMutation) {
    // Both names go into the object the writer already has open, since this method writes no begin
    // or end of object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("shelfName")
    StringAdapter.toJson(writer, customScalarAdapters, value.shelfName)
  }
}
