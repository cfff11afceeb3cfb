/*
 * Text view that can append inline drawables after HTML text, each one drawn through an ImageSpan
 * in place of a placeholder character.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

public class GoodTextViewWithDrawable extends GoodTextView {
	public GoodTextViewWithDrawable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHtmlText(String text, int... drawableIds) {
		// Without drawables, the inherited customSpannable is cleared and plain HTML rendering
		// from the parent is used.
		if (drawableIds.length == 0) {
			customSpannable = null;
			super.setHtmlText(text);
		} else {
			customSpannable = generateSpannable(text, drawableIds);
			setText(customSpannable);
		}
	}

	private Spannable generateSpannable(String text, int... drawableIds) {
		Spannable spannable = super.generateSpannable(text);

		if (drawableIds.length != 0) {
			SpannableStringBuilder builder = new SpannableStringBuilder(spannable);
			// Each drawable gets its own placeholder dot, and a space goes before and after the
			// group. For "Hi" with two ids, the text becomes "Hi .. " with both dots drawn as
			// images.
			builder.append(' ');

			// each drawable replaces a placeholder character appended after the text
			for (int i = 0; i < drawableIds.length; i++) {
				// The span covers only the dot just appended, from length-1 to length, and the
				// images align to the text baseline.
				builder.append(".").setSpan(new ImageSpan(getContext(), drawableIds[i], ImageSpan.ALIGN_BASELINE),
						builder.length() - 1, builder.length(), 0);
			}
			builder.append(' ');

			spannable = builder;
		}

		return spannable;
	}
}
