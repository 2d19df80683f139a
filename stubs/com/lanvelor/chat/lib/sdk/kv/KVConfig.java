/* Stand-in for the chat SDK's (the client of a chat server) key/value settings: in memory, one process. */
package com.lanvelor.chat.lib.sdk.kv;

import java.util.HashMap;
import java.util.Map;

public class KVConfig {
    public static final String kv_login_fetch_user_info = "kv_login_fetch_user_info";
    public static final String kv_login_fetch_user_list = "kv_login_fetch_user_list";
    public static final String kv_relation_fetch_relation_list = "kv_relation_fetch_relation_list";

    private static final Map<String, String> values = new HashMap<String, String>();

    public static String joinKey(String... keys) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(keys[i]);
        }
        return sb.toString();
    }

    public static synchronized void setConfig(String key, String value) {
        values.put(key, value);
    }
}
