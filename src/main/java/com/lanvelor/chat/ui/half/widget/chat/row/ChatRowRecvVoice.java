package com.lanvelor.chat.ui.half.widget.chat.row;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.ui.half.R;

/**
 * Received voice row; all voice logic is inherited, and only the layout and view ids differ.
 */
public class ChatRowRecvVoice extends ChatRowSendVoice {
	public ChatRowRecvVoice(Context context) {
		super(context);
	}

	public ChatRowRecvVoice(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public MsgDir getDirection() {
		return MsgDir.RECEIVE;
	}

	@Override
	public View createContentView() {
		// Fields set here are assigned during the ChatRow constructor; none has an initialiser, so
		// they keep their values.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_row_recv_voice, null);
		lengthView = (TextView) view.findViewById(R.id.fnchat_chat_row_recv_voice_tv_length);
		redPointView = (ImageView) view.findViewById(R.id.fnchat_chat_row_recv_voice_iv_red_point);
		speakerView = (ImageView) view.findViewById(R.id.fnchat_chat_row_recv_voice_iv_speaker);
		contentView = (TextView) view.findViewById(R.id.fnchat_chat_row_recv_voice_tv_content);
		return view;
	}
}
