/*
 * Clickable span that keeps ClickableSpan's default link styling but turns off the underline.
 */
package com.selvivo.kindle.ui.widgets;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NonUnderlinedClickableSpan extends ClickableSpan {

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
  }
}
