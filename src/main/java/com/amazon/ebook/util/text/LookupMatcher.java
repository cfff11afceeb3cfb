package com.amazon.ebook.util.text;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * A matching tool loosely based on the lookup rules of RFC 4647.
 * Given a list of language ranges, and a prioritized list of
 * possible language matches, attempt to find the best language
 * match.
 *
 */
public class LookupMatcher {

    private Set ranges;
    private String defaultRange;

    /**
     * Creates a new LookupMatcher, given a list of language
     * ranges. Lookups that find no match return the empty string.
     *
     * @param languageRanges a comma-delimited list of language
     *                       ranges.
     */
    public LookupMatcher(String languageRanges) {
        this(languageRanges, "");
    }

    /**
     * Creates a new LookupMatcher, given a list of language
     * ranges and a default match. Attempts to find a match using
     * the given ranges that fails will return <code>defaultRange</code>.
     *
     * @param languageRanges a comma-delimited list of language
     *                       ranges.
     * @param defaultRange the match result in the event of no
     *                     reasonable matches.
     */
    public LookupMatcher(String languageRanges, String defaultRange) {
        this.ranges = parseRanges(languageRanges == null ? "" : languageRanges);
        this.defaultRange = defaultRange == null ? "" : defaultRange;
    }

    /**
     * Creates a modified string based on string range, stripping the string of
     * wildcards but leaving the language subtags in order.
     *
     * @param range the range to be stripped
     *
     * @return the modified string
     */
    private String stripWildcards(String range) {

        String output = "";

        if (range == null || range.length() == 0) {
            return output;
        }

        int wildcard;

        if ((wildcard = range.indexOf('*')) < 0) {
            return range;
        }

        if (wildcard == 0) {
            return "*";
        }

        StringBuffer buffer = new StringBuffer();
        StringTokenizer st = new StringTokenizer(range, "-");

        int count = 0;

        while (st.hasMoreTokens()) {
            String next = st.nextToken();
            if (next.equals("*")) {
                continue;
            }
            buffer.append('-');
            buffer.append(next);
            count += 1;
        }

        if (count > 0) {
            output = buffer.substring(1);
        }

        return output;
    }

    /**
     * Breaks the comma-separated string <code>s</code> into a TreeSet
     * sorted in descending lexicographic order (by ASCII table order),
     * the effect of which should be that the longer (more specific)
     * ranges appear earlier in the TreeSet.
     *
     * @param s a comma-separated list of language ranges
     */
    private Set parseRanges(String s) {

        // The reversed order sorts a range before every range it is a prefix of, so more specific
        // ranges are tried first.
        TreeSet set = new TreeSet(new Comparator() { // Create TreeSet that sorts elements in descending order
                public int compare(Object o1, Object o2) {
                    return ((String) o1).compareTo((String) o2) * -1; // reverses the compareTo
                }
            });

        StringTokenizer st = new StringTokenizer(s, ",");
        while (st.hasMoreElements()) {
            String range = (String) st.nextElement();
            // Entries are trimmed, and duplicates collapse into one because this is a set.
            set.add(range.trim());
        }

        return set;
    }

    /**
     * Matches a given set of ranges to the tag if the tag starts
     * with the range, or the tag is exactly the range.
     *
     * @param tag the tag to be matched
     *
     * @return returns the best range match, or null if there are no matches
     */
    private String matchRange(String tag) {

        if (tag == null || tag.length() == 0) {
            return null;
        }

        // make sure there are no wildcards
        if (tag.equals("*")) {
            return null;
        }

        Iterator iter = ranges.iterator();

        String tagToMatch = tag.trim().toLowerCase(Locale.US);
        boolean matchHasScript = LanguageTag.hasSubtagOfType(LanguageTag.SCRIPT, tagToMatch);

        while (iter.hasNext()) {
            String range = (String) iter.next();
            String rangeToMatch;
            boolean rangeHasScript = LanguageTag.hasSubtagOfType(LanguageTag.SCRIPT, range);

            /*
             * If only one side has a script subtag, the side without
             * one is compared in its preferred form.
             */
            if (matchHasScript) {
                if (rangeHasScript) {
                    rangeToMatch = range.toLowerCase(Locale.US);
                } else {
                    rangeToMatch = LanguageTag.getPreferredTag(range).toLowerCase(Locale.US);
                }
            } else {
                // tagToMatch is reset for each range, so only a range with a script is compared
                // with the preferred form of the tag.
                tagToMatch = tag.trim().toLowerCase(Locale.US);
                if (rangeHasScript) {
                    tagToMatch = LanguageTag.getPreferredTag(tagToMatch).toLowerCase(Locale.US);
                }
                rangeToMatch = range.toLowerCase(Locale.US);
            }

            if (tagToMatch.equals(rangeToMatch)) {
                return range;
            }
            // A prefix match must end at a dash in the tag, so "en" matches "en-US" but not "eng";
            // the equal-length case already returned above.
            if ((tagToMatch.startsWith(rangeToMatch)
                 && (rangeToMatch.length() <= tagToMatch.length())
                 && (tagToMatch.charAt(rangeToMatch.length()) == '-'))) {
                return range;
            }
        }

        return null;
    }

    /** Return the iterator that is used to iterate over all the ranges
     *
     * @return Iterator
     */
    public Iterator iterator() {

       return ranges.iterator();
    }

    /**
     * Attempts to find a match for a tag. The given comma-separated
     * tags are tried in descending order; each one has its wildcards
     * stripped and is matched against the ranges, either exactly or
     * as a prefix ending at a subtag boundary.
     *
     * @param tag the intended language tag used for lookup, usually the system tag
     *
     * @return the best match between ranges and tag, or defaultRange if there are no matches
     *
     *
     */
    public String lookup(String tag) {

        if (tag == null || tag.length() == 0) {
            return defaultRange;
        }

        if (tag.equals("*")) {
            return defaultRange;
        }

        // Input tags are also sorted in descending order, so the order the caller gives them in
        // does not set their priority.
        Set tags = parseRanges(tag);
        Iterator iter = tags.iterator();

        String tagToMatch, match = null;

        while (iter.hasNext()) {
            tagToMatch = (String) iter.next();
            // Wildcards are dropped and a range starting with "*" becomes "*", which matchRange
            // always rejects.
            tagToMatch = stripWildcards(tagToMatch);
            if (tagToMatch == null || tagToMatch.length() == 0) {
                continue;
            }
            match = matchRange(tagToMatch);
            if (match != null) {
                break;
            }
        }

        return (match != null) ? match : defaultRange;
    }

    /**
     * Generates a string representation of the ranges in the given
     * LookupMatcher. Lists the ranges in iteration order,
     * separated by commas. Same result as list
     * generated by iterating over class.
     *
     * @return A comma delimited list of all available ranges
     */
    @Override
    public String toString() {
        Iterator iter = this.iterator();
        StringBuffer buffer = new StringBuffer();
        while(iter.hasNext()) {
            buffer.append((String) iter.next());
            if(iter.hasNext()) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }
}
