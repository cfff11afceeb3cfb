package com.selvivo.kindle.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Class for loading Typeface objects from the appropriate assets folder.
 */
public class TypefaceManager {
	public static final String FONT_MERRIWEATHER = "Merriweather-Regular.ttf";
	public static final String FONT_ICONS = "goodreads_icons.ttf";
	public static final String FONT_WILD_WORDS = "CCWildWordsLowerRegular.otf";
	/**
	 * Static and not synchronized, so access is assumed to happen on one thread. Entries are never
	 * removed, so each Typeface stays for the life of the process.
	 */
	private static final HashMap<String, Typeface> cache = new HashMap<>();

	/**
	 * Keys for styles stored through the put methods; they share the cache with asset file names,
	 * so they must not match one.
	 */
	public static final String USERNAME_LINK_FONT = "linked_username_font";
	public static final String PLAIN_BOLD_USERNAME_FONT = "plain_bold_username_font";

	/**
	 * Loads "fonts/<name>" from assets only once and keeps it cached. A name already put through
	 * the style setters returns that Typeface and never touches assets.
	 */
	public static Typeface get(Context context, String name) {
		if (!cache.containsKey(name)) {
			cache.put(name, Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", name)));
		}
		return cache.get(name);
	}

	/**
	 * Put a linked username style into the cache.
	 */
	public static void putLinkedUsernameFont(Typeface typeface) {
		put(USERNAME_LINK_FONT, typeface);
	}

	/**
	 * Get the linked username style from the cache.
	 */
	public static Typeface getLinkedUsernameFont() {
		// Null until putLinkedUsernameFont has been called.
		return cache.get(USERNAME_LINK_FONT);
	}

	/**
	 * Put a plain bold username style into the cache.
	 */
	public static void putPlainBoldUsernameFont(Typeface typeface) {
		put(PLAIN_BOLD_USERNAME_FONT, typeface);
	}

	/**
	 * Get the plain bold username style from the cache.
	 */
	public static Typeface getPlainBoldUsernameFont() {
		return cache.get(PLAIN_BOLD_USERNAME_FONT);
	}

	/**
	 * First write wins: a later put for the same key is ignored, so a style cannot be replaced
	 * once it is set.
	 */
	private static void put(String name, Typeface typeface) {
		if (!cache.containsKey(name)) {
			cache.put(name, typeface);
		}
	}
}
