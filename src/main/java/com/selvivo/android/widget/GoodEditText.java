/*
 * EditText that applies a Roboto typeface chosen from its XML attributes, falling back to the
 * light style.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.selvivo.android.util.RobotoFontManager;

public class GoodEditText extends EditText {
	private static final RobotoFontManager.FontType DEFAULT_FONT_TYPE = RobotoFontManager.FontType.light;

	public GoodEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(RobotoFontManager.getTypeface(getContext(), attrs, DEFAULT_FONT_TYPE));
	}
}
