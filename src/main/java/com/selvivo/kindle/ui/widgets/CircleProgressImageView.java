/*
 * Shows a default resource image in a circular view until a downloaded image arrives. loadImage
 * passes this view and an ImageTarget to ImageDownloader.downloadInto. The callbacks show the
 * default image when loading starts, when the load is cleared and on error, and show the drawable
 * once it is ready. An empty URL skips the download. Unless applyMsaImageStyle is turned off, the
 * URL goes through imageConfig.returnModifiedUrl first.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageTarget;

/**
 * An image view that shows a "progressive" image load feedback. That is,
 * it will show a default image while the content image is loading, once the
 * content is finally loaded, it will be shown to the user.
 */
public class CircleProgressImageView extends CircleImageView {
    /**
     * Lets the anonymous ImageTarget refer to this view without a qualified this.
     */
    private CircleProgressImageView imageView = this;
    /**
     * The fallback image for every non-ready state. This class never assigns it, so subclasses or
     * package code must set it before loading.
     */
    protected int defaultImgResId;
    /**
     * Defaults to true, so URLs are rewritten unless false is passed before loadImage.
     */
    private boolean applyMsaImageStyle = true;

    public void applyMsaImageStyle(boolean applyMsaImageStyle) {
        this.applyMsaImageStyle = applyMsaImageStyle;
    }

    public CircleProgressImageView(Context context) {
        super(context);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleRes is ignored and construction goes through the three-argument form.
     */
    public CircleProgressImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearDownload(Context context, ImageDownloader imageDownloader) {
        imageDownloader.clearDownload(context, imageView);
    }

    public void loadDefaultImage(){
        imageView.setImageResource(defaultImgResId);
    }

    public void loadImage(Context context, String imageUrl, final ImageDownloader imageDownloader, ImageConfig imageConfig) {
        // TextUtils.isEmpty is true for both null and "", so neither starts a download.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(defaultImgResId);
        } else {
            imageDownloader.downloadInto(context,
                    applyMsaImageStyle ? imageConfig.returnModifiedUrl(imageUrl) : imageUrl,
                    imageView,
                    new ImageTarget() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            // Replaces the default image with the downloaded drawable.
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Ignores the supplied placeholder, empties the view, then shows the
                            // default resource.
                            imageView.setImageDrawable(null);
                            imageView.setImageResource(defaultImgResId);
                        }

                        @Override
                        public void onLoadStarted() {
                            // Swaps any earlier image for the default while the new one loads.
                            imageView.setImageResource(defaultImgResId);
                        }

                        @Override
                        public void onError() {
                            // A failed download leaves the default image in place rather than an
                            // empty view.
                            imageView.setImageResource(defaultImgResId);
                        }
                    });
        }
    }
}
