/*
 * Reads and sets the app's locale through the AppCompatDelegate per-app locale list, and gives
 * locales labels written in their own language. localeNames fixes the supported locales in
 * insertion order, and getEffectiveLocale relies on that order to give a language-only locale a
 * country. getAppLocale falls back to US English when no app locale is set, so the lookups built
 * on it always get a locale.
 */
package app.common2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Manages reading and setting of Locales
 */
public abstract class LocaleUtils {
	public static final Locale ENGLISH_AUSTRALIA = new Locale("en", "AU");
	public static final Locale SPANISH = new Locale("es");
	public static final Locale SPAIN = new Locale("es", "ES");
	public static final Locale PORTUGUESE_BRAZIL = new Locale("pt", "BR");

	/**
	 * Keys are language-country locales and values are capitalized names in that locale's own
	 * language. Some values come from the language-only locale, so the Germany key's label is
	 * "Deutsch" without a country part. Order matters to getEffectiveLocale.
	 */
	public static final LinkedHashMap<Locale, String> localeNames = new LinkedHashMap<Locale, String>() {{
		put(Locale.GERMANY, getCapitalizedName(Locale.GERMAN));
		put(Locale.UK, getCapitalizedName(Locale.ENGLISH));
		put(ENGLISH_AUSTRALIA, getCapitalizedName(ENGLISH_AUSTRALIA));
		put(Locale.CANADA, getCapitalizedName(Locale.CANADA));
		put(Locale.US, getCapitalizedName(Locale.US));
		put(SPAIN, getCapitalizedName(SPANISH));
		put(Locale.FRANCE, getCapitalizedName(Locale.FRENCH));
		put(Locale.ITALY, getCapitalizedName(Locale.ITALIAN));
		put(Locale.JAPAN, getCapitalizedName(Locale.JAPANESE));
		put(PORTUGUESE_BRAZIL, getCapitalizedName(PORTUGUESE_BRAZIL));
		put(Locale.SIMPLIFIED_CHINESE, getCapitalizedName(Locale.SIMPLIFIED_CHINESE));
	}};

	static String getCapitalizedName(Locale locale) {
		return capitalizeDisplayName(locale);
	}

	public static void resetAppLocale() {
		// setApplicationLocales is called on the main thread. From any other thread the same call
		// is posted to the main looper, so it runs after this method returns.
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

	@Nullable
	public static String toResourceKey(Locale locale) {
		if (locale != null && locale.getDisplayName(Locale.ENGLISH) != null) {
			// Lowercases the English display name, drops parentheses and turns spaces into
			// underscores: Locale.US, "English (United States)", becomes "english_united_states".
			return locale.getDisplayName(Locale.ENGLISH).toLowerCase().replaceAll("[()]", "").replace(" ", "_");
		}
		return null;
	}

	public static Locale getAppLocale() {
		// Check if the app-specific language is set
		LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
		// An empty app locale list means no per-app choice, so US is returned; otherwise the first
		// entry wins.
		if (appLocales.isEmpty()) {
			return Locale.US;
		} else {
			return appLocales.get(0);
		}
	}

	// Override for locales that don't have specified Countries
	public static Locale getEffectiveLocale() {
		Locale appLocale = getAppLocale();
		// Plain English maps to US before the table scan, which would otherwise pick UK because UK
		// comes before US.
		if (Locale.ENGLISH.equals(appLocale)) {
			return Locale.US;
		}

		// For any other language-only locale, the first table key with the same language supplies
		// the country: "es" becomes es_ES and "fr" becomes fr_FR. Languages not in the table, and
		// locales that already have a country, are returned unchanged.
		if ("".equals(appLocale.getCountry())) {
			for (Locale locale : localeNames.keySet()) {
				if (appLocale.getLanguage().equals(locale.getLanguage())) {
					return new Locale(locale.getLanguage(), locale.getCountry());
				}
			}
		}
		return appLocale;
	}

	private static String capitalizeDisplayName(Locale locale) {
		// Uses the name in the locale's own language with the first character uppercased:
		// "français (France)" becomes "Français (France)".
		String displayName = locale.getDisplayName(locale);
		return displayName.substring(0,1).toUpperCase() + displayName.substring(1);
	}

	public static String getLocaleLabel(Locale locale) {
		// Only exact key matches use the table label; a language-only "es" is not a key and gets a
		// computed name.
		if (localeNames.containsKey(locale)) {
			return localeNames.get(locale);
		} else {
			return capitalizeDisplayName(locale);
		}
	}

	/**
	 * Sets the default and application locale and returns a context configured for it.
	 * 
	 * @param context used to get resources
	 * @param locale to set
	 */
	public static Context setLocale(Context context, Locale locale) {
		// Sets the JVM default and the AppCompat app locale list, then returns a context whose
		// configuration carries the locale. Callers must use the returned context to get resources
		// in the new locale.
		Locale.setDefault(locale);
		AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale));

		Resources oldResources = context.getResources();
		Configuration configuration = oldResources.getConfiguration();
		configuration.setLocale(locale);
		return createLocalizedContext(context, configuration, oldResources);
	}

	private static Context createLocalizedContext(Context context, Configuration configuration, Resources oldResources) {
		return context.createConfigurationContext(configuration);
	}

	public static Configuration applyLocaleToConfiguration(Configuration configuration) {
		// Only below API 33 is the app locale written into the given configuration; from API 33 on
		// it is returned untouched. A null configuration is returned as null.
		if (configuration != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			configuration.setLocale(getAppLocale());
		}
		return configuration;
	}
}
