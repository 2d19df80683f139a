/*
 * Delayed task posted by hide that calls the view's onHideFinished hook once the slide-out has
 * run.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

class HideRunnable implements Runnable {

	final ChatTeamTempView view;

	HideRunnable(ChatTeamTempView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.onHideFinished();
	}

}
