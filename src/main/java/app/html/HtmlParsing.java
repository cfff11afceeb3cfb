/*
 * Parses an HTML string into a jsoup Document using an empty base URI.
 */
package app.html;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public abstract class HtmlParsing {

    public static Document parseHtml(String html) {
        return Parser.parse(html, "");
    }
}
