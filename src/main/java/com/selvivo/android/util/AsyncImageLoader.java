package com.selvivo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

/**
 * Helper class to asynchronously load and swap images into an ImageView.
 */
public final class AsyncImageLoader {

        private static Picasso picasso;
        private static Context context;
        private static int minScreenDimension;
        private static int maxScreenDimension;

        private AsyncImageLoader() {
        }

        /**
         * Need to call this before attempting an image load.
         */
        public static void initialize(Context c) {
                // Everything else relies on this state; calling any load before initialize()
                // fails, because picasso is still null.
                context = c;
                WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
                final int width = wm.getDefaultDisplay().getWidth();
                final int height = wm.getDefaultDisplay().getHeight();
                // The shorter and longer screen sides are kept so a prefetched image is bounded by
                // the screen in either orientation, for example 480x800 gives 480 and 800.
                minScreenDimension = (width < height ? width : height);
                maxScreenDimension = (width > height ? width: height);

                picasso = new Picasso.Builder(context).build();
        }

        public static ImageView asyncImageLoad(String location, ImageView imageView, int noImageId) {
                return asyncImageLoad(location, imageView, noImageId, false);
        }

        /**
         * Loads the image and swaps it into the given ImageView.
         * @param location The location of the image. If null or empty, then no attempt will be made.
         * @param imageView The ImageView to swap.
         * @param noImageId Resource ID to use while the image is being fetched. If not positive, no placeholder
         * is used.
         * @param ensureHttps Whether to switch an http location to https.
         * @return The swapped-in ImageView, or null there was nothing to swap (e.g., no location specified).
         */
        public static ImageView asyncImageLoad(String location, ImageView imageView, int noImageId, boolean ensureHttps) {
                if (StringUtils.isBlank(location)) {
                        return null;
                }

                if(ensureHttps && location.startsWith("http://")) {
                    location = location.replaceFirst("http://", "https://");
                }

                try {
                    RequestCreator creater = picasso.load(location).fit().centerInside();

                    // android.R.id.empty is an ID, not a drawable, so it is excluded even though
                    // it is positive.
                    if(noImageId > 0 && noImageId != android.R.id.empty) {
                            creater.placeholder(noImageId);
                    }

                    creater.into(imageView);
                }
                catch (Exception ex) {
                    ErrorReporter.reportException(ex, AsyncImageLoader.class);
                    return null;
                }
                return imageView;
        }

        /**
         * Prefetches the image scaled to fit the screen into the cache.
         * @param location The location of the image. Blank locations are ignored.
         */
        public static void prefetchImage(String location) {
                location = StringUtils.trimOrNullForBlank(location);
                if(location != null) {
                        // fetch() loads the image in the background and caches it without a target.
                        picasso.load(location).resize(minScreenDimension, maxScreenDimension).onlyScaleDown().centerInside().fetch();
                }
        }

        public static Drawable asyncImageLoad(final String location, final TextView textView){
                // The placeholder is handed back at once and draws nothing until the background
                // load fills it in.
                final RemoteDrawable remoteDrawable = new RemoteDrawable();
                new AsyncTask<Void,Void,Bitmap>(){
                    @Override
                    protected Bitmap doInBackground(Void... voids) {
                        Bitmap bitmap = null;
                        try {
                            bitmap = picasso.load(location).resize(minScreenDimension, maxScreenDimension).onlyScaleDown().centerInside().get();
                        } catch (Exception e) {
                            // Nothing for now.
                        }
                        return bitmap;
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        try {
                            // A failed load gives a null bitmap; any exception from that is
                            // swallowed and the placeholder stays empty.
                            BitmapDrawable bmd = new BitmapDrawable(context.getResources(), bitmap);
                            bmd.setBounds(0, 0, UiUtils.convertPxToDp(context, bmd.getIntrinsicWidth()), UiUtils.convertPxToDp(context, bmd.getIntrinsicHeight()));
                            remoteDrawable.setDrawable(bmd);
                            remoteDrawable.setBounds(0, 0, UiUtils.convertPxToDp(context, bmd.getIntrinsicWidth()), UiUtils.convertPxToDp(context, bmd.getIntrinsicHeight()));
                            // Setting the same text again makes the TextView re-measure and redraw
                            // with the new bounds of the drawable.
                            textView.setText(textView.getText());
                        } catch (Exception e) {
                            // Nothing for now.
                        }
                    }

                }.execute();
                return remoteDrawable;
        }

        public static Bitmap asyncImageLoad(String url){
            Bitmap bitmap =  null;
            try {
                // get() loads on the calling thread, so this overload must not run on the UI
                // thread; an IOException returns null.
                bitmap =  picasso.load(url).resize(minScreenDimension, maxScreenDimension).onlyScaleDown().centerInside().get();
            } catch (IOException e) {
                // Nothing for now
            }
            return bitmap;
        }

    private static class RemoteDrawable extends BitmapDrawable {
        protected Drawable drawable;
        @Override
        public void draw(Canvas canvas) {
            if(drawable != null) {
                drawable.draw(canvas);
            }
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }
    }

}
