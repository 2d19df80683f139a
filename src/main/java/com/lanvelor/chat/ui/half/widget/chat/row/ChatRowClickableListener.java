/*
 * Handles taps on a clickable message row. It rebinds the row's attachment, then shows a toast and
 * stops if the row reports a disable text; otherwise it sends the global UI listener a click event
 * that says which button was tapped.
 */
package com.lanvelor.chat.ui.half.widget.chat.row;

import android.view.View;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachClickableOnClickItem;
import com.lanvelor.chat.ui.half.UIAction;
import com.lanvelor.chat.ui.half.UIEnv;
import com.lanvelor.chat.ui.half.util.ToastHelper;

class ChatRowClickableListener implements View.OnClickListener {

	final ChatRowClickable clickable;
	
	ChatRowClickableListener(ChatRowClickable clickable) {
		this.clickable = clickable;
	}

	@Override
	public void onClick(View v) {
		// bindAttach runs before the checks below, which read clickableAttach and getDisableText
		// from the row.
		this.clickable.bindAttach(this.clickable.msg);

		String disableText = this.clickable.getDisableText();
		if (disableText != null) {
			ToastHelper.show(this.clickable.getContext(), disableText);
			return;
		}

		if (this.clickable.clickableAttach != null) {
			// Any view other than button2 counts as index 0; a tap on button2 sends clickIdx 1.
			int idx = 0;
			if (v == this.clickable.button2) {
				idx = 1;
			}

			// With no listener registered, the click is dropped without any feedback.
			if (UIEnv.uiListener != null) {
				MsgAttachClickableOnClickItem item = new MsgAttachClickableOnClickItem();
				item.clickExt = this.clickable.clickableAttach.ext;
				item.clickIdx = idx;
				item.clickUuid = FNChat.getUserInfo().uuid;
				item.clickMsgid = this.clickable.msg.msgId;
				item.clickMsg = this.clickable.msg;
				UIEnv.uiListener.onEvent(UIAction.ACTION_click_msg_clickable, item);
			}
		}
	}
}
