package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.AndroidRoomEntity;

/**
 * The DAO of AndroidRoomDatabase's review_drafts table: the review drafts kept on the device.
 */
@Dao
public interface DatabaseDao {
    /** The draft of this creator for this book, or null. */
    @Query("SELECT * FROM review_drafts WHERE creator_uri = :creatorUri AND book_uri = :bookUri LIMIT 1")
    AndroidRoomEntity getReviewDraft(String creatorUri, String bookUri);

    /** Adds a draft; a row with the same draft uri is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReviewDraft(AndroidRoomEntity reviewDraft);

    /** Changes the text, modified time and spoiler flag of the draft with this uri. */
    @Query("UPDATE review_drafts SET review_draft_text = :text, updated_at = :updatedAt, has_spoiler = :hasSpoiler WHERE review_draft_uri = :draftUri")
    void updateReviewDraft(String draftUri, String text, String updatedAt, boolean hasSpoiler);

    /** Removes the drafts of this creator for this book. */
    @Query("DELETE FROM review_drafts WHERE book_uri = :bookUri AND creator_uri = :creatorUri")
    void deleteReviewDraft(String bookUri, String creatorUri);
}
