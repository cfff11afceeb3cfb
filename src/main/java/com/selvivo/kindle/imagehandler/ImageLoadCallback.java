package com.selvivo.kindle.imagehandler;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * A {@link GoodResourceCallback} whose start, clear and error events do nothing unless overridden;
 * only a loaded image must be handled.
 */
public interface ImageLoadCallback extends GoodResourceCallback {

    @Override
    default void onLoadStarted() {
    }

    @Override
    default void onError() {
    }

    @Override
    default void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
