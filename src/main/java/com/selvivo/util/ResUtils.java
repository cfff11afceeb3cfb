/*
 * Static helpers that read resources through the application singleton instead of a caller's
 * context. Most methods pass straight through to those resources. getStringByResId without format
 * arguments is the exception: when per-app locales are set through AppCompatDelegate, it builds a
 * context for the first of those locales and reads the string there. getStringByResIdAndLocale
 * does the same for a locale and context the caller supplies.
 */
package com.selvivo.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.selvivo.kindle.application.MyApplication;

import java.util.Locale;

public class ResUtils {

    /**
     * Get application context
     */
    public static Context getApplicationContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    /**
     * Get application resources
     */
    public static Resources getResources() {
        return MyApplication.getInstance().getResources();
    }

    public static String getQuantityString(
            @PluralsRes int id, int quantity, Object... formatArgs) {
        return getResources().getQuantityString(id, quantity, formatArgs);
    }

    public static String getStringByResId(@StringRes int resId) {
        LocaleListCompat activeLocale = AppCompatDelegate.getApplicationLocales();
        // With no app-specific locales set, the application's resources are used as they are.
        if (activeLocale.isEmpty()) {
            return ResUtils.getResources().getString(resId);
        }

        Context appContext = ResUtils.getApplicationContext();
        Configuration currentConfig = appContext.getResources().getConfiguration();
        // setLocale is applied to a copy, so the configuration held by the live resources is left
        // unchanged.
        Configuration currentConfigCopy = new Configuration(currentConfig);
        // Only the first locale in the list is used; later entries are ignored.
        currentConfigCopy.setLocale(activeLocale.get(0));
        return appContext.createConfigurationContext(currentConfigCopy).getResources().getString(resId);
    }

    public static String getStringByResId(@StringRes int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /**
     * Same lookup as getStringByResId, but the caller picks the locale and the context whose
     * configuration is copied.
     */
    public static String getStringByResIdAndLocale(@StringRes int resId, Locale activeLocale, Context appContext) {
        Configuration currentConfig = appContext.getResources().getConfiguration();
        Configuration currentConfigCopy = new Configuration(currentConfig);
        currentConfigCopy.setLocale(activeLocale);
        return appContext.createConfigurationContext(currentConfigCopy).getResources().getString(resId);
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return getResources().getStringArray(resId);
    }
    
    public static int getInteger(@IntegerRes int resId) {
        return getResources().getInteger(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return getResources().getDrawable(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return getResources().getColor(resId);
    }

    public static int getDimenPixelSize(@DimenRes int resId) {
        // Rounds to whole pixels, so a non-zero dimension gives at least one pixel.
        return getResources().getDimensionPixelSize(resId);
    }

    public static int[] getIntArray(@ArrayRes int resId) {
        return getResources().getIntArray(resId);
    }

    /**
     * Converting device independent pixels (<code>dp</code> units) into equivalent <code>px</code> units.
     *
     * @param dp
     *         number of <code>dp</code> units to convert
     *
     * @return equivalent conversion in <code>px</code> units
     */
    public static int convertDpToPx(int dp) {
        // The cast truncates rather than rounds: 10 dp at density 1.5 gives 15 px, and 1 dp at
        // density 1.75 gives 1.75, which becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ResUtils.getResources().getDisplayMetrics());
    }
}
