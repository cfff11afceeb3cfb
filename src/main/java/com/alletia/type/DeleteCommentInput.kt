package com.alletia.type

/**
 * Input of the deleteComment mutation: the comment to delete.
 */
data class DeleteCommentInput(
  val id: String
)
