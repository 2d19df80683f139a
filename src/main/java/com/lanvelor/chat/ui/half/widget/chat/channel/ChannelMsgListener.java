/*
 * Routes chat events from the shared hub into the channel view: each channel message is handed
 * over one by one, a change to a private recent asks the chat UI listener for the channel, and a
 * channel change reloads the matching tab. Channel invokes and notices are ignored.
 */
package com.lanvelor.chat.ui.half.widget.chat.channel;

import com.lanvelor.chat.lib.sdk.channel.entity.ChannelChange;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelInvoke;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgChange;
import com.lanvelor.chat.lib.sdk.notice.entity.NoticeChange;
import com.lanvelor.chat.lib.sdk.recent.entity.RecentChange;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventListener;

/**
 * Channel messages go to their tabs, a private conversation's change goes to the chat view, and a
 * join or exit reloads the tab.
 */
class ChannelMsgListener implements ChatEventListener {

	final ChannelView channelView;

	ChannelMsgListener(ChannelView channelView) {
		this.channelView = channelView;
	}

	@Override
	public void onMsgChange(MsgChange change) {
		// A null change or a null message list is ignored.
		if (change == null || change.msgs == null) {
			return;
		}
		for (Msg msg : change.msgs) {
			// Only channel messages go on; private and other chat types are skipped here.
			if (msg.chatType == ChatType.CHANNEL) {
				channelView.onChannelMsg(msg);
			}
		}
	}

	@Override
	public void onRecentChange(RecentChange change) {
		// Nothing happens when no chat UI listener is set.
		if (change != null && change.recent != null && change.recent.chatType == ChatType.SINGLE
				&& channelView.chatUIViewListener != null) {
			channelView.chatUIViewListener.onChannelRequested();
		}
	}

	@Override
	public void onChannelChange(ChannelChange change) {
		if (change != null) {
			// reloadTab acts only when the changed type is the tab currently shown.
			channelView.reloadTab(change.channelType);
		}
	}

	@Override
	public void onChannelInvoke(ChannelInvoke invoke) {
	}

	@Override
	public void onNoticeChange(NoticeChange change) {
	}
}
