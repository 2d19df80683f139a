/*
 * Listens to chat events and passes on only message changes, one message at a time, to the detail;
 * recent, channel, invoke and notice events are ignored.
 */
package com.lanvelor.chat.ui.half.widget.chat.single.chatdetail;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventListener;

/**
 * Hands new private messages to the detail.
 */
class DetailMsgListener implements ChatEventListener {

	final SingleChatDetail detail;

	DetailMsgListener(SingleChatDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onMsgChange(MsgChange change) {
		// A null change or a null message list is dropped without touching the detail.
		if (change == null || change.msgs == null) {
			return;
		}
		for (Msg msg : change.msgs) {
			// Channel and other chat types are skipped, so a change that mixes types hands on only
			// its SINGLE messages, in list order.
			if (msg.chatType == ChatType.SINGLE) {
				detail.onSingleMsg(msg);
			}
		}
	}

	@Override
	public void onRecentChange(RecentChange change) {
	}

	@Override
	public void onChannelChange(ChannelChange change) {
	}

	@Override
	public void onChannelInvoke(ChannelInvoke invoke) {
	}

	@Override
	public void onNoticeChange(NoticeChange change) {
	}
}
