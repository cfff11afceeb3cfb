/*
 * Reads and writes the blockUser mutation response. Data handles the top-level object and defers
 * the nested object to BlockUser, which holds a single required flag.
 */
package com.alletia.adapter

import com.alletia.BlockUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BlockUserMutation_ResponseAdapter {
  object Data : Adapter<BlockUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("blockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation.Data {
      var _blockUser: BlockUserMutation.BlockUser? = null

      // selectName gives the position of the next key in RESPONSE_NAMES, here only 0 for
      // "blockUser". Any other result ends the loop, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null, and obj() opens and closes the nested object
          // around BlockUser.fromJson.
          0 -> _blockUser = BlockUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BlockUserMutation.Data(
        blockUser = _blockUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockUserMutation.Data) {
      // Only the name and value are written here; the braces come from the obj() wrapper around
      // this adapter.
      writer.name("blockUser")
      BlockUser.obj().nullable().toJson(writer, customScalarAdapters, value.blockUser)
    }
  }

  object BlockUser : Adapter<BlockUserMutation.BlockUser> {
    val RESPONSE_NAMES: List<String> = listOf("isSuccessful")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserMutation.BlockUser {
      var _isSuccessful: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "isSuccessful" never appeared, _isSuccessful is still null and !! throws
      // NullPointerException.
      return BlockUserMutation.BlockUser(
        isSuccessful = _isSuccessful!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockUserMutation.BlockUser) {
      writer.name("isSuccessful")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
    }
  }
}
