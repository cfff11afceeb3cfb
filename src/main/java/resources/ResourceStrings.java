/*
 * Gives static shortcuts to the application's resources, so callers need no Context of their own.
 * Each method reads either the Resources from ResUtils or one of the string lookups in ResUtils.
 * Only getStringByResIdAndLocale takes a context from the caller. Several methods are aliases with
 * identical bodies, and the class keeps no state.
 */
package resources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.os.ConfigurationCompat;

import com.selvivo.util.ResUtils;

import java.util.Locale;

/**
 * Strings and other resources of the application, read through the application context
 * (com.selvivo.util.ResUtils). The per-app locale applies to getStringByResId(int).
 */
public final class ResourceStrings {

    /**
     * The constructor is private so the class cannot be created from outside; it holds only static
     * methods.
     */
    private ResourceStrings() {
    }

    public static Context getAppContext() {
        return ResUtils.getApplicationContext();
    }

    /**
     * Returns the same application context as getAppContext.
     */
    public static Context getContext() {
        return ResUtils.getApplicationContext();
    }

    public static Resources getResources() {
        return ResUtils.getResources();
    }

    /**
     * Despite its name, this returns the Resources, the same as getResources.
     */
    public static Resources getInstance() {
        return ResUtils.getResources();
    }

    /** The first locale of the application's current configuration. */
    public static Locale getLocale() {
        // ConfigurationCompat reads the locale list on every API level, and get(0) gives null for
        // an empty list, in which case the JVM default locale is used.
        Locale locale = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
        return locale != null ? locale : Locale.getDefault();
    }

    public static String getString(int resId) {
        // Goes straight to Resources rather than through the string lookup in ResUtils.
        return getResources().getString(resId);
    }

    /**
     * The formatArgs fill the string's format specifiers, and getFormattedString and formatString
     * make the same call.
     */
    public static String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /**
     * Unlike getString, getText keeps any styling spans in the resource.
     */
    public static CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public static String getStringByResId(int resId) {
        return ResUtils.getStringByResId(resId);
    }

    public static String getStringByResId(int resId, Object... formatArgs) {
        return ResUtils.getStringByResId(resId, formatArgs);
    }

    /**
     * The only lookup that takes an explicit locale and context instead of the application's.
     */
    public static String getStringByResIdAndLocale(int resId, Locale locale, Context context) {
        return ResUtils.getStringByResIdAndLocale(resId, locale, context);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /**
     * The quantity picks the plural form but is not inserted into the text unless it is also
     * passed in formatArgs, so getQuantityString(id, 3, 3) fills "%d" with 3.
     */
    public static String getQuantityString(int pluralsId, int quantity, Object... formatArgs) {
        return getResources().getQuantityString(pluralsId, quantity, formatArgs);
    }

    /**
     * getPluralString and format make the same call as getQuantityString.
     */
    public static String getPluralString(int pluralsId, int quantity, Object... formatArgs) {
        return getResources().getQuantityString(pluralsId, quantity, formatArgs);
    }

    /** A plurals resource, chosen by quantity and filled with the arguments. */
    public static String format(int pluralsId, int quantity, Object... formatArgs) {
        return getResources().getQuantityString(pluralsId, quantity, formatArgs);
    }

    public static Drawable getDrawable(int resId) {
        return ResUtils.getDrawable(resId);
    }

    public static int getInteger(int resId) {
        return getResources().getInteger(resId);
    }

    /**
     * The dimension is converted to whole pixels, and a nonzero size gives at least 1.
     */
    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }
}
