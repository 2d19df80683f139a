/*
 * Plays a voice message when its bubble is tapped. A received voice plays only if its attachment
 * is already downloaded; otherwise a download starts and the tap plays nothing. The first tap on a
 * received voice also marks it as heard, saves the message and hides the red dot. A sent voice
 * plays only if its local file exists. Any current playback is stopped before a new listener is
 * attached and the file is played.
 */
package com.lanvelor.chat.ui.half.widget.chat.row;

import android.view.View;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.chat.ui.lib.tool.AudioPlayer;
import com.lanvelor.chat.ui.lib.util.FNLog;

class ChatRowVoiceClickListener implements View.OnClickListener {

	final ChatRowSendVoice voice;
	
	private final MsgAttachVoice voiceAttach;
	
	private final Msg msg;

	ChatRowVoiceClickListener(ChatRowSendVoice voice, Msg msg, MsgAttachVoice voiceAttach) {
		this.voice = voice;
		this.msg = msg;
		this.voiceAttach = voiceAttach;
	}

	@Override
	public void onClick(View v) {
		boolean play = false;
		if (this.msg.direct == MsgDir.RECEIVE) {
			if (this.msg.hasDownloadAttach()) {
				play = true;
			} else {
				// The download starts without playback; a later tap plays the voice once
				// hasDownloadAttach reports true.
				this.msg.downloadAttach();
			}

			// This runs even when the file is not downloaded yet, so the first tap clears the red
			// dot either way.
			if (!this.voiceAttach.isListen) {
				this.voiceAttach.isListen = true;
				FNChat.get(MsgManager.class).saveMsg(this.msg);
				this.voice.redPointView.setVisibility(View.GONE);
			}
		} else {
			if (this.voiceAttach.isLocalFileExist()) {
				play = true;
			} else {
				FNLog.i("voice not exist: " + this.voiceAttach);
			}
		}

		if (play) {
			if (AudioPlayer.getInstance().isPlaying()) {
				AudioPlayer.getInstance().stop();
			}
			
			// A fresh listener is set for every play, so player callbacks animate this row and
			// report on this message.
			AudioPlayer.getInstance().setListener(new ChatRowVoicePlayerListener(voice, msg));
			AudioPlayer.getInstance().play(this.voiceAttach.path);
		}
	}
}
