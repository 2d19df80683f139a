/*
 * Connects the input bar to ChatTeamTemp: submitted text goes to the controller's sendText, and
 * touches go to the voice recorder along with the cover layout.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import android.view.MotionEvent;
import android.view.View;

import com.lanvelor.chat.ui.half.widget.bar.ChatInputBarListener;

class InputBarListener implements ChatInputBarListener {

	final ChatTeamTemp chatTeam;

	InputBarListener(ChatTeamTemp chatTeam) {
		this.chatTeam = chatTeam;
	}

	@Override
	public void onInputStart() {
	}

	@Override
	public void onInputText(String text) {
		chatTeam.controller.sendText(text);
	}

	@Override
	public boolean onInputTouch(View v, MotionEvent event) {
		if (chatTeam.recorder != null) {
			return chatTeam.recorder.dispatchTouch(chatTeam.getCoverLayout(),
					v, event);
		} else {
			return false;
		}
	}

}
