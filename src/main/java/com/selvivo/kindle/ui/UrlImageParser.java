package com.selvivo.kindle.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.selvivo.kindle.ui.statecontainers.ImageSupportingTruncatedTextContainer;

/**
 * Image getter for Html.fromHtml: each &lt;img&gt; becomes a UrlDrawable for its source, registered
 * with the text's container. The drawable stays empty until ImageSupportingTextView loads it into
 * the text view that shows the text.
 */
public class UrlImageParser implements android.text.Html.ImageGetter {
    private final ImageSupportingTruncatedTextContainer imageOwner;

    public UrlImageParser(ImageSupportingTruncatedTextContainer imageOwner) {
        this.imageOwner = imageOwner;
    }

    @Override
    public Drawable getDrawable(String source) {
        // An image without a source has nothing to load.
        if (TextUtils.isEmpty(source)) {
            return Html.getEmptyDrawable();
        }
        UrlDrawable urlDrawable = new UrlDrawable(source);
        if (imageOwner != null) {
            imageOwner.addUrlDrawable(urlDrawable);
        }
        return urlDrawable;
    }
}
