package com.amazon.kindle.grok

interface UserReview : GrokResource {
    val title: String?
    val timestamp: Long
    /**
     * Rating is held as Long here, whereas Rating.rating is an Int.
     */
    val rating: Long
    val isEdited: Boolean
    val isSpoiler: Boolean
    val authorId: String?
    val reviewText: ReviewText?

    /** The review's JSON text (JsonBackedResource.toJSONString), as the self-review screens pass it in arguments. */
    fun toJSONString(): String
}
