package com.lanvelor.chat.ui.half.widget.chat.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.ui.half.R;

/**
 * Centered system-tip row showing only the message text.
 */
public class ChatRowTip extends LinearLayout {
	public ChatRowTip(Context context) {
		super(context);
		initViews();
	}

	public ChatRowTip(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_row_tip,
				this);
		timeView = (TextView) findViewById(R.id.fnchat_chat_row_tip_tv_time);
		contentView = (TextView) findViewById(R.id.fnchat_chat_row_tip_tv_tip);
	}

	public TextView getTimeView() {
		return timeView;
	}

	/**
	 * Only the content is bound here; callers fill the time via getTimeView.
	 */
	public void setMsg(Msg msg) {
		contentView.setText(msg.content);
	}

	private TextView timeView;
	private TextView contentView;
}
