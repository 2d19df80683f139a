/* Stand-in for the chat SDK's (the client of a chat server) user store: in memory, one process. */
package com.lanvelor.chat.lib.sdk.login;

import com.lanvelor.chat.lib.sdk.FNResult;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginManager {
    private final Map<String, UserInfo> users = new HashMap<String, UserInfo>();

    /** The stored user, or null. */
    public synchronized UserInfo getUserInfo(String uuid) {
        return uuid == null ? null : users.get(uuid);
    }

    /** Answers 1 with the stored user, or -1 for an unknown uuid (there is no server to ask). */
    public FNResult<UserInfo> fetchUserInfo(String uuid) {
        FNResult<UserInfo> result = new FNResult<UserInfo>();
        UserInfo user = getUserInfo(uuid);
        if (user != null) {
            result.complete(1, "", user);
        } else {
            result.complete(-1, "unknown user: " + uuid, null);
        }
        return result;
    }

    /** Stores the user, replacing the one with the same uuid. */
    public synchronized void saveUserInfo(UserInfo user) {
        if (user != null && user.uuid != null) {
            users.put(user.uuid, user);
        }
    }
}
