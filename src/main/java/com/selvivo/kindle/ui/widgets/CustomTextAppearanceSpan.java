package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;

/**
 * A text appearance span for setting a typeface on TextAppearanceSpan.
 */
public class CustomTextAppearanceSpan extends TextAppearanceSpan {

    private final Typeface typeface;

    public CustomTextAppearanceSpan(Context context, int textAppearance, Typeface typeface) {
        super(context, textAppearance);
        this.typeface = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        // Default text style, regular
        int oldStyle = 0;

        // See if there is a style in this text appearance, if not go with regular style
        if (typeface != null) {
            oldStyle = typeface.getStyle();
        }

        // Combines the typeface's own style with the text appearance's style. A null typeface
        // counts as regular.
        int style = oldStyle | super.getTextStyle();

        // Now use fake bold/italic if Typeface is used
        Typeface typeface = Typeface.create(this.typeface, style);

        // Style bits requested but missing from the created typeface are synthesised. Example:
        // BOLD|ITALIC (3) on a typeface offering only BOLD (1) gives need 2, so only the skew is
        // applied.
        int need = style & ~typeface.getStyle();

        if ((need & Typeface.BOLD) != 0) {
            ds.setFakeBoldText(true);
        }

        if ((need & Typeface.ITALIC) != 0) {
            ds.setTextSkewX(-0.25f);
        }

        ds.setTypeface(typeface);

        int textSize = super.getTextSize();

        // A size of 0 or less means the appearance gave none, so the paint keeps its current size.
        if (textSize > 0) {
            ds.setTextSize(textSize); }
    }
}
