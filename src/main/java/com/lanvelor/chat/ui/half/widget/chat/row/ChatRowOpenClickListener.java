/*
 * Handles a tap that opens a row. It always records a chat statistic keyed both by chat type with
 * sub type and by chat type with sender id, then dispatches the sender id on the row's avatar view
 * only for received messages.
 */
package com.lanvelor.chat.ui.half.widget.chat.row;

import android.view.View;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.ui.half.stat.ChatStats;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;

class ChatRowOpenClickListener implements View.OnClickListener {

	final ChatRow chatRow;
	
	private final Msg msg;

	ChatRowOpenClickListener(ChatRow chatRow, Msg msg) {
		this.chatRow = chatRow;
		this.msg = msg;
	}

	@Override
	public void onClick(View view) {
		ChatStats.recordStat(ChatStats.chatTypeKeyWithIndex(this.msg.chatType, this.msg.subType), ChatStats.chatTypeKeyWithId(this.msg.chatType, this.msg.fromId));

		// Direction is read from the row at tap time, while the message is the one captured when
		// the listener was built.
		if (this.chatRow.getDirection() == MsgDir.RECEIVE) {
			ViewEventDispatcher.instance().dispatchAction(this.chatRow.avatarView, this.msg.fromId);
		}
	}
}
