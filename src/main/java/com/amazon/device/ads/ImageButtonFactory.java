/*
 * Supplies ImageViewFactory objects: an ImageButton carrying an accessibility content description,
 * and a BitmapDrawable that AndroidTargetUtils builds from the given resources and base64 string.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

class ImageButtonFactory implements ImageViewFactory {

    @Override
    public ImageButton createImageView(final Context context, final String contentDescription) {
        // No image, size or click handler is set here; the returned button carries only its
        // content description.
        ImageButton closeButton = new ImageButton(context);
        closeButton.setContentDescription(contentDescription);
        return closeButton;
    }

    @Override
    public BitmapDrawable createBitmapDrawable(final Resources resources, final String base64Data) {
        return AndroidTargetUtils.getNewBitmapDrawable(resources, base64Data);
    }
}
