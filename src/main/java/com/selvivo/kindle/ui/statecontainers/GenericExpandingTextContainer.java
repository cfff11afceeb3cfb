/*
 * Stores the full text of an expandable block along with its expanded and truncated flags and its
 * truncated text, all of which are set by the caller.
 */
package com.selvivo.kindle.ui.statecontainers;

public class GenericExpandingTextContainer implements ExpandingTextContainer {

    protected CharSequence fullText;
    protected boolean isExpanded;
    protected boolean isTruncated;
    /**
     * Stays null until setTruncatedText is called, and nothing here derives it from fullText or
     * ties it to isTruncated.
     */
    protected CharSequence truncatedText;

    public GenericExpandingTextContainer(CharSequence fullText) {
        this.fullText = fullText;
    }

    @Override
    public CharSequence getFullText() {
        return fullText;
    }

    @Override
    public CharSequence getTruncatedText() {
        return truncatedText;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public boolean isTruncated() {
        return isTruncated;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    @Override
    public void setTruncated(boolean truncated) {
        isTruncated = truncated;
    }

    @Override
    public void setTruncatedText(CharSequence truncatedText) {
        this.truncatedText = truncatedText;
    }
}
