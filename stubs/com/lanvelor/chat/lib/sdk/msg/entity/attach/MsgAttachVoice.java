/* Stand-in for the chat SDK's (the client of a chat server) voice attachment: in memory, one process. */
package com.lanvelor.chat.lib.sdk.msg.entity.attach;

import com.lanvelor.chat.lib.sdk.annotation.KeyMap;

import java.io.File;

public class MsgAttachVoice extends MsgAttach {
    @KeyMap("path")
    public String path;
    @KeyMap("duration")
    public float duration;
    @KeyMap("isListen")
    public boolean isListen;

    /** The path is set and the file is there. */
    public boolean isLocalFileExist() {
        return path != null && path.length() > 0 && new File(path).exists();
    }
}
