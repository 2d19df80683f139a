package com.lanvelor.chat.ui.half.widget.chat.frame;

import android.view.View;

import com.lanvelor.chat.ui.half.R;

/**
 * The look popup's buttons: open the user's home page, or apply to join.
 */
class LookClickListener implements View.OnClickListener {

	final ChatFrame frame;
	private final String uuid;

	LookClickListener(ChatFrame frame, String uuid) {
		this.frame = frame;
		this.uuid = uuid;
	}

	@Override
	public void onClick(View v) {
		// The popup closes first, whichever button was hit.
		frame.closeLookPopup();
		// Every button other than look counts as applying to join.
		if (v.getId() == R.id.fnchat_popwindow_look_btn_look) {
			frame.openHomePage(uuid);
		} else {
			frame.onUserHeadClicked(uuid);
		}
	}
}
