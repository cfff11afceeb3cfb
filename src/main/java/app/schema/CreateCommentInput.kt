/*
 * Holds an immutable comment id and text, with data-class equals, hashCode and copy.
 */
package app.schema

data class CreateCommentInput(val id: String, val text: String)
