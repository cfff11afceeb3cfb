/*
 * Draws four book covers in a diamond over a circular background, tinted with a color picked at
 * random from the parent's palette. init registers the covers in the order left, right, top,
 * bottom, so the parent's loadImage fills them by URL index. processImage then picks a scale type
 * for each drawable based on its shape.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.selvivo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

public class ListopiaStackedListDiamondIconView extends ListopiaStackedListsCommonIconView {

  ImageView leftBookCover;
  ImageView rightBookCover;
  ImageView topBookCover;
  ImageView bottomBookCover;

  View rootView;
  Integer randomColor;


  public ListopiaStackedListDiamondIconView(Context context) {
    super(context);
    init(context);
  }

  public ListopiaStackedListDiamondIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ListopiaStackedListDiamondIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @Override
  public void init(Context context) {
    rootView = View.inflate(context, R.layout.listopia_stacked_list_diamond_icon_layout, this);
    // nextInt(size) returns a value from 0 to size-1, so each instance gets one of the four
    // palette colors. The parent constructor fills colorPalettes before init runs.
    randomColor = colorPalettes.get(ThreadLocalRandom.current().nextInt(colorPalettes.size()));
    View circularBackground = rootView.findViewById(R.id.listopia_stacked_list_circle_background);
    // SRC_ATOP tints only the opaque pixels of the background drawable, which keeps its circular
    // shape.
    circularBackground.getBackground().setColorFilter(randomColor, PorterDuff.Mode.SRC_ATOP);
    leftBookCover = rootView.findViewById(R.id.listopia_stacked_book_cover_left_image_view);
    rightBookCover = rootView.findViewById(R.id.listopia_stacked_book_cover_right_image_view);
    topBookCover = rootView.findViewById(R.id.listopia_stacked_book_cover_top_image_view);
    bottomBookCover = rootView.findViewById(R.id.listopia_stacked_book_cover_bottom_image_view);

    // This order decides placement: images.get(0) goes to the left cover and images.get(3) to the
    // bottom cover.
    imageViews = new ArrayList<>(Arrays.asList(leftBookCover, rightBookCover, topBookCover, bottomBookCover));
  }

  @Override
  protected void processImage(Drawable resource, int position) {
    // A landscape image is cropped to fill its view, for example 300x200 gets CENTER_CROP. A
    // portrait or square image, such as 200x300, is stretched with FIT_XY.
    if(resource.getIntrinsicWidth() > resource.getIntrinsicHeight()) {
      imageViews.get(position).setScaleType(ImageView.ScaleType.CENTER_CROP);
    } else {
      imageViews.get(position).setScaleType(ImageView.ScaleType.FIT_XY);
    }
    imageViews.get(position).setImageDrawable(resource);
  }
}
