/*
 * Frame layout that inflates a layout chosen by a styled attribute and finds a TouchableImageView
 * in it, with a scale type that also comes from an attribute. loadImage rewrites the URL through
 * ImageConfig and hands it to the downloader. The default profile drawable is shown while loading,
 * when the load is cleared and on error; the downloaded drawable replaces it when ready. Setting a
 * click listener also tells the inner view whether one is present.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.selvivo.R;


import com.selvivo.kindle.imagehandler.ImageLoadCallback;
import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import ads.ViewFinder;

public class ProgressImageView extends FrameLayout {
  /**
   * Protected, so subclasses can replace the placeholder image.
   */
  protected int defaultImgResId = R.drawable.default_user_profile_image;
  protected TouchableImageView imageView;

  public ProgressImageView(Context context) {
    // Delegates to the two-argument constructor so that init always runs.
    this(context, null);
  }

  public ProgressImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public void clearDownload(Context context, ImageDownloader imageDownloader) {
    imageDownloader.clear(context, imageView);
  }

  protected ImageView.ScaleType getScaleType(int attrId) {
    // Unknown attribute values fall into default, which shares case 0, so they give FIT_CENTER.
    switch (attrId) {
      default:
      case 0:
        return ImageView.ScaleType.FIT_CENTER;
      case 1:
        return ImageView.ScaleType.CENTER_CROP;
      case 2:
        return ImageView.ScaleType.CENTER_INSIDE;
    }
  }

  protected void init(Context context, AttributeSet attrs) {
    int layoutResourceId;
    int scaleType;
    // recycle sits in finally, so the TypedArray is released even if a read throws.
    TypedArray attributeSet = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView);
    try {
      // Index 1 is the layout override and index 0 is the scale-type enum; both are positions in
      // the ProgressImageView styleable.
      layoutResourceId = attributeSet.getResourceId(1, R.layout.progress_image_view_layout);
      scaleType = attributeSet.getInt(0, 0);
    } finally {
      attributeSet.recycle();
    }

    LayoutInflater.from(getContext()).inflate(layoutResourceId, this);
    // Whichever layout is inflated must contain this id as a TouchableImageView.
    imageView = ViewFinder.find(this, R.id.progress_image_view_image);
    imageView.setScaleType(getScaleType(scaleType));
  }

  public void loadImage(Context context, String url, ImageDownloader imageDownloader, ImageConfig imageConfig) {
    imageDownloader.load(context, imageConfig.returnModifiedUrl(url), imageView, new ImageLoadCallback() {
      @Override
      public void onLoadStarted() {
        // The placeholder is set as soon as the load starts, so the previous image is not shown
        // while the new one loads.
        imageView.setImageResource(defaultImgResId);
      }

      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {
        imageView.setImageResource(defaultImgResId);
      }

      @Override
      public void onError() {
        imageView.setImageResource(defaultImgResId);
      }

      @Override
      public void onResourceReady(Drawable resource) {
        imageView.setImageDrawable(resource);
      }
    });
  }

  /**
   * Also tells the image view whether this parent handles clicks.
   * @param l the listener.
   */
  @Override
  public void setOnClickListener(@Nullable View.OnClickListener l) {
    super.setOnClickListener(l);
    imageView.setParentHasClickListener(l != null);
  }
}
