package com.selvivo.kindle.ui.widgets;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvivo.kindle.R;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.utils.UriUtils;

/**
 * URL Span without underline that shows a dialog when the URL can't be opened.
 */
public class CustomURLSpan extends URLSpan {

    // URLSpan is taking the raw string for the URL
    public CustomURLSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Runs first so the underline it sets can be turned off afterwards.
        super.updateDrawState(ds);

        ds.setUnderlineText(false);
    }


    @Override
    public void onClick(@NonNull View widget) {
        // The URL is opened only when some activity can handle a view intent for it. Otherwise a
        // dialog with an OK button is shown.
        if (UriUtils.canResolveViewIntent(widget.getContext(), getURL())) {
            super.onClick(widget);
        } else {
            GoodDialogBuilderFactory.makeDialogBuilder(widget.getContext())
                    .setMessage(R.string.invalid_url_dialog_message)
                    .setNegativeButton(R.string.ok, null)
                    .show();
        }
    }
}
