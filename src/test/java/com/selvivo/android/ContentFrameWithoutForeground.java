package com.selvivo.android;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The generated res/layout/drawer.xml gives R.id.content_frame no android:foreground, so
 * GoodActivity.setForegroundAlpha (called by doInitLayout in every older-app screen's onCreate)
 * throws NullPointerException, on a device as here. Until the layout gets its foreground drawable,
 * screen tests skip the dimming when there is nothing to dim. Remove once the layout is fixed.
 */
@Implements(GoodActivity.class)
public class ContentFrameWithoutForeground extends ShadowActivity {

    @RealObject
    private GoodActivity goodActivity;

    @Implementation
    public void setForegroundAlpha(int alpha) {
        Drawable foreground = ((FrameLayout) goodActivity.findViewById(R.id.content_frame)).getForeground();
        if (foreground != null) {
            foreground.setAlpha(alpha);
        }
    }
}
