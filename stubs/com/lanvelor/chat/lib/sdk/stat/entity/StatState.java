/* Stand-in for the chat SDK's (the client of a chat server) statistics keys: in memory, one process. */
package com.lanvelor.chat.lib.sdk.stat.entity;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;

import java.util.Locale;

public class StatState {

    /** "self" for the logged-in user's uuid, else "other". */
    public static String who(String uuid) {
        UserInfo me = FNChat.getUserInfo();
        return me != null && me.uuid != null && me.uuid.equals(uuid) ? "self" : "other";
    }

    /** "single" / "channel", "" for null. */
    public static String key(ChatType type) {
        return type == null ? "" : type.name().toLowerCase(Locale.US);
    }
}
