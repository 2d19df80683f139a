/*
 * Finishes a load-more request. The refresh indicator always stops, but the list is re-read only
 * for code 1 with at least one message.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;

import java.util.List;

class LoadMoreCallback implements FNCallback<List<Msg>> {

	final TempChatController controller;

	LoadMoreCallback(TempChatController controller) {
		this.controller = controller;
	}

	public void onLoaded(int code, String message, List<Msg> msgs) {
		controller.teamView.setRefreshComplete();

		// For example, 10 returned messages give jumpTo 9, which refreshMsgs then selects in the
		// re-read list.
		if (code == 1 && msgs != null && msgs.size() > 0) {
			controller.refreshMsgs(msgs.size() - 1);
		}
	}

	@Override
	public void callback(int code, String message, List<Msg> t) {
		onLoaded(code, message, t);
	}

}
