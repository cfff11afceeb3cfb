package app.html;

import org.jsoup.nodes.f;
import org.jsoup.parser.g_2;

/**
 * Abstract, so it cannot be instantiated directly; use the static helper.
 */
public abstract class HtmlParsing {

    public static f parseHtml(String html) {
        return g_2.g(html, "");
    }
}
