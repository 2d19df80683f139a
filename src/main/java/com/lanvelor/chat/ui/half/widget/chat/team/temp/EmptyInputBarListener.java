/*
 * No-op input bar listener that gives the bar a listener until the real one is set; returning
 * false from onInputTouch leaves the touch unconsumed.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import android.view.MotionEvent;
import android.view.View;

import com.lanvelor.chat.ui.half.widget.bar.ChatInputBarListener;

class EmptyInputBarListener implements ChatInputBarListener {

	final ChatTeamTempView view;

	EmptyInputBarListener(ChatTeamTempView view) {
		this.view = view;
	}

	@Override
	public void onInputStart() {
	}

	@Override
	public void onInputText(String text) {
	}

	@Override
	public boolean onInputTouch(View v, MotionEvent event) {
		return false;
	}

}
