/*
 * Shows a text container in an ellipsizing text view and starts downloading its inline images the
 * first time the view is drawn. setHtml must be called first to supply the container and the
 * downloader; until then onDraw only draws. While the container reports truncated text, only the
 * image spans in the displayed text are loaded. Once the text is no longer truncated, every
 * UrlDrawable the container holds is loaded and no further loads start.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.selvivo.kindle.ui.UrlDrawable;
import com.selvivo.kindle.ui.statecontainers.ImageSupportingTruncatedTextContainer;

import java.util.concurrent.atomic.AtomicBoolean;

import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * Extends EllipsizingTextView so that this can display images in html descriptions.
 */
public class ImageSupportingTextView extends EllipsizingTextView {
  /**
   * These flags stop later redraws from starting the same loads again; setHtml does not reset
   * them.
   */
  private AtomicBoolean startedLoadTruncatedTextImages = new AtomicBoolean(false);
  private AtomicBoolean startedLoadFullTextImages = new AtomicBoolean(false);

  private ImageSupportingTruncatedTextContainer container;
  private ImageDownloader imageDownloader;

  public ImageSupportingTextView(Context context) {
    super(context);
  }

  public ImageSupportingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImageSupportingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Lazily start loading the images, once for the truncated and once for the full text
    if (!(startedLoadTruncatedTextImages.get() && startedLoadFullTextImages.get()) &&
        null != container && null != imageDownloader) {
      if (container.isTruncated()) {
        if (startedLoadTruncatedTextImages.get()) {
          return;
        }
        startedLoadTruncatedTextImages.set(true);
        // The displayed text must be Spannable, otherwise this cast throws ClassCastException.
        Spanned span = (Spannable) getText();
        ImageSpan[] spans = span.getSpans(0, getText().length(), ImageSpan.class);
        for (ImageSpan img : spans) {
          // Only UrlDrawable spans are fetched, each with the view's width at draw time; other
          // image spans are left as they are.
          if (img.getDrawable() instanceof UrlDrawable) {
            ((UrlDrawable) img.getDrawable()).loadImage(imageDownloader, this, getWidth());
          }
        }
      } else {
        if (startedLoadFullTextImages.get()) {
          return;
        }
        // The full load covers the truncated images too, so both flags are set and a later switch
        // back to truncated text starts nothing.
        startedLoadTruncatedTextImages.set(true);
        startedLoadFullTextImages.set(true);
        for (UrlDrawable d : container.getUrlDrawables()) {
          d.loadImage(imageDownloader, this, getWidth());
        }
      }
    }

  }

  public void setHtml(ImageSupportingTruncatedTextContainer container, ImageDownloader imageDownloader) {
    super.setText(container);
    this.container = container;
    this.imageDownloader = imageDownloader;
    setMinHeight(1);
  }
}
