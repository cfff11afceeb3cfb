/*
 * Shows three book covers over a background tinted with a color picked at random from the
 * inherited palette. init inflates the layout, reads the cover dimensions from resources and
 * records the right cover's original layout values. It then fills imageViews in the order left,
 * right, middle, so index 2 is the middle cover. processImage center-crops landscape images and
 * widens the middle cover to keep their ratio, up to a cap. Portrait or square images are
 * stretched to fit, and the middle cover goes back to the recorded width.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

public class ListopiaCarouselListAcrossIconView extends ListopiaCarouselListCommonIconView {
  int originalHeight;
  int originalWidth;
  int maximumMiddleCoverBookWidth;
  int originalBookCoverImageViewHeight;
  int originalMargin;
  ImageView leftBookCover;
  ImageView rightBookCover;
  ImageView middleBookCover;
  View rootView;
  int randomColor;
  /**
   * This index matches the middle cover's place in the imageViews list built in init, so the two
   * must change together.
   */
  int middleBookCoverIndex = 2;

  public ListopiaCarouselListAcrossIconView(Context context) {
    super(context);
    init(context);
  }

  public ListopiaCarouselListAcrossIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ListopiaCarouselListAcrossIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @Override public void init(Context context) {
    rootView = View.inflate(context, 2131624160, this);
    // The color is picked once per instance; an empty colorPalettes makes nextInt throw
    // IllegalArgumentException.
    randomColor = colorPalettes.get(ThreadLocalRandom.current().nextInt(
        colorPalettes.size()));
    originalBookCoverImageViewHeight =
        (int) getResources().getDimension(2131165493);
    maximumMiddleCoverBookWidth = (int) getResources().getDimension(2131165503);
    Drawable background = rootView.findViewById(2131428085)
        .getBackground();
    background.setColorFilter(randomColor, PorterDuff.Mode.SRC_ATOP);
    leftBookCover = rootView.findViewById(2131427857);
    rightBookCover = rootView.findViewById(2131427855);
    middleBookCover = rootView.findViewById(2131427856);
    originalHeight = ((MarginLayoutParams) rightBookCover.getLayoutParams()).height;
    // The right cover's width is the reference that the middle cover is reset to in processImage.
    originalWidth = ((MarginLayoutParams) rightBookCover.getLayoutParams()).width;
    originalMargin = ((MarginLayoutParams) rightBookCover.getLayoutParams()).topMargin;
    imageViews = new ArrayList<>(Arrays.asList(leftBookCover, rightBookCover, middleBookCover));
  }

  @Override protected void processImage(Drawable drawable, int index) {
    // The comparison is strict, so a square image takes the else branch and is stretched with
    // FIT_XY.
    if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
      if (index == middleBookCoverIndex) {
        resizeImage(drawable, index);
      }
      imageViews.get(index)
          .setScaleType(ImageView.ScaleType.CENTER_CROP);
    } else {
      if (index == middleBookCoverIndex) {
        // Undoes any width that resizeImage set for an earlier landscape image on the middle
        // cover.
        imageViews.get(index)
            .getLayoutParams().width = originalWidth;
      }
      imageViews.get(index)
          .setScaleType(ImageView.ScaleType.FIT_XY);
    }
    imageViews.get(index)
        .setImageDrawable(drawable);
  }

  /**
   * In this class it is only called for the middle cover with a landscape image, so the ratio is
   * above 1 and the result is wider than the cover height.
   */
  protected void resizeImage(Drawable drawable, int imageIndex) {
    // Keeps the aspect ratio at the cover height, e.g. a 300x200 image at height 100 gives 150
    // pixels.
    float newWidth = drawable.getIntrinsicWidth() /
        (float) drawable.getIntrinsicHeight() * originalBookCoverImageViewHeight;

    // COMPLEX_UNIT_PX returns the value unchanged, so newWidth stays in pixels.
    newWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, newWidth,
        getResources().getDisplayMetrics());
    // Caps the width, so 150 against a maximum of 120 gives 120; otherwise the cast drops the
    // fraction, so 149.7 becomes 149.
    if (newWidth > maximumMiddleCoverBookWidth) {
      imageViews.get(imageIndex)
          .getLayoutParams().width = maximumMiddleCoverBookWidth;
    } else {
      imageViews.get(imageIndex)
          .getLayoutParams().width = (int) newWidth;
    }
  }
}
