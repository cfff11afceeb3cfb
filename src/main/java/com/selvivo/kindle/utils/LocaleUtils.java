package com.selvivo.kindle.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Locale helpers for the app locale, which lives in AppCompatDelegate's application locale list
 * rather than only in the JVM default.
 */
public final class LocaleUtils {

    public static final Locale AUSTRALIA = new Locale("en", "AU");
    public static final Locale SPANISH = new Locale("es");
    public static final Locale SPAIN = new Locale("es", "ES");
    public static final Locale BRAZIL = new Locale("pt", "BR");

    /**
     * Insertion order is kept, so iteration runs from German to Simplified Chinese;
     * getAuthPortalDisplayLocale relies on this to pick the first region for a language, e.g. "es"
     * gives es_ES.
     */
    public static final LinkedHashMap<Locale, String> SUPPORTED_LOCALES = new LinkedHashMap<Locale, String>() {{
        put(Locale.GERMANY, getNativeDisplayName(Locale.GERMAN));
        put(Locale.UK, getNativeDisplayName(Locale.ENGLISH));
        put(AUSTRALIA, getNativeDisplayName(AUSTRALIA));
        put(Locale.CANADA, getNativeDisplayName(Locale.CANADA));
        put(Locale.US, getNativeDisplayName(Locale.US));
        put(SPAIN, getNativeDisplayName(SPANISH));
        put(Locale.FRANCE, getNativeDisplayName(Locale.FRENCH));
        put(Locale.ITALY, getNativeDisplayName(Locale.ITALIAN));
        put(Locale.JAPAN, getNativeDisplayName(Locale.JAPANESE));
        put(BRAZIL, getNativeDisplayName(BRAZIL));
        put(Locale.SIMPLIFIED_CHINESE, getNativeDisplayName(Locale.SIMPLIFIED_CHINESE));
    }};

    /**
     * Sets the JVM default, the AppCompat application locale and the resource configuration, then
     * returns a new context built from that configuration; callers must use the returned context
     * to see the locale.
     */
    public static Context setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);

        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // This mutates the configuration object held by the existing Resources before a context is
        // derived from it.
        configuration.setLocale(locale);

        return updateConfiguration(context, configuration, resources);
    }

    /**
     * AppCompatDelegate.setApplicationLocales is called on the main thread, so calls from other
     * threads are posted there and take effect later.
     */
    public static void clearLocale() {
        if (Looper.getMainLooper().isCurrentThread()) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
                }
            });
        }
    }

    /**
     * Null is returned unchanged; from API 33 on the configuration is also returned untouched.
     */
    public static Configuration updateLocaleConfigurationIfNecessary(final Configuration configuration) {
        if (configuration != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 the app locale has to be applied to the configuration manually
            configuration.setLocale(getAppDisplayedLocale());
        }

        return configuration;
    }

    private static Context updateConfiguration(Context context, Configuration configuration, Resources resources) {
        return context.createConfigurationContext(configuration);
    }

    /**
     * @return the locale displayed to the user for the application.  This is
     * the first locale from AppCompatDelegate.getApplicationLocales, or
     * Locale.US if no application locale is set.
     */
    public static Locale getAppDisplayedLocale() {
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        // An empty list means no app locale is set, so the follow-the-system case shows as
        // Locale.US.
        if (appLocales.isEmpty()) {
            return Locale.US;
        } else {
            return appLocales.get(0);
        }
    }

    /**
     * Formats the {@link Locale} name to be displayed on the UI.
     *
     * @param locale {@link Locale} for which we want the display name
     * @return the {@link Locale} name capitalized
     */
    private static String getNativeDisplayName(Locale locale) {
        // Throws on an empty display name, since substring(0, 1) needs at least one character.
        String localeDisplayName = locale.getDisplayName(locale);
        // Only the first character is upper-cased, using the default locale, e.g. "français"
        // becomes "Français".
        return localeDisplayName.substring(0, 1).toUpperCase() + localeDisplayName.substring(1);
    }

    /**
     * Builds a lower-case key from the English display name, e.g. en_US "English (United States)"
     * gives "english_united_states".
     */
    public static String getAnalyticsName(Locale locale) {
        if (locale == null || locale.getDisplayName(Locale.ENGLISH) == null) {
            return null;
        }

        String analyticsName = locale.getDisplayName(Locale.ENGLISH).toLowerCase();
        analyticsName = analyticsName.replaceAll("[()]", "");
        analyticsName = analyticsName.replace(" ", "_");
        return analyticsName;
    }

    /**
     * This method looks up the display name for a given {@link Locale} in a fixed list.
     * It returns the native display name if the {@link Locale} is not part of this list.
     *
     * @param locale {@link Locale} for which we want the display name
     * @return the settings display name for the corresponding {@link Locale}
     */
    public static String lookupLocaleName(Locale locale) {
        // Matching needs both language and country, so a language-only locale such as "es" falls
        // through to its native name.
        if (SUPPORTED_LOCALES.containsKey(locale)) {
            return SUPPORTED_LOCALES.get(locale);
        }

        return getNativeDisplayName(locale);
    }

    /**
     * Locale to use when interacting with Auth portal
     */
    public static Locale getAuthPortalDisplayLocale() {
        Locale appLocale = getAppDisplayedLocale();
        // Only the bare "en" locale becomes US; en_GB and other English regions pass through as
        // they are.
        if (Locale.ENGLISH.equals(appLocale)) {
            return Locale.US;
        }

        // A language-only locale is mapped to the first supported locale with the same language
        if ("".equals(appLocale.getCountry())) {
            for (Locale supportedLocale : SUPPORTED_LOCALES.keySet()) {
                if (appLocale.getLanguage().equals(supportedLocale.getLanguage())) {
                    // A new Locale is built from language and country only, so any variant or
                    // script of the matched entry is left out.
                    appLocale = new Locale(supportedLocale.getLanguage(), supportedLocale.getCountry());
                    break;
                }
            }
        }
        return appLocale;
    }

    /**
     * @return a list of Object[]{Locale name, Locale} for supported languages
     */
    public static Collection<Object[]> supportedLanguages() {
        // Names follow the getAnalyticsName format for each locale.
        return Arrays.asList(new Object[][] {
                {"german", Locale.GERMAN},
                {"english", Locale.ENGLISH},
                {"english_australia", LocaleUtils.AUSTRALIA},
                {"english_canada", Locale.CANADA},
                {"english_united_states", Locale.US},
                {"spanish", LocaleUtils.SPANISH},
                {"french", Locale.FRENCH},
                {"italian", Locale.ITALIAN},
                {"japanese", Locale.JAPANESE},
                {"portuguese_brazil", LocaleUtils.BRAZIL},
                {"chinese_china", Locale.SIMPLIFIED_CHINESE}
        });
    }
}
