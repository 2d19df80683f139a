/* Stand-in for the plug-in kit's ChatParam (host side). */
package com.lanvelor.chat.sdk.kit;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameter bag exchanged between host and plug-ins: string values and object values,
 * kept in two separate maps.
 */
public class ChatParam {
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, Object> objects = new LinkedHashMap<String, Object>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    /** The string value; the object value's toString() when only that exists; else null. */
    public String get(String key) {
        String value = values.get(key);
        if (value != null) {
            return value;
        }
        Object obj = objects.get(key);
        return obj == null ? null : obj.toString();
    }

    /** The string value parsed as an int, or an Integer object value; else the default. */
    public int get(String key, int defaultValue) {
        String value = values.get(key);
        if (value != null) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                // fall through to the object value
            }
        }
        Object obj = objects.get(key);
        if (obj instanceof Integer) {
            return ((Integer) obj).intValue();
        }
        return defaultValue;
    }

    public void putObj(String key, Object value) {
        objects.put(key, value);
    }

    /** The object value, else the string value, else null. */
    public Object getObj(String key) {
        Object obj = objects.get(key);
        if (obj != null) {
            return obj;
        }
        return values.get(key);
    }

    /**
     * Reads every key of a JSON object. Strings, numbers and booleans become string values,
     * nested objects become nested ChatParam object values, JSON null is skipped and arrays are
     * kept as their JSON text. Bad JSON is ignored.
     */
    public void fromJson(String json) {
        if (json == null) {
            return;
        }
        try {
            read(new JSONObject(json));
        } catch (JSONException e) {
            // bad JSON: ignored
        }
    }

    private void read(JSONObject object) {
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            if (value == null || value == JSONObject.NULL) {
                continue;
            }
            if (value instanceof JSONObject) {
                ChatParam nested = new ChatParam();
                nested.read((JSONObject) value);
                objects.put(key, nested);
            } else {
                values.put(key, String.valueOf(value));
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            append(sb, e.getKey(), e.getValue());
        }
        for (Map.Entry<String, Object> e : objects.entrySet()) {
            append(sb, e.getKey(), e.getValue());
        }
        return "ChatParam{" + sb + "}";
    }

    private static void append(StringBuilder sb, String key, Object value) {
        if (sb.length() > 0) {
            sb.append(", ");
        }
        sb.append(key).append('=').append(value);
    }
}
