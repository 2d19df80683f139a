package com.lanvelor.chat.ui.half.widget.chat.row;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.login.LoginManager;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachClickable;
import com.lanvelor.chat.ui.half.FNChatUI;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.lib.util.DateUtils;
import com.lanvelor.chat.ui.lib.util.FNLog;

import java.util.Date;

/**
 * Row for a message carrying a MsgAttachClickable: avatar, description text and one or two action
 * buttons that are disabled when the invite cannot be used.
 */
public class ChatRowClickable extends RelativeLayout {
	public ChatRowClickable(Context context) {
		super(context);
		initViews();
	}

	public ChatRowClickable(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_row_clickable, this);

		avatarView = (ImageView) findViewById(R.id.fnchat_chat_row_clickable_tv_avatar);
		timeView = (TextView) findViewById(R.id.fnchat_chat_row_clickable_tv_time);
		contentView = (TextView) findViewById(R.id.fnchat_chat_row_clickable_tv_content);
		singleTimeView = (TextView) findViewById(R.id.fnchat_chat_row_clickable_time_if_single);

		button1 = (Button) findViewById(R.id.fnchat_chat_row_clickable_btn1);
		button1.setOnClickListener(clickListener);

		button2 = (Button) findViewById(R.id.fnchat_chat_row_clickable_btn2);
		button2.setOnClickListener(clickListener);

	}

	/**
	 * Returns null when the buttons should stay enabled; later checks override earlier ones, so
	 * the order of precedence is disable, then expired, then not yet started.
	 */
	final String getDisableText() {
		String disableMsg = null;
		if (null != clickableAttach) {
			if (!clickableAttach.isStartTime()) {
				disableMsg = "时间未到";
			}
			if (clickableAttach.isOvertime()) {
				disableMsg = "邀请已过期";
			}
			if (clickableAttach.disable) {
				// Concatenating with "" turns a null disableText into the string "null" rather
				// than null, so the row still counts as disabled.
				disableMsg = "" + clickableAttach.disableText;
			}
		}
		return disableMsg;
	}

	private void loadAvatar(Msg msg) {
		// Without a sender id there is nothing to look up, so the avatar stays as it is.
		if (msg == null || msg.fromId == null) {
			return;
		}

		String imageUrl = null;
		LoginManager loginManager = FNChat.get(LoginManager.class);
		UserInfo userInfo = loginManager.getUserInfo(msg.fromId);
		if (userInfo != null) {
			imageUrl = userInfo.avatar;
		}

		if (imageUrl == null || imageUrl.trim().length() <= 0) {
			loginManager.fetchUserInfo(msg.fromId).setCallback(new ChatRowClickableAvatarCallback(this));
		} else {
			FNChatUI.getImageLoader(getContext()).load(imageUrl, avatarView);
		}
	}

	private void refreshTime() {
		if (msg != null && clickableAttach != null) {
			// Expired and disabled invites show a timestamp: the single-time view in single chats
			// and the regular time view elsewhere; valid invites hide both.
			if (clickableAttach.isOvertime()) {
				// 过期
				if (msg.chatType == ChatType.SINGLE) {
					singleTimeView.setVisibility(VISIBLE);
					timeView.setVisibility(GONE);
				} else {
					singleTimeView.setVisibility(GONE);
					timeView.setVisibility(VISIBLE);
				}
			} else if (clickableAttach.disable) {
				// 不能点击
				if (msg.chatType == ChatType.SINGLE) {
					singleTimeView.setVisibility(VISIBLE);
					timeView.setVisibility(GONE);
				} else {
					singleTimeView.setVisibility(GONE);
					timeView.setVisibility(VISIBLE);
				}
			} else {
				// 有效
				singleTimeView.setVisibility(GONE);
				timeView.setVisibility(GONE);
			}

			String timeString = null;

			// If the friendly format throws, a plain timestamp is used and a warning is logged, so
			// the row always gets a time string.
			try {
				timeString = DateUtils.getFriendlyTime(msg.time);
			} catch (Throwable e) {
				timeString = DateUtils.getTimestampString(new Date(msg.time));
				FNLog.w("" + e.getMessage());
			}

			timeView.setText(timeString);
			singleTimeView.setText(timeString);
		}
	}

	public void bindAttach(Msg msg) {
		if (msg == null) {
			return;
		}

		if (null != clickableAttach) {
			loadAvatar(msg);

			SpannableString spanString = new SpannableString(clickableAttach.desc);
			contentView.setText(spanString);

			// btnText is split on "|"; a second option makes button2 visible. A null btnText
			// becomes "null", which gives one option.
			String[] options = (clickableAttach.btnText + "").split("\\|");
			// Buttons are enabled again first because rows are rebound, and an earlier disabled
			// state must not carry over.
			button1.setEnabled(true);
			button2.setEnabled(true);
			button1.setVisibility(VISIBLE);

			if (options.length > 1) {
				button2.setVisibility(VISIBLE);
			} else {
				button2.setVisibility(GONE);
			}

			if (getDisableText() != null) {
				button1.setEnabled(false);
				button2.setEnabled(false);
			}
		} else {
			contentView.setText("无法识别");
			button1.setVisibility(GONE);
			button2.setVisibility(GONE);
		}

		refreshTime();
	}

	/**
	 * Resets the attachment on every bind so a reused row never keeps the previous message's
	 * attachment; a non-clickable attach shows the fallback text.
	 */
	public void setMsg(Msg msg) {
		this.msg = msg;
		this.clickableAttach = null;

		if (this.msg != null && this.msg.attach != null) {
			if (this.msg.attach instanceof MsgAttachClickable) {
				this.clickableAttach = (MsgAttachClickable) this.msg.attach;
			}
		}

		bindAttach(msg);
		setOnClickListener(new ChatRowClickableUserClickListener(this, msg));
	}

	ImageView avatarView;
	private TextView timeView;
	private TextView singleTimeView;
	private TextView contentView;
	private Button button1;
	Button button2;
	private View.OnClickListener clickListener = new ChatRowClickableListener(this);

	Msg msg = null;
	MsgAttachClickable clickableAttach = null;
}
