/*
 * Converts Java objects to JSON by recursion. Strings, numbers and booleans pass through
 * unchanged. Collections and arrays become a JSONArray, and maps become a JSONObject with
 * stringified keys. Any other object becomes a JSONObject built from its non-static declared
 * fields. toJson wraps this conversion and returns null on a JSONException, while parseObject only
 * builds a JSONObject from text.
 */
package com.amazon.identity.mobi.common.utils.json;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JSONUtils {

    public static JSONObject parseObject(String json) throws JSONException {
        return new JSONObject(json);
    }

    /**
     * A null result put into a JSONObject removes the key, so null fields never appear as keys.
     */
    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // An existing JSONObject or JSONArray is returned as its text, so it is embedded as a
        // quoted string, not as nested structure.
        if (value instanceof JSONObject) {
            return value.toString();
        }
        if (value instanceof JSONArray) {
            return value.toString();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0, length = Array.getLength(value); i < length; i++) {
                array.put(toJsonValue(Array.get(value, i)));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue()));
            }
            return object;
        }
        // serialize any other object by its declared fields
        JSONObject object = new JSONObject();
        // getDeclaredFields covers only the object's own class, so inherited fields are not
        // serialized.
        for (Field field : value.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            String fieldName = field.getName();
            // Skips the field that JaCoCo coverage instrumentation adds to classes.
            if (fieldName.equals("$jacocoData")) {
                continue;
            }
            Object fieldValue = null;
            try {
                fieldValue = field.get(value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Turns fieldName from 'mFooBar' to 'fooBar'
            if (fieldName.length() > 1 && fieldName.startsWith("m")
                    && Character.isUpperCase(fieldName.charAt(1))) {
                // "mErrorCode" becomes "errorCode", but "message" and "m" stay unchanged because
                // the second character is not an upper-case letter.
                fieldName = Character.toLowerCase(fieldName.charAt(1)) + fieldName.substring(2);
            }
            object.put(fieldName, toJsonValue(fieldValue));
        }
        return object;
    }

    public static String toJson(Object value) {
        try {
            // For a String input the result is the string itself, with no quotes added.
            return toJsonValue(value).toString();
        } catch (JSONException e) {
            // For example, a non-finite double such as NaN in a field makes JSONObject.put throw,
            // so the call returns null.
            Log.e("JSONUtils", "Fail to serialize object", e);
        }
        return null;
    }
}
