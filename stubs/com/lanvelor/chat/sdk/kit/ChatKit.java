/* Stand-in for the plug-in kit's ChatKit (host side). */
package com.lanvelor.chat.sdk.kit;

import com.lanvelor.chat.sdk.kit.sdk.PluginEntry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host-side registry of plug-ins. invoke() calls a public method by name on the first
 * registered plug-in whose export class has one.
 */
public class ChatKit {
    private static final List<PluginEntry> PLUGINS = new ArrayList<PluginEntry>();
    /** Boxed zero per primitive type; reference types get null. */
    private static final Map<Class<?>, Object> ZEROS = new HashMap<Class<?>, Object>();

    static {
        ZEROS.put(boolean.class, Boolean.FALSE);
        ZEROS.put(char.class, Character.valueOf('\0'));
        ZEROS.put(byte.class, Byte.valueOf((byte) 0));
        ZEROS.put(short.class, Short.valueOf((short) 0));
        ZEROS.put(int.class, Integer.valueOf(0));
        ZEROS.put(long.class, Long.valueOf(0L));
        ZEROS.put(float.class, Float.valueOf(0f));
        ZEROS.put(double.class, Double.valueOf(0d));
    }

    private ChatKit() {
    }

    /** Registers a plug-in; the name is informational only. */
    public static void register(String name, PluginEntry plugin) {
        if (plugin == null) {
            return;
        }
        synchronized (PLUGINS) {
            if (!PLUGINS.contains(plugin)) {
                PLUGINS.add(plugin);
            }
        }
    }

    /** Forgets all plug-ins. */
    public static void clear() {
        synchronized (PLUGINS) {
            PLUGINS.clear();
        }
    }

    public static Object invoke(String name, ChatParam param, ChatBack back) {
        List<PluginEntry> plugins;
        synchronized (PLUGINS) {
            plugins = new ArrayList<PluginEntry>(PLUGINS);
        }
        for (PluginEntry plugin : plugins) {
            Method method = findMethod(plugin.getExportClass(), name);
            if (method != null) {
                return call(plugin.getExport(), method, param, back);
            }
        }
        if (back != null) {
            back.onBack(-1, "no plugin for " + name, null);
        }
        return null;
    }

    private static Method findMethod(Class<?> type, String name) {
        if (name == null) {
            return null;
        }
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    private static Object call(Object target, Method method, ChatParam param, ChatBack back) {
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == ChatParam.class) {
                args[i] = param;
            } else if (types[i] == ChatBack.class) {
                args[i] = back;
            } else {
                args[i] = ZEROS.get(types[i]);
            }
        }
        try {
            method.setAccessible(true);
        } catch (RuntimeException e) {
            // public method of a public class: accessible anyway
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
