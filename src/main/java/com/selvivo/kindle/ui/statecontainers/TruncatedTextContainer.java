/*
 * Contract for text that may be shown truncated, with a settable truncated form and flag.
 */
package com.selvivo.kindle.ui.statecontainers;

public interface TruncatedTextContainer {
  boolean isTruncated();
  void setTruncated(boolean isTruncated);

  void setTruncatedText(CharSequence text);
  CharSequence getTruncatedText();
  CharSequence getFullText();
}
