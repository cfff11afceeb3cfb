package com.amazon.weblab.mobile.repository;

import java.util.Arrays;

import org.json.JSONException;

/**
 * This class handle all low level byte reading. It's called by the LazyParser.
 */
class BytesUtils {
    /**
     * Return the index of the last number digit.
     */
    private int findNumberEnd(byte[] bytes, int from) {
        // -1 is returned when "from" is outside the array, so callers can pass the result straight
        // to isRangeInvalid.
        int offset = -1;
        if (isOutOfBounds(bytes, from)) {
            return offset;
        }
        // The labelled block lets a non-digit exit skip the fallback below; if every byte to the
        // end is a digit, the number runs to the last index.
        STOP:
        {
            for (int i = from; i <= bytes.length - 1; i++) {
                if (bytes[i] < LazyJSONKeys.zeroByte || bytes[i] > LazyJSONKeys.nineByte) {
                    // The number ends just before the first non-digit, so a non-digit at "from"
                    // gives from - 1, which isRangeInvalid rejects as an empty range.
                    offset = i - 1;
                    break STOP;
                }
            }
            offset = bytes.length - 1;
        }
        return offset;
    }

    /**
     * Return the index of the last pattern byte.
     */
    private int findMatchEnd(byte[] bytes, byte[] pattern, int from, int untilIncl) {
        if (pattern == null || isRangeInvalid(bytes, from, untilIncl)) {
            return -1;
        }
        int startIndex = indexOfPattern(bytes, pattern, from, untilIncl);
        if (startIndex == -1) {
            return -1;
        }
        return startIndex + pattern.length - 1;
    }

    /**
     * Return the index of the first pattern byte.
     */
    private int indexOfPattern(byte[] bytes, byte[] pattern, int from, int untilIncl) {
        if (pattern == null || isRangeInvalid(bytes, from, untilIncl)) {
            return -1;
        }
        int i = from;
        int j = 0;
        // The loop stops before untilIncl, so a pattern whose last byte sits exactly at untilIncl
        // is not found.
        while (i < untilIncl) {
            if (pattern[j] == bytes[i]) {
                if (j == pattern.length - 1) {
                    return i - j;
                }
                i++;
                j++;
            } else {
                // on a mismatch the search goes on from the next byte with the start of the pattern
                i++;
                // After a partial match the scan does not step back to retry from the second byte
                // of that match, so overlapping partial matches can be skipped.
                j = 0;
            }
        }
        return -1;
    }

    /**
     * Read a long value represented in decimal in the spanned bytes.
     */
    private long parseDecimal(byte[] bytes, int from, int untilIncl) {
        if (isRangeInvalid(bytes, from, untilIncl)) {
            return 0;
        }
        // Only ASCII digits are expected here; the range comes from findNumberEnd, which stops at
        // the first non-digit.
        long value = 0;
        for (int i = from; i <= untilIncl; i++) {
            int digit = Character.digit(bytes[i], 10);
            // Each digit is weighted by its distance from the last byte, e.g. "42" gives 4*10 +
            // 2*1 = 42. The sum goes through a double before being stored back into the long.
            value += digit * Math.pow(10, (untilIncl - i));
        }
        return value;
    }

    /**
     * Return the index of the first and the last byte of the string value for the key, searched between "from" and "untilIncl".
     */
    private int[] valueSpanInRange(byte[] bytes, byte[] propertyKey, int from, int untilIncl) throws JSONException {
        if (isRangeInvalid(bytes, from, untilIncl)) {
            throw new JSONException("Index out of bounds");
        }
        int keyEnd = findMatchEnd(bytes, propertyKey, from, untilIncl);
        if (keyEnd == -1) {
            throw new JSONException("Property not found");
        }
        // Skips the closing quote of the key, the colon and the opening quote, so this assumes no
        // whitespace, as in "key":"value".
        int valueStart = keyEnd + 3;
        if (isOutOfBounds(bytes, valueStart)) {
            throw new JSONException("Malformed JSON");
        }
        // The value is taken to end at the next quote, so an escaped quote inside the value cuts
        // it short.
        keyEnd = indexOfByte(bytes, LazyJSONKeys.quoteByte, valueStart);
        if (keyEnd == -1) {
            throw new JSONException("Value not found");
        }
        return new int[]{valueStart, keyEnd - 1};
    }

    /**
     * Return the index of the last character of the key given as parameter.
     */
    int findKeyEnd(byte[] bytes, byte[] key, int from) {
        return findMatchEnd(bytes, key, from, bytes.length - 1);
    }

    /**
     * Find the first bytes that matches the one specified.
     */
    int indexOfByte(byte[] bytes, byte value, int from) {
        if (isOutOfBounds(bytes, from)) {
            return -1;
        }
        for (int i = from; i < bytes.length; i++) {
            if (bytes[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Read the boolean value spanned by the value for the key given as parameter.
     */
    boolean readBoolean(byte[] bytes, byte[] propertyKey, int from) throws JSONException {
        if (propertyKey == null || isOutOfBounds(bytes, from)) {
            throw new JSONException("Property not found");
        }
        int keyEnd = findKeyEnd(bytes, propertyKey, from);
        if (keyEnd == -1) {
            throw new JSONException("Property not found");
        }
        // Skips only the colon after the key's closing quote, so the value must follow with no
        // spaces.
        int valueStart = keyEnd + 2;
        if (isOutOfBounds(bytes, valueStart)) {
            throw new JSONException("Value not found");
        }
        byte value = bytes[valueStart];
        // Only the first byte is compared, 't' for true and 'f' for false; the rest of the literal
        // is not checked.
        if (value == LazyJSONKeys.trueByte) {
            return true;
        } else if (value == LazyJSONKeys.falseByte) {
            return false;
        } else {
            throw new JSONException("Value not found");
        }
    }

    /**
     * Read the long value spanned by the value for the key given as parameter.
     */
    long readLong(byte[] bytes, byte[] propertyKey, int from) throws JSONException {
        if (propertyKey == null || isOutOfBounds(bytes, from)) {
            throw new JSONException("Property not found");
        }
        int keyEnd = findKeyEnd(bytes, propertyKey, from);
        if (keyEnd == -1) {
            throw new JSONException("Property not found");
        }
        // Same "key":value layout as readBoolean; a leading minus sign makes findNumberEnd return
        // an empty range.
        int valueStart = keyEnd + 2;
        int valueEnd = findNumberEnd(bytes, valueStart);
        if (isRangeInvalid(bytes, valueStart, valueEnd)) {
            throw new JSONException("Value not found");
        }
        return parseDecimal(bytes, valueStart, valueEnd);
    }

    /**
     * Find the first character and last character of a field value in the bytes.
     */
    int[] findValueSpan(byte[] bytes, byte[] propertyKey, int from) throws JSONException {
        return valueSpanInRange(bytes, propertyKey, from, bytes.length - 1);
    }

    /**
     * Assemble the bytes of the given span into a String.
     */
    String extractString(byte[] text, int[] indexes) throws JSONException {
        if (isInvalidSpan(text, indexes)) {
            if (indexes != null && indexes.length == 2 && !isOutOfBounds(text, indexes[0])
                    && indexes[1] == indexes[0] - 1) {
                return "";
            }
            throw new JSONException("Index out of bounds");
        }
        // copyOfRange has an exclusive end, hence the +1 on the inclusive span end.
        return new String(Arrays.copyOfRange(text, indexes[0], indexes[1] + 1));
    }

    /**
     * Read the String value spanned by the value for the key given as parameter.
     */
    String readString(byte[] bytes, byte[] propertyKey, int from) throws JSONException {
        return readStringInRange(bytes, propertyKey, from, bytes.length - 1);
    }

    /**
     * Return the String value for the key given as parameter between "from" and "untilIncl" indexes.
     */
    String readStringInRange(byte[] bytes, byte[] propertyKey, int from, int untilIncl) throws JSONException {
        int[] span = valueSpanInRange(bytes, propertyKey, from, untilIncl);
        if (span == null) {
            throw new JSONException("Value not found");
        }
        return extractString(bytes, span);
    }

    boolean isInvalidSpan(byte[] bytes, int[] span) {
        return bytes == null || span == null || span.length != 2 || isRangeInvalid(bytes, span[0], span[1]);
    }

    boolean isOutOfBounds(byte[] bytes, int index) {
        return bytes == null || index < 0 || index >= bytes.length;
    }

    boolean isRangeInvalid(byte[] bytes, int from, int untilIncl) {
        // Both ends are inclusive; from == untilIncl is a valid one-byte range.
        return bytes == null || from < 0 || untilIncl >= bytes.length || from > untilIncl;
    }
}
