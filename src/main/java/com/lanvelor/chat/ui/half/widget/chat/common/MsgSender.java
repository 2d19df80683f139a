/*
 * Shared stateless sender: it builds a text or voice message for a given conversation with
 * MsgBuilder and hands it to the SDK's MsgManager to send; no checks are made here.
 */
package com.lanvelor.chat.ui.half.widget.chat.common;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.MsgBuilder;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;

/**
 * Builds text and voice messages for a conversation and sends them.
 */
public class MsgSender {

	private static final MsgSender instance = new MsgSender();

	public static MsgSender getInstance() {
		return instance;
	}

	public void sendText(Recent recent, String text) {
		FNChat.get(MsgManager.class).sendMsg(MsgBuilder.createMsgText(recent, text));
	}

	public void sendVoice(Recent recent, String path, long duration) {
		FNChat.get(MsgManager.class).sendMsg(MsgBuilder.createMsgVoice(recent, path, duration));
	}
}
