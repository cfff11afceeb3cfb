/*
 * Holds award display flags and texts that Simple XML reads from a choice_awards element. Every
 * element is optional, so missing flags read as false and missing texts as null. copy rebuilds an
 * equal instance through the full constructor, and clear returns it to that empty state.
 */
package com.selvivo.android.schema;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** Details about Goodreads choice awards. */
@Root(name = "choice_awards", strict = false)
public class ChoiceAwards {
    @Element(name = "show_winner_badge", required = false)
    private boolean mShowWinnerBadge;

    /**
     * Kept as text rather than a number, so the element's content is returned unchanged.
     */
    @Element(name = "nomination_year", required = false)
    private String mNominationYear;

    @Element(name = "show_nominee_badge", required = false)
    private boolean mShowNomineeBadge;

    @Element(name = "show_banner", required = false)
    private boolean mShowBanner;

    @Element(name = "header_text", required = false)
    private String mHeaderText;

    @Element(name = "category_text", required = false)
    private String mCategoryText;

    @Element(name = "button_text", required = false)
    private String mButtonText;

    protected ChoiceAwards() {}

    /**
     * The domineeBadge argument sets the nominee badge flag; arguments are stored in the same
     * order that copy passes them.
     */
    public ChoiceAwards(boolean showWinnerBadge, String nominationYear, boolean domineeBadge,
            boolean showBanner, String headerText, String categoryText, String buttonText) {
        mShowWinnerBadge = showWinnerBadge;
        mNominationYear = nominationYear;
        mShowNomineeBadge = domineeBadge;
        mShowBanner = showBanner;
        mHeaderText = headerText;
        mCategoryText = categoryText;
        mButtonText = buttonText;
    }

    public ChoiceAwards copy() {
        return new ChoiceAwards(mShowWinnerBadge, mNominationYear, mShowNomineeBadge, mShowBanner,
                mHeaderText, mCategoryText, mButtonText);
    }

    public void clear() {
        mShowWinnerBadge = false;
        mNominationYear = null;
        mShowNomineeBadge = false;
        mShowBanner = false;
        mHeaderText = null;
        mCategoryText = null;
        mButtonText = null;
    }

    public boolean getShowWinnerBadge() {
        return mShowWinnerBadge;
    }

    public String getNominationYear() {
        return mNominationYear;
    }

    public boolean getShowNomineeBadge() {
        return mShowNomineeBadge;
    }

    public boolean getShowBanner() {
        return mShowBanner;
    }

    public String getHeaderText() {
        return mHeaderText;
    }

    public String getCategoryText() {
        return mCategoryText;
    }

    public String getButtonText() {
        return mButtonText;
    }
}
