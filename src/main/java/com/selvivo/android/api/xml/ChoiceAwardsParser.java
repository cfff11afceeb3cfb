/*
 * Reads a choice_awards element's badge, banner and text fields into inherited ChoiceAwards fields
 * through ParserUtils, and returns them as a copy from concrete.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils.DataType;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.schema.ChoiceAwards;
import com.selvivo.util.StringUtils;

public class ChoiceAwardsParser extends ChoiceAwards implements ParserCollectible<ChoiceAwards> {

    private final Element element;

    public ChoiceAwardsParser(Element parentElement) {
        element = parentElement.getChild("choice_awards");
        // show_winner_badge, show_nominee_badge and show_banner are read as BOOLEAN. The rest,
        // including nomination_year, are read as STRING, so the year reaches getNominationYear as
        // text.
        ParserUtils.appendParsers(element, this, "choice_awards",
                new ParseField("show_winner_badge","mShowWinnerBadge", DataType.BOOLEAN, true),
                new ParseField("nomination_year","mNominationYear", DataType.STRING, true),
                new ParseField("show_nominee_badge","mShowNomineeBadge", DataType.BOOLEAN, true),
                new ParseField("show_banner","mShowBanner", DataType.BOOLEAN, true),
                new ParseField("header_text", "mHeaderText", DataType.STRING, true),
                new ParseField("category_text", "mCategoryText", DataType.STRING, true),
                new ParseField("button_text", "mButtonText", DataType.STRING, true)
        );
    }

    /**
     * The nomination year serves as the presence check: an empty or missing nomination_year yields
     * null even if other fields were parsed. clear() runs only after the copy is made.
     */
    public ChoiceAwards concrete(boolean clear) {
        final ChoiceAwards result = StringUtils.isNullOrEmpty(getNominationYear()) ? null : copy();
        if (clear) {
            clear();
        }
        return result;

    }

    @Override
    public Element getSingleElement() {
        return element;
    }
}
