/*
 * Pulls the text of a nav_label element out of an XML string. parseNavLabel rejects null or blank
 * input, wraps the string in a reader, builds a pull parser through PullParserUtils and passes it
 * to findNavLabel, which walks events to the document end.
 */
package com.amazon.kindle.parsers

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class GcaMetadataLegacyParser {
    private fun findNavLabel(parser: XmlPullParser): String? {
        var navLabel : String? = null
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            var name = parser.name
            when (eventType) {
            XmlPullParser.START_TAG -> {
                    if (name == "nav_label") {
                        // Each later nav_label overwrites the one before it, so the last one in
                        // the document wins.
                        navLabel =  parser.nextText()
                    }
                }
            }
            eventType = parser.next()
        }
        return navLabel

    }

    @Throws(XmlPullParserException::class)
    fun parseNavLabel(xml: String?): String? {
        var navLabel: String? = null
        if (xml.isNullOrBlank()) {
            return null
        }
        val reader = StringReader(xml)
        // use closes the reader even when parsing throws.
        reader.use {
            val parser = PullParserUtils.createParser(it)
            navLabel = findNavLabel(parser)
        }
        return navLabel
    }

    companion object
}
