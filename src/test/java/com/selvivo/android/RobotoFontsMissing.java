package com.selvivo.android;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * The tree has no src/main/assets, so the Roboto faces RobotoFontManager loads (fonts/Roboto-*.ttf)
 * are missing and Typeface.createFromAsset throws, on a device as here: every older-app screen
 * fails to inflate. Until the fonts are added, screen tests get the default face for them.
 * Remove this shadow once the assets are in the build.
 */
@Implements(Typeface.class)
public class RobotoFontsMissing extends ShadowLegacyTypeface {

    @Implementation
    protected static Typeface createFromAsset(AssetManager assets, String path) {
        if (path.startsWith("fonts/Roboto-")) {
            return Typeface.DEFAULT;
        }
        return ShadowLegacyTypeface.createFromAsset(assets, path);
    }
}
