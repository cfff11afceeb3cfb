package com.selvivo.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.selvivo.R;
import com.selvivo.android.util.GR;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A custom text view with support for truncating an arbitrary number of lines. Upon reaching the max number of lines,
 * the text is cut off and an ellipsis is appended.
 * 
 * This mostly copies the behavior of an XML textview, but the actual TextView will not show an ellipsis, so that it
 * will not be truncated a second time (truncated, then ellipsized, then truncated).
 */
public class GoodTruncationTextView extends GoodTextView {
	/**
	 * Used as the line limit when truncation is off, so no text is cut.
	 */
	private static final int UNTRUNCATED_LINE_COUNT = Integer.MAX_VALUE;

	/**
	 * An interface for getting a callback from a View when text is truncated
	 */
	public interface TruncationListener {
		/**
		 * Called from a background thread when the text is truncated. This could be used to show/hide a "MORE" button,
		 * for example.
		 * 
		 * @param isTruncated
		 *            Whether the text has been truncated.
		 */
		public void onTruncation(boolean isTruncated);
	}

	/**
	 * The text to append to the end of truncated text.
	 */
	private String ellipsis;

	/**
	 * This text view's max number of lines, read from android:maxLines or set with setMaxLines.
	 */
	private int maxLines;

	/**
	 * A set of listeners to be called back any time this view's text is truncated.
	 */
	private List<TruncationListener> truncationListeners;

	/**
	 * A flag indicating whether the displayed text is ellipsized. The value is updated in onDraw.
	 */
	private boolean isEllipsized;

	/**
	 * A flag indicating whether the current display text needs to reset. This flag should be set any time the displayed
	 * text is changed by a call other than onDraw.
	 */
	private boolean isStale;

	/**
	 * Whether the text should be truncated to the max number of lines.
	 */
	private boolean truncate;

	/**
	 * The regex for matching the end punctuation characters so that they can be stripped off the end of the String
	 * before truncated.
	 */
	private Pattern endPunctuationPattern;

	/**
	 * The complete text to display, including not-yet-truncated parts. This text is the raw text that is passed into
	 * onTextChanged
	 */
	private Spannable fullText;

	/** Keeps track of the line spacing set with setLineSpacing so the layout knows the height of each line. */
	private float lineAdditionalVerticalPadding;

	private float lineSpacingMultiplier;

	/**
	 * A flag indicating whether the current set of text is a result of a programmatic change. This should avoid
	 * overwriting {@link fullText} if a programmatic change was made.
	 */
	private boolean programmaticChange;

	/**
	 * Constructs a new custom truncation text view. If android:maxLines is not specified in the layout XML, the line
	 * count is unlimited.
	 */
	public GoodTruncationTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// we do our own ellipsizing, so make sure android doesn't do it in addition to us.
		super.setEllipsize(null);
		this.truncationListeners = new ArrayList<TruncationListener>();
		this.truncate = true;

		// get the default ellipsis setting
		this.ellipsis = getContext().getString(R.string.good_truncating_text_view_ellipse);

		// get the max lines setting from the XML
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.maxLines });
		// Without android:maxLines the limit is Integer.MAX_VALUE, so text is never truncated.
		setMaxLines(a.getInt(0, Integer.MAX_VALUE));
		a.recycle();

		setEndPunctuationPattern(Pattern.compile(
				getContext().getString(R.string.good_truncating_text_view_end_punctuation_pattern), Pattern.DOTALL));
	}

	public void setEndPunctuationPattern(Pattern endPunctuationPattern) {
		this.endPunctuationPattern = endPunctuationPattern;
	}

	/**
	 * Adds a truncation listener to be called any time the View truncates its text.
	 * 
	 * @param listener
	 *            The listener to be a pinged when text is truncated
	 */
	public void addTruncationListener(TruncationListener listener) {
		this.truncationListeners.add(listener);
	}

	/**
	 * Removes a truncation listener so it will no further receive notifications when text is truncated.
	 * 
	 * @param listener
	 *            The listener to be a pinged when text is truncated
	 */
	public void removeTruncationListener(TruncationListener listener) {
		this.truncationListeners.remove(listener);
	}

	public void setTruncate(boolean truncate) {
		if (this.truncate != truncate) {
			this.truncate = truncate;
			isStale = true;
		}
	}

	@Override
	public void setEllipsize(TextUtils.TruncateAt where) {
		// ignore - the behavior of this class is governed by this.truncate in onMeasure
	}

	@Override
	public void setMaxLines(int lines) {
		maxLines = lines;
		isStale = true;
	}

	@SuppressLint("Override")
	public int getMaxLines() {
		// Reported limit depends on truncate, so setTruncate(false) shows all lines without losing
		// the stored maxLines.
		return truncate ? maxLines : UNTRUNCATED_LINE_COUNT;
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		lineAdditionalVerticalPadding = add;
		lineSpacingMultiplier = mult;
		super.setLineSpacing(add, mult);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		// Our own setText in resetText also triggers this; skipping it keeps fullText as the
		// untruncated source.
		if (!programmaticChange) {
			// only update full text if there was a textual change outside of a programmatic change
			fullText = Spannable.Factory.getInstance().newSpannable(text);
			isStale = true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Turn on our ellipsizing. This happens for 2 reasons:
		// 1. Without it, if a word is right at the end there will be a 3rd line w/ just the word in it.
		// 2. The layout needs to have the ellipsis in it since our height adjusts to what it lays out.
		// How do we get the "max" wrap_content height then and not the height of the current 3rd line?
		// That is why we resetText in onDraw, which does happen before it has to draw anything.
		if (truncate) {
			super.setEllipsize(TextUtils.TruncateAt.END);
			super.setMaxLines(getMaxLines());
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// make sure that we don't let people do anything with our textview. we need this variable
		// off whenever we don't measure the view so that the XML text stays in the view
		// (the proper text is grabbed in resetText and then ellipsized during onMeasure).
		super.setEllipsize(null);
		// Restored after measuring so later draws use the full, unellipsized text laid out by
		// resetText.
		super.setMaxLines(Integer.MAX_VALUE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (isStale) {
			resetText();
		}

		super.onDraw(canvas);
	}

	/**
	 * Reset the text (called from onDraw). If truncation is off, the full text will be displayed, otherwise all text
	 * beyond the max number of lines will be cut off and ellipsized.
	 */
	private void resetText() {
		// Always starts from fullText, so earlier truncation never compounds.
		SpannableStringBuilder workingText = new SpannableStringBuilder(fullText);
		boolean isSet = false;

		Layout layout = createWorkingLayout(workingText);
		int linesCount = getMaxLines();
		if (layout.getLineCount() > linesCount) {

			// Cuts after the last allowed line, e.g. maxLines 3 keeps text up to the end of line
			// index 2.
			chop(workingText, layout.getLineEnd(linesCount - 1));

			// try our best to remove any end punctuation so we don't have a sentence like:
			// This is the statement. ...
			removeEndPunctuation(workingText);

			// Drops whole words until the text plus ellipsis fits; a single unbroken word stops
			// the loop and may overflow.
			while (createWorkingLayout(workingText + ellipsis).getLineCount() > linesCount) {

				int lastSpace = TextUtils.lastIndexOf(workingText, ' ');
				if (lastSpace == -1) {
					break;
				}
				chop(workingText, lastSpace);
			}

			removeEndPunctuation(workingText);
			workingText.append(ellipsis);
			isSet = true;
		}

		// If the text has changed from what is displayed, set the new text into the view.
		if (!workingText.equals(getText())) {
			// Setting the text in the view calls onTextChanged. Set this.programmaticChange to true
			// so fullText won't be overwritten by the truncated workingText.
			this.programmaticChange = true;
			try {
				setText(workingText);
			} finally {
				this.programmaticChange = false;
			}
		}

		isStale = false;

		// notify all the listeners that the truncation state has changed.
		if (isEllipsized != isSet) {
			isEllipsized = isSet;

			// pass a snapshot of the listeners to the background task
			GR.execute(new NotifyTruncationListersTask(isSet),
					truncationListeners.toArray(new TruncationListener[truncationListeners.size()]));
		}
	}

	/**
	 * Removes any characters at or later than the given index in the string, along with the spans from the next span
	 * transition on.
	 * 
	 * @param sb
	 *            The builder to truncate
	 * @param startIndex
	 *            The index to truncate from. The char at this index will be removed.
	 */
	private void chop(SpannableStringBuilder sb, int startIndex) {
		// Spans from the first transition at or after startIndex to the end are removed before
		// deletion, so none are left clinging to the cut point.
		int transitionIndex = sb.nextSpanTransition(startIndex, sb.length(), Object.class);
		for (Object span : sb.getSpans(transitionIndex, sb.length(), Object.class)) {
			// strip all spans in the segment being removed
			sb.removeSpan(span);
		}

		sb.delete(startIndex, sb.length());
	}

	/**
	 * Removes any end punctuation characters, so they don't get displayed with the ellipsis as something like:
	 * 
	 * This is the first line of truncated text. ... <-- See the ". ..." sequence there
	 * 
	 * @param text
	 *            The text to remove punctuation from.
	 */
	private void removeEndPunctuation(SpannableStringBuilder text) {
		Matcher m = endPunctuationPattern.matcher(text);
		if (m.find()) {
			chop(text, m.start());
		}
	}

	private Layout createWorkingLayout(CharSequence workingText) {
		// Width excludes padding so lines wrap as they will when drawn; a view not yet laid out
		// has width 0.
		return new StaticLayout(workingText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
				Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineAdditionalVerticalPadding, false);
	}

	private class NotifyTruncationListersTask extends AsyncTask<TruncationListener, Void, Void> {
		private final boolean truncated;

		public NotifyTruncationListersTask(boolean truncated) {
			this.truncated = truncated;
		}

		@Override
		protected Void doInBackground(TruncationListener... listeners) {
			for (TruncationListener listener : listeners) {
				listener.onTruncation(truncated);
			}
			return null;
		}
	}
}
