/*
 * Dispatches the captured message's sender id through ViewEventDispatcher on the row's avatar
 * view, but only while the row reports a received direction; taps on other rows do nothing.
 */
package com.lanvelor.chat.ui.half.widget.chat.row;

import android.view.View;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;

class ChatRowReceiveClickListener implements View.OnClickListener {

	final ChatRow chatRow;
	
	private final Msg msg;

	ChatRowReceiveClickListener(ChatRow chatRow, Msg msg) {
		this.chatRow = chatRow;
		this.msg = msg;
	}

	@Override
	public void onClick(View view) {
		if (this.chatRow.getDirection() == MsgDir.RECEIVE) {
			ViewEventDispatcher.instance().dispatchAction(this.chatRow.avatarView, this.msg.fromId);
		}
	}
}
