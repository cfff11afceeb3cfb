package com.amazon.ebook.util.text;

import java.io.Serializable;
import java.util.Locale;

import org.json.simple.JSONAware;
import org.json.simple.JSONObject;

/**
 * This class represent a localized string, built upon a unicode string
 * an adhoc language tag as defined in RFC3066. The RFC3066 tag specifies
 * the language in terms of ISO 639 for the language and ISO 3166 for the
 * country. So it carries more than just the language representation.
 * <p>
 * RFC 3066 language tags are used in lieu of the 639-1 or 639-2 ISO type
 * language codes to get to the country-specific level.
 */
public class LString implements JSONAware, Serializable {

    /**
     * A human readable string.
     */
    private String mDisplay;

    /**
     * Language used to display the string.
     */
    private String mLanguage;

    /**
     * Controls collation ordering of the string.
     */
    private String mCollation;

    /**
     * Optional string that represents the pronunciation of the associated
     * string.
     */
    private String mPronunciation;

    /**
     * The direction in which the text flows. Valid values are "LTR" and "RTL"
     */
    private String mDirection;

    /**
     * The separator character
     */
    protected static final char SEPARATOR = '@';

    /**
     * An empty string used in places where a non-null string is needed
     */
    private static final String EMPTY = "";

    /**
     * Value for right to left languages
     */
    private static final String RIGHT_TO_LEFT = "RTL";

    /**
     * Value for left to right languages, that is most languages
     */
    private static final String LEFT_TO_RIGHT = "LTR";

    // Key values for the JSON format
    /**
     * JSON object key
     */
    private static final String KEY_NOMINAL = "nominal", KEY_DISPLAY = "display";

    /**
     * JSON object key for the language
     */
    private static final String KEY_LANGUAGE = "language";

    /**
     * JSON object key for the collation
     */
    private static final String KEY_COLLATION = "collation";

    /**
     * JSON object key for the pronunciation
     */
    private static final String KEY_PRONUNCIATION = "pronunciation";

    /**
     * JSON object key for the direction
     */
    private static final String KEY_DIRECTION = "direction";

    /**
     * Constructor using the default locale's language.
     */
    public LString(final String display) {
        // Uses the default locale's language, with no collation or pronunciation, and
        // left-to-right direction.
        this(display, LanguageTag.toLanguageTag(Locale.getDefault()), null,
                null, false);
    }

    /**
     * Constructor.
     *
     * @param display A human readable string.
     * @param language An ISO language code.
     */
    public LString(final String display, final String language) {
        this(display, language, null, null, false);
    }

    /**
     * Constructor.
     */
    public LString(final String display, final String language,
            final String collation, final String pronunciation,
            boolean rightToLeft) {
        // Direction is stored as one of the two constants.
        this(display, language, collation, pronunciation,
                rightToLeft ? RIGHT_TO_LEFT : LEFT_TO_RIGHT);
    }

    /**
     * Constructs a new {@link LString} instance from a JSON representation.
     *
     * @param json {@link JSONObject} to be converted into an {@link LString}
     */
    public LString(final JSONObject json) {
        // mandatory fields
        mDisplay = (String) json.get(KEY_DISPLAY);
        // Unlike the private constructor, this language value is not checked with
        // isWellFormed3066Tag. A non-string value in any field fails the cast.
        mLanguage = (String) json.get(KEY_LANGUAGE);
        // "display" is preferred and "nominal" is the fallback key. The assignment inside the
        // condition stores the fallback. If both are absent, construction fails.
        if (mDisplay == null && (mDisplay = (String) json.get(KEY_NOMINAL)) == null) {
            throw new IllegalArgumentException("wrong type");
        }
        // A missing language falls back to the default locale, so mLanguage is never null.
        if (mLanguage == null) {
            mLanguage = LanguageTag.toLanguageTag(Locale.getDefault());
        }
        // optional fields
        mCollation = (String) json.get(KEY_COLLATION);
        mPronunciation = (String) json.get(KEY_PRONUNCIATION);
        // Any direction value other than exactly "RTL", including a missing one, yields left to
        // right.
        if (RIGHT_TO_LEFT.equals((String) json.get(KEY_DIRECTION))) {
            mDirection = RIGHT_TO_LEFT;
        } else {
            mDirection = LEFT_TO_RIGHT;
        }
    }

    /**
     * Constructor. If called with a null display string, an empty string
     * displayed.
     *
     * @param display A human readable string.
     * @param language An ISO language code.
     * @param collation An ISO 639-n language code for collation ordering.
     * @param pronunciation A phonetic language string.
     * @param direction A string representing the direction of text
     */
    private LString(String display, String language, String collation,
            String pronunciation, String direction) {
        // Null display becomes empty, so mDisplay is never null after construction.
        if (display == null) {
            display = EMPTY;
        }
        if (language == null) {
            language = LanguageTag.toLanguageTag(Locale.getDefault());
        }
        mDisplay = display;
        // A non-null but ill-formed tag becomes empty rather than the default locale. Only null
        // falls back to the locale.
        if (LanguageTag.isWellFormed(language)) {
            mLanguage = language;
        } else {
            mLanguage = EMPTY;
        }
        mCollation = collation;
        mPronunciation = pronunciation;
        mDirection = direction;
    }

    /**
     * Accepts a string generated by the LString.serialize() method and extracts
     * the display and language tag and returns and LString instance created
     * with those two elements.
     *
     * @param serializedLString a serialized LString generated from LString.serialize()
     * @return a newly generated LString or null
     */
    public static LString deserialize(final String serializedLString) {
        if (serializedLString == null) {
            // User attempted to deserialize a null string
            return null;
        }
        // An empty input gets the default locale's language, whereas input without any separator
        // gets an empty language.
        if (serializedLString.length() == 0) {
            // User attempted to deserialize an empty string
            return new LString(EMPTY);
        }
        // The last separator is used so the display part may itself contain '@'. The language part
        // never does. For example "a@b@en" gives display "a@b" and language "en".
        int sepIndex = serializedLString.lastIndexOf(SEPARATOR);
        // Did the user actually attempt to create an LString
        if (sepIndex < 0) {
            // There is no separator, so just get the display component
            return new LString(serializedLString, EMPTY);
        }
        int length = serializedLString.length();
        // Check the easy cases seeing if there is a separator and nothing else
        if (sepIndex == 0 && length < 2) {
            return new LString(EMPTY, EMPTY);
        } else if (sepIndex == 0) {
            // If we got here, we must have some sort of languageTag
            return new LString(EMPTY, serializedLString.substring(1));
        }
        int sepPlusOne = sepIndex + 1;
        // Check if there is nothing after the separator
        if (sepPlusOne == length) {
            // return just display
            return new LString(serializedLString.substring(0, sepIndex),
                    EMPTY);
        }
        else {
            // we got a display and a languageTag
            return new LString(serializedLString.substring(0, sepIndex),
                serializedLString.substring(sepPlusOne));
        }
    }

    /**
     * Creates the tuple-like data in form
     * {@code <display><SEPARATOR><Language tag>} to a string. This is NOT a
     * JSON representation. lastIndexOf(SEPARATOR) is used to extract the fields
     * as the actual display string can legitimately contain an SEPARATOR
     * character.
     */
    public String serialize() {
        // The constructors keep display and language non-null, so this never prints "null".
        // deserialize splits at the last '@' to undo this.
        return mDisplay + SEPARATOR + mLanguage;
    }

    /**
     * Sets the language.
     *
     * @return True if valid language is set, false otherwise.
     */
    public boolean setLanguage(final String language) {
        // Both null and ill-formed input leave the current language unchanged and return false.
        if (language == null) {
            return false;
        }
        else if (LanguageTag.isWellFormed(language)) {
            mLanguage = language;
            return true;
        }
        return false;
    }

    /**
     * Retrieves the collation for the string.
     *
     * @return mCollation, or the pronunciation if mCollation is null
     */
    public String getCollation() {
        // Falls back to the pronunciation, which in turn falls back to the display, so this never
        // returns null.
        return mCollation == null ? getPronunciation() : mCollation;
    }

    /**
     * @param lhs LString to compare with this LString
     * @return true if the two LStrings match, false otherwise
     */
    public boolean langMatches(LString lhs) {
        return langMatches(lhs.getLanguage());
    }
    /**
     * Check if matchFilter of the provided language matches <code>rhs</code>.
     *
     * @param rhs The language code string.
     * @return true if the two languages match, false otherwise.
     */
    public boolean langMatches(String rhs) {
        return LanguageTag.languageMatches(mLanguage, rhs);
    }

    /**
     * Compares the language of this <code>LString</code> with the language of
     * the given <code>LString</code>.
     *
     * @param rhs The comparison <code>LString</code>.
     * @return the result of {@link LanguageTag#compare}
     */
    public int langCompare(LString rhs) {
        return LanguageTag.normalize(mLanguage).compareTo(LanguageTag.normalize(rhs.getLanguage()));
    }

    /**
     * @return returns a new LString with the given display converted to lower case
     */
    public LString toLowerCase() {
        // Case mapping uses the locale derived from the language tag, so locale-specific rules
        // apply, e.g. Turkish dotless i. Collation, pronunciation and direction are carried over.
        String display = mDisplay.toLowerCase(LanguageTag.fromLanguageTag(mLanguage));
        return new LString(display, mLanguage, mCollation, mPronunciation, mDirection);
    }

    /**
     * @return returns a new LString with the given display converted to upper case
     */
    public LString toUpperCase() {
        String display = mDisplay.toUpperCase(LanguageTag.fromLanguageTag(mLanguage));
        return new LString(display, mLanguage, mCollation, mPronunciation, mDirection);
    }

    /**
     * Compares the given string with the display string using a case sensitive comparison
     *
     * @param string to compare with display
     * @return true if strings are the same, false otherwise
     */
    public boolean stringEquals(String string) {
        return mDisplay.equals(string);
    }

    /**
     * Compares the given string with the display string using a case insensitive comparison
     *
     * @param string to compare with display
     * @return true if strings are the same, disregarding case, false otherwise
     */
    public boolean stringEqualsIgnoreCase(String string) {
        return mDisplay.equalsIgnoreCase(string);
    }

    /**
     * Compares the given LString with this LString using a case sensitive comparison
     *
     * @param lstring to compare with
     * @return true if display of the strings are the same, false otherwise
     */
    public boolean stringEquals(LString lstring) {
        // toString returns the display, so this compares display text only. A null argument
        // throws.
        return stringEquals(lstring.toString());
    }

    /**
     * Compares the given LString with this LString using a case insensitive comparison
     *
     * @param lstring to compare with
     * @return true if display of the strings disregarding case, false otherwise
     */
    public boolean stringEqualsIgnoreCase(LString lstring) {
        return stringEqualsIgnoreCase(lstring.toString());
    }

    /**
     * Compares this display string to the given string
     *
     * @param string to compare
     * @return number > 0, 0, or < 0 based upon how this string compares to the the given string
     */
    public int stringCompare(String string) {
        return mDisplay.compareTo(string);
    }

    /**
     * Compares display with the given LString
     *
     * @param lstring to compare
     * @return number > 0, 0, or < 0 based upon how this display compares to the the given lstring
     */
    public int stringCompare(LString lstring) {
        return stringCompare(lstring.toString());
    }

    /**
     * @return character at the given index in display
     */
    public char charAt(int index) {
        return mDisplay.charAt(index);
    }

    /**
     * @return true if display ends with the given string, false otherwise
     */
    public boolean endsWith(String string) {
        return mDisplay.endsWith(string);
    }

    /**
     * Copies characters from display string into a destination character
     * array.
     */
    public void getChars(int srcBegin, int srcEnd, char dst[], int dstBegin) {
        mDisplay.getChars(srcBegin, srcEnd, dst, dstBegin);
    }

    /**
     * @return the index of the first occurrence of the specified character
     */
    public int indexOf(int ch) {
        return mDisplay.indexOf(ch);
    }

    /**
     * Method extends {@link #indexOf(int)} to add a given start index for the
     * search,
     *
     * @return the index of the first occurrence of the specified character
     */
    public int indexOf(int ch, int fromIndex) {
        return mDisplay.indexOf(ch, fromIndex);
    }

    /**
     * @return the index of the first occurrence of the given string in display
     */
    public int indexOf(String string) {
        return mDisplay.indexOf(string);
    }

    /**
     * Method extends {@link #indexOf(String)} to add a given start index for the
     * search,
     *
     * @return the index of the first occurrence of the given string
     */
    public int indexOf(String string, int fromIndex) {
        return mDisplay.indexOf(string, fromIndex);
    }

    /**
     * @return the index of the last occurrence of the specified character
     */
    public int lastIndexOf(int ch) {
        return mDisplay.lastIndexOf(ch);
    }

    /**
     * @return the index of the last occurrence of the specified character
     */
    public int lastIndexOf(int ch, int fromIndex) {
        return mDisplay.lastIndexOf(ch, fromIndex);
    }

    /**
     * @return the index of the last occurrence of the given string in display
     */
    public int lastIndexOf(String string) {
        return mDisplay.lastIndexOf(string);
    }

    /**
     * @return the index of the last occurrence of the given string in display
     */
    public int lastIndexOf(String string, int fromIndex) {
        return mDisplay.lastIndexOf(string, fromIndex);
    }

    /**
     * @return the length of display
     */
    public int length() {
        return mDisplay.length();
    }

    /**
     * @return new LString with the character oldChar replaced with newChar
     */
    public LString replace(char oldChar, char newChar) {
        String replaced = mDisplay.replace(oldChar, newChar);
        // The two-argument constructor is used, so the result keeps only display and language.
        // Collation and pronunciation become null and direction resets to left to right.
        return new LString(replaced, mLanguage);
    }

    /**
     * @return true if display starts with the given string, false otherwise
     */
    public boolean startsWith(String string) {
        return mDisplay.startsWith(string);
    }

    /**
     * @return true if display starts with the given string, false otherwise
     */
    public boolean startsWith(String string, int offset) {
        return mDisplay.startsWith(string, offset);
    }

    /**
     * Delegates to {@link #substring(int, int)}
     *
     * @return the display string of this LString beginning with the string
     *         starting at beginIndex. (0-based)
     */
    public LString substring(int beginIndex) {
        // Same as substring(beginIndex, length()), so it throws for indexes outside 0..length().
        return substring(beginIndex, this.length());
    }

    /**
     * @return the display string of this LString beginning at beginIndex and
     *         ending at endIndex.
     */
    public LString substring(int beginIndex, int endIndex) {
        String subString = mDisplay.substring(beginIndex, endIndex);
        // As with replace, only display and language carry over to the new instance.
        return new LString(subString, mLanguage);
    }

    /**
     * @return Modified string with leading and trailing white space removed
     */
    public LString trim() {
        String stripped = mDisplay.trim();
        // As with replace, only display and language carry over to the new instance.
        return new LString(stripped, mLanguage);
    }

    /**
     * Compares if another <code>Object</code> is equal to this
     * <code>LString</code>.
     *
     * @return true if the other Object equals to this <code>LString</code>
     */
    @Override
    public boolean equals(Object value) {
        if (value == null) {
            return false;
        }
        if (value == this) {
            // short-circuit the equality check
            return true;
        }
        if (value instanceof LString) {
            LString lstr = (LString) value;
            // Equality needs an exact display match plus a language filter match. Collation,
            // pronunciation and direction are ignored.
            return stringEquals(lstr) && langMatches(lstr);
        } else if (value instanceof String) {
            // string equality case. only pass if there is no language code.
            String str = (String) value;
            // A plain String counts as equal only when this LString has an empty language.
            return mDisplay.equals(str) && mLanguage.length() == 0;
        }
        return false;
    }

    /**
     * Compares the specified string to this {@code LString}.
     *
     * @param object a <code>String</code> or <code>LString</code>
     * @return 0 if the argument is a string lexicographically equal to this
     *         string; a value less than 0 if the argument is a string
     *         lexicographically greater than this string; and a value greater
     *         than 0 if the argument is a string lexicographically less than
     *         this string.
     * @throws ClassCastException if the specified object's is neither a
     *             <code>String</code> object nor an <code>LString</code> object.
     */
    public int compareTo(Object object) {
        if (object instanceof LString) {
            LString lstring = (LString) object;
            // Ordering is by display first, with language only as a tie-breaker.
            int c = stringCompare(lstring);
            if (c == 0) {
                c = langCompare(lstring);
            }
            return c;
        } else if (object instanceof String) {
            return stringCompare((String) object);
        } else {
            // Any argument other than String or LString is rejected here.
            throw new ClassCastException();
        }
    }

    /**
     * Returns the hash code of the <code>LString</code>
     *
     * @return hash code.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash covers only display, because equals matches languages by filter rather than
        // exactly.
        result =
                prime * result + ((mDisplay == null) ? 0 : mDisplay.hashCode());
        return result;
    }

    /**
     * Serializes this object to a JSON formatted string. See serialize for
     * the compact display/language form.
     */
    @Override
    public String toJSONString() {
        // This is the JSON form. serialize gives the compact display@language form.
        return this.toJSONObject().toJSONString();
    }

    /**
     * Serializes this object to a JSON formatted JSON object for general purpose
     * serialization.
     *
     * @return JSON Object holding the member variables for this class
     */
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        obj.put(KEY_DISPLAY, mDisplay);
        obj.put(KEY_LANGUAGE, mLanguage);
        // Direction is always written. The optional fields are written only when set, so reading
        // the object back through the JSON constructor leaves them null again.
        obj.put(KEY_DIRECTION, mDirection);
        // Put in optionals only if they are filled in
        if (mCollation != null) {
            obj.put(KEY_COLLATION, mCollation);
        }
        if (mPronunciation != null) {
            obj.put(KEY_PRONUNCIATION, mPronunciation);
        }
        return obj;
    }

    /**
     * Returns the string specified by the LString, if any. Otherwise,
     * returns the empty string.
     * @param lstring  An LString representing the display string
     * @return  the display string of the given lstring, or the empty string
     */
    public static String getSafeDisplay(LString lstring) {
        // A null LString, or a null display, gives the empty string instead of null.
        return (lstring == null || lstring.getDisplay() == null) ? ""
                : lstring.getDisplay();
    }

    /**
     * Returns a space-trimmed display string with duplicate spaces condensed
     * Note: this code does not attempt to trim any unicode white spaces
     * @param lstring an lstring to convert to a stripped, safe display string
     * @return a safe display string of the given lstring - empty string by default
     */
    public static String getStrippedSafeDisplay(LString lstring) {
        final String safeDisplay = getSafeDisplay(lstring);
        // the regex below replaces all white spaces ( [ \t\n\x0B\f\r] ) with a white space ( \x20 )
        return safeDisplay.trim().replaceAll("\\s+", " ");
    }

    /**
     * Returns a space-trimmed display string with duplicate spaces condensed
     * Note: this code does not attempt to trim any unicode white spaces
     * @param someString the string to strip
     * @return a safe display string of the given someString.  If someString is null or empty, return ""
     */
    public static String getStrippedSafeDisplay(String someString) {
        if (someString == null || someString.isEmpty()) {
            return EMPTY;
        }
        // Same stripping as the LString overload. Null and empty input return empty without
        // running the regex.
        return someString.trim().replaceAll("\\s+", " ");
    }

    /**
     * Returns the display string.
     */
    public String getDisplay() {
        return mDisplay;
    }

    /**
     * Returns the language
     */
    public String getLanguage() {
        return mLanguage;
    }

    /**
     * Returns the pronunciation, or the display string if none is set
     */
    public String getPronunciation() {
        // Never null, because the display is the fallback.
        return mPronunciation == null ? mDisplay : mPronunciation;
    }

    /**
     * @return true if text flows left to right
     */
    public boolean isLeftToRight() {
        // Direction is compared by value, so it holds after Java deserialization too.
        return LEFT_TO_RIGHT.equals(mDirection);
    }

    /**
     * @return true if text flows right to left
     */
    public boolean isRightToLeft() {
        // Value comparison, as in isLeftToRight.
        return RIGHT_TO_LEFT.equals(mDirection);
    }

    /**
     * Set the collation
     */
    public void setCollation(String collation) {
        mCollation = collation;
    }

    /**
     * Set the pronunciation
     */
    public void setPronunciation(String pronunciation) {
        mPronunciation = pronunciation;
    }

    /**
     * Sets mDirection to right to left or left to right
     * @param rhs true if rhs is right to left, false if left to right
     */
    public void setRightToLeft(boolean rhs) {
        mDirection = rhs ? RIGHT_TO_LEFT : LEFT_TO_RIGHT;
    }

    /**
     * Returns the <code>String</code> representation of this sequence of
     * characters.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        return mDisplay;
    }
}
