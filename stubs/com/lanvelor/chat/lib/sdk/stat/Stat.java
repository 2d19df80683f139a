/* Stand-in for the chat SDK's (the client of a chat server) statistics: in memory, one process. */
package com.lanvelor.chat.lib.sdk.stat;

import java.util.HashMap;
import java.util.Map;

public class Stat {
    private static final Map<String, Integer> counts = new HashMap<String, Integer>();

    /** Counts one record for key (there is no server to report the value to). */
    public static synchronized void record(String key, String value) {
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
    }
}
