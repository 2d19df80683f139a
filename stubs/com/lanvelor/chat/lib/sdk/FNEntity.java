/* Stand-in for the chat SDK's (the client of a chat server) JSON entity base: in memory, one process. */
package com.lanvelor.chat.lib.sdk;

import com.lanvelor.chat.lib.sdk.annotation.KeyMap;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class FNEntity {

    /** JSON object of every @KeyMap field of this class and its superclasses. */
    public String toJson() {
        JSONObject json = new JSONObject();
        for (Field field : keyFields()) {
            String key = field.getAnnotation(KeyMap.class).value();
            try {
                Object value = field.get(this);
                if (value == null) {
                    continue;
                }
                if (value instanceof Enum) {
                    json.put(key, ((Enum<?>) value).name());
                } else if (value instanceof Float) {
                    // Float.toString keeps the short form (1.2 rather than 1.2000000476837158).
                    json.put(key, Double.parseDouble(value.toString()));
                } else {
                    json.put(key, value);
                }
            } catch (JSONException e) {
                // NaN or infinite numbers have no JSON form: the field is left out.
            } catch (IllegalAccessException e) {
                // Not reachable: fields are made accessible.
            }
        }
        return json.toString();
    }

    /** Sets the @KeyMap fields found in json; bad JSON or bad values are ignored. */
    public void fromJson(String text) {
        if (text == null) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        for (Field field : keyFields()) {
            String key = field.getAnnotation(KeyMap.class).value();
            if (!json.has(key)) {
                continue;
            }
            try {
                setField(field, json, key);
            } catch (JSONException e) {
                // A value of the wrong type: this field keeps its value.
            } catch (IllegalArgumentException e) {
                // An unknown enum name: this field keeps its value.
            } catch (IllegalAccessException e) {
                // Not reachable: fields are made accessible.
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void setField(Field field, JSONObject json, String key)
            throws JSONException, IllegalAccessException {
        Class<?> type = field.getType();
        boolean isNull = json.isNull(key);
        if (type == String.class) {
            field.set(this, isNull ? null : json.getString(key));
        } else if (type == int.class || type == Integer.class) {
            field.set(this, json.getInt(key));
        } else if (type == long.class || type == Long.class) {
            field.set(this, json.getLong(key));
        } else if (type == float.class || type == Float.class) {
            field.set(this, (float) json.getDouble(key));
        } else if (type == double.class || type == Double.class) {
            field.set(this, json.getDouble(key));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(this, json.getBoolean(key));
        } else if (type.isEnum()) {
            field.set(this, isNull ? null : Enum.valueOf((Class) type, json.getString(key)));
        }
    }

    private List<Field> keyFields() {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(KeyMap.class)
                        && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
