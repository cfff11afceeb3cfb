package com.alletia.type

/**
 * Input of the like and unlike mutations: the review being liked or unliked.
 */
data class LikeUnlikeInput(
  val id: String
)
