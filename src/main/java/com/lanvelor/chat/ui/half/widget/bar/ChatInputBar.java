package com.lanvelor.chat.ui.half.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvelor.chat.ui.half.R;

/**
 * Input row: a hold-to-talk voice button, a text field and a send button.
 */
public class ChatInputBar extends LinearLayout {

	/**
	 * Package-visible so the focus, touch and send listeners can reach it. Null means input goes
	 * nowhere.
	 */
	ChatInputBarListener listener;
	private EditText editText;

	public ChatInputBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_input_bar, this);
		editText = (EditText) findViewById(R.id.fnchat_input_bar_edt);

		findViewById(R.id.fnchat_input_bar_btn_send_voice).setOnTouchListener(new VoiceTouchListener(this));
		editText.setOnFocusChangeListener(new InputFocusListener(this));
		findViewById(R.id.fnchat_input_bar_btn_send_text).setOnClickListener(new SendClickListener(this));
	}

	public void setViewListener(ChatInputBarListener listener) {
		this.listener = listener;
	}

	/**
	 * Hands the trimmed text on and clears the field; empty text sends nothing.
	 */
	final void sendText() {
		// Whitespace-only text counts as empty and leaves the field unchanged.
		String text = editText.getText().toString().trim();
		if (text.length() == 0) {
			return;
		}

		// The field is cleared before the listener runs, and is cleared even when no listener is
		// set.
		editText.setText("");
		if (listener != null) {
			listener.onInputText(text);
		}
	}
}
