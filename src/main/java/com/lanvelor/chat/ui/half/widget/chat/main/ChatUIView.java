package com.lanvelor.chat.ui.half.widget.chat.main;

import android.content.Context;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.ui.half.UIAction;
import com.lanvelor.chat.ui.half.UIEnv;
import com.lanvelor.chat.ui.half.widget.chat.channel.ChannelView;
import com.lanvelor.chat.ui.half.widget.chat.frame.ChatFrame;
import com.lanvelor.chat.ui.half.widget.chat.single.SingleChatView;

/**
 * Main chat container that switches its content between the channel view and the single-chat view,
 * creating each lazily on first request and reusing it afterwards.
 */
public class ChatUIView extends ChatFrame {

	private ChannelView channelView;
	SingleChatView singleChatView;
	private HomePageLauncher homePageLauncher = new HomePageLauncher(getContext());

	public ChatUIView(Context context) {
		super(context);
	}

	@Override
	public void showChannelView() {

	}

	@Override
	public void openHomePage(String uuid) {
		homePageLauncher.openHomePage(uuid);
	}

	@Override
	public void onUserHeadClicked(String uuid) {
		if (UIEnv.uiListener != null) {
			// A missing cached profile still fires the event, with a bare UserInfo carrying only
			// the uuid, so listeners always get a non-null object.
			UserInfo userInfo = FNChat.get(LoginManager.class).getUserInfo(uuid);
			if (userInfo == null) {
				userInfo = new UserInfo();
				userInfo.uuid = uuid;
			}

			UIEnv.uiListener.onEvent(UIAction.ACTION_click_user_head_apply_join_guild, userInfo);
		}
	}

	@Override
	public void onHide() {
		super.onHide();
		// channelView is only assigned in showChannel, so this call needs showChannel to have run
		// at least once before the view is hidden.
		channelView.onHide();
	}

	@Override
	public void showChannel() {
		if (null == channelView) {
			channelView = new ChannelView(getContext());
			channelView.setChatUIViewListener(new ChannelViewListener(this));
			// 延迟检查是否有未读私聊
			postDelayed(new RecentUnreadCheckTask(this), 1000L);
		}
		setContentView(channelView);
	}

	@Override
	public void showSingleChat() {
		// The single-chat view is built once and kept; later calls only swap it back in as the
		// content view.
		if (null == singleChatView) {
			singleChatView = new SingleChatView(getContext());
			singleChatView.setChatUIViewListener(new SingleChatViewListener(this));
		}
		setContentView(singleChatView);
	}
}
