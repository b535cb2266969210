/*
 * Collects request parameters as ordered key/value pairs held in two parallel lists and turns them
 * into JSON. encode, encodeParams and hashParams write the pairs into a JSONObject, turn its text
 * into GBK bytes and pass those bytes to CourseTask. toJsonObject, toJsonObjectOf and
 * toJsonArrayString return JSON forms of the pairs. Methods that take another JsonParams read that
 * instance's pairs, not this one's.
 */
package com.zalronix.anquan.network;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParams {
    private ArrayList<String> keys;
    private ArrayList<Object> values;

    public JsonParams() {
        keys = new ArrayList<>();
        values = new ArrayList<>();
    }

    /**
     * An empty or null key is skipped, while a null value is kept; the encode methods write it as
     * an empty string.
     */
    public void put(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            keys.add(key);
            values.add(value);
        }
    }

    /**
     * Unlike the String overload, this keeps an empty key; the number is stored as decimal text,
     * e.g. 42 becomes "42".
     */
    public void put(String key, int value) {
        keys.add(key);
        values.add(String.valueOf(value));
    }

    public void put(String key, long value) {
        keys.add(key);
        values.add(String.valueOf(value));
    }

    public void putArray(String key, JSONArray jsonArray) {
        if (!TextUtils.isEmpty(key) && jsonArray != null) {
            keys.add(key);
            values.add(jsonArray);
        }
    }

    /**
     * Keys may repeat, so this removes only the first pair with the key.
     */
    public void remove(String key) {
        int i = keys.indexOf(key);
        if (i>=0){
            keys.remove(i);
            values.remove(i);
        }
    }

    /**
     * Only the upper bound is checked, so callers must pass an index of zero or more.
     */
    public void removeAt(int index) {
        if (index < keys.size()) {
            keys.remove(index);
            values.remove(index);
        }
    }

    private int indexOfKey(String key) {
        return keys.contains(key) ? keys.indexOf(key) : -1;
    }

    private String keyAt(int index) {
        return index >= 0 && index < keys.size() ? keys.get(index) : "";
    }

    /**
     * Finds the first pair with the key; putArray stores JSONArray values, so the String cast
     * suits only keys added through put.
     */
    public String getValue(String key) {
        int i = indexOfKey(key);
        return (i >= 0 && i < keys.size()) ? (String) values.get(i) : null;
    }

    private Object valueAt(int index) {
        return index >= 0 && index < keys.size() ? values.get(index) : null;
    }

    public int size() {
        return keys.size();
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    /**
     * JSONObject.put keeps the last of any repeated keys, and a null value becomes an empty
     * string; e.g. a=1, a=2, b=null gives {"a":"2","b":""} before GBK encoding.
     */
    public String encodeParams(JsonParams requestParams) {
        try {
            JSONObject json = new JSONObject();
            byte[] bytes = new byte[0];
            try {
                for (int i = 0; i < requestParams.size(); i++) {
                    if (requestParams.valueAt(i) == null)
                        json.put(requestParams.keyAt(i), "");
                    else
                        json.put(requestParams.keyAt(i), requestParams.valueAt(i));
                }
                // After a JSONException, bytes stays empty and is still passed to
                // CourseTask.encode; a failure in getBytes or CourseTask reaches the outer catch,
                // and the method returns an empty string.
                bytes = json.toString().getBytes("GBK");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return CourseTask.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String encode() {
        try {
            JSONObject json = new JSONObject();
            byte[] bytes = new byte[0];
            try {
                for (int i = 0; i < size(); i++) {
                    if (valueAt(i) == null)
                        json.put(keyAt(i), "");
                    else
                        json.put(keyAt(i), valueAt(i));
                }
                bytes = json.toString().getBytes("GBK");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return CourseTask.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String hashParams(JsonParams requestParams) {
        try {
            JSONObject json = new JSONObject();
            byte[] bytes = new byte[0];
            try {
                for (int i = 0; i < requestParams.size(); i++) {
                    if (requestParams.valueAt(i) == null)
                        json.put(requestParams.keyAt(i), "");
                    else
                        json.put(requestParams.keyAt(i), requestParams.valueAt(i));
                }
                bytes = json.toString().getBytes("GBK");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Same JSON and GBK steps as encode, but the bytes go to CourseTask.hash.
            return CourseTask.hash(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Values go in unchanged, and org.json drops a key whose value is null, so such a pair is
     * missing from the result.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            try {
                for (int i = 0; i < size(); i++) {
                    object.put(keyAt(i), valueAt(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Exceptions are swallowed without logging, so a failure returns only the pairs written before
     * it.
     */
    public JSONObject toJsonObjectOf(JsonParams requestParams) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < requestParams.size(); i++) {
                object.put(requestParams.keyAt(i), requestParams.valueAt(i));
            }
        } catch (Exception e) {
        }
        return object;
    }

    /**
     * Each pair becomes its own one-key object, e.g. a=1, b=2 gives [{"a":"1"},{"b":"2"}], and a
     * null value gives an empty object.
     */
    public String toJsonArrayString(JsonParams requestParams) {
        try {
            JSONArray arrayJson = new JSONArray();
            byte[] bytes = new byte[0];
            try {
                for (int i = 0; i < requestParams.size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put(requestParams.keyAt(i), requestParams.valueAt(i));
                    arrayJson.put(json);

                }
                bytes = arrayJson.toString().getBytes("GBK");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return CourseTask.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
