/*
 * Profile container that adds a replaceable social state and an expandable profile description.
 * The constructor turns the description into a displayable string and parses it as HTML into
 * fullText. The truncated text and the truncated and expanded flags start as null or false. The
 * code that measures and shows the text fills them in through the ExpandingTextContainer setters.
 */
package com.selvivo.kindle.ui.statecontainers;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.widgets.SocialState;

public class SocialStateContainer extends ProfileContainer
                                  implements ExpandingTextContainer {
  private CharSequence fullText;
  private CharSequence truncatedText;

  /**
   * The field is not final because setSocialState may replace it after construction.
   */
  private SocialState socialState;

  private boolean isTruncated;
  private boolean isExpanded;

  public SocialStateContainer(Profile profile, ProfileStats profileStats,
                              SocialState socialState) {
    super(profile, profileStats);
    this.socialState = socialState;

    // getSafeDisplay converts the description LString into a display string before it is parsed as
    // HTML.
    String description = LString.getSafeDisplay(profile.getDescription());
    fullText = Html.fromHtmlWithNullImageGetter(description);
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
    this.isTruncated = truncated;
  }

  @Override
  public void setTruncatedText(CharSequence truncatedText) {
    this.truncatedText = truncatedText;
  }

  @Override
  public CharSequence getFullText() {
    return fullText;
  }

  @Override
  public CharSequence getTruncatedText() {
    return truncatedText;
  }

  public void setSocialState(SocialState state) {
    this.socialState = state;
  }

  public SocialState getSocialState() {
    return socialState;
  }
}
