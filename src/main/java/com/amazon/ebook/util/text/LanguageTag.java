/*
 * Resolves, checks and normalizes hyphen-separated language tags, and converts between them and
 * Locale objects. parseSubtags gives each token one of seven ascending type codes (language,
 * extlang, script, region, variant, extension, private use), using the shape rules in
 * isValidSubtag. normalize, getSubtag, hasSubtagOfType and isWellFormed all work on that typed
 * array. Registry lookups and preferred values come from the LanguageTagData singleton. The static
 * initializer fills the irregular-tag list and builds the supported-tag matcher that
 * fromLanguageTag depends on.
 */
package com.amazon.ebook.util.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 *
 * This is a language tag resolver for a subset of BCP 47 tags. Subtags
 * have a defined set of characters and length according to their value.
 *
 */
public abstract class LanguageTag {

    /**
     * Entries are all lowercase because isWellFormed lowercases its input before checking
     * membership.
     */
    protected static final String[] irregularTags =
    { "en-gb-oed", "i-ami", "i-bnn", "i-default",
      "i-enochian", "i-hak", "i-klingon", "i-lux",
      "i-mingo", "i-navajo", "i-pwn", "i-tao",
      "i-tay", "i-tsu", "sgn-be-fr", "sgn-be-nl", "sgn-ch-de"};

    /**
     * Holds the same entries as irregularTags, so isWellFormed can use List.contains.
     */
    private static final List irregularTagList = new ArrayList();
    /**
     * Used only by fromLanguageTag to narrow any tag down to one of the supported tags listed
     * below.
     */
    private static LookupMatcher supportedLookup;
    static {
        for (int i = 0; i < irregularTags.length; i++)
            irregularTagList.add(irregularTags[i]);
        // LookupMatcher sorts these ranges in descending string order, so their order here has no
        // effect; "zh-TW" is still tried before "zh".
        supportedLookup = new LookupMatcher("zh-TW,zh-HK,zh-CN,zh,uk-UA,uk,tr-TR,tr,th-TH-x-th,th-TH,th,sv-SE,sv,sr-YU,sr,sq-AL,sq,sl-SI,sl,sk-SK,sk,sh-YU,sh,ru-RU,ru,ro-RO,ro,pt-PT,pt-BR,pt,pl-PL,pl,no-NO-x-ny,no-NO,no,nl-NL,nl-BE,nl,mk-MK,mk,lv-LV,lv,lt-LT,lt,ko-KR,ko,ja-JP,ja,iw-IL,iw,it-IT,it-CH,it,is-IS,is,hu-HU,hu,hr-HR,hr,hi-IN,fr-LU,fr-FR,fr-CH,fr-CA,fr-BE,fr,fi-FI,fi,et-EE,et,es-VE,es-UY,es-SV,es-PY,es-PR,es-PE,es-PA,es-NI,es-MX,es-HN,es-GT,es-ES,es-EC,es-DO,es-CR,es-CO,es-CL,es-BO,es-AR,es,en-ZA,en-US,en-NZ,en-IN,en-IE,en-GB,en-CA,en-AU,en,el-GR,el,de-LU,de-DE,de-CH,de-AT,de,da-DK,da,cs-CZ,cs,ca-ES,ca,bg-BG,bg,be-BY,be,ar-YE,ar-TN,ar-SY,ar-SD,ar-SA,ar-QA,ar-OM,ar-MA,ar-LY,ar-LB,ar-KW,ar-JO,ar-IQ,ar-EG,ar-DZ,ar-BH,ar-AE,ar");
    }

    /**
     * Normalize the given tag.
     */
    public static String normalize(String inputTag) {

        if (inputTag == null || inputTag.length() == 0) {
            return "";
        }

        String tag = inputTag;

        // Grandfathered tags that are not also redundant are swapped for their registry
        // replacement before parsing; redundant ones are parsed like ordinary tags.
        if (isGrandfathered(tag) && !isRedundantTag(tag)) {
            tag = getGrandfatheredReplacement(tag);
        }

        Subtag[] subtags = parseSubtags(tag);

        // A tag that cannot be typed (a bad first token, or a token that fits no type) is returned
        // exactly as it came in.
        if (subtags == null) {
            return tag;
        }

        if (!isWellFormed(tag)) {
            return tag;
        }

        StringBuffer buffer = new StringBuffer();

        // Each subtag gets a leading dash, so the buffer always starts with "-".
        // canonicalizeSubtag also rewrites the value stored in the Subtag.
        for (int i = 0; i < subtags.length; i++) {
            buffer.append("-");
            String t1 = canonicalizeSubtag(subtags[i]);
            buffer.append(t1);
        }

        // When a registered extlang is present, the language subtag is dropped. For example,
        // buffer "-zh-yue" gives indexOf("-", 1) = 3, and substring(4) is "yue".
        if (hasSubtagOfType(2, tag)
                && isRegisteredSubtag(2, getSubtag(2, tag)))  {
            return buffer.substring(buffer.indexOf("-", 1) + 1);
        } else {
            return buffer.substring(1);
        }
    }

    /**
     * Verifies if the given subtag is valid.
     */
    private static boolean isValidSubtag(int type, String s) {

        if (s == null) {
            return false;
        }

        int length = s.length();

        // Only private use may be a single character, which lets the lone "x" marker pass. Every
        // other type needs 2 to 8 characters.
        if (length < 2 && type != 7) {
            return false;
        }

        if (length > 8) {
            return false;
        }

        boolean digit;

        // Digits are allowed only for region, variant, extension and private use (type codes above
        // SCRIPT).
        if (type > 3) {
            digit = true;
        } else {
            digit = false;
        }

        String subtag = s.toLowerCase(Locale.US);
        boolean hasX = false;
        boolean inDigitRange = false;
        boolean hasDigit = false;

        for ( int index = 0; index < length; ++index ) {
            char c = subtag.charAt( index );
            // hasX records that at least one letter was seen, and inDigitRange that the first
            // character is a digit. The region rule below uses both.
            if ( isAlpha( c )) {
                hasX = true;
            } else if ( isDigit( c ) && digit ) {
                if ( index == 0 ) {
                    inDigitRange = true;
                }
                hasDigit = true;
            } else {
                return false;
            }
        }

        // The extlang case is the bare literal 2 because it has no named constant. Extlang must be
        // exactly 3 letters and script exactly 4 letters.
        switch ( type ) {
            case LANG:
                return true;
            case 2:
                return ( length == 3 );
            case PRIVATEUSE:
                return true;
            case SCRIPT:
                return ( length == 4 );
            case EXTENSION:
                return ( length > 1 );
            case VARIANT:
                // A variant is 4 characters starting with a digit (for example "1996"), or 5 to 8
                // characters.
                if ( inDigitRange ) {
                    return ( length >= 4 );
                } else {
                    return ( length >= 5 );
                }
            case REGION:
                // A region is either three digits, such as "419" (digit first and no letters), or
                // exactly two letters, such as "US".
                if ( inDigitRange && length == 3 && !hasX ) {
                    return true;
                }
                return ( length == 2 && !hasDigit );
        }

        return false;
    }

    /**
     * Check if the tag match <code>langTag</code>.
     */

    public static boolean languageMatches(String tag, String langTag) {

        String lTag = normalize(langTag);
        String fTag = normalize(tag);

        int l1 = lTag.length();
        int l2 = fTag.length();

        // Puts the longer normalized tag in lTag. The shorter one then matches only as a
        // whole-subtag prefix, so "en" matches "en-US" but not "eng".
        if (l2 > l1) { // langTag provided has shorter string than tag
            String temp = fTag;
            fTag = lTag;
            lTag = temp;
        } else if (l2 == l1) {
            return lTag.equalsIgnoreCase(fTag);
        }

        return lTag.startsWith(fTag + "-");
    }

    /**
     * Get the subtag of the given type.
     */

    public static String getSubtag(int type, String tag) {

        // The search below can stop early because parseSubtags assigns types in non-decreasing
        // order.
        Subtag[] subtags = parseSubtags(tag);

        if (subtags == null) {
            return "";
        }

        for (int i = 0; i < subtags.length; i++) {
            Subtag t = subtags[i];
            if (t.type == type) {
                // The private-use marker "x" is itself typed PRIVATEUSE, so this returns the first
                // token after it. For example, "en-x-foo" gives "foo".
                if (type == PRIVATEUSE) {
                    for (int j = i + 1; j < subtags.length; j++) {
                        Subtag t2 = subtags[j];
                        if (t2.type == PRIVATEUSE) {
                            return t2.value;
                        }
                    }
                    return "";
                } else {
                    return t.value;
                }
            } else {
                // Once a later type appears, the wanted type cannot appear further on.
                if (t.type > type) {
                    return "";
                }
            }
        }

        return "";
    }

    /**
     * Canonicalize a given subtag according to type.
     */
    public static String canonicalizeSubtag(Subtag tag) {

        if (tag == null) {
            return "";
        }

        String type = "";
        // Extlang, extension and private-use subtags leave the category empty when the preferred
        // value is looked up.
        switch (tag.type) {
            case LANG:
                type = "language";
                break;
            case SCRIPT:
                type = "script";
                break;
            case REGION:
                type = "region";
                break;
            case VARIANT:
                type = "variant";
                break;
        }

        String value = LanguageTagData.getInstance().getPreferredValue(type, tag.value.toLowerCase(Locale.US));
        // Keeps the original value when no preferred value exists. format() then applies the
        // casing for the type, so script "latn" comes out as "Latn".
        tag.value = (value == null) ? tag.value : value;
        return tag.format();
    }

    /**
     * Get the preferred form of the given tag.
     */
    public static String getPreferredTag(String tag) {

        // A null tag is returned as null here, not as "".
        if (tag == null || tag.length() == 0) {
            return tag;
        }

        String preferredTag = LanguageTagData.getInstance().getPreferredTag(tag, false);

        return preferredTag;
    }

    /**
     * Check if a tag has a subtag of a specific type.
     */
    public static boolean hasSubtagOfType(int type, String tag) {

        Subtag[] subtags = parseSubtags(tag);

        if (subtags == null) {
            return false;
        }

        for (int i = 0; i < subtags.length; i++) {
            int t = subtags[i].type;
            // Relies on the same ascending-type order as getSubtag to stop early.
            if (t == type) {
                return true;
            } else if (t > type) {
                return false;
            }
        }
        return false;
    }

    private static boolean isAlphanumeric(char c) {
        return isAlpha(c) || isDigit(c);
    }

    private static boolean isAlpha(char c) {

        // Accepts ASCII letters of either case only, so accented and other non-ASCII letters are
        // rejected.
        return (c > 96 && c < 123 ) || (c > 64 && c < 91 );
    }

    private static boolean isDigit(char c) {
        // This range covers '0' to '9'.
        return (c > 47 && c < 58);
    }

    /**
     * Check if the tag is grandfathered.
     */
    public static boolean isGrandfathered(String tag) {
        // Both this and isRedundantTag ask the same registry method, differing only in the boolean
        // flag.
        return LanguageTagData.getInstance().isRegisteredTag(tag, false);
    }

    /**
     * Check if the tag is redundant.
     */
    public static boolean isRedundantTag(String tag) {
        return LanguageTagData.getInstance().isRegisteredTag(tag, true);
    }

    /**
     * Check if subtag is valid according to type.
     */
    private static boolean isRegisteredSubtag(int type, String s) {

        if (s == null || s.length() == 0) {
            return false;
        }

        // The shape check runs first, so only well-shaped values reach the registry arrays.
        if (!isValidSubtag(type, s)) {
            return false;
        }

        String subtag = s.toLowerCase(Locale.US);

        switch (type) {
            case LANG:
                return LanguageTagData.getInstance().isLanguage(subtag);
            case 2:
                return Arrays.binarySearch(
                        LanguageTagData.getInstance().extlangs, subtag
                ) >= 0;
            case SCRIPT:
                // Script entries are searched in title case, so "latn" is looked up as "Latn".
                // binarySearch assumes the scripts, extlangs and variants arrays are sorted.
                char[] chars = subtag.toCharArray();
                chars[0] = Character.toUpperCase(chars[0]);
                subtag = new String(chars);
                return Arrays.binarySearch(
                        LanguageTagData.getInstance().scripts, subtag
                ) >= 0;
            case REGION:
                return LanguageTagData.getInstance().isRegion(subtag);
            case VARIANT:
                return Arrays.binarySearch(
                        LanguageTagData.getInstance().variants, subtag
                ) >= 0;
            // Extension and private-use subtags count as registered whenever their shape is valid.
            default:
                return true;
        }
    }

    /**
     * Check if a tag is well formed.
     */
    public static boolean isWellFormed(String s) {

        if (s == null || s.length() == 0) {
            return false;
        }

        if (isGrandfathered(s)) {
            return true;
        }

        // Irregular tags are accepted whole, even though parseSubtags could not type them.
        if (irregularTagList.contains(s.toLowerCase(Locale.US))) {
            return true;
        }

        Subtag[] subtags = parseSubtags(s);

        if (subtags == null) {
            return false;
        }

        boolean x = false;
        boolean hasExtension = false;
        boolean hasVariant = false;

        for (int i = 0; i < subtags.length; i++) {
            Subtag subtag = subtags[i];
            int type = subtag.type;
            String value = subtag.value.toLowerCase(Locale.US);

            // Single-character values are singletons. Before the private-use "x", each one opens a
            // section, and hasVariant tracks whether the current section has any content yet.
            if (value.length() == 1) {
                // Check if the subtag is extension or private use
                char c = value.charAt(0);
                if (!x) {
                    if (c == 'x') {
                        x = true;
                        hasExtension = true;
                        // After "x", single-character tokens skip this branch and count as
                        // content. For example, "en-x-a" is well formed.
                        hasVariant = false;
                    } else if (hasExtension && !hasVariant) {
                        // previous extension singleton has no subtags
                        return false;
                    } else {
                        hasExtension = true;
                        hasVariant = false;
                    }
                    continue;
                }
            } else if (!isValidSubtag(type, value)) {
                return false;
            }

            if (hasExtension) {
                hasVariant = true;
            }
        }

        // The last extension or private use section must have content.
        if (hasExtension && !hasVariant) {
            return false;
        }

        return true;
    }

    /**
     * Verify if the format of the tag is valid.
     */
    public static boolean isValidFormat(String s) {

        if (s == null) {
            return false;
        }

        // Unlike isWellFormed, this method treats the empty string as valid.
        if (s.length() == 0) {
            return true;
        }

        // Returning the delimiters as tokens lets the loop reject leading, doubled and trailing
        // dashes. StringTokenizer would otherwise skip empty parts silently.
        StringTokenizer st = new StringTokenizer(s, "-", true);
        int subtags = 0;
        boolean lastTokenIsDash = false;

        while (st.hasMoreTokens()) {
            String token = st.nextToken();

            if (token.equals("-")) {
                if (subtags == 0 || lastTokenIsDash) {
                    return false;
                } else {
                    lastTokenIsDash = true;
                    continue;
                }
            }

            if (token.length() > 8) {
                return false;
            }

            for (int index = 0; index < token.length(); index++) {
                // The first subtag must be all letters, and later ones may be letters or digits.
                if ((subtags == 0 && !isAlpha(token.charAt(index)))
                        || !isAlphanumeric(token.charAt(index))) {
                    return false;
                }
            }

            subtags += 1;
            lastTokenIsDash = false;
        }

        if (lastTokenIsDash) {
            return false;
        }

        return true;
    }

    /**
     * Get the grandfathered replacement.
     */
    private static String getGrandfatheredReplacement(String tag) {

        if (!isGrandfathered(tag)) {
            return tag;
        }

        // The lookup uses the lowercase form. If no replacement exists, the tag is returned
        // unchanged.
        String replacementTag =
               (LanguageTagData.getInstance().getPreferredValue("grandfathered", tag.toLowerCase(Locale.US)));
        return (replacementTag == null) ? tag : replacementTag;
    }

    /**
     * Split a tag into its subtags.
     */
    private static Subtag[] parseSubtags(String tag) {

        if (tag == null || tag.length() == 0) {
            return null;
        }

        // Empty parts are skipped, so "en--US" yields two tokens. Each iteration either fills
        // exactly one slot or returns null, so the array never contains nulls.
        StringTokenizer st = new StringTokenizer(tag, "-");
        Subtag[] subtags = new Subtag[st.countTokens()];
        int count = 0;
        boolean x = false;
        int type = LANG;

        while (st.hasMoreTokens()) {

            String token = st.nextToken();
            int length = token.length();

            // Private use marker 'x'
            if (length == 1 && token.equalsIgnoreCase("x")) {
                type = PRIVATEUSE;
                subtags[count] = new Subtag(PRIVATEUSE, token);
                count += 1;
                x = true;
                continue;
            }

            // A singleton other than "x" opens an extension, but only after the first subtag and
            // only before any "x".
            if (length == 1 && count > 0 && !x
                   && isAlphanumeric(token.charAt(0))) {
                type = EXTENSION;
                subtags[count] = new Subtag(EXTENSION, token);
                count += 1;
                continue;
            }

            // When a token does not fit the expected type, later types up to VARIANT are tried.
            // For example, in "en-US", "US" fails extlang and script but passes region, so the
            // next expected type becomes VARIANT.
            if (!isValidSubtag(type, token)) { // try the following subtag types
                // The first token must be a valid language subtag, or the whole tag is rejected.
                if (count == 0) {
                    return null;
                }
                boolean ok = false;
                for (int i = type; i < EXTENSION; i++) {
                    if (!isValidSubtag(i, token)) {
                        continue;
                    }
                    type = i;
                    subtags[count] = new Subtag(type, token);
                    count += 1;
                    ok = true;
                    if (type < VARIANT) {
                        type += 1;
                    }
                    break;
                }
                if (!ok) {
                    return null;
                } else {
                    continue;
                }
            }

            subtags[count] = new Subtag(type, token);
            count += 1;
            if (type < VARIANT) {
                type += 1; // from VARIANT onward, multiple of this type are allowed
            }

        }

        return subtags;
    }

    /**
     * The numeric order of these codes is what parseSubtags, getSubtag and hasSubtagOfType depend
     * on. SCRIPT is package-visible because LookupMatcher also uses it.
     */
    private static final int LANG = 1;
    static final int SCRIPT = 3;
    private static final int REGION = 4;
    private static final int VARIANT = 5;
    private static final int EXTENSION = 6;
    private static final int PRIVATEUSE = 7;

    public static String toLanguageTag(Locale locale) {

        if (locale == null) {
            return "";
        }
        StringBuffer tag = new StringBuffer();
        String region = locale.getCountry();

        tag.append(locale.getLanguage());

        if (region.length() > 0) {
            tag.append('-');
            tag.append(region);
        }

        String variant = locale.getVariant();
        if (variant.length() > 0) {
            // A Java variant becomes a lowercased private-use subtag. For example, Locale("no",
            // "NO", "NY") gives "no-NO-x-ny", which is one of the supported tags.
            tag.append("-x-");
            tag.append(variant.toLowerCase(Locale.US));
        }

        return tag.toString();
    }

    public static Locale fromLanguageTag(String tag) {
        if (tag == null || tag.length() == 0) {
            return new Locale("", "");
        }

        // The script subtag is cut out together with its preceding dash, because the supported
        // list has no scripts. For example, "zh-Hant-TW" gives index 3, and "zh" + "-TW" becomes
        // "zh-TW".
        String script = getSubtag(SCRIPT, tag);
        if (script.length() > 0) {
            int scriptIndex = tag.indexOf(script);
            if (scriptIndex > 0) {
                String tempTag = tag.substring(0, scriptIndex - 1);
                tempTag += tag.substring(scriptIndex + script.length(),
                        tag.length());
                tag = tempTag;
            }
        }

        // If nothing matches, the lookup returns "". All the getSubtag calls then return "", and
        // the result is a Locale with empty fields.
        String resultTag = supportedLookup.lookup(tag);
        String language = LanguageTag.getSubtag(LANG, resultTag);
        String region = LanguageTag.getSubtag(REGION, resultTag);

        String variant;

        // if there's a variant, we'll use that
        if (LanguageTag.hasSubtagOfType(VARIANT, resultTag)) {
            variant = LanguageTag.getSubtag(VARIANT, resultTag);
        } else {
            variant = LanguageTag.getSubtag(PRIVATEUSE, resultTag);
        }

        // A real variant subtag takes priority over private use. Either way it is uppercased, so
        // "th-TH-x-th" becomes Locale("th", "TH", "TH").
        variant = variant.toUpperCase(Locale.US);

        return new Locale(language, region, variant);
    }

    public static String getParentTag(String tag) {
        if (tag == null) {
            return null;
        }

        if (tag.length() == 0 || tag.indexOf('-') == -1) {
            return "";
        }

        if (tag.startsWith("-")) { /* don't support leading '-', parent tag is "" */
            return "";
        }

        int positionLastHypen = tag.lastIndexOf('-');
        int positionSecondLastHyphen = tag.lastIndexOf('-', positionLastHypen - 1);

        // The last subtag is dropped, and a singleton just before it is dropped too. For example,
        // "en-a-bbb" gives "en", "de-DE-1996" gives "de-DE", and "en-US" gives "en", because there
        // is no second hyphen.
        if ((positionLastHypen <= (positionSecondLastHyphen + 2)) && positionSecondLastHyphen >= 0) {
            /* does not include the singleton since its invalid to have a singleton as the last subtag */
            return tag.substring(0, positionSecondLastHyphen);
        } else {
            return tag.substring(0, positionLastHypen);
        }
    }

}
