package com.selvivo.android.tracking;

import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Utility functions that provide utilities manage a series of HeaderFields
 */
public class SurfaceTrackerUtils {
    /**
     * The key used to look up the formatted surface tracking header string.
     */
    public static final String HEADER_KEY = "surface_tracking_header";

    /**
     * split takes a regex, so the pipe has to be escaped.
     */
    private static final String FORMATTED_HEADERS_SEPERATOR_REGEX = "\\|";
    private static final String FORMATTED_HEADERS_SEPERATOR_STRING = "|";
    private static final String FORMATTED_HEADERS_FIELD_SEPERATOR = ":";

    /**
     * Given a {@link SurfaceTracker} generates a list of header
     * fields and returns them as a properly formatted string that it
     * can be later parsed by the processHeaderString utility method.
     *
     * @param headerRecorder Surface tracker which provides the
     *                       header fields
     * @return Formatted string containing the header fields
     */
    public static String generateFormattedHeaderString(SurfaceTracker headerRecorder) {
        // The result is null for a null tracker or an empty field list. If every field is blank,
        // it is an empty string.
        String formattedHeadersString = null;
        if (headerRecorder != null) {
            List<HeaderField> positionHeaders = headerRecorder.getHeaderFields();
            if (positionHeaders != null && !positionHeaders.isEmpty()) {
                StringBuffer buffer = new StringBuffer();
                // The output looks like "a:1|b:2|" with a trailing separator, which the parser
                // ignores. Names and values must not contain "|" or ":" or they will not parse
                // back.
                for (HeaderField headerField : positionHeaders) {
                    // Skip any headers which don't have a name and value
                    if (StringUtils.isBlank(headerField.getName()) ||
                            StringUtils.isBlank(headerField.getValue())) {
                        continue;
                    }

                    buffer.append(headerField.getName());
                    buffer.append(FORMATTED_HEADERS_FIELD_SEPERATOR);
                    buffer.append(headerField.getValue());
                    buffer.append(FORMATTED_HEADERS_SEPERATOR_STRING);
                }

                formattedHeadersString = buffer.toString();
            }
        }

        return formattedHeadersString;
    }

    /**
     * Processes a header string formmated using the generateFormattedHeaderString
     * utility method and generates a list of name/value header pairs that can
     * used by the apache http classes.
     *
     * @param headerPositionString Formatted string returned from generateFormattedHeaderString
     * @return List of name/value pairs that can be used with apache http classes
     */
    public static List<NameValuePair> processHeaderString(String headerPositionString) {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Blank input gives an empty list, never null.
        if (!StringUtils.isBlank(headerPositionString)) {
            String[] fieldSets = headerPositionString.split(
                    FORMATTED_HEADERS_SEPERATOR_REGEX);

            for (String fieldSet : fieldSets) {
                // This skips the empty pieces that doubled separators produce.
                if (StringUtils.isNullOrEmpty(fieldSet)) {
                    continue;
                }

                String[] headerDetails = fieldSet.split(FORMATTED_HEADERS_FIELD_SEPERATOR);
                // Entries with no colon, or with a value that contains another colon, are dropped
                // silently.
                if (headerDetails.length == 2) {
                    nameValuePairs.add(new BasicNameValuePair(headerDetails[0],
                                                              headerDetails[1]));
                }
            }
        }
        return nameValuePairs;
    }
}
