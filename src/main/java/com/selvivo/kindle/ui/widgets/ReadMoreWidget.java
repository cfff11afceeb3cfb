package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selvivo.R;
import com.selvivo.kindle.ui.statecontainers.TruncatedTextContainer;

import com.selvivo.kindle.utils.AccessibilityUtils;

/**
 * A tappable label that expands and collapses a separate EllipsizingTextView and shows the
 * matching read more or read less text.
 */
public class ReadMoreWidget extends TextView {

  private int maxLinesInLessState;
  private String readLessText;
  private String readLessTextAcc;
  private String readMoreText;
  private String readMoreTextAcc;

  private CharSequence ellipsizedText;
  private CharSequence fullText;
  private ReadMoreListener listener;

  public ReadMoreWidget(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    readMoreText = getResources().getString(R.string.read_more);
    readLessText = getResources().getString(R.string.read_less);
    readMoreTextAcc = getResources().getString(R.string.read_more_description);
    readLessTextAcc = getResources().getString(R.string.read_less_description);
  }

  private boolean isExpanded(TextView textView) {
    // Only an unlimited line count counts as expanded. Any other maxLines value reads as
    // collapsed.
    return textView.getMaxLines() == Integer.MAX_VALUE;
  }

  private void setExpanded(boolean expand, EllipsizingTextView textView) {
    setText(expand ? readLessText : readMoreText);
    setContentDescription(expand ? readLessTextAcc : readMoreTextAcc);
    // This runs on every call, including the first one from configure.
    AccessibilityUtils.announce(ReadMoreWidget.this, getContentDescription());
    if (expand) {
      // This only notifies the listener. The state it reports is read from textView's current
      // maxLines, not from the requested expand value.
      setTextImmediately(textView, fullText);
    } else {
      if (ellipsizedText != null) {
        setTextImmediately(textView, ellipsizedText);
      } else {
        // Without truncated text the full text is clipped to maxLinesInLessState, which stays 0
        // until setNumLinesInLessState is called.
        textView.setText(fullText);
        textView.setMaxLines(maxLinesInLessState);
      }
    }
  }

  private void setTextImmediately(EllipsizingTextView textView, CharSequence text) {
    if (listener != null) {
      listener.onReadMoreStatusChange(isExpanded(textView), ellipsizedText);
    }

  }

  /**
   * Configures and handles the Read More/Read Less functionality for a text view
   *
   * @param expand      true  if it should show the full text, false if it should show the full text
   *                    with ellipses
   * @param textView    the textView that will be collapsed/expanded
   * @param textContent contains the full text as well as the truncated text if it exists
   * @param listener    notified when the read more status changes
   */
  public void configure(boolean expand, EllipsizingTextView textView,
      TruncatedTextContainer textContent, ReadMoreListener listener) {
    fullText = textContent.getFullText();
    ellipsizedText = textContent.getTruncatedText();
    this.listener = listener;

    // Shown only when the target is visible and is either expanded or has truncated text that
    // differs from the full text. INVISIBLE still keeps its layout space.
    int visibility = View.INVISIBLE;
    if (textView.getVisibility() == View.VISIBLE) {
      if (expand) {
        visibility = View.VISIBLE;
      } else if (ellipsizedText != null && !ellipsizedText.equals(fullText)) {
        visibility = View.VISIBLE;
      }
    }

    setVisibility(visibility);
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Toggles based on the text view's current line limit.
        ReadMoreWidget.this.setExpanded(!ReadMoreWidget.this.isExpanded(textView), textView);
      }
    });

    setExpanded(expand, textView);
  }

  /**
   * Sets the maximum number of lines shown when collapsed without truncated text.
   */
  public void setNumLinesInLessState(int numLinesInLessState) {
    this.maxLinesInLessState = numLinesInLessState;
  }

  public interface ReadMoreListener {

    void onReadMoreStatusChange(boolean expanded, CharSequence ellipsizedText);
  }
}
