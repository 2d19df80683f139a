/*
 * Passes each finished recording's path and duration to sendVoice, which only shows a toast when
 * no conversation is set.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import com.lanvelor.chat.ui.half.widget.recorder2.RecordFinishListener;

class VoiceRecordListener implements RecordFinishListener {

	final ChatTeamTemp chatTeam;

	VoiceRecordListener(ChatTeamTemp chatTeam) {
		this.chatTeam = chatTeam;
	}

	@Override
	public void onRecordFinish(String path, long time) {
		chatTeam.controller.sendVoice(path, time);
	}

}
