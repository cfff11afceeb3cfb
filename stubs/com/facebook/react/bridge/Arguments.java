// Stand-in for React Native's (not served) Arguments: JS values to Android bundles.
package com.facebook.react.bridge;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public final class Arguments {
    private Arguments() {
    }

    public static Bundle toBundle(ReadableMap map) {
        if (map == null) {
            return null;
        }
        return fromMap(map.toHashMap());
    }

    @SuppressWarnings("unchecked")
    private static Bundle fromMap(Map<String, Object> map) {
        Bundle b = new Bundle();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            String k = e.getKey();
            if (v == null) {
                b.putString(k, null);
            } else if (v instanceof Boolean) {
                b.putBoolean(k, (Boolean) v);
            } else if (v instanceof Number) {
                b.putDouble(k, ((Number) v).doubleValue());
            } else if (v instanceof String) {
                b.putString(k, (String) v);
            } else if (v instanceof Map) {
                b.putBundle(k, fromMap((Map<String, Object>) v));
            } else if (v instanceof ReadableMap) {
                b.putBundle(k, fromMap(((ReadableMap) v).toHashMap()));
            } else if (v instanceof List) {
                // Lists are copied as they are, while React Native's toBundle turns maps inside
                // them into bundles.
                b.putSerializable(k, new java.util.ArrayList<>((List<Object>) v));
            } else {
                b.putString(k, v.toString());
            }
        }
        return b;
    }
}
