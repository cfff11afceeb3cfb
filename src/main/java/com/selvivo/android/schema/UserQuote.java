/*
 * Reads an id and a Quote from XML by registering android.sax listeners under the user_quote child
 * before parsing. The returned object is filled as the matching elements end.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

public class UserQuote {

    public static final String RESOURCE_TYPE = "UserQuote";

    private static final String ELEMENT_NAME = "user_quote";

    private static final String ID_ELEMENT_NAME = "id";

    private String id;
    private Quote quote;

    public UserQuote copy() {
        UserQuote uq = new UserQuote();
        uq.id = id;
        // Needs quote to be set, which happens only in appendCommonListeners.
        uq.quote = quote.copy();
        return uq;
    }

    public void clear() {
        id = null;
        quote.clear();
    }

    public static UserQuote appendSingletonListener(
            final Element parent_elem, final int depth) {
        final UserQuote userQuote = new UserQuote();
        Element e = parent_elem.getChild(ELEMENT_NAME);
        appendCommonListeners(e, userQuote, depth);
        return userQuote;
    }

    private static void appendCommonListeners(final Element e,
            final UserQuote userQuote, final int depth) {
        e.getChild(ID_ELEMENT_NAME).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String id) {
                        // Blank id text is skipped, so the id keeps its earlier value.
                        if (!StringUtils.isBlank(id)) {
                            userQuote.id = StringUtils.isBlank(id) ? null : id;
                        }
                    }
                });
        // Quote picks its own element under user_quote, with depth raised by one for the nested
        // level.
        userQuote.quote = Quote.appendSingletonListener(e, depth + 1);
    }

    public String getId() {
        return id;
    }

    public Quote getQuote() {
        return quote;
    }

}
