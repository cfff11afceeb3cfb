/*
 * Writes a CreateFlaggingInput as GraphQL variable JSON; reading one back always throws, because
 * input types only travel to the server.
 */
package com.alletia.type.adapter

import com.alletia.type.CreateFlaggingInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateFlaggingInput_InputAdapter : Adapter<CreateFlaggingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateFlaggingInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits four string pairs in a fixed order: flaggedExplanation, reportingReason, contentUri,
   * reportingReasonOfficialName. No begin or end object is written, so the caller must already
   * have opened the enclosing JSON object and must close it after this returns. A new field of the
   * input class appears in the JSON only once a pair for it is added here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateFlaggingInput) {
    writer.name("flaggedExplanation")
    StringAdapter.toJson(writer, customScalarAdapters, value.flaggedExplanation)
    writer.name("reportingReason")
    StringAdapter.toJson(writer, customScalarAdapters, value.reportingReason)
    writer.name("contentUri")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentUri)
    writer.name("reportingReasonOfficialName")
    StringAdapter.toJson(writer, customScalarAdapters, value.reportingReasonOfficialName)
  }
}
