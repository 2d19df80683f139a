/* Stand-in for the chat SDK's (the client of a chat server) message builder: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg;

import android.content.Context;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

import java.io.File;
import java.util.UUID;

public class MsgBuilder {

    /** A new unique path under filesDir/voice/ ending in ".amr"; the folder is created. */
    public static String genVoicePath() {
        Context context = FNChat.getContext();
        File base = context != null ? context.getFilesDir()
                : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "voice");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            android.util.Log.w("FNChat", "cannot create " + dir);
        }
        return new File(dir, "voice_" + UUID.randomUUID().toString() + ".amr").getAbsolutePath();
    }

    public static Msg createMsgVoice(Recent recent, String path, long duration) {
        Msg msg = create(recent, MsgType.VOICE, "");
        MsgAttachVoice voice = new MsgAttachVoice();
        voice.path = path;
        voice.duration = duration;
        msg.attach = voice;
        return msg;
    }

    public static Msg createMsgText(Recent recent, String text) {
        return create(recent, MsgType.TEXT, text);
    }

    /** A message to the recent's conversation; a null recent gives one with no conversation. */
    private static Msg create(Recent recent, MsgType type, String content) {
        Msg msg = new Msg();
        if (recent != null) {
            msg.chatType = recent.chatType;
            msg.subType = recent.subType;
            msg.toId = recent.toId;
        }
        UserInfo me = FNChat.getUserInfo();
        if (me != null) {
            msg.fromId = me.uuid;
            msg.fromName = me.nick;
        }
        msg.direct = MsgDir.SEND;
        msg.msgType = type;
        msg.content = content;
        return msg;
    }
}
