package com.amazon.ebook.util.text;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * The registry of language subtags that LanguageTag checks tags against, built from the
 * languages, regions, scripts and variants the Java runtime knows, and the runtime's own mapping
 * of deprecated and grandfathered tags to their preferred forms.
 */
public final class LanguageTagData {
    private static LanguageTagData instance;

    /** Registered extended language subtags, sorted. */
    public final String[] extlangs;
    /** Registered script subtags in title case ("Latn"), sorted. */
    public final String[] scripts;
    /** Registered variant subtags in lower case, sorted. */
    public final String[] variants;

    private final Set<String> languages = new HashSet<String>();
    private final Set<String> regions = new HashSet<String>();
    private final Set<String> availableTags = new HashSet<String>();

    private LanguageTagData() {
        for (String language : Locale.getISOLanguages()) {
            languages.add(language.toLowerCase(Locale.US));
        }
        for (String region : Locale.getISOCountries()) {
            regions.add(region.toLowerCase(Locale.US));
        }
        Set<String> scriptSet = new TreeSet<String>();
        Set<String> variantSet = new TreeSet<String>();
        Set<String> extlangSet = new TreeSet<String>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getLanguage().length() > 0) {
                languages.add(locale.getLanguage().toLowerCase(Locale.US));
                try {
                    languages.add(locale.getISO3Language().toLowerCase(Locale.US));
                } catch (java.util.MissingResourceException e) {
                    // no three-letter code for this language
                }
            }
            if (locale.getScript().length() > 0) {
                scriptSet.add(locale.getScript());
            }
            if (locale.getVariant().length() > 0) {
                variantSet.add(locale.getVariant().toLowerCase(Locale.US));
            }
            String tag = locale.toLanguageTag();
            availableTags.add(tag.toLowerCase(Locale.US));
            String[] parts = tag.split("-");
            if (parts.length > 1 && parts[1].length() == 3 && parts[1].matches("[a-zA-Z]{3}")) {
                extlangSet.add(parts[1].toLowerCase(Locale.US));
            }
        }
        scripts = scriptSet.toArray(new String[0]);
        variants = variantSet.toArray(new String[0]);
        extlangs = extlangSet.toArray(new String[0]);
        Arrays.sort(scripts);
        Arrays.sort(variants);
        Arrays.sort(extlangs);
    }

    public static synchronized LanguageTagData getInstance() {
        if (instance == null) {
            instance = new LanguageTagData();
        }
        return instance;
    }

    /** @return true if the lower-case subtag is a registered language */
    public boolean isLanguage(String subtag) {
        return languages.contains(subtag);
    }

    /** @return true if the lower-case subtag is a registered region (ISO 3166 code or UN M.49 number) */
    public boolean isRegion(String subtag) {
        return regions.contains(subtag) || subtag.matches("[0-9]{3}");
    }

    /**
     * @param type "language", "script", "region", "variant" or "grandfathered"
     * @param value the lower-case subtag or tag
     * @return the preferred form of a deprecated subtag or grandfathered tag, or null if it has none
     */
    public String getPreferredValue(String type, String value) {
        if (value == null) {
            return null;
        }
        if ("grandfathered".equals(type)) {
            String preferred = Locale.forLanguageTag(value).toLanguageTag();
            return "und".equals(preferred) || preferred.equalsIgnoreCase(value) ? null : preferred;
        }
        if ("language".equals(type)) {
            String preferred = Locale.forLanguageTag(value).getLanguage();
            return preferred.length() == 0 || preferred.equals(value) ? null : preferred;
        }
        return null;
    }

    /**
     * @param tag a language tag
     * @param extended unused by this registry: the runtime has one preferred form for every tag
     * @return the tag's preferred form
     */
    public String getPreferredTag(String tag, boolean extended) {
        String preferred = Locale.forLanguageTag(tag).toLanguageTag();
        return "und".equals(preferred) ? tag : preferred;
    }

    /**
     * @param tag a whole language tag
     * @param redundant false: is it a grandfathered tag; true: is it a redundant tag (a tag of
     *            several subtags registered as a whole)
     */
    public boolean isRegisteredTag(String tag, boolean redundant) {
        if (tag == null) {
            return false;
        }
        String lower = tag.toLowerCase(Locale.US);
        if (!redundant) {
            return Arrays.asList(LanguageTag.irregularTags).contains(lower);
        }
        return lower.indexOf('-') > 0 && availableTags.contains(lower);
    }
}
