package com.selvivo.kindle.ui.widgets;

import logging.Logger;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.ExpandingTextContainer;
import com.selvivo.kindle.ui.statecontainers.TruncatedTextContainer;

/**
 * Text view that truncates its own text to a line limit with an ending ellipsis and reports read
 * more or read less state to a listener.
 */
public class EllipsizingTextView extends TouchFeedbackTextView {
  /**
   * Marks no line limit; isEllipsized always returns false for it.
   */
  public static final int NO_MAX_LINES = Integer.MAX_VALUE;
  private static final Logger LOG = new Logger("GR.EllipsizingTextView");
  private int ellipsizingMaxLines;
  /** Set when the text was changed from outside, so that it is measured again on the next draw */
  private boolean isStale;

  private float lineAdditionalVerticalPadding = 0.0f;
  private float lineSpacingMultiplier = 1.0f;
  private boolean programmaticChange;
  private ReadMoreListener readMoreListener;
  private TruncatedTextContainer truncatedTextContainer;

  public EllipsizingTextView(final Context context) {
    super(context);
    ellipsizingMaxLines = super.getMaxLines();
  }

  public EllipsizingTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    ellipsizingMaxLines = super.getMaxLines();
  }

  public EllipsizingTextView(
      final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ellipsizingMaxLines = super.getMaxLines();
  }

  /**
   * Measures the full text against the line limit on the first draw after outside text changes.
   * Uses getMaxLines, not the ellipsizingMaxLines field.
   */
  private void firstTimeSetText() {
    if (truncatedTextContainer == null) {
      return;
    }

    boolean ellipsize = false;
    final int ellipsizingMaxLines = getMaxLines();
    final CharSequence fullText = truncatedTextContainer.getFullText();

    // getMaxLines may return -1 when no line limit is set, and then no truncation happens.
    if (ellipsizingMaxLines >= 0) {
      final StaticLayout workingLayout = createWorkingLayout(fullText, ellipsizingMaxLines);
      if (isEllipsized(workingLayout, ellipsizingMaxLines)) {
        ellipsize = true;
        final CharSequence ellipsizedText = workingLayout.getText();
        truncatedTextContainer.setTruncatedText(ellipsizedText);
      }
    }

    if (ellipsize) {
      // Show the truncated text before the read more listener is notified.
      setDisplayTextImmediately(true);
    }

    isStale = false;

    setupReadMoreAndContainer(ellipsize);
  }

  /**
   * This builds the correct text for display and sets programmaticChange to true, so that we don't
   * treat the text change like the initial text change. If the text is truncated, then it uses the
   * ellipsizingMaxLines and uses the truncated text; if not, the MAX LINES is set and the full text
   * is used. This causes a change display text immediately.
   */
  private void setDisplayTextImmediately(final boolean ellipsize) {
    // The finally block resets the flag even if setText throws, so later outside changes still
    // mark the text stale.
    try {
      programmaticChange = true;
      final int ellipsizingMaxLines;
      final CharSequence cs;
      if (ellipsize) {
        ellipsizingMaxLines = this.ellipsizingMaxLines;
        cs = truncatedTextContainer.getTruncatedText();
      } else {
        ellipsizingMaxLines = NO_MAX_LINES;
        cs = truncatedTextContainer.getFullText();
      }
      isStale = false;
      setMaxLines(ellipsizingMaxLines);
      super.setText(cs);
    } finally {
      programmaticChange = false;
    }
  }

  /**
   * This is where we set the text in the truncated text container (which is whatever text is
   * currently displaying) and whether or not our container is ellipsized, and setup the read more
   * listener. This should be done the first time the text is drawn.
   */
  private void setupReadMoreAndContainer(final boolean ellipsize) {
    // Stores what is displayed now, which is the full text when nothing was truncated.
    truncatedTextContainer.setTruncatedText(this.getText());
    truncatedTextContainer.setTruncated(ellipsize);

    // The read more listener must be set before this runs, or it will throw.
    if (this.getVisibility() != View.VISIBLE) {
      readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
    } else if (truncatedTextContainer.getTruncatedText() != null) {
      if (truncatedTextContainer.isTruncated()) {
        readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.READ_MORE);
      } else {
        readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
      }
    }
  }

  public void collapseText() {
    ((ExpandingTextContainer) truncatedTextContainer).setExpanded(false);
    this.setDisplayTextImmediately(true);
  }

  protected StaticLayout createWorkingLayout(
      final CharSequence workingText, final int ellipsizingMaxLines) {
    // Needs a laid-out width, so this only gives a useful result once drawn, which is why
    // measuring happens in onDraw.
    final int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
    final TextPaint textPaint = this.getPaint();
    final Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    final StaticLayout.Builder workingLayoutBuilder =
        StaticLayout.Builder.obtain(workingText, 0, workingText.length(), textPaint, width);
    workingLayoutBuilder.setAlignment(alignment);
    workingLayoutBuilder.setLineSpacing(lineAdditionalVerticalPadding, lineSpacingMultiplier);
    workingLayoutBuilder.setIncludePad(false);
    workingLayoutBuilder.setMaxLines(ellipsizingMaxLines);
    workingLayoutBuilder.setEllipsize(TextUtils.TruncateAt.END);

    return workingLayoutBuilder.build();
  }

  public void expandText() {
    ((ExpandingTextContainer) truncatedTextContainer).setExpanded(true);
    setDisplayTextImmediately(false);
  }

  public ReadMoreListener getReadMoreListener() {
    return readMoreListener;
  }

  @VisibleForTesting
  protected boolean isEllipsized(
      final StaticLayout layout, final int collapsedLines_or_MAX_VALUE) {
    boolean result = false;

    if ((layout != null) && (collapsedLines_or_MAX_VALUE != NO_MAX_LINES)) {
      try {
        // Only the last allowed line can carry the ellipsis, so its ellipsis count decides
        // truncation; a line index out of range throws and counts as not ellipsized.
        if (layout.getEllipsisCount(collapsedLines_or_MAX_VALUE - 1) > 0) {
          result = true;
        }
      } catch (final Exception ignored) {
      }
    }

    return result;
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    if (isStale) {
      // Clears the platform ellipsizing through super, since this class's own setEllipsize ignores
      // calls.
      super.setEllipsize(null);
      firstTimeSetText();
    }

    super.onDraw(canvas);
  }

  @Override
  protected void onTextChanged(
      final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);

    if (!programmaticChange) {
      // the text was set from outside, measure it again on the next draw
      isStale = true;
    }
  }

  // Ellipsizing is done by this view itself, so external requests are ignored.
  @Override
  public void setEllipsize(final TextUtils.TruncateAt where) {
  }

  /**
   * Takes effect on the next display text change, not at once.
   */
  public void setEllipsizingMaxLines(final int ellipsizingMaxLines) {
    this.ellipsizingMaxLines = ellipsizingMaxLines;
  }

  @Override
  public void setLineSpacing(final float add, final float mult) {
    this.lineAdditionalVerticalPadding = add;
    this.lineSpacingMultiplier = mult;

    super.setLineSpacing(add, mult);
  }

  public void setReadMoreListener(final ReadMoreListener readMoreListener) {
    this.readMoreListener = readMoreListener;
  }

  /**
   * Restores state from a container: no truncated text means measure on next draw, otherwise the
   * stored state is shown without measuring again.
   */
  public void setText(final TruncatedTextContainer truncatedTextContainer) {
    this.truncatedTextContainer = truncatedTextContainer;

    final CharSequence truncatedText = truncatedTextContainer.getTruncatedText();
    final CharSequence fullText = truncatedTextContainer.getFullText();

    if (truncatedText == null) {
      // No truncated text yet; an empty text also sets up the read more state right away.
      if (fullText.toString().equals("")) {
        super.setText(fullText);
        setupReadMoreAndContainer(false);
      }
      super.setText(fullText);
    } else if (!truncatedTextContainer.isTruncated()) {
      setDisplayTextImmediately(true);

      readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
    } else {
      // Only an ExpandingTextContainer remembers being expanded; other containers always show
      // collapsed.
      if (truncatedTextContainer instanceof ExpandingTextContainer) {
        final ExpandingTextContainer expandingTextContainer =
            (ExpandingTextContainer) truncatedTextContainer;
        if (expandingTextContainer.isExpanded()) {
          setDisplayTextImmediately(false);
          readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.READ_LESS);
        } else {
          setDisplayTextImmediately(true);
          readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.READ_MORE);
        }
      } else {
        setDisplayTextImmediately(true);
        readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.READ_MORE);
      }
    }
  }
}
