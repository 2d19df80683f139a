package com.lanvelor.chat.ui.half.widget.chat.row;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.ui.half.FNChatUI;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.widget.avatar.ChatAvatarView;
import com.lanvelor.chat.ui.lib.util.ImageQualityUtils;

/**
 * Base row for a normal chat message; the subclass picks the direction, which selects the send or
 * receive layout, and provides the content view.
 */
@SuppressLint("ClickableViewAccessibility")
public abstract class ChatRow extends RelativeLayout {

	public ChatRow(Context context) {
		super(context);
		initViews();
	}

	public ChatRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// getDirection is called from the super constructor, so subclass overrides run before
		// subclass fields are initialised and must not depend on them.
		MsgDir dir = getDirection();

		if (dir == MsgDir.SEND) {
			LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_row_send, this);
			timeView = (TextView) findViewById(R.id.fnchat_chat_row_send_tv_time);
			nickView = (TextView) findViewById(R.id.fnchat_chat_row_send_tv_nick);
			avatarView = (ChatAvatarView) findViewById(R.id.fnchat_chat_row_send_iv_avatar);
			contentLayout = (FrameLayout) findViewById(R.id.fnchat_chat_row_send_layout_content);
			singleTimeView = (TextView) findViewById(R.id.fnchat_chat_row_send_time_if_single);
		} else if (dir == MsgDir.RECEIVE) {
			LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_row_recv, this);
			timeView = (TextView) findViewById(R.id.fnchat_chat_row_recv_tv_time);
			nickView = (TextView) findViewById(R.id.fnchat_chat_row_recv_tv_nick);
			avatarView = (ChatAvatarView) findViewById(R.id.fnchat_chat_row_recv_iv_avatar);
			contentLayout = (FrameLayout) findViewById(R.id.fnchat_chat_row_recv_layout_content);
			singleTimeView = (TextView) findViewById(R.id.fnchat_chat_row_recv_time_if_single);
		}

		// contentLayout is only set for SEND or RECEIVE; any other direction leaves it null and
		// this line throws.
		contentLayout.removeAllViews();
		contentLayout.addView(createContentView());
	}

	public TextView getTimeView() {
		return timeView;
	}

	public TextView getSingleTimeView() {
		return singleTimeView;
	}

	public abstract MsgDir getDirection();

	public abstract View createContentView();

	/**
	 * Binds nickname, avatar and click handlers for msg; msg must not be null.
	 */
	public void setMsg(Msg msg) {
		if (nickView != null) {
			// 显示昵称
			if (msg.direct == MsgDir.SEND) {
				nickView.setTextColor(getContext().getResources().getColor(R.color.fnchat_chat_nick_send));
			} else if (msg.direct == MsgDir.RECEIVE) {
				nickView.setTextColor(getContext().getResources().getColor(R.color.fnchat_chat_nick_recv));
			}
			
			nickView.setText(msg.fromName);
		}
		
		// For single chats the nickname's parent container is hidden; nickView is dereferenced
		// here even though the block above tolerated null.
		if (msg.chatType == ChatType.SINGLE) {
			((View)nickView.getParent()).setVisibility(GONE);
		}
		
		// 显示头像
		if (avatarView != null) {
			String imageUrl = null;
			LoginManager loginManager = FNChat.get(LoginManager.class);
			UserInfo userInfo = loginManager.getUserInfo(msg.fromId);
			if (userInfo != null) {
				imageUrl = userInfo.avatar;
			}

			// With no cached avatar URL, the profile is fetched and RowAvatarCallback handles the
			// result; otherwise a thumbnail is loaded at once.
			if (imageUrl == null || imageUrl.trim().length() <= 0) {
				loginManager.fetchUserInfo(msg.fromId).setCallback(new RowAvatarCallback(this));
			} else {
				FNChatUI.getImageLoader(getContext()).load(ImageQualityUtils.getThumbNailImage(imageUrl, "~360x360"), avatarView);
			}
			
			avatarView.setOnClickListener(new ChatRowOpenClickListener(this, msg));
			setOnClickListener(new ChatRowReceiveClickListener(this, msg));
		}
	}
	
	protected TextView timeView;
	private TextView singleTimeView;
	protected TextView nickView;
	protected ChatAvatarView avatarView;
	private FrameLayout contentLayout;
}
