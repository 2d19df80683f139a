/*
 * Bridges audio player events to a voice row. onStart begins the row's play animation and reports
 * a voice start event. Completion, failure and stop each end the animation, but report a voice end
 * event only if a start was seen. The idle flag tracks whether that start was seen.
 */
package com.lanvelor.chat.ui.half.widget.chat.row;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.ui.half.UIAction;
import com.lanvelor.chat.ui.half.UIEnv;
import com.lanvelor.chat.ui.lib.tool.AudioPlayer;
import com.lanvelor.chat.ui.lib.util.FNLog;

class ChatRowVoicePlayerListener implements AudioPlayer.AudioPlayerListener {

	final ChatRowSendVoice voice;
	
	/**
	 * True until onStart runs and again after any end callback, so the voice end event is reported
	 * at most once per start.
	 */
	boolean idle = true;
	Msg msg;

	ChatRowVoicePlayerListener(ChatRowSendVoice voice, Msg msg) {
		this.voice = voice;
		this.msg = msg;
	}

	public void onCompletion() {
		FNLog.i("play end");
		this.voice.stopPlayAnim(this.msg.direct);
		// For example, onStop followed by onCompletion: the first sends the end event and sets
		// idle, and the second only stops the animation.
		if (!idle) {
			if (UIEnv.uiListener != null) {
				UIEnv.uiListener.onEvent(UIAction.ACTION_play_voice_end, null);
			}
		}
		idle = true;
	}

	public void onFail() {
		FNLog.i("play fail");
		this.voice.stopPlayAnim(this.msg.direct);
		if (!idle) {
			if (UIEnv.uiListener != null) {
				UIEnv.uiListener.onEvent(UIAction.ACTION_play_voice_end, null);
			}
		}
		idle = true;
	}

	public void onStart() {
		idle = false;
		FNLog.i("play start");
		ChatRowSendVoice.startPlayAnimFor(this.voice, this.msg.direct);
		if (UIEnv.uiListener != null) {
			UIEnv.uiListener.onEvent(UIAction.ACTION_play_voice_start, null);
		}
		idle = false;
	}

	public void onStop() {
		FNLog.i("play stop");
		this.voice.stopPlayAnim(this.msg.direct);
		if (!idle) {
			if (UIEnv.uiListener != null) {
				UIEnv.uiListener.onEvent(UIAction.ACTION_play_voice_end, null);
			}
		}
		idle = true;
	}
}
