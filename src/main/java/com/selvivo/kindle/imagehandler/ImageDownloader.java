package com.selvivo.kindle.imagehandler;

import android.content.Context;
import android.widget.ImageView;

/**
 * Downloads images by url and reports each load's state to a {@link GoodResourceCallback}
 * ({@link GlideImageLoader} is the app's implementation). The load/clear names that callers also
 * use are the same operations.
 */
public interface ImageDownloader {

    /** Width classes of the image sizes the server scales to (see ImageConfig). */
    enum Size {
        SMALL, MEDIUM, LARGE
    }

    /** Loads the image and hands it to the callback only. */
    void download(Context context, String url, GoodResourceCallback callback);

    /** Loads the image for the view; the callback decides what the view shows. */
    void download(Context context, String url, ImageView imageView, GoodResourceCallback callback);

    /** As above, with the image scaled to the given size. */
    void download(Context context, String url, ImageView imageView, GoodResourceCallback callback, int height, int width);

    /** Cancels the view's load and frees its image. */
    void clear(Context context, ImageView view);

    default void load(Context context, String url, GoodResourceCallback callback) {
        download(context, url, callback);
    }

    default void load(Context context, String url, ImageView imageView, GoodResourceCallback callback) {
        download(context, url, imageView, callback);
    }

    default void loadInto(Context context, String url, ImageView imageView, GoodResourceCallback callback) {
        download(context, url, imageView, callback);
    }

    default void downloadInto(Context context, String url, ImageView imageView, GoodResourceCallback callback) {
        download(context, url, imageView, callback);
    }

    default void loadImage(Context context, String url, GoodResourceCallback callback) {
        download(context, url, callback);
    }

    default void loadImage(Context context, String url, ImageView imageView, GoodResourceCallback callback) {
        download(context, url, imageView, callback);
    }

    default void downloadImage(Context context, String url, GoodResourceCallback callback) {
        download(context, url, callback);
    }

    default void downloadImage(Context context, String url, ImageView imageView, GoodResourceCallback callback) {
        download(context, url, imageView, callback);
    }

    default void clearDownload(Context context, ImageView view) {
        clear(context, view);
    }

    default void clearImage(Context context, ImageView view) {
        clear(context, view);
    }
}
