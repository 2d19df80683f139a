/*
 * Base window that switches between channel content and private-chat content. Tab clicks and the
 * constructor call requestChannel or requestSingleChat, which mark the selected tab and call the
 * subclass's showChannel or showSingleChat. Those in turn put a view in place with setContentView.
 * Every view ever set as content is remembered, so destroy can unregister listeners across all of
 * them. A frame view event listener is registered on the shared dispatcher for the frame's
 * lifetime, and the look popup is owned here and closed on hide.
 */
package com.lanvelor.chat.ui.half.widget.chat.frame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.UIAction;
import com.lanvelor.chat.ui.half.UIEnv;
import com.lanvelor.chat.ui.half.widget.chat.channel.ChannelView;
import com.lanvelor.chat.ui.half.widget.chat.single.chatdetail.SingleChatDetail;
import com.lanvelor.chat.ui.half.widget.chat.single.chatlist.SingleChatListView;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;
import com.lanvelor.chat.ui.lib.tool.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame of the chat window: a channel tab, a private-chat tab with its unread tip, the content and
 * a close button. Subclasses fill the content.
 */
public abstract class ChatFrame extends FrameLayout {

	View channelTab;
	View singleTab;
	View hideButton;
	private TextView singleChatTip;
	private FrameLayout contentLayout;
	private PopupWindow lookPopup;
	/**
	 * Each distinct view ever set as content is kept here, including ones no longer shown, so
	 * destroy reaches all of them.
	 */
	private final List<View> contentViews = new ArrayList<View>();
	private final FrameViewEventListener viewEventListener = new FrameViewEventListener(this);

	public ChatFrame(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.fnchat_frame_chat, this);
		channelTab = findViewById(R.id.fnchat_frame_chat_tv_channel_layout);
		singleTab = findViewById(R.id.fnchat_frame_chat_tv_single_layout);
		hideButton = findViewById(R.id.fnchat_frame_chat_iv_hide);
		singleChatTip = (TextView) findViewById(R.id.fnchat_single_chat_unread_tips);
		contentLayout = (FrameLayout) findViewById(R.id.fnchat_frame_chat_layout_content);

		FrameClickListener clickListener = new FrameClickListener(this);
		channelTab.setOnClickListener(clickListener);
		singleTab.setOnClickListener(clickListener);
		hideButton.setOnClickListener(clickListener);

		// Stays registered until destroy; the dispatcher keeps the frame reachable until then.
		ViewEventDispatcher.instance().addListener(viewEventListener);

		// The channel content is there from the start.
		requestChannel();
	}

	public abstract void showChannel();

	public abstract void showSingleChat();

	public abstract void showChannelView();

	public abstract void openHomePage(String uuid);

	public abstract void onUserHeadClicked(String uuid);

	/**
	 * Only one content view is shown at a time; a view set again is not recorded twice.
	 */
	public void setContentView(View view) {
		contentLayout.removeAllViews();
		contentLayout.addView(view);
		if (!contentViews.contains(view)) {
			contentViews.add(view);
		}
	}

	public void onShow() {
		updateSingleChatTip();
	}

	public void onHide() {
		closeLookPopup();
		if (AudioPlayer.getInstance().isPlaying()) {
			AudioPlayer.getInstance().stop();
		}
	}

	/**
	 * Unregisters this frame, then walks every remembered content view so the channel and
	 * private-chat views drop their own listeners.
	 */
	public void destroy() {
		ViewEventDispatcher.instance().removeListener(viewEventListener);
		for (View view : contentViews) {
			destroyContent(view);
		}
	}

	/**
	 * The channel chat and the private chat's detail and list, wherever they stand in a content view,
	 * remove their listeners.
	 */
	private static void destroyContent(View view) {
		// The search stops at the first matching view, so children inside a matched view are not
		// searched. Other view groups are walked depth first.
		if (view instanceof ChannelView) {
			((ChannelView) view).destroy();
		} else if (view instanceof SingleChatDetail) {
			((SingleChatDetail) view).destroy();
		} else if (view instanceof SingleChatListView) {
			((SingleChatListView) view).destroy();
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				destroyContent(group.getChildAt(i));
			}
		}
	}

	/**
	 * Shows the unread total of the private chats on the private-chat tab, hidden when none.
	 */
	public void updateSingleChatTip() {
		// Only private chats count. For example, two private chats with 2 and 3 unread show "5",
		// and channel unread counts are ignored.
		int unread = 0;
		List<Recent> recents = FNChat.get(RecentManager.class).getRecents();
		for (Recent recent : recents) {
			if (recent.chatType == ChatType.SINGLE) {
				unread += recent.unreadCount;
			}
		}

		if (unread > 0) {
			singleChatTip.setText(String.valueOf(unread));
			singleChatTip.setVisibility(VISIBLE);
		} else {
			singleChatTip.setVisibility(GONE);
		}
	}

	/**
	 * When called from the constructor, showChannel runs before any subclass field initializer or
	 * constructor body, so a subclass's showChannel sees its own fields at default values.
	 */
	final void requestChannel() {
		channelTab.setSelected(true);
		singleTab.setSelected(false);
		showChannel();
	}

	public void requestSingleChat() {
		channelTab.setSelected(false);
		singleTab.setSelected(true);
		showSingleChat();
	}

	/**
	 * The host listener hears about the back press if it is set, and the frame returns to the
	 * channel view in either case.
	 */
	public void handleBackPressed() {
		if (UIEnv.uiListener != null) {
			UIEnv.uiListener.onEvent(UIAction.ACTION_press_back, null);
		}
		showChannelView();
	}

	/**
	 * Opens the look / apply popup for a user at the clicked view.
	 */
	final void showLookPopup(View anchor, String uuid) {
		// Closes any earlier popup first, so at most one is open.
		closeLookPopup();
		View content = LayoutInflater.from(getContext()).inflate(R.layout.fnchat_popwindow_look, null);
		// One listener serves both buttons and carries the uuid they act on.
		LookClickListener lookListener = new LookClickListener(this, uuid);
		content.findViewById(R.id.fnchat_popwindow_look_btn_look).setOnClickListener(lookListener);
		content.findViewById(R.id.fnchat_popwindow_apply_team).setOnClickListener(lookListener);

		// Focusable, with a transparent background and outside touches enabled, so tapping outside
		// the popup closes it.
		lookPopup = new PopupWindow(content, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		lookPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		lookPopup.setOutsideTouchable(true);
		lookPopup.showAsDropDown(anchor);
	}

	final void closeLookPopup() {
		if (lookPopup != null) {
			lookPopup.dismiss();
			// Clearing the field makes repeated calls harmless.
			lookPopup = null;
		}
	}
}
