/* Stand-in for the chat SDK's (the client of a chat server) message store: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.FNResult;
import com.lanvelor.chat.lib.sdk.LibConfig;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgStatus;
import com.lanvelor.chat.lib.sdk.recent.RecentBuilder;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MsgManager {

    /** One conversation: messages in time order and how many of the newest are loaded (a page, more after loadMoreMsgs). */
    private static final class Conversation {
        final List<Msg> msgs = new ArrayList<Msg>();
        int window;
    }

    private final Map<String, Conversation> conversations = new HashMap<String, Conversation>();

    private static int pageSize() {
        Object value = LibConfig.getConfig("msg_count_page", 20);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 20;
        }
    }

    private static String key(ChatType chatType, String peer) {
        return chatType + ":" + peer;
    }

    /** The peer is the sender for SINGLE messages received, the target otherwise. */
    private static String key(Msg msg) {
        boolean received = msg.chatType == ChatType.SINGLE && msg.direct == MsgDir.RECEIVE;
        return key(msg.chatType, received ? msg.fromId : msg.toId);
    }

    private Conversation conversation(String key, boolean create) {
        Conversation conversation = conversations.get(key);
        if (conversation == null && create) {
            conversation = new Conversation();
            conversation.window = pageSize();
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** Inserts in time order (after messages of the same time); the window keeps its size. */
    private synchronized void store(Msg msg) {
        Conversation conversation = conversation(key(msg), true);
        List<Msg> msgs = conversation.msgs;
        int at = msgs.size();
        while (at > 0 && msgs.get(at - 1).time > msg.time) {
            at--;
        }
        msgs.add(at, msg);
    }

    /** The loaded window, oldest first. */
    public synchronized List<Msg> getMsgs(Recent recent) {
        List<Msg> result = new ArrayList<Msg>();
        if (recent == null) {
            return result;
        }
        Conversation conversation = conversation(key(recent.chatType, recent.toId), false);
        if (conversation != null) {
            int size = conversation.msgs.size();
            int from = Math.max(0, size - conversation.window);
            result.addAll(conversation.msgs.subList(from, size));
        }
        return result;
    }

    /** Answers 1 with the page just older than the window (empty when there is none). */
    public FNResult<List<Msg>> loadMoreMsgs(Recent recent) {
        List<Msg> page = new ArrayList<Msg>();
        if (recent != null) {
            synchronized (this) {
                Conversation conversation = conversation(key(recent.chatType, recent.toId), false);
                if (conversation != null) {
                    int size = conversation.msgs.size();
                    int end = Math.max(0, size - conversation.window);
                    int start = Math.max(0, end - pageSize());
                    page.addAll(conversation.msgs.subList(start, end));
                    conversation.window += end - start;
                }
            }
        }
        FNResult<List<Msg>> result = new FNResult<List<Msg>>();
        result.complete(1, "", page);
        return result;
    }

    public FNResult<MsgStatus> sendMsg(Msg msg) {
        FNResult<MsgStatus> result = new FNResult<MsgStatus>();
        UserInfo me = FNChat.getUserInfo();
        RecentManager recentManager = FNChat.get(RecentManager.class);
        Recent recent = null;
        String error = null;
        if (msg == null) {
            error = "no message";
        } else if (me == null) {
            error = "not logged in";
        } else if (msg.chatType == null || msg.toId == null || msg.toId.length() == 0) {
            error = "message has no conversation";
        } else if (msg.chatType == ChatType.CHANNEL) {
            recent = recentManager.findRecent(ChatType.CHANNEL, msg.toId);
            if (recent == null) {
                error = "not a member of channel " + msg.toId;
            }
        } else {
            recent = RecentBuilder.createRecentUser(msg.toId);
        }
        if (error != null) {
            result.complete(-1, error, MsgStatus.FAIL);
            return result;
        }
        if (msg.msgId == null || msg.msgId.length() == 0) {
            msg.msgId = UUID.randomUUID().toString();
        }
        msg.time = System.currentTimeMillis();
        msg.fromId = me.uuid;
        msg.fromName = me.nick;
        msg.direct = MsgDir.SEND;
        store(msg);
        recentManager.recordMsg(recent, msg.time, false);
        notifyMsg(msg);
        result.complete(1, "", MsgStatus.SUCCESS);
        return result;
    }

    /** Keeps msg stored in place of the message with the same msgId (or stores it). */
    public void saveMsg(Msg msg) {
        if (msg == null || msg.chatType == null) {
            return;
        }
        synchronized (this) {
            for (Conversation conversation : conversations.values()) {
                for (int i = 0; i < conversation.msgs.size(); i++) {
                    Msg stored = conversation.msgs.get(i);
                    if (stored == msg || (msg.msgId != null && msg.msgId.equals(stored.msgId))) {
                        conversation.msgs.set(i, msg);
                        return;
                    }
                }
            }
            store(msg);
        }
    }

    /** Removes the conversation's messages older than before; no notification. */
    public synchronized void deleteMsgsBeforeTime(String toId, ChatType chatType, long before) {
        Conversation conversation = conversation(key(chatType, toId), false);
        if (conversation == null) {
            return;
        }
        Iterator<Msg> it = conversation.msgs.iterator();
        while (it.hasNext()) {
            if (it.next().time < before) {
                it.remove();
            }
        }
    }

    /** A message from another user arrives; false when its channel is not joined. */
    public boolean receiveMsg(Msg msg) {
        if (msg == null || msg.chatType == null) {
            return false;
        }
        RecentManager recentManager = FNChat.get(RecentManager.class);
        Recent recent;
        if (msg.chatType == ChatType.CHANNEL) {
            recent = recentManager.findRecent(ChatType.CHANNEL, msg.toId);
            if (recent == null) {
                return false;
            }
        } else {
            if (msg.fromId == null || msg.fromId.length() == 0) {
                return false;
            }
            recent = new Recent();
            recent.chatType = ChatType.SINGLE;
            recent.toId = msg.fromId;
            recent.toName = msg.fromName;
        }
        if (msg.msgId == null || msg.msgId.length() == 0) {
            msg.msgId = UUID.randomUUID().toString();
        }
        if (msg.time == 0) {
            msg.time = System.currentTimeMillis();
        }
        msg.direct = MsgDir.RECEIVE;
        store(msg);
        recentManager.recordMsg(recent, msg.time, true);
        notifyMsg(msg);
        return true;
    }

    private void notifyMsg(Msg msg) {
        List<Msg> msgs = new ArrayList<Msg>();
        msgs.add(msg);
        FNChat.get(MsgManagerObserver.class).notifyMsgChange(new MsgChange(msgs));
    }
}
