package com.lanvelor.chat.ui.half.widget.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows a user's avatar.
 */
public class ChatAvatarView extends ImageView {

	/**
	 * Only the two-argument constructor exists, the one layout inflation calls.
	 */
	public ChatAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
