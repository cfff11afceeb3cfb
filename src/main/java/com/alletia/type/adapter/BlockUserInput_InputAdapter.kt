/*
 * Writes a BlockUserInput as GraphQL variable JSON; reading one back always throws, because input
 * types only travel to the server.
 */
package com.alletia.type.adapter

import com.alletia.type.BlockUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BlockUserInput_InputAdapter : Adapter<BlockUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the id name/value pair, so the caller must already have opened the enclosing JSON
   * object and must close it afterwards.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockUserInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
