/*
 * Parses one category element, whose tag is given by type, into a RecommendationsCategory. It
 * registers id, name, is_selected and recommendations_count with ParserUtils against the inherited
 * fields that concrete then copies.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.api.schema.RecommendationsCategory;

public class RecommendationsCategoryParser extends RecommendationsCategory implements ParserCollectible<RecommendationsCategory> {
    private final Element itemElement;

    public RecommendationsCategoryParser(Element root, String type) {
        this.itemElement = root.getChild(type);
        ParserUtils.appendParsers(itemElement, this, type,
                new ParserUtils.ParseField("id", true),
                new ParserUtils.ParseField("name", true),
                new ParserUtils.ParseField("is_selected", true),
                new ParserUtils.ParseField("recommendations_count", true)
        );
    }

    @Override
    public RecommendationsCategory concrete(boolean mayReuseObject) {
        RecommendationsCategory category = new RecommendationsCategory(id, name, isSelected, recommendationsCount);
        // The value is built before this reset, so clearing name and id and setting isSelected to
        // false does not touch the returned category. Reuse callers get name, id and isSelected
        // reset for the next element.
        if (mayReuseObject) {
            name = null;
            id = null;
            isSelected = false;
        }
        return category;
    }

    @Override
    public Element getSingleElement() {
        return itemElement;
    }
}
