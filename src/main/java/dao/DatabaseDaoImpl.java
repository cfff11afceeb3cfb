/*
 * Runs the four review-draft operations of DatabaseDao as raw SQL against the writable database of
 * the RoomDatabase given to the constructor. Each method reaches that database through db() and
 * binds every value as a ? argument. The read maps the one matching row back into an
 * AndroidRoomEntity by column position, and the writes store has_spoiler as 1 or 0.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import entity.AndroidRoomEntity;

import java.util.Collections;
import java.util.List;

/**
 * DatabaseDao over a Room database (what Room's processor would generate for it; the build runs no
 * annotation processor). Every value goes to SQLite as a bound argument.
 */
public final class DatabaseDaoImpl implements DatabaseDao {
    private final RoomDatabase database;

    public DatabaseDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /** The type converters this DAO needs: none. */
    public static List<Class<?>> createInstance() {
        return Collections.emptyList();
    }

    /**
     * Fetched on every call instead of being kept in a field, so each operation uses the open
     * helper's current writable database.
     */
    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    @Override
    public AndroidRoomEntity getReviewDraft(String creatorUri, String bookUri) {
        // The column list fixes the indices read below: 0 is review_draft_uri and 7 is
        // has_spoiler.
        Cursor cursor = db().query(
                "SELECT review_draft_uri, book_uri, work_uri, creator_uri, review_draft_text, created_at, updated_at, has_spoiler"
                        + " FROM review_drafts WHERE creator_uri = ? AND book_uri = ? LIMIT 1",
                new Object[] {creatorUri, bookUri});
        try {
            // No matching row gives null, which callers of DatabaseDao take as no draft.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns 1 to 6 go through isNull so that SQL NULL becomes a Java null. Column 0, the
            // primary key, is read directly. has_spoiler is true for any nonzero integer, so a
            // stored 1 reads back as true.
            return new AndroidRoomEntity(
                    cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.getInt(7) != 0);
        } finally {
            // Closing in finally releases the cursor on the null return and also when building the
            // entity throws.
            cursor.close();
        }
    }

    @Override
    public void insertReviewDraft(AndroidRoomEntity reviewDraft) {
        // INSERT OR REPLACE gives the REPLACE conflict strategy: an existing row with the same
        // review_draft_uri is replaced by this one. The boolean goes in as 1 or 0.
        db().execSQL(
                "INSERT OR REPLACE INTO review_drafts (review_draft_uri, book_uri, work_uri, creator_uri, review_draft_text,"
                        + " created_at, updated_at, has_spoiler) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {reviewDraft.getReviewDraftUri(), reviewDraft.getBookUri(), reviewDraft.getWorkUri(),
                        reviewDraft.getCreatorUri(), reviewDraft.getReviewDraftText(), reviewDraft.getCreatedAt(),
                        reviewDraft.getUpdatedAt(), reviewDraft.getHasSpoiler() ? 1 : 0});
    }

    @Override
    public void updateReviewDraft(String draftUri, String text, String updatedAt, boolean hasSpoiler) {
        // Only the text, updated_at and has_spoiler columns change. A uri with no row updates
        // nothing and raises no error.
        db().execSQL(
                "UPDATE review_drafts SET review_draft_text = ?, updated_at = ?, has_spoiler = ? WHERE review_draft_uri = ?",
                new Object[] {text, updatedAt, hasSpoiler ? 1 : 0, draftUri});
    }

    @Override
    public void deleteReviewDraft(String bookUri, String creatorUri) {
        // The arguments come in the order book then creator, the reverse of getReviewDraft's
        // parameters.
        db().execSQL("DELETE FROM review_drafts WHERE book_uri = ? AND creator_uri = ?",
                new Object[] {bookUri, creatorUri});
    }
}
