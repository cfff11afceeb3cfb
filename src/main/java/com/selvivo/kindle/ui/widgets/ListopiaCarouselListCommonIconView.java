/*
 * Base for constraint-layout tiles that show cover images loaded from a list of URL strings. Each
 * constructor fills colorPalettes with four colours from resources, and the subclasses here then
 * inflate their layout in init, pick a tint and fill imageViews. loadImage pairs strings and views
 * by position and asks the ImageDownloader to load each one. A ready drawable goes, with its
 * position, to the subclass's processImage.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageLoadCallback;

public abstract class ListopiaCarouselListCommonIconView extends ConstraintLayout {
    public ListopiaCarouselListCommonIconView(Context context) {
        super(context);
        // Filled before any subclass constructor body runs, so a subclass's init can already pick
        // from it.
        colorPalettes = new ArrayList<>(Arrays.asList(
                ContextCompat.getColor(context, 2131100009),
                ContextCompat.getColor(context, 2131100010),
                ContextCompat.getColor(context, 2131100011),
                ContextCompat.getColor(context, 2131100012)
        ));
    }

    public ListopiaCarouselListCommonIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorPalettes = new ArrayList<>(Arrays.asList(
                ContextCompat.getColor(context, 2131100009),
                ContextCompat.getColor(context, 2131100010),
                ContextCompat.getColor(context, 2131100011),
                ContextCompat.getColor(context, 2131100012)
        ));
    }

    public ListopiaCarouselListCommonIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorPalettes = new ArrayList<>(Arrays.asList(
                ContextCompat.getColor(context, 2131100009),
                ContextCompat.getColor(context, 2131100010),
                ContextCompat.getColor(context, 2131100011),
                ContextCompat.getColor(context, 2131100012)
        ));
    }

    public List<Integer> colorPalettes;
    public Random rand = new Random();

    /**
     * Stays null until a subclass's init fills it, and loadImage needs it set. Entry i receives
     * URL i.
     */
    List<ImageView> imageViews;

    public abstract void init(Context context);

    protected abstract void processImage(Drawable drawable, int index);

    public void loadImage(Context context, List<String> imageUrlList, ImageDownloader imageDownloader) {

        // Stops at the shorter list. With 3 views and 5 URLs only indices 0 to 2 load, and any
        // extra views stay untouched.
        for (int index = 0; index < imageViews.size() && index < imageUrlList.size(); ++index) {
            // An effectively final copy that the callback can capture, since the loop variable
            // keeps changing.
            int finalIndex = index;
            imageDownloader.downloadImage(context, imageUrlList.get(index), imageViews.get(index),
                    new ImageLoadCallback() {
                        @Override
                        public void onLoadStarted() {

                        }

                        @Override
                        public void onResourceReady(Drawable drawable) {
                            // Only a ready drawable is acted on; start, clear and error events do
                            // nothing here.
                            processImage(drawable, finalIndex);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }
    }
}
