/*
 * Base class for the stacked-list icons. Each constructor resolves a four-color palette; each
 * subclass constructor then calls init, which inflates its layout and fills imageViews. loadImage
 * passes each URL to the downloader with a callback that sends the finished drawable, together
 * with its index, to the subclass's processImage. init must have run before loadImage, because
 * loadImage reads imageViews.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.selvivo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.selvivo.kindle.imagehandler.ImageLoadCallback;
import com.selvivo.kindle.imagehandler.ImageDownloader;

public abstract class ListopiaStackedListsCommonIconView extends ConstraintLayout {

  /**
   * Filled by the subclass's init; the index of each view matches the index of the URL it
   * receives.
   */
  List<ImageView> imageViews;

  public Random rand = new Random();

  /**
   * Resolved color ints in the order teal, blue, dark orange, light orange; subclasses pick one at
   * random.
   */
  public List<Integer> colorPalettes;


  public ListopiaStackedListsCommonIconView(Context context) {
    super(context);
    colorPalettes = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.light_teal),
                                                  ContextCompat.getColor(context, R.color.light_blue),
                                                  ContextCompat.getColor(context, R.color.dark_orange),
                                                  ContextCompat.getColor(context, R.color.light_orange)));
  }

  public ListopiaStackedListsCommonIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    colorPalettes = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.light_teal),
                                                  ContextCompat.getColor(context, R.color.light_blue),
                                                  ContextCompat.getColor(context, R.color.dark_orange),
                                                  ContextCompat.getColor(context, R.color.light_orange)));
  }

  public ListopiaStackedListsCommonIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    colorPalettes = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.light_teal),
                                                  ContextCompat.getColor(context, R.color.light_blue),
                                                  ContextCompat.getColor(context, R.color.dark_orange),
                                                  ContextCompat.getColor(context, R.color.light_orange)));
  }

  /**
   * Each subclass constructor calls this after super, so the palette already exists when it runs.
   */
  public abstract void init(Context context);

  public void loadImage(Context context, List<String> images, ImageDownloader imageDownloader) {
    // The loop stops at the shorter of the two lists. For example, five URLs and three views give
    // three loads; extra URLs are ignored and extra views stay untouched.
    for(int i = 0; i < imageViews.size() && i < images.size(); i++) {
      // An effectively final copy of i is needed so that each callback captures its own slot
      // index.
      int position = i;
      imageDownloader.load(context, images.get(i), imageViews.get(i), new ImageLoadCallback() {
        // Start, clear and error do nothing, so the view keeps whatever it already shows.
        @Override
        public void onLoadStarted() {
        }
        @Override
        public void onLoadCleared(@Nullable final Drawable placeholder) {
        }
        @Override
        public void onError() {
        }
        @Override
        public void onResourceReady(final Drawable resource) {
          // Results can arrive in whatever order the downloader delivers them; the captured index
          // routes each one to its own view.
          processImage(resource, position);
        }
      });
    }
  }

  protected abstract void processImage(Drawable resource, int position);
}
