/*
 * Inflates the panel layout and exposes its title, message list, input bar and cover layout to
 * subclasses. setMsgs replaces the whole list and scrolls to the end, while addMsg appends only
 * ids not already shown. A click on the hide button or on the panel's own background slides the
 * panel out, and HideRunnable then calls the onHideFinished hook.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.widget.bar.ChatInputBar;
import com.lanvelor.chat.ui.half.widget.bar.ChatInputBarListener;
import com.lanvelor.chat.ui.half.widget.bar.ListViewBar;
import com.lanvelor.chat.ui.half.widget.bar.ListViewBarListener;
import com.lanvelor.chat.ui.half.widget.chat.common.ChatMsgAdapter;

import java.util.List;

public class ChatTeamTempView extends LinearLayout implements View.OnClickListener {

	private TextView titleView;

	private ListViewBar messageList;
	private ChatMsgAdapter adapter;

	private ChatInputBar inputBar;

	private FrameLayout coverLayout;

	private View hideButton;

	public ChatTeamTempView(Context context) {
		super(context);
		initView();
	}

	/**
	 * Linear scan comparing msgId with equals; it walks the whole list either way and reports
	 * whether any entry matched.
	 */
	private boolean containsMsg(List<Msg> list, Msg msg) {
		boolean contains = false;
		for (Msg temp : list) {
			if (msg.msgId.equals(temp.msgId)) {
				contains = true;
			}
		}
		return contains;
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.fnchat_view_chat_team_temp, this);

		titleView = (TextView) findViewById(R.id.fnchat_chat_team_temp_title);
		messageList = (ListViewBar) findViewById(R.id.fnchat_chat_team_temp_list);
		inputBar = (ChatInputBar) findViewById(R.id.fnchat_chat_team_temp_inputbar);
		coverLayout = (FrameLayout) findViewById(R.id.fnchat_chat_team_temp_layout_cover_chat);
		hideButton = findViewById(R.id.fnchat_chat_team_temp_iv_hide);

		adapter = new ChatMsgAdapter(getContext());
		messageList.setAdapter(adapter);
		messageList.setPullUpEnabled(false);

		hideButton.setOnClickListener(this);

		// A click that lands on the panel itself, rather than on a child that consumes it, also
		// hides the panel.
		setOnClickListener(this);

		// Placeholder, so the bar has a listener from the start; ChatTeamTemp replaces it during
		// its own init.
		inputBar.setViewListener(new EmptyInputBarListener(this));
	}

	/**
	 * Called by HideRunnable once the 500 ms slide has run; this base version does nothing.
	 */
	protected void onHideFinished() {
	}

	public void addMsg(Msg msg) {
		// A null msg is ignored, and ids already in the adapter are dropped, so an event delivered
		// twice shows only once.
		if (messageList != null && adapter != null && msg != null) {
			if (!containsMsg(adapter.getData(), msg)) {
				adapter.add(msg);
			}
		}
	}

	public void onDestroy() {
	}

	public void hide() {
		// slide out to the left, then notify once the animation has run
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(500);
		startAnimation(animation);

		// Handler() binds to the calling thread's looper, so hide must run on a looper thread such
		// as the UI thread. The delay matches the 500 ms animation, which sets no fill-after, so
		// the view is drawn back in place afterwards.
		new Handler().postDelayed(new HideRunnable(this), 500);
	}

	public void show() {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(500);
		startAnimation(animation);
	}

	public FrameLayout getCoverLayout() {
		return coverLayout;
	}

	@Override
	public void onClick(View v) {
		if (v == hideButton) {
			hide();
		} else if (v == this) {
			hide();
		}
	}

	public void setInputBarListener(ChatInputBarListener listener) {
		inputBar.setViewListener(listener);
	}

	public void setMsgListListener(ListViewBarListener listener) {
		messageList.setViewListener(listener);
	}

	public void setMsgs(List<Msg> msgs) {
		if (messageList != null && adapter != null && msgs != null) {
			adapter.replaceAll(msgs);

			// Scrolls to the last item: for example, 5 messages select position 4. An empty list
			// leaves the selection alone.
			if (msgs.size() >= 1) {
				setSelection(msgs.size() - 1);
			}
		}
	}

	public void setRefreshComplete() {
		if (messageList != null) {
			messageList.refreshComplete();
		}
	}

	public void setSelection(int position) {
		if (messageList != null) {
			messageList.setSelection(position);
		}
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
}
