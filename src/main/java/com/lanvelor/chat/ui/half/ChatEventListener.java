/*
 * Turns chat UI events into ChatParam payloads for a ChatBack. Every event carries its action
 * name, and three actions add user or message details taken from the event object. Each event is
 * reported with code 1.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.login.entity.MinUser;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachClickableOnClickItem;
import com.lanvelor.chat.sdk.kit.ChatBack;
import com.lanvelor.chat.sdk.kit.ChatParam;

class ChatEventListener implements FNChatUIListener {
    final ChatPluginExport plugin;

    private final ChatBack callback;

    ChatEventListener(ChatPluginExport plugin, ChatBack callback) {
        this.plugin = plugin;
        this.callback = callback;
    }

    private void putUser(ChatParam cbParam, MinUser user) {
        // Copies the user by serializing it to JSON and parsing that into a fresh ChatParam, which
        // is nested under "user"; a null user throws here.
        ChatParam userParam = new ChatParam();
        userParam.fromJson(user.toJson());

        cbParam.putObj("user", userParam);
    }

    @Override
    public void onEvent(String action, Object obj) {
        ChatParam cbParam = new ChatParam();

        cbParam.put("action", action);

        // Actions are matched case-insensitively, and a null action throws here. The event object
        // must be of the type the matching branch casts to, or a ClassCastException follows.
        if (action.equalsIgnoreCase(UIAction.ACTION_click_user_head_in_chat_list)) {//点击用户头像
            putUser(cbParam, (MinUser)obj);
        } else if (action.equalsIgnoreCase(UIAction.ACTION_click_user_head_apply_join_guild)) {
            putUser(cbParam, (MinUser)obj);
        } else if (action.equalsIgnoreCase(UIAction.ACTION_click_msg_clickable)) {//点击消息
            MsgAttachClickableOnClickItem clickable = (MsgAttachClickableOnClickItem)obj;
            cbParam.put("uuid", clickable.clickUuid);
            cbParam.put("msgid", clickable.clickMsgid);
            // The index becomes text by concatenation, so an index of 3 is sent as "3".
            cbParam.put("idx", "" + clickable.clickIdx);
            cbParam.put("", clickable.clickExt);

            // The message is nested only when present; otherwise the payload has no "msg" entry.
            if (clickable.clickMsg != null) {
                ChatParam msgParam = new ChatParam();
                msgParam.fromJson(clickable.clickMsg.toJson());

                cbParam.putObj("msg", msgParam);
            }
        }

        if (callback != null) {
            callback.onBack(1, "", cbParam);
        }
    }
}
