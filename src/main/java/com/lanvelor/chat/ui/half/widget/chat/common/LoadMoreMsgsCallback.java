/*
 * Answers a MsgManager load-more request for one list. It always ends the list bar's request
 * first, then reloads the whole adapter from the message store only when the SDK reports success
 * with at least one message.
 */
package com.lanvelor.chat.ui.half.widget.chat.common;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.widget.bar.ListViewBar;

import java.util.List;

/**
 * Ends a list's load-more request and, when older messages came, reloads the list and selects the
 * last of them.
 */
public class LoadMoreMsgsCallback implements FNCallback<List<Msg>> {

	final ListViewBar listBar;
	private final ChatMsgAdapter adapter;
	private final Recent recent;

	public LoadMoreMsgsCallback(ListViewBar listBar, ChatMsgAdapter adapter, Recent recent) {
		this.listBar = listBar;
		this.adapter = adapter;
		this.recent = recent;
	}

	@Override
	public void callback(int code, String message, List<Msg> msgs) {
		// Runs on every answer, failures included, so the bar will accept another request.
		listBar.refreshComplete();

		// Only code 1 with a non-empty result counts as new messages.
		if (code == 1 && msgs != null && msgs.size() > 0) {
			adapter.replaceAll(FNChat.get(MsgManager.class).getMsgs(recent));
			// The index comes from the batch size: with 20 messages loaded, row 19 is selected.
			listBar.setSelection(msgs.size() - 1);
		}
	}
}
