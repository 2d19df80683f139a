/*
 * Hosts the temporary team chat panel, linking the ChatTeamTempView layout to a TempChatController
 * and a voice recorder. The controller is created before init so the listeners built there can
 * reach it through these package-visible fields. The owner must call onDestroy to drop the
 * controller's event-hub registration.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import android.content.Context;

import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.widget.recorder2.RecordController2;
import com.lanvelor.chat.ui.lib.tool.AudioPlayer;

public class ChatTeamTemp extends ChatTeamTempView {

	RecordController2 recorder;
	TempChatController controller;

	public ChatTeamTemp(Context context) {
		super(context);
		controller = new TempChatController(getContext(), this);
		init(context);
	}

	private void init(Context context) {
		recorder = new RecordController2();
		recorder.init(context);
		recorder.setFinishListener(new VoiceRecordListener(this));

		this.setMsgListListener(new MsgListListener(this));
		this.setInputBarListener(new InputBarListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without this the controller keeps receiving message events from the hub.
		controller.unregisterListener();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (recorder != null) {
			recorder.init(getContext());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// The audio player is a shared instance, so any playback it is running stops when this
		// panel leaves the window.
		if (AudioPlayer.getInstance().isPlaying()) {
			AudioPlayer.getInstance().stop();
		}
	}

	public void setRecent(Recent recent) {
		controller.setRecent(recent);
	}

}
