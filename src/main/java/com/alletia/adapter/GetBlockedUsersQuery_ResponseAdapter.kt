/*
 * Reads and writes the getBlockedUsers query response in four levels: Data, the GetBlockedUsers
 * connection, each Edge, and each Node holding a required legacyId. The edges list may be null and
 * may contain null entries. A present edge must carry a node, and a node must carry legacyId.
 */
package com.alletia.adapter

import com.alletia.GetBlockedUsersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetBlockedUsersQuery_ResponseAdapter {
  object Data : Adapter<GetBlockedUsersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getBlockedUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.Data {
      var _getBlockedUsers: GetBlockedUsersQuery.GetBlockedUsers? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // getBlockedUsers is optional at the top level, so a null value gives
          // Data(getBlockedUsers = null).
          0 -> _getBlockedUsers = GetBlockedUsers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBlockedUsersQuery.Data(
        getBlockedUsers = _getBlockedUsers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBlockedUsersQuery.Data) {
      writer.name("getBlockedUsers")
      GetBlockedUsers.obj().nullable().toJson(writer, customScalarAdapters, value.getBlockedUsers)
    }
  }

  object GetBlockedUsers : Adapter<GetBlockedUsersQuery.GetBlockedUsers> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.GetBlockedUsers {
      var _edges: List<GetBlockedUsersQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: Edge.obj() reads one edge object, nullable() allows a null
          // entry, list() reads the JSON array, and the outer nullable() allows the whole array to
          // be null. Example: [{"node": {"legacyId": 7}}, null] gives two entries, the second of
          // them null.
          0 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetBlockedUsersQuery.GetBlockedUsers(
        edges = _edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBlockedUsersQuery.GetBlockedUsers) {
      writer.name("edges")
      // Uses the same adapter chain as fromJson, so a null list and null entries both come out as
      // JSON null.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<GetBlockedUsersQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.Edge {
      var _node: GetBlockedUsersQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here because node is required, matching the !! below.
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An edge object without a "node" key fails here with NullPointerException.
      return GetBlockedUsersQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBlockedUsersQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetBlockedUsersQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("legacyId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlockedUsersQuery.Node {
      var _legacyId: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // legacyId is read with the non-null IntAdapter.
          0 -> _legacyId = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without "legacyId" the node cannot be built, and !! throws.
      return GetBlockedUsersQuery.Node(
        legacyId = _legacyId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBlockedUsersQuery.Node) {
      writer.name("legacyId")
      IntAdapter.toJson(writer, customScalarAdapters, value.legacyId)
    }
  }
}
