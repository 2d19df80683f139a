/* Stand-in for the chat SDK's (the client of a chat server) settings: in memory, one process. */
package com.lanvelor.chat.lib.sdk;

import java.util.HashMap;
import java.util.Map;

public class LibConfig {
    private static final Map<String, Object> values = new HashMap<String, Object>();

    public static synchronized void setConfig(String key, Object value) {
        values.put(key, value);
    }

    /** The stored value, or defaultValue when the key was never set. */
    public static synchronized Object getConfig(String key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    /** FNChat.init starts again from the defaults. */
    static synchronized void reset() {
        values.clear();
    }
}
