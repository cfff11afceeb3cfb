package dao;

import androidx.room.Dao;

/**
 * The DAO of AndroidRoomDatabase's review_drafts table. No query is made through it yet.
 */
@Dao
public interface DatabaseDao {
}
