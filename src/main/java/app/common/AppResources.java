/*
 * Static helpers that read resources through the instance returned by MyApplication.getInstance(),
 * so callers need no Context of their own, but the application instance must exist before any
 * call. Most methods pass one call straight to the Resources object from getResources2. The two
 * locale methods instead copy the current Configuration, set a different locale on the copy, and
 * read the string through a context created from it.
 */
package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.selvivo.kindle.application.MyApplication;

import java.util.Locale;

/**
 * Access to resources through the application.
 */
public abstract class AppResources {

    public static Context getAppContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    public static int getColor2(int resId){
        return getResources2().getColor(resId);
    }

    public static int getDimensionOffset(int resId) {
        return getResources2().getDimensionPixelOffset(resId);
    }

    public static Drawable getDrawable2(int resId){
        return getResources2().getDrawable(resId);
    }

    public static int getInteger2(int resId) {
        return getResources2().getInteger(resId);
    }

    public static String getQuantityString2(int resId, int mainGoal, Object...objects){
        return getResources2().getQuantityString(resId, mainGoal, objects);
    }

    public static Resources getResources2(){
        return MyApplication.getInstance().getResources();
    }

    /**
     * When AppCompatDelegate holds no per-app locale list, the plain application resources are
     * used; otherwise only the first locale in the list decides which string is returned.
     */
    public static String getStringInAppLocale(int resId) {
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        if (appLocales.isEmpty()) {
            return getResources2().getString(resId);
        }

        Context context = getAppContext();
        Configuration configuration = context.getResources().getConfiguration();
        // A copy is changed, so the configuration held by the application resources stays as it
        // was.
        Configuration newConfiguration = new Configuration(configuration);
        newConfiguration.setLocale(appLocales.get(0));
        Context newContext = context.createConfigurationContext(newConfiguration);
        return newContext.getResources().getString(resId);
    }

    public static String getString2(int resId, Object...objects){
        return getResources2().getString(resId, objects);
    }

    /**
     * Starts from the caller's context rather than the application context, so every setting
     * except the locale comes from that context's configuration.
     */
    public static String getStringInLocale(int resId, Locale locale, Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Configuration newConfiguration = new Configuration(configuration);
        newConfiguration.setLocale(locale);
        Context newContext = context.createConfigurationContext(newConfiguration);
        return newContext.getResources().getString(resId);
}
}
