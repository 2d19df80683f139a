/*
 * Event-hub listener owned by TempChatController that forwards incoming messages to the panel and
 * ignores channel, notice and recent events. It is registered when the controller is built and
 * stays registered until unregisterListener is called.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventListener;

class MsgChangeListener implements ChatEventListener {

	final TempChatController controller;

	MsgChangeListener(TempChatController controller) {
		this.controller = controller;
	}

	@Override
	public void onChannelChange(ChannelChange channelChange) {
	}

	@Override
	public void onChannelInvoke(ChannelInvoke channelInvoke) {
	}

	@Override
	public void onMsgChange(MsgChange msgChange) {
		if (msgChange == null || msgChange.msgs == null) {
			return;
		}

		for (Msg msg : msgChange.msgs) {
			// Only channel messages of the temporary team subtype pass this check; any other chat
			// type or subtype is skipped.
			if (msg.chatType != ChatType.CHANNEL
					|| msg.subType != ChannelType.DUIWU_TEMP.getValue()) {
				continue;
			}

			// Before setRecent there is no current conversation, so nothing is added. Otherwise
			// the message must target the same toId, and addMsg still drops ids already shown.
			if (controller.recent != null && controller.recent.toId.equals(msg.toId)) {
				controller.teamView.addMsg(msg);
			}
		}
	}

	@Override
	public void onNoticeChange(NoticeChange noticeChange) {

	}

	@Override
	public void onRecentChange(RecentChange recentChange) {

	}

}
