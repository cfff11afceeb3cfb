/*
 * Holds four immutable String fields for a flagging; the data class supplies equality and copy.
 */
package app.schema

data class CreateFlaggingInput(val flaggedExplanation: String, val flaggedReason: String, val resourceId: String, val resourceType: String)
