/*
 * Builds a NameResolver from a string table, passing local names as a set and each record repeated
 * range times.
 */
package app.metadata

import app.metadata.proto.JvmProtoBuf.StringTableTypes

class NameResolverImpl(
    private val types: StringTableTypes,
    strings: Array<String>
)
    :NameResolver
    (strings, types.localNameList.let { if (it.isEmpty()) emptySet() else it.toSet() }, types.recordList.expandRanges())
