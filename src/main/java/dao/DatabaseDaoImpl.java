package dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * DatabaseDao over a Room database (what Room's processor would generate for it; the build runs no
 * annotation processor).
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
}
