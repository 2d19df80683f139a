/*
 * Forwards a tap to ViewEventDispatcher as an action on the row's avatar view, carrying the sender
 * id of the message captured at construction.
 */
package com.lanvelor.chat.ui.half.widget.chat.row;

import android.view.View;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;

class ChatRowClickableUserClickListener implements View.OnClickListener {

	final ChatRowClickable clickable;
	
	private final Msg msg;

	ChatRowClickableUserClickListener(ChatRowClickable clickable, Msg msg) {
		this.clickable = clickable;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		// Uses the msg given to the constructor, not the row's current message.
		ViewEventDispatcher.instance().dispatchAction(clickable.avatarView, this.msg.fromId);
	}
}
