package app.metadata

import app.metadata.proto.JvmProtoBuf.StringTableTypes

// Repeats every record as many times as its range gives.
fun MutableList<StringTableTypes.Record>.expandRanges(): MutableList<StringTableTypes.Record> {
    val records = ArrayList<StringTableTypes.Record>()
    // Reserves one slot per record; ranges above one grow the list past this.
    records.ensureCapacity(size)
    
    for (record in this) {
        val range = record.range
        // A range of zero or less adds nothing, so that record drops out; ranges 2 and 1 give
        // three entries.
        for (i in 1..range) {
            records.add(record)
        }
    }
    records.trimToSize()
    return records
}
