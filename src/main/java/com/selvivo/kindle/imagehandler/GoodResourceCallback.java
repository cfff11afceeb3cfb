package com.selvivo.kindle.imagehandler;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Used to receive callbacks depending on the state of the request and whether it succeeded or failed.
 */
public interface GoodResourceCallback {

  /**
   * Called when the request has started
   */
  void onLoadStarted();

  /**
   * Called when a resource has loaded successfully
   * @param resource the loaded {@link Drawable}
   */
  void onResourceReady(Drawable resource);

  /**
   * Called when a request fails to successfully load a resource
   */
  void onError();

  /**
   * Called when a resource is cleared.
   * @param placeholder A drawable resource where you can place a placeholder image when a request is cleared.
   */
  void onLoadCleared(@Nullable Drawable placeholder);
}
