/* Stand-in for the chat SDK's (the client of a chat server) conversation builder: in memory, one process. */
package com.lanvelor.chat.lib.sdk.recent;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

public class RecentBuilder {

    /** A SINGLE recent to uuid, named after the stored user when there is one. */
    public static Recent createRecentUser(String uuid) {
        Recent recent = new Recent();
        recent.chatType = ChatType.SINGLE;
        recent.toId = uuid;
        UserInfo user = FNChat.get(LoginManager.class).getUserInfo(uuid);
        if (user != null) {
            recent.toName = user.nick;
        }
        return recent;
    }
}
