/* Stand-in for the chat SDK's (the client of a chat server) entry point: in memory, one process. */
package com.lanvelor.chat.lib.sdk;

import android.app.Activity;
import android.content.Context;

import com.lanvelor.chat.lib.sdk.channel.ChannelManager;
import com.lanvelor.chat.lib.sdk.channel.ChannelManagerObserver;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.MsgManagerObserver;
import com.lanvelor.chat.lib.sdk.notice.NoticeManager;
import com.lanvelor.chat.lib.sdk.notice.NoticeManagerObserver;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.RecentManagerObserver;
import com.lanvelor.chat.lib.sdk.system.SystemManager;
import com.lanvelor.chat.lib.sdk.system.listener.OnBeforeLoadMsgDataListener;

import java.util.HashMap;
import java.util.Map;

public class FNChat {

    /** One SDK state: the managers, their observers and the logged-in user. */
    private static final class State {
        final Map<Class<?>, Object> parts = new HashMap<Class<?>, Object>();
        final Context context;
        final Activity activity;
        volatile UserInfo user;

        State(Context context) {
            this.context = context;
            this.activity = context instanceof Activity ? (Activity) context : null;
            parts.put(RecentManager.class, new RecentManager());
            parts.put(MsgManager.class, new MsgManager());
            parts.put(LoginManager.class, new LoginManager());
            parts.put(RecentManagerObserver.class, new RecentManagerObserver());
            parts.put(MsgManagerObserver.class, new MsgManagerObserver());
            parts.put(ChannelManagerObserver.class, new ChannelManagerObserver());
            parts.put(NoticeManagerObserver.class, new NoticeManagerObserver());
            parts.put(ChannelManager.class, new ChannelManager());
            parts.put(NoticeManager.class, new NoticeManager());
        }
    }

    private static volatile State state;

    private static State state() {
        State current = state;
        if (current == null) {
            synchronized (FNChat.class) {
                if (state == null) {
                    state = new State(null);
                }
                current = state;
            }
        }
        return current;
    }

    /** Keeps the context and starts a fresh, empty SDK state. */
    public static void init(Context context) {
        synchronized (FNChat.class) {
            LibConfig.reset();
            state = new State(context);
        }
    }

    /** The user becomes the logged-in one, then the before-load listener runs. */
    public static void login(UserInfo user) {
        State current = state();
        current.user = user;
        if (user != null) {
            get(LoginManager.class).saveUserInfo(user);
        }
        OnBeforeLoadMsgDataListener listener = SystemManager.getListener();
        if (listener != null) {
            listener.onBeforeLoadMsgData();
        }
        // The message data is the in-memory store: there is nothing else to load.
    }

    public static <T> T get(Class<T> type) {
        Object part = state().parts.get(type);
        return part == null ? null : type.cast(part);
    }

    public static UserInfo getUserInfo() {
        return state().user;
    }

    public static Context getContext() {
        return state().context;
    }

    public static Activity getActivity() {
        return state().activity;
    }
}
