package app.reviews

/**
 * A review draft as the write-review screen edits it: its draft uri, text, created and modified
 * timestamps (server-side format) and whether it is marked as containing spoilers. Stored on the
 * device as an entity.AndroidRoomEntity row and sent to the server with PutReviewDraftRequest.
 */
data class UserReviewDraft(
    var draftUri: String? = null,
    var text: String? = null,
    var createdTime: String? = null,
    var modifiedTime: String? = null,
    var sensitive: Boolean = false,
) {
    /** A copy that later edits of this draft do not change. */
    fun clone(): UserReviewDraft = copy()
}
