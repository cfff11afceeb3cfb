package com.selvivo.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This is a wrapper class for accessing the {@link android.content.SharedPreferences}.
 * It smartly decides from a HashMap cache or the shared preferences to return the values.
 * should be used as preferred class for read & write accesses for the preferences across the app.
 * </p>
 */
public class PreferenceManager {
    private final SharedPreferences preferences;
    /**
     * In-memory copy of values read or written. The synchronized map makes each single call
     * thread-safe, but the check-then-write sequences in the methods below are not atomic, except
     * in the long and String ones, which are synchronized. Values
     * are stored as Object and cast by each getter, so reading a key with a getter of another type
     * throws ClassCastException.
     */
    private final Map<String, Object> cache;

    public PreferenceManager(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.cache = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Removes all preference and cache values from this file.
     */
    public void clear() {
        // apply() writes to disk asynchronously; the cache is cleared at once.
        preferences.edit().clear().apply();
        cache.clear();
    }

    /**
     * Removes the preference values identified by the given key for this file.
     *
     * @param key identifies the preference value.
     */
    public void remove(final String key) {
        preferences.edit().remove(key).apply();
        cache.remove(key);
    }

    /**
     * Returns true if the preference value identified by the key exists for this file.
     *
     * @param key identifies the preference value.
     * @return whether the value exists.
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Returns true if the preference value identified by the key is already true, otherwise
     * sets it to true and returns false. Useful for knowing if this has been
     * encountered (or set) before, for the first time.
     * @param key identifies the preference value.
     * @return the old preference value.
     */
    public boolean getAndSetBoolean(final String key) {
        // Whatever the prior state, the key ends up true in both the file and the cache. The prior
        // value is returned: false exactly on the first call for a key.
        Boolean value;
        if ((value = (Boolean) cache.get(key)) != null) {
            if (value) {
                return true;
            } else {
                preferences.edit().putBoolean(key, true).apply();
                cache.put(key, true);
                return false;
            }
        }

        // An absent key reads as false and is then set, so the first call returns false.
        value = preferences.getBoolean(key, false);
        if (!value) {
            preferences.edit().putBoolean(key, true).apply();
        }
        cache.put(key, true);
        return value;
    }

    /**
     * Returns the boolean value of the preference identified by the key.
     * If the preference or cache does not exist, it sets the value to be the default value
     * supplied in the method, caches and returns the value.
     * Value available in cache will be returned if available else preference value from sharedPreference.
     *
     * @param key          identifies the preference value.
     * @param defaultValue the default value which is set for identified preference, if not available.
     * @return preference value.
     */
    public boolean getAndSet(final String key,
                             final boolean defaultValue) {
        Boolean value;
        if ((value = (Boolean) cache.get(key)) != null) {
            return value;
        }
        // A stored value is returned and cached. Only an absent key gets the default written to
        // the file.
        if (preferences.contains(key)) {
            value = preferences.getBoolean(key, defaultValue);
            cache.put(key, value);
            return value;
        }

        preferences.edit().putBoolean(key, defaultValue).apply();
        cache.put(key, defaultValue);
        return defaultValue;
    }

    /**
     * Returns the boolean value of the preference identified by the key. If the preference or cache does
     * not exist, it returns false, and caches it.
     *
     * @param key identifies the preference value.
     * @return preference value.
     */
    public boolean getBoolean(final String key) {
        Boolean value;
        if ((value = (Boolean) cache.get(key)) != null) {
            return value;
        }
        // An absent key is cached as false, so later reads return false without touching the file
        // until a setter changes it.
        value = preferences.getBoolean(key, false);
        cache.put(key, value);
        return value;
    }

    /**
     * Returns the boolean value of the preference identified by the key.
     * If the preference or cache does not exist, it returns the default value supplied in the method
     * without caching it.
     *
     * @param key          identifies the preference value.
     * @param defaultValue the value returned if the preference is not available.
     * @return preference value.
     */
    public boolean getBoolean(final String key,
                              final boolean defaultValue) {
        Boolean value;
        if ((value = (Boolean) cache.get(key)) != null) {
            return value;
        }

        // An absent key is not cached, so each caller still receives its own default.
        if (!preferences.contains(key)) {
            return defaultValue;
        }

        value = preferences.getBoolean(key, defaultValue);
        cache.put(key, value);
        return value;
    }

    /**
     * Returns the integer value of the preference identified by the key.
     * If the preference or cache does not exist, it returns the default value
     * supplied in the method without caching it.
     * Value available in cache will be returned if available else preference value from sharedPreference.
     *
     * @param key          identifies the preference value.
     * @param defaultValue the value returned if the preference is not available.
     * @return preference value.
     */
    public int getInt(final String key,
                      final int defaultValue) {
        Integer value;
        if ((value = (Integer) cache.get(key)) != null) {
            return value;
        }
        // As in getBoolean with a default, an absent key is not cached.
        if (!preferences.contains(key)) {
            return defaultValue;
        }

        value = preferences.getInt(key, defaultValue);
        cache.put(key, value);
        return value;
    }

    /**
     * Sets the boolean value of the preference identified by the key in this file and
     * in cache.
     *
     * @param key   identifies the preference value.
     * @param value to be set.
     */
    public void setBoolean(final String key,
                           final boolean value) {
        // An equal cached value skips the disk write. A value not yet cached is always written.
        Boolean existingVal = (Boolean) cache.get(key);
        if (existingVal != null) {
            if (existingVal == value) {
                return;
            }
        }

        preferences.edit().putBoolean(key, value).apply();
        cache.put(key, value);
    }

    /**
     * Sets the long value of the preference identified by the key in this file and
     * in cache.
     *
     * @param key   identifies the preference value.
     * @param value to be set.
     */
    public synchronized void setLong(final String key,
                        final long value) {
        Long existingVal = (Long) cache.get(key);
        if (existingVal != null) {
            if (existingVal == value) {
                return;
            }
        }
        preferences.edit().putLong(key, value).apply();
        cache.put(key, value);
    }

    /**
     * Sets the integer value of the preference identified by the key in this file and
     * in cache.
     *
     * @param key   identifies the preference value.
     * @param value to be set.
     */
    public void setInt(final String key,
                       final int value) {
        Integer existingVal = (Integer) cache.get(key);
        if (existingVal != null) {
            if (existingVal == value) {
                return;
            }
        }

        preferences.edit().putInt(key, value).apply();
        cache.put(key, value);
    }

    /**
     * Returns the long value of the preference identified by the key.
     * If the preference or cache does not exist, it returns the default value
     * supplied in the method without caching it.
     * Value available in cache will be returned if available else preference value from sharedPreference.
     *
     * @param key          identifies the preference value.
     * @param defaultValue the value returned if the preference is not available.
     * @return preference value.
     */
    public synchronized long getLong(final String key,
                        final long defaultValue) {
        Long value;
        if ((value = (Long) cache.get(key)) != null) {
            return value;
        }

        if (!preferences.contains(key)) {
            return defaultValue;
        }

        value = preferences.getLong(key, defaultValue);
        cache.put(key, value);
        return value;
    }

    /**
     * Returns the String value of the preference identified by the key.
     * If the preference or cache does not exist, it returns the default value
     * supplied in the method without caching it.
     * Value available in cache will be returned if available else preference value from sharedPreference.
     *
     * @param key          identifies the preference value.
     * @param defaultValue the value returned if the preference is not available.
     * @return preference value.
     */
    public synchronized String getString(final String key,
                            final String defaultValue) {
        String value;

        // A cached value wins over the file, so writes made to the file outside this class are not
        // seen once a key is cached.
        if ((value = (String) cache.get(key)) != null) {
            return value;
        }

        if (!preferences.contains(key)) {
            return defaultValue;
        }

        value = preferences.getString(key, defaultValue);
        cache.put(key, value);
        return value;
    }

    /**
     * Sets the string value of the preference identified by the key in this file and
     * in cache.
     *
     * @param key   identifies the preference value.
     * @param value to be set.
     */
    public synchronized void setString(final String key, final String value) {
        String existingVal = (String) cache.get(key);
        if (existingVal != null) {
            // Equal strings skip the write. MessageDigest.isEqual takes the same time wherever the
            // bytes differ.
            final byte[] b1 = existingVal.getBytes(StandardCharsets.UTF_8);
            final byte[] b2 = value.getBytes(StandardCharsets.UTF_8);
            if (MessageDigest.isEqual(b1, b2)) {
                return;
            }
        }

        preferences.edit().putString(key, value).apply();
        cache.put(key, value);
    }

    /**
     * Returns the Set<String> value of the preference identified by the key.
     * If the preference or cache does not exist, it returns empty set,
     * caches and returns the value.
     *
     * @param key identifies the preference value.
     * @return preference value.
     */
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(final String key) {
        Set<String> set;
        if ((set = (Set<String>) cache.get(key)) != null) {
            // The view stops callers from altering the cached set. That set may be the instance
            // returned by SharedPreferences.
            return Collections.unmodifiableSet(set);
        }

        // An absent key yields an empty set, and that empty set is cached.
        set = preferences.getStringSet(key, Collections.emptySet());
        cache.put(key, set);
        return Collections.unmodifiableSet(set);
    }

    /**
     * Sets the Set<String> value of the preference.
     * When the new value differs from the cached one,
     * a copy of it is stored in preferences and cache.
     *
     * @param key   identifies the preference value.
     * @param value to be set.
     */
    public void setStringSet(final String key,
                             final Set<String> value) {
        Set<String> existingVal = (Set<String>) cache.get(key);
        // check if the new value is the same as the cached one.
        if (existingVal != null) {
            if (existingVal.equals(value)) {
                return;
            }
        }

        // Copied so that later changes to the caller's set do not alter the stored or cached
        // value.
        Set<String> copiedValues = new HashSet<>(value);
        preferences.edit().putStringSet(key, copiedValues).apply();
        cache.put(key, copiedValues);
    }
}
