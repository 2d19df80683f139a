package com.lanvelor.chat.ui.half.widget.chat.single.chatlist;

import android.view.View;

import com.lanvelor.chat.ui.half.stat.ChatStats;

class AvatarClickListener implements View.OnClickListener {
	final ChatListAdapter adapter;

	AvatarClickListener(ChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ChatStats.recordStat("", "");
	}
}
