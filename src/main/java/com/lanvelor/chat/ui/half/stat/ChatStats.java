/*
 * Static helpers that build statistics keys from channel and chat types and record values through
 * the SDK's Stat API. Every call into StatState or Stat is wrapped so that any Throwable is logged
 * with FNLog. A failure then yields an empty string, or for recordStat, nothing happens.
 */
package com.lanvelor.chat.ui.half.stat;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.stat.Stat;
import com.lanvelor.chat.lib.sdk.stat.entity.StatState;
import com.lanvelor.chat.ui.lib.util.FNLog;

public class ChatStats {

    public static final String channelTypeKey(ChannelType type) {
        return "" + type.getValue();
    }

    public static final String chatTypeKey(ChatType type) {
        return "" + statKey(type);
    }

    public static final String chatTypeKeyWithIndex(ChatType type, int index) {
        // The index is appended directly after the key with no separator, so a key "x" and index 3
        // give "x3".
        return "" + statKey(type) + index;
    }

    public static final String chatTypeKeyWithId(ChatType type, String id) {
        return "" + statKey(type) + statIdentity(id);
    }

    public static String statIdentity(String id) {
        try {
            return StatState.who(id);
        } catch (Throwable e) {
            FNLog.i("" + e);
        }
        return "";
    }

    public static void recordStat(String key, String val) {
        try {
            Stat.record(key, val);
        } catch (Throwable e) {
            FNLog.i("" + e);
        }
    }

    public static final String channelTypeId(ChannelType type) {
        return "" + type.getValue();
    }

    public static String statKey(ChatType chatType) {
        try {
            return StatState.key(chatType);
        } catch (Throwable e) {
            FNLog.i("" + e);
            return "";
        }
    }

}
