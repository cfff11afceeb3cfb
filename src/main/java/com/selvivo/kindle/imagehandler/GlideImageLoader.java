package com.selvivo.kindle.imagehandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Singleton loader backed by Glide; every download first skips a destroyed Activity, because
 * Glide.with rejects a destroyed Activity.
 */
public class GlideImageLoader implements ImageDownloader {

    private static final GlideImageLoader INSTANCE = new GlideImageLoader();

    private GlideImageLoader() {

    }

    /**
     * Loads the resource at the given url with {@link Glide} and reports its state to the callback.
     *
     * @param context the current context
     * @param url the url string where the resource live
     * @param callback an {@link GoodResourceCallback} callback to get called when the resource is loaded
     */
    @Override
    public void download(Context context, String url, final GoodResourceCallback callback) {
        // A context that is not an Activity is never treated as destroyed, so the load goes ahead.
        if(isActivityDestroyed(context)){
            return;
        }
        // http links are upgraded to https before loading; the sized download below does not do
        // this and loads the url as given.
        url = replaceHttpWithHttps(url);
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onResourceReady(resource);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The super calls let the target keep its own placeholder and error handling
                // before the callback is told.
                super.onLoadStarted(placeholder);
                callback.onLoadStarted();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onError();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Only this CustomTarget passes clears on; the ImageView targets below never call
                // onLoadCleared on the callback.
                callback.onLoadCleared(placeholder);
            }

        });
    }

    /**
     * Loads the resource at the given url with {@link Glide} into the image view and reports its state to the callback.
     *
     * @param context the current context
     * @param url the url string where the resource live
     * @param imageView the view the resource is loaded into
     * @param callback an {@link GoodResourceCallback} callback to get called when the resource is loaded
     */
    @Override
    public void download(Context context, String url, ImageView imageView, final GoodResourceCallback callback) {
        if(isActivityDestroyed(context)){
            return;
        }
        url = replaceHttpWithHttps(url);
        Glide.with(context)
                .load(url)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        // Not calling super here means the callback, not the target, is
                        // responsible for putting the drawable into the view.
                        callback.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        callback.onLoadStarted();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.onError();
                    }
                });
    }


    @Override
    public void download(Context context, String url, final ImageView imageView, final GoodResourceCallback callback, int height, int width) {
        if(isActivityDestroyed(context)){
            return;
        }
        Glide.with(context)
                .load(url)
                .override(height, width)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        callback.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        callback.onLoadStarted();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callback.onError();
                    }
                });
    }

    @Override
    public void clear(Context context, ImageView view) {
        if(isActivityDestroyed(context)){
            return;
        }
        try {
            // Glide.with can throw IllegalArgumentException for a context it cannot use; the error
            // is dropped so clearing never fails the caller.
            Glide.with(context).clear(view);
        } catch (IllegalArgumentException e) {

        }
    }

    /**
     * Replaces http in the url string with https.
     * @param url the url string
     * @return A url string with http replaced with https
     */
    private String replaceHttpWithHttps(String url){
        if(url != null && url.startsWith("http://")){
            return url.replace("http://", "https://");
        }
        return url;
    }

    //Checks if the activity is destroyed before downloading the image
    private boolean isActivityDestroyed(Context context){
        if(context instanceof Activity){
            return ((Activity) context).isDestroyed();
        }
        return false;
    }


    public static ImageDownloader getInstance() {
        return INSTANCE;
    }
}
