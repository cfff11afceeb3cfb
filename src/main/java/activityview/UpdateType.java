/*
 * Enumerates feed update types. Each one is tied to its schema string, a header string resource
 * and a name string resource. A static map built once from values() turns schema strings back into
 * constants, and the static predicates classify raw schema strings through that lookup.
 */
package activityview;

import com.selvivo.kindle.R;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

/**
 * All the supported types of activities
 */
public enum UpdateType {
    BOOK_STATUS_READING("BookStatusReading",R.string.update_header_reading,R.string.update_is_reading),
    BOOK_STATUS_READ("BookStatusRead",R.string.update_header_read,R.string.update_is_reading),
    BOOK_STATUS_WANT_TO_READ("BookStatusWantToRead",R.string.update_header_want_read,R.string.update_is_reading),
    BOOK_RATING("BookRating",R.string.update_header_rated, R.string.update_is_rating),
    GOODREADS_REVIEW("GoodreadsReview",R.string.update_header_review, R.string.update_is_review),
    QUOTE("Quote",R.string.update_header_quote, R.string.update_is_quote),
    QUOTE_WITH_NOTE("QuoteWithNote",R.string.update_header_quote,R.string.update_is_quote),
    NOTE("Note",R.string.update_header_note,R.string.update_is_note),
    READING_PROGRESS("ReadingProgress",R.string.update_header_progress,R.string.update_is_progress),
    READING_PROGRESS_WITH_NOTE("ReadingProgressWithNote",R.string.update_header_progress,R.string.update_is_progress),
    RECOMMEND("Recommend",R.string.update_header_recommend, R.string.update_is_recommendation),
    FRIEND("Friend",R.string.update_header_friend,R.string.update_is_follow),
    FOLLOW("Follow",R.string.update_header_follow,R.string.update_is_follow),
    COMMENT("Comment", R.string.update_header_comment, R.string.update_is_comment),
    LIKE("Like",R.string.update_header_like,R.string.update_is_follow),
    /**
     * NATIVE_AD uses -1 in place of both string resources, so getTitleId and getNameId return -1
     * for it.
     */
    NATIVE_AD("NativeAd",-1,-1);

    private final String schemaValue;
    private final @StringRes int titleId;
    private final @StringRes int nameId;

    /**
     * Filled in the static block rather than the constructor: enum constants are constructed
     * before this static field is initialized, so the map would still be null inside the
     * constructor.
     */
    private static final Map<String, UpdateType> SCHEMA_VALUE_TO_UPDATE_TYPE = new HashMap<>();

    UpdateType(String schemaValue, @StringRes int titleId, @StringRes int nameId) {
        this.schemaValue = schemaValue;
        this.titleId = titleId;
        this.nameId = nameId;
    }

    static {
        for (UpdateType updateType : UpdateType.values()) {
            SCHEMA_VALUE_TO_UPDATE_TYPE.put(updateType.schemaValue, updateType);
        }
    }

    /**
     * Exact, case-sensitive match on the schema string; unknown or null input returns null. For
     * example, "Follow" gives FOLLOW and "follow" gives null.
     */
    public static UpdateType fromSchemaValue(String schemaValue) {
        return SCHEMA_VALUE_TO_UPDATE_TYPE.get(schemaValue);
    }

    /**
     * True only for the LIKE and COMMENT schema strings.
     */
    public static boolean isNested(String type) {
        return fromSchemaValue(type) == UpdateType.LIKE || fromSchemaValue(type) == UpdateType.COMMENT;
    }

    public static boolean isReadStatusUpdate(String type) {
        UpdateType updateType = fromSchemaValue(type);
        return updateType == BOOK_STATUS_WANT_TO_READ || updateType == BOOK_STATUS_READ || updateType == BOOK_STATUS_READING;
    }

    @StringRes
    public int getNameId() {
        return nameId;
    }

    @StringRes
    public int getTitleId() {
        return titleId;
    }

    @Override
    public String toString() {
        // Returns the schema string, not the constant name, so BOOK_RATING prints as "BookRating".
        return schemaValue;
    }
}
