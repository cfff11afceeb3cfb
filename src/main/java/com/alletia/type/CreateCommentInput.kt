package com.alletia.type

/**
 * Input of the createComment mutation: the review commented on and the comment text.
 */
data class CreateCommentInput(
  val id: String,
  val text: String
)
