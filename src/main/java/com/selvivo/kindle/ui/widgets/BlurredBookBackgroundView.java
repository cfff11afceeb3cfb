/*
 * Frame layout that inflates a layout holding a TouchableImageView and fills it with a blurred
 * book cover loaded through ImageDownloader. The BOOKCOVERBLUR image config rewrites the URL. The
 * load callbacks show the default drawable while loading, on error and when cleared, and replace
 * it with the top half of the downloaded bitmap once it is ready. Click listeners set on the frame
 * are also reported to the image view.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;


import com.selvivo.kindle.R;

import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageLoadCallback;

import ads.ViewFinder;

/**
 * A FrameLayout that loads and displays the blurred cover of a book as a background.
 */
public class BlurredBookBackgroundView extends FrameLayout {

  private ImageConfig blurImageConfig;
  protected TouchableImageView imageView;
  protected int defaultImgResId;

  public BlurredBookBackgroundView(Context context) {
    this(context, null);
  }

  public BlurredBookBackgroundView(Context context, AttributeSet attrs) {
    super(context, attrs);
    blurImageConfig = ImageConfigFactory.BOOKCOVERBLUR.imageConfig;
    init(context, attrs);
  }

  protected void init(Context context, AttributeSet attrs) {
    defaultImgResId = 2131099950;
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView);
    // Reads the layout resource from the CustomImageView attribute at index 1, with -1 marking it
    // as absent; any negative id then falls back to the default book image layout.
    int resId = ta.getResourceId(1, -1);
    ta.recycle();

    if (resId < 0) {
      resId = R.layout.progress_point_press_book_image_view;
    }

    LayoutInflater.from(getContext()).inflate(resId, this);
    // The inflated layout must contain book_image_view as a TouchableImageView, or this cast
    // fails.
    this.imageView = (TouchableImageView) ViewFinder.findView(this, R.id.book_image_view);
    this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

    setContentDescription(getContentDescription());
    setImportantForAccessibility(getImportantForAccessibility());
  }

  public void loadImage(Context context, String imageUrl, ImageDownloader imageDownloader) {
    String url = blurImageConfig.returnModifiedUrl(imageUrl);
    imageDownloader.load(context, url,
        new ImageLoadCallback() {
          @Override
          public void onError() {
            imageView.setImageResource(defaultImgResId);
          }

          @Override
          public void onLoadCleared(@Nullable Drawable placeholder) {
            imageView.setImageDrawable(null);
            imageView.setImageResource(defaultImgResId);
          }

          @Override
          public void onLoadStarted() {
            imageView.setImageResource(defaultImgResId);
          }

          /**
           * Once the image is ready, only display the upper half of it within
           * the imageView.
           */
          @Override
          public void onResourceReady(Drawable resource) {
            Bitmap bitmap = ViewFinder.toBitmap(resource);
            // A bitmap only one pixel wide or high is not cropped; the default drawable is shown
            // instead.
            if (bitmap.getHeight() == 1 || bitmap.getWidth() == 1) {
              imageView.setImageResource(defaultImgResId);
              return;
            }
            // Integer division keeps the top rows: a 300 x 401 bitmap becomes 300 x 200, taken
            // from the top-left corner.
            Bitmap clippedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
            imageView.setImageDrawable(new BitmapDrawable(clippedBitmap));
            imageView.setVisibility(View.VISIBLE);
          }
        });
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    super.setOnClickListener(listener);
    // Tells the image view whether its parent now handles clicks, so clearing the listener with
    // null sets that flag back to false.
    this.imageView.setParentHasClickListener(listener != null);
  }
}
