package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A review draft kept on the device: the row of the review_drafts table that AndroidRoomDatabase
 * creates (one per draft uri).
 */
@Entity(tableName = "review_drafts")
data class AndroidRoomEntity(
    @PrimaryKey
    @ColumnInfo(name = "review_draft_uri") val reviewDraftUri: String,
    @ColumnInfo(name = "book_uri") val bookUri: String?,
    @ColumnInfo(name = "work_uri") val workUri: String?,
    @ColumnInfo(name = "creator_uri") val creatorUri: String?,
    @ColumnInfo(name = "review_draft_text") val reviewDraftText: String?,
    @ColumnInfo(name = "created_at") val createdAt: String?,
    @ColumnInfo(name = "updated_at") val updatedAt: String?,
    @ColumnInfo(name = "has_spoiler") val hasSpoiler: Boolean
)
