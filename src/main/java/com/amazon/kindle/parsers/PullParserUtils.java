package com.amazon.kindle.parsers;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.Reader;

/**
 * Creates the XML pull parsers the legacy-response parsers read with.
 */
public final class PullParserUtils {
    private PullParserUtils() {
    }

    /** @return a namespace-unaware parser positioned at the start of the reader's document */
    public static XmlPullParser createParser(Reader reader) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(reader);
        return parser;
    }
}
