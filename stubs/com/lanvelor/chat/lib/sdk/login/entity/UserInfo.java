/* Stand-in for the chat SDK's (the client of a chat server) user record: in memory, one process. */
package com.lanvelor.chat.lib.sdk.login.entity;

import com.lanvelor.chat.lib.sdk.annotation.KeyMap;

public class UserInfo extends MinUser {
    @KeyMap("isBlacked")
    public boolean isBlacked;
    @KeyMap("isBeBlacked")
    public boolean isBeBlacked;

    public UserInfo() {
    }

    public UserInfo(String uuid, String nick) {
        this.uuid = uuid;
        this.nick = nick;
    }
}
