/*
 * Draws three book covers (left, right, middle) over a circular background tinted with a random
 * palette color. init records the right cover's layout width and top margin as a baseline, along
 * with a fixed cover height and a maximum middle width from dimension resources. When a landscape
 * image arrives for the middle slot, the middle view is widened to match the image's aspect ratio,
 * up to that maximum. The left cover's bottom margin and the right cover's top margin then grow by
 * half the widening. A portrait middle image restores the baseline width and margins. All of this
 * state lives in the views' layout params, so each load starts from whatever the previous load
 * left behind.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvivo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

public class ListopiaStackedListRotatedIconView extends ListopiaStackedListsCommonIconView {

  ImageView leftBookCover;
  ImageView rightBookCover;
  ImageView middleBookCover;

  View rootView;
  int randomColor;
  /**
   * Matches the position of middleBookCover in the imageViews list built in init.
   */
  int middleBookCoverIndex = 2;

  /**
   * The widest the middle cover may become, in px, read from a dimension resource.
   */
  int maximumMiddleCoverBookWidth;
  /**
   * Cover height in px, used with the image's aspect ratio to work out the middle cover's width.
   */
  int originalBookCoverImageViewHeight;
  /**
   * Baseline taken from the right cover; a portrait middle image gets this width back.
   */
  int originalWidth;
  int originalHeight;
  /**
   * The right cover's top margin at inflation; resetMargins restores both adjusted margins to this
   * value.
   */
  int originalMargin;
  /**
   * Each of the two margins shifts by the extra width divided by this value.
   */
  int marginChangeDenominator = 2;


  public ListopiaStackedListRotatedIconView(Context context) {
    super(context);
    init(context);
  }

  public ListopiaStackedListRotatedIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ListopiaStackedListRotatedIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @Override
  public void init(Context context) {
    rootView = View.inflate(context, R.layout.listopia_stacked_list_rotated_icon_layout, this);
    randomColor = colorPalettes.get(ThreadLocalRandom.current().nextInt(colorPalettes.size()));

    // getDimension returns px as a float, and the cast drops the fraction.
    originalBookCoverImageViewHeight = (int) getResources().getDimension(R.dimen.listopia_icon_and_publisher_image_view_dimension);
    maximumMiddleCoverBookWidth = (int) getResources().getDimension(R.dimen.maximum_allowable_middle_book_cover_width);

    View circularBackground = rootView.findViewById(R.id.listopia_stacked_list_circle_background);
    circularBackground.getBackground().setColorFilter(randomColor, PorterDuff.Mode.SRC_ATOP);
    leftBookCover = rootView.findViewById(R.id.listopia_rotated_book_cover_left_image_view);
    rightBookCover = rootView.findViewById(R.id.listopia_rotated_book_cover_right_image_view);
    middleBookCover = rootView.findViewById(R.id.listopia_rotated_book_cover_middle_image_view);

    // The right cover's params are read because the middle cover is later reset to the right
    // cover's width.
    originalHeight = ((ViewGroup.MarginLayoutParams) rightBookCover.getLayoutParams()).height;
    originalWidth = ((ViewGroup.MarginLayoutParams) rightBookCover.getLayoutParams()).width;
    originalMargin = ((ViewGroup.MarginLayoutParams) rightBookCover.getLayoutParams()).topMargin;

    // Index 2 is the middle cover; adjustMargins and resetMargins work on indices 0 and 1.
    imageViews = new ArrayList<>(Arrays.asList(leftBookCover, rightBookCover, middleBookCover));
  }

  @Override
  protected void processImage(Drawable resource, int position) {
    if(resource.getIntrinsicWidth() > resource.getIntrinsicHeight()) {
      // Only the middle slot changes size; the side covers just get a scale type.
      if(position == middleBookCoverIndex) {
        resizeImage(resource, position);
      }
      imageViews.get(position).setScaleType(ImageView.ScaleType.CENTER_CROP);
    } else {
      if(position == middleBookCoverIndex) {
        // A portrait image sets the middle cover back to the baseline width and undoes any earlier
        // margin shift.
        imageViews.get(position).getLayoutParams().width = originalWidth;
        resetMargins();
      }
      imageViews.get(position).setScaleType(ImageView.ScaleType.FIT_XY);
    }
    imageViews.get(position).setImageDrawable(resource);
  }

  /**
   * Sets the left cover's bottom margin and the right cover's top margin back to originalMargin,
   * keeping the other margins as they are.
   */
  protected void resetMargins() {
    ((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams())
        .setMargins(((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams()).leftMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams()).topMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams()).rightMargin,
            originalMargin);
    ((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams())
        .setMargins(((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams()).leftMargin,
            originalMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams()).rightMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams()).bottomMargin);
  }

  protected void resizeImage(Drawable resource, int position) {
    // The target width in px is the aspect ratio times the view height, which is already in px. For
    // a 300x200 image and a height of 100 px that is 150 px.
    float realImageWidth =
        resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight() * originalBookCoverImageViewHeight;
    // The cast applies to the difference and the division is integer division. For a target of 150
    // px and a current width of 100 px, the adjustment is (150 - 100) / 2 = 25. If the view is
    // already wider than the target, the value is negative and the margins shrink.
    int marginAdjustment = (int) (realImageWidth - imageViews.get(position).getLayoutParams().width) / marginChangeDenominator;
    // With a cap of 120 px, the same 150 px target gives width 120 and an adjustment of (120 -
    // 100) / 2 = 10.
    if(realImageWidth > maximumMiddleCoverBookWidth) {
      marginAdjustment = (maximumMiddleCoverBookWidth - imageViews.get(position).getLayoutParams().width) / marginChangeDenominator;
      imageViews.get(position).getLayoutParams().width = maximumMiddleCoverBookWidth;
    } else {
      imageViews.get(position).getLayoutParams().width = (int) realImageWidth;
    }
    // The adjustment is added to the current margins, not to the originals.
    adjustMargins(marginAdjustment);
  }

  /**
   * Adds the adjustment to the left cover's bottom margin and the right cover's top margin,
   * keeping every other margin unchanged.
   */
  protected void adjustMargins(int marginAdjustment) {
    ((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams())
        .setMargins(((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams()).leftMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams()).topMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams()).rightMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(0).getLayoutParams()).bottomMargin + marginAdjustment);
    ((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams())
        .setMargins(((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams()).leftMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams()).topMargin + marginAdjustment,
            ((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams()).rightMargin,
            ((ViewGroup.MarginLayoutParams) imageViews.get(1).getLayoutParams()).bottomMargin);
  }
}
