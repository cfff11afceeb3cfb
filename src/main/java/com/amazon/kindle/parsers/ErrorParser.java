package com.amazon.kindle.parsers;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads the message of an error the legacy web API answers:
 * {@code <error>message</error>} or {@code <errors><error>message</error>...</errors>}.
 */
public class ErrorParser {

    /**
     * @return the text of the first error element, or null when there is none or the XML is blank
     * @throws XmlPullParserException when the XML is malformed
     */
    public String parseXml(String xml) throws XmlPullParserException {
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }
        try {
            XmlPullParser parser = PullParserUtils.createParser(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "error".equals(parser.getName())) {
                    String text = parser.nextText();
                    return text != null ? text.trim() : null;
                }
            }
        } catch (IOException e) {
            throw new XmlPullParserException(e.getMessage());
        }
        return null;
    }

    /** Same as {@link #parseXml(String)}. */
    public String parse(String xml) throws XmlPullParserException {
        return parseXml(xml);
    }
}
