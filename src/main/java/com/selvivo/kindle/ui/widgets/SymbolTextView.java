/*
 * A TextView that draws its text with the icon font loaded through TypefaceManager, so its
 * characters render as that font's glyphs. Every constructor applies the typeface after the
 * superclass runs, so views created in code and views inflated from XML both get it.
 */
package com.selvivo.kindle.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvivo.kindle.ui.TypefaceManager;

@SuppressLint("AppCompatCustomView")
public class SymbolTextView extends TextView {

	public SymbolTextView(Context context) {
		super(context);
		Typeface tf = TypefaceManager.get(context, "goodreads_icons.ttf");
		setTypeface(tf);
	}

	public SymbolTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface tf = TypefaceManager.get(context, "goodreads_icons.ttf");
		setTypeface(tf);
	}

	public SymbolTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Typeface tf = TypefaceManager.get(context, "goodreads_icons.ttf");
		setTypeface(tf);
	}

}
