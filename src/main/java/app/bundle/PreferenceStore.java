/*
 * Wraps one private SharedPreferences file with a synchronized in-memory map that caches values by
 * key. Reads check the map first and then the file, and they cache only keys the file contains, so
 * defaults are never cached. A write is skipped when the map already holds an equal value;
 * otherwise it is applied asynchronously and cached. Values of every type share one map, so
 * reading a key with a different type than it was stored under fails the cast.
 */
package app.bundle;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceStore {
    private final SharedPreferences prefs;
    private final Map cache;

    public PreferenceStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.cache = Collections.synchronizedMap((Map)new HashMap());
    }

    public void clear() {
        // apply clears the file asynchronously, while the cache is emptied at once.
        prefs.edit().clear().apply();
        this.cache.clear();
    }

    /**
     * Checks the file directly and does not consult the cache.
     */
    public boolean contains(String key) { return this.prefs.contains(key); }

    public boolean getBoolean(String key, boolean defValue) {
        final Boolean cached = (Boolean) this.cache.get(key);
        if (cached != null) {
            return cached;
        }
        // A missing key returns the caller's default without caching it, so a different default
        // can be passed on a later call.
        if (!this.prefs.contains(key)) {
            return defValue;
        }
        final boolean pref = this.prefs.getBoolean(key, defValue);
        this.cache.put(key, pref);
        return pref;
    }

    public int getInt(String key, int defValue) {
        final Integer cached = (Integer) this.cache.get(key);
        if (cached != null) {
            return cached;
        }
        if (!this.prefs.contains(key)) {
            return defValue;
        }
        final int pref = this.prefs.getInt(key, defValue);
        this.cache.put(key, pref);
        return pref;
    }

    public synchronized long getLong(String key, long defValue) {
        final Long cached = (Long) this.cache.get(key);
        if (cached != null) {
            return cached;
        }
        if (!this.prefs.contains(key)) {
            return defValue;
        }
        final long pref = this.prefs.getLong(key, defValue);
        this.cache.put(key, pref);
        return pref;
    }

    public synchronized String getString(String key, String defValue) {
        final String cached = (String) this.cache.get(key);
        if (cached != null) {
            return cached;
        }
        if (!this.prefs.contains(key)) {
            return defValue;
        }
        final String pref = this.prefs.getString(key, defValue);
        this.cache.put(key, pref);
        return pref;
    }

    public Set getStringSet(String key) {
        final Set cached = (Set) this.cache.get(key);
        if (cached != null) {
            // Callers get a read-only view and cannot change the cached set through it.
            return Collections.unmodifiableSet(cached);
        }
        // Unlike the other getters, a missing key caches an empty set, so later reads return that
        // empty set until a set is stored.
        final Set pref = this.prefs.getStringSet(key, Collections.emptySet());
        this.cache.put(key, pref);
        return Collections.unmodifiableSet(pref);
    }

    public void remove(String key) {
        this.prefs.edit().remove(key).apply();
        this.cache.remove(key);
    }

    public void putBoolean(String key, boolean value) {
        Boolean cached = (Boolean)this.cache.get(key);
        // The write is skipped only when the cache already holds the same value; a key not yet
        // read or written always goes to the file.
        if (cached != null && cached == value) {
            return;
        }
        this.prefs.edit().putBoolean(key, value).apply();
        this.cache.put(key, value);
    }

    public void putInt(String key, int value) {
        Integer cached = (Integer) this.cache.get(key);
        if (cached != null && cached.intValue() == value) {
            return;
        }
        prefs.edit().putInt(key, value).apply();
        this.cache.put(key, value);
    }

    public synchronized void putLong(String key, long value) {
        Long cached = (Long) this.cache.get(key);
        if (cached != null && cached.longValue() == value) {
            return;
        }
        this.prefs.edit().putLong(key, value).apply();
        this.cache.put(key, value);
    }

    public synchronized void putString(String key, String value) {
        String cached = (String) this.cache.get(key);
        // Compares the UTF-8 bytes with MessageDigest.isEqual, whose running time does not depend
        // on where the strings differ.
        if (cached !=null && MessageDigest.isEqual(cached.getBytes(StandardCharsets.UTF_8), value.getBytes(StandardCharsets.UTF_8))) {
            return;
        }
        this.prefs.edit().putString(key, value).apply();
        this.cache.put(key, value);
    }

    public void putStringSet(String key, Set value) {
        Set cached = (Set) this.cache.get(key);
        if (cached != null && cached.equals(value)) {
            return;
        }
        // Storing a copy keeps later changes to the caller's set out of both the file and the
        // cache.
        final HashSet copy = new HashSet(value);
        this.prefs.edit().putStringSet(key, (Set)copy).apply();
        this.cache.put(key, (Object) copy);
    }
}
