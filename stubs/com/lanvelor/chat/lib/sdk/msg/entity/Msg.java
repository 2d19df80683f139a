/* Stand-in for the chat SDK's (the client of a chat server) message: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg.entity;

import android.util.Log;

import com.lanvelor.chat.lib.sdk.FNEntity;
import com.lanvelor.chat.lib.sdk.annotation.KeyMap;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttach;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachVoice;

public class Msg extends FNEntity {
    @KeyMap("msgId")
    public String msgId;
    @KeyMap("chatType")
    public ChatType chatType;
    @KeyMap("subType")
    public int subType;
    @KeyMap("toId")
    public String toId;
    @KeyMap("fromId")
    public String fromId;
    @KeyMap("fromName")
    public String fromName;
    @KeyMap("content")
    public String content;
    @KeyMap("msgType")
    public MsgType msgType;
    @KeyMap("direct")
    public MsgDir direct;
    @KeyMap("time")
    public long time;

    public MsgAttach attach;

    /** A voice attachment whose file is on this device. */
    public boolean hasDownloadAttach() {
        return attach instanceof MsgAttachVoice && ((MsgAttachVoice) attach).isLocalFileExist();
    }

    /** Stand-in: there is no server to download from, so this only logs. */
    public void downloadAttach() {
        Log.i("FNChat", "downloadAttach: no server in the stand-in SDK, msgId=" + msgId);
    }
}
