/*
 * Shows an image fetched from a source string inside a TextView, acting as a BitmapDrawable whose
 * drawing is handed to an inner drawable. loadImage records the host TextView and a width limit,
 * then asks the downloader to fetch the source, passing the callback below. When an image or
 * placeholder arrives, setDrawable sizes both this wrapper and the inner drawable through
 * adjustWidth and starts looping playback if the image is a GIF. loadImage must run before any
 * callback result arrives, since the callbacks and GIF hooks use parent.
 */
package com.selvivo.kindle.ui;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageLoadCallback;

public class UrlDrawable extends BitmapDrawable {

    /**
     * Kept so onLoadCleared can detach animation callbacks from the GIF that was playing before it
     * is replaced.
     */
    private GifDrawable gifDrawable;
    private String source;
    private TextView parent;

    /**
     * Zero turns off all scaling in adjustWidth; loadImage sets the real limit before the download
     * starts.
     */
    private double maxWidth = 0;
    private Drawable drawable;

    private ImageLoadCallback callback = new ImageLoadCallback() {

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if (gifDrawable != null) {
                gifDrawable.clearAnimationCallbacks();
            }
            setDrawable(placeholder);
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource) {
            setDrawable(resource);
            // Setting the same text again makes the TextView lay out anew, so it picks up the
            // bounds just set on this drawable.
            parent.setText(parent.getText());
        }

        @Override
        public void onLoadStarted() {
        }

        @Override
        public void onError() {
        }
    };

    public UrlDrawable(String source) {
        this.source = source;
    }

    // Scales wider images down to maxWidth and narrow ones (under half of maxWidth) up to half of it, keeping the aspect ratio
    @VisibleForTesting
    static Pair<Integer, Integer> adjustWidth(int width, int height, double maxWidth) {
        // Example with maxWidth 400: 800x600 becomes 400x300 (ratio 0.5), 100x50 becomes 200x100
        // (ratio 2), and widths from 200 to 400 stay unchanged; results are truncated by the int
        // casts.
        if (maxWidth > 0 && (width > maxWidth)) {
            double ratio = maxWidth / width;
            width = (int) maxWidth;
            height = (int) ((double) height * ratio);
        } else if (maxWidth > 0 && (width < (maxWidth / 2))) {
            double ratio = (maxWidth / 2) / width;
            width = (int)(maxWidth / 2);
            height = (int) ((double) height * ratio);
        }
        return new Pair<>(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is painted until an image or placeholder has been set.
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    private void animateIfGifDrawable() {
        if (!(drawable instanceof GifDrawable)) {
            return;
        }

        gifDrawable = (GifDrawable) drawable;
        // The GIF is not attached to a view, so its redraw requests and frame timing are routed
        // through the host TextView.
        gifDrawable.setCallback(new Callback() {
            @Override
            public void invalidateDrawable(@NonNull Drawable who) {
                parent.invalidate();
            }

            @Override
            public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
                parent.postDelayed(what, when);
            }

            @Override
            public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
                parent.removeCallbacks(what);
            }
        });
        gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
        gifDrawable.start();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getSource() {
        return source;
    }

    /**
     * Sets parent and maxWidth before starting the download, because the callback reads both when
     * results arrive.
     */
    public void loadImage(ImageDownloader imageDownloader, TextView parent, int maxWidth) {
        this.parent = parent;
        setMaxWidth(maxWidth);
        imageDownloader.downloadImage(this.parent.getContext(), source, callback);
    }

    private void setDrawableBoundsAndScale() {
        if (drawable == null) {
            return;
        }
        Pair<Integer, Integer> size = adjustWidth(
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), maxWidth);

        // Both get the same bounds: the TextView lays out using this wrapper's bounds, while draw
        // paints the inner drawable.
        setBounds(0, 0, size.first, size.second);
        drawable.setBounds(0, 0, size.first, size.second);
    }

    /**
     * A null drawable clears the image; sizing returns early and no animation starts.
     */
    public void setDrawable(@Nullable Drawable drawable) {
        this.drawable = drawable;
        setDrawableBoundsAndScale();
        animateIfGifDrawable();
    }

    /**
     * Affects only later setDrawable calls; bounds already set are not recomputed.
     */
    public void setMaxWidth(double maxWidth) {
        this.maxWidth = maxWidth;
    }
}
