/*
 * Enumerates the kinds of feed activity, each pairing its schema string with a title and a name
 * string resource. A static map, filled once after all constants exist, turns a schema string back
 * into a constant through fromSchemaValue. isNested and isReadStatusUpdate build on that lookup to
 * classify raw schema strings, and an unknown or null string yields null, so both return false.
 */
package com.selvivo.kindle.feed;

import androidx.annotation.StringRes;

import com.selvivo.kindle.R;

import java.util.HashMap;
import java.util.Map;

public enum ActivityType {
  BOOK_STATUS_READING(
      "BookStatusReading", R.string.update_title_reading, R.string.update_name_status_update),
  BOOK_STATUS_READ("BookStatusRead", R.string.update_title_read, R.string.update_name_status_update),
  BOOK_STATUS_WANT_TO_READ(
      "BookStatusWantToRead",
      R.string.update_title_want_to_read,
      R.string.update_name_status_update),
  BOOK_RATING("BookRating", R.string.update_title_rated, R.string.update_name_rating),
  GOODREADS_REVIEW(
      "GoodreadsReview",
      R.string.update_title_goodreads_review,
      R.string.update_name_review),
  QUOTE("Quote", R.string.update_title_quote, R.string.update_name_quote),
  /**
   * QUOTE_WITH_NOTE shares both resources with QUOTE, so the two differ only by schema value.
   */
  QUOTE_WITH_NOTE("QuoteWithNote", R.string.update_title_quote, R.string.update_name_quote),
  NOTE("Note", R.string.update_title_note, R.string.update_name_note),
  READING_PROGRESS(
      "ReadingProgress",
      R.string.update_title_update_progress,
      R.string.update_name_progress_update),
  READING_PROGRESS_WITH_NOTE(
      "ReadingProgressWithNote",
      R.string.update_title_update_progress,
      R.string.update_name_progress_update),
  RECOMMEND("Recommend", R.string.update_title_recommended, R.string.update_name_recommendation),
  FRIEND("Friend", R.string.update_title_friend, R.string.update_name_update),
  FOLLOW("Follow", R.string.update_title_follow, R.string.update_name_update),
  COMMENT("Comment", R.string.update_title_comment_other_update, R.string.update_name_comment),
  LIKE("Like", R.string.update_title_like_update, R.string.update_name_update),
  QUESTION("Question", R.string.update_title_question, R.string.update_name_question),
  /**
   * ANSWER reuses the question resources. NATIVE_AD after it carries -1 in place of both resource
   * ids.
   */
  ANSWER("Answer", R.string.update_title_question, R.string.update_name_question),
  // Ad types
  NATIVE_AD("NativeAd", -1, -1);

  /**
   * It is keyed by toString, which returns the schema value, so "GoodreadsReview" maps to
   * GOODREADS_REVIEW. If two constants shared a schema value, the later one would overwrite the
   * earlier.
   */
  private static final Map<String, ActivityType> SCHEMA_VALUE_TO_UPDATE_TYPE =
      new HashMap<String, ActivityType>();

  static {
    for (ActivityType updateType : ActivityType.values()) {
      SCHEMA_VALUE_TO_UPDATE_TYPE.put(updateType.toString(), updateType);
    }
  }

  private final String schemaValue;
  @StringRes
  private final int titleId;
  @StringRes
  private final int nameId;

  private ActivityType(String schemaValue, @StringRes int titleId, @StringRes int nameId) {
    this.schemaValue = schemaValue;
    this.titleId = titleId;
    this.nameId = nameId;
  }

  /**
   * Overridden so toString gives the schema value, for example "BookRating" for BOOK_RATING, and
   * not the constant name. Replacing it would break the map keys.
   */
  public String toString() {
    return schemaValue;
  }

  @StringRes
  public int getTitleId() {
    return this.titleId;
  }

  @StringRes
  public int getNameId() {
    return this.nameId;
  }


  public static ActivityType fromSchemaValue(String schemaValue) {
    return SCHEMA_VALUE_TO_UPDATE_TYPE.get(schemaValue);
  }

  /**
   * True only for "Like" and "Comment". The lookup runs twice, and a miss compares null with both
   * constants.
   */
  public static boolean isNested(String schemaValue) {
    return fromSchemaValue(schemaValue) == ActivityType.LIKE ||
            fromSchemaValue(schemaValue) == ActivityType.COMMENT;
  }

  /**
   * Covers the three reading-shelf statuses only. BOOK_RATING and the progress types return false.
   */
  public static boolean isReadStatusUpdate(String schemaValue) {
    ActivityType updateType = fromSchemaValue(schemaValue);
    return updateType == BOOK_STATUS_WANT_TO_READ ||
           updateType == BOOK_STATUS_READ ||
           updateType == BOOK_STATUS_READING;
  }


}
