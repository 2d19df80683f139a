/* Stand-in for the chat SDK's (the client of a chat server) short user record: in memory, one process. */
package com.lanvelor.chat.lib.sdk.login.entity;

import com.lanvelor.chat.lib.sdk.FNEntity;
import com.lanvelor.chat.lib.sdk.annotation.KeyMap;

public class MinUser extends FNEntity {
    @KeyMap("uuid")
    public String uuid;
    @KeyMap("nick")
    public String nick;
    @KeyMap("avatar")
    public String avatar;

    public MinUser() {
    }
}
