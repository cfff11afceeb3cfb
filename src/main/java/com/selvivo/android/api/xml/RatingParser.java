/*
 * Parses a rating element into the id field inherited from Rating. concrete then snapshots that id
 * into a new Rating and, when asked, resets it for the next element.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.schema.Rating;

/**
 * Parses Rating objects coming from the API.
 */

public class RatingParser extends Rating implements Parser<Rating> {

    private static final String ELEMENT_NAME = "rating";

    public RatingParser(Element parentElement) {
        final Element ratingElement = parentElement.getChild(ELEMENT_NAME);
        ParserUtils.appendParsers(ratingElement, this, ELEMENT_NAME,
                new ParserUtils.ParseField("id", "id", ParserUtils.DataType.STRING, true)
        );
    }

    @Override
    public Rating concrete(boolean clear) {
        Rating rating = new Rating(id);
        if (clear) {
            this.id = null;
        }
        return rating;
    }

}
