package com.lanvelor.chat.ui.half.widget.chat.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.ui.half.R;

/**
 * Received text row; it reuses the send-text binding with the receive layout.
 */
public class ChatRowRecvText extends ChatRowSendText {
	public ChatRowRecvText(Context context) {
		super(context);
	}

	public ChatRowRecvText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public MsgDir getDirection() {
		return MsgDir.RECEIVE;
	}

	@Override
	public View createContentView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.fnchat_chat_row_recv_text, null);
		// This assignment runs during the super constructor, before this class's own field
		// initialisers run.
		contentView = (TextView) view.findViewById(R.id.fnchat_chat_row_recv_text_tv_content);
		return view;
	}
}
