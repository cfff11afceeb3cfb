/*
 * Holds the byte patterns that BytesUtils and LazyParser search for in the stored JSON. Each key
 * pattern includes its surrounding quotes, so a match covers a whole quoted key. The single-byte
 * markers mark structure, the start of a literal, or the digit range. All are public static and
 * not final.
 */
package com.amazon.weblab.mobile.repository;

import java.nio.charset.Charset;

public abstract class LazyJSONKeys {
    private final static Charset utf8Charset = Charset.forName("UTF-8");
    public static byte[] appVersionKey = "\"app_version\"".getBytes(utf8Charset);
    public static byte[] sessionIdKey = "\"session_id\"".getBytes(utf8Charset);
    public static byte[] marketplaceIdKey = "\"marketplace_id\"".getBytes(utf8Charset);
    public static byte[] treatmentAssignmentsKey = "\"treatment_assignments\"".getBytes(utf8Charset);

    public static byte[] weblabKey = "\"raltetra\"".getBytes(utf8Charset);
    public static byte[] canTriggerKey = "\"can_trigger\"".getBytes(utf8Charset);
    public static byte[] dateModifiedKey = "\"date_modified\"".getBytes(utf8Charset);
    public static byte[] suggestedExpirationKey = "\"suggested_expiration\"".getBytes(utf8Charset);
    public static byte[] keepInCacheDateKey = "\"keep_in_cache_date_in_millis\"".getBytes(utf8Charset);
    public static byte[] treatmentKey = "\"treatment\"".getBytes(utf8Charset);
    public static byte[] isLockedKey = "\"is_locked\"".getBytes(utf8Charset);
    /**
     * Because the quotes are part of the pattern, this does not match inside "app_version", where
     * the byte before version is an underscore.
     */
    public static byte[] versionKey = "\"version\"".getBytes(utf8Charset);

    public static byte quoteByte = "\"".getBytes(utf8Charset)[0];
    public static byte colonByte = ":".getBytes(utf8Charset)[0];
    public static byte leftBracketByte = "[".getBytes(utf8Charset)[0];
    public static byte rightBracketByte = "]".getBytes(utf8Charset)[0];

    public static byte leftBraceByte = "{".getBytes(utf8Charset)[0];
    public static byte rightBraceByte = "}".getBytes(utf8Charset)[0];

    /**
     * Only the first byte is kept, so readBoolean decides the value from 't' or 'f' alone.
     */
    public static byte trueByte = "true".getBytes(utf8Charset)[0];
    public static byte falseByte = "false".getBytes(utf8Charset)[0];

    /**
     * These bound the digit range in findNumberEnd; a leading minus sign stops the scan at once,
     * so readLong rejects negative values.
     */
    public static byte zeroByte = "0".getBytes(utf8Charset)[0];
    public static byte nineByte = "9".getBytes(utf8Charset)[0];
}
