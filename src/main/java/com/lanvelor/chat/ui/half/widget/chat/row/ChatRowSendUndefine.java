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
 * Row for message types with no dedicated view; it shows only the base nickname and avatar.
 */
public class ChatRowSendUndefine extends ChatRow {
	public ChatRowSendUndefine(Context context) {
		super(context);
	}

	public ChatRowSendUndefine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public MsgDir getDirection() {
		return MsgDir.SEND;
	}

	@Override
	public View createContentView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.fnchat_chat_row_undefine, null);
		contentView = (TextView) view.findViewById(R.id.fnchat_chat_row_undefine_tv_content);
		return view;
	}

	@Override
	public void setMsg(Msg msg) {
		super.setMsg(msg);
	}

	/**
	 * No initialiser, so the value set during super construction survives.
	 */
	protected TextView contentView;

}
