package com.amazon.kindle.parsers;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.grok.platform.JsonResourceFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads the shelf (or tag) the legacy web API answers when one is created or changed:
 * {@code <user_shelf><id>..</id><name>..</name><book_count>..</book_count>
 * <exclusive_flag>..</exclusive_flag></user_shelf>}.
 */
public class TagOrShelfParser {

    /**
     * @return the shelf, or null for null or blank XML
     * @throws XmlPullParserException when the XML is malformed
     */
    public ShelvesLegacy.ShelfLegacy parseXml(String xml) throws XmlPullParserException {
        if (xml == null || xml.trim().isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            XmlPullParser parser = PullParserUtils.createParser(new StringReader(xml));
            String element = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                } else if (event == XmlPullParser.TEXT && element != null && !parser.isWhitespace()) {
                    put(json, element, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    element = null;
                }
            }
        } catch (IOException e) {
            throw new XmlPullParserException(e.getMessage());
        }
        String shelfId = json.optString("shelf_id", null);
        if (shelfId != null) {
            put(json, "uri", GrokResourceUtils.buildUri(GrokResourceUtils.SHELF, null, shelfId));
        }
        return JsonResourceFactory.create(ShelvesLegacy.ShelfLegacy.class, json, null, null, null);
    }

    /** Same as {@link #parseXml(String)}. */
    public ShelvesLegacy.ShelfLegacy parse(String xml) throws XmlPullParserException {
        return parseXml(xml);
    }

    /** The shelf's id is its "id" element; its exclusiveness the "exclusive_flag" element. */
    private static void put(JSONObject json, String element, String text) {
        String key = "id".equals(element) ? "shelf_id" : "exclusive_flag".equals(element) ? "exclusive" : element;
        try {
            json.put(key, text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
