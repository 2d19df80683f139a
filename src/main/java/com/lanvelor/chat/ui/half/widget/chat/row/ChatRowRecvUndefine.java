package com.lanvelor.chat.ui.half.widget.chat.row;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;

/**
 * Received unknown-type row; only the direction differs from the send version, which selects the
 * receive base layout.
 */
public class ChatRowRecvUndefine extends ChatRowSendUndefine {
	public ChatRowRecvUndefine(Context context) {
		super(context);
	}

	public ChatRowRecvUndefine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public MsgDir getDirection() {
		return MsgDir.RECEIVE;
	}
}
