/*
 * Every read and write goes through prefs, which picks the file. put and get pass null to use the
 * default file, while putInFile and getFromFile take a file name. getParam is the same as get.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the app's SharedPreferences. The type of the default value picks the getter,
 * so a key must always be read with a default of the type it was written with. Without a file
 * name the default preferences file is used.
 */
public class SpUtils {

    public static void put(Context context, String key, Object value) {
        putInFile(context, null, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return getFromFile(context, null, key, defaultValue);
    }

    public static Object getParam(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void putInFile(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a String or a Double, is stored as text via toString, so
            // put(context, "k", 2.5) saves "2.5". A null value passed to putString removes the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        editor.apply();
    }

    public static Object getFromFile(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context, fileName);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default reaches getString and yields null for a missing key. A default of any
        // other non-String type, such as a Double, fails this cast with ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        // Only the default file is touched, so keys written with putInFile to a named file are not
        // removed here.
        prefs(context, null).edit().remove(key).apply();
    }

    private static SharedPreferences prefs(Context context, String fileName) {
        return fileName == null ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
