package com.lanvelor.chat.ui.half.widget.chat.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.ui.half.R;

/**
 * Sent text row that shows msg.content in its own content view.
 */
public class ChatRowSendText extends ChatRow {
	public ChatRowSendText(Context context) {
		super(context);
	}

	public ChatRowSendText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public MsgDir getDirection() {
		return MsgDir.SEND;
	}

	@Override
	public View createContentView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.fnchat_chat_row_send_text, null);
		contentView = (TextView) view.findViewById(R.id.fnchat_chat_row_send_text_tv_content);
		return view;
	}

	@Override
	public void setMsg(Msg msg) {
		super.setMsg(msg);
		contentView.setText(msg.content);
	}

	/**
	 * No initialiser, so the value set in createContentView during super construction is kept.
	 */
	protected TextView contentView;

}
