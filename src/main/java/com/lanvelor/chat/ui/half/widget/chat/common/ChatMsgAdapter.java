/*
 * Holds the message list of one conversation and draws each message with a layout chosen by
 * getItemViewType. The view type is an index into both LAYOUTS and ROW_IDS, so the row found in an
 * inflated item is always of the class that getView casts it to. Callers change the list through
 * add and replaceAll, both of which notify the list view, and they check contains before adding to
 * avoid duplicates.
 */
package com.lanvelor.chat.ui.half.widget.chat.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachClickable;
import com.lanvelor.chat.ui.half.R;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRow;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRowClickable;
import com.lanvelor.chat.ui.half.widget.chat.row.ChatRowTip;
import com.lanvelor.chat.ui.lib.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat messages, one row kind per message kind and direction.
 */
public class ChatMsgAdapter extends BaseAdapter {

	/**
	 * These values index LAYOUTS and ROW_IDS, and they must stay 0 to 7 in the same order as those
	 * arrays.
	 */
	private static final int TYPE_TIP = 0;
	private static final int TYPE_CLICKABLE = 1;
	private static final int TYPE_SEND_VOICE = 2;
	private static final int TYPE_RECV_VOICE = 3;
	private static final int TYPE_SEND_TEXT = 4;
	private static final int TYPE_RECV_TEXT = 5;
	private static final int TYPE_SEND_UNDEFINE = 6;
	private static final int TYPE_RECV_UNDEFINE = 7;

	// Item layout and the id of the row inside it, by view type.
	private static final int[] LAYOUTS = {R.layout.fnchat_item_msg_tip, R.layout.fnchat_item_msg_clickable,
			R.layout.fnchat_item_msg_send_voice, R.layout.fnchat_item_msg_recv_voice,
			R.layout.fnchat_item_msg_send_text, R.layout.fnchat_item_msg_recv_text,
			R.layout.fnchat_item_msg_send_undefine, R.layout.fnchat_item_msg_recv_undefine};
	private static final int[] ROW_IDS = {R.id.fnchat_item_msg_tip, R.id.fnchat_item_msg_clickable,
			R.id.fnchat_item_msg_send_voice, R.id.fnchat_item_msg_recv_voice,
			R.id.fnchat_item_msg_send_text, R.id.fnchat_item_msg_recv_text,
			R.id.fnchat_item_msg_send_undefine, R.id.fnchat_item_msg_recv_undefine};

	private final Context context;
	/**
	 * getData returns this list itself, so any change made through it bypasses
	 * notifyDataSetChanged.
	 */
	private final List<Msg> data = new ArrayList<Msg>();

	public ChatMsgAdapter(Context context) {
		this.context = context;
	}

	public List<Msg> getData() {
		return data;
	}

	/**
	 * No duplicate check is made here; callers use contains first.
	 */
	public void add(Msg msg) {
		data.add(msg);
		notifyDataSetChanged();
	}

	/**
	 * Clears and refills, so afterwards the list is exactly msgs in their given order.
	 */
	public void replaceAll(List<Msg> msgs) {
		data.clear();
		data.addAll(msgs);
		notifyDataSetChanged();
	}

	/**
	 * Whether a message with the same msgId is already in the list.
	 */
	public boolean contains(Msg msg) {
		for (Msg temp : data) {
			if (msg.msgId.equals(temp.msgId)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift whenever rows are inserted before others.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// One type per layout lets the list view hand getView only a recycled view of the same
		// type, which is why a convertView is reused without checking its layout.
		return LAYOUTS.length;
	}

	@Override
	public int getItemViewType(int position) {
		// The checks run in order. A tip wins first, then any clickable attachment whatever the
		// message type, then voice or text by direction, so a received text with a clickable
		// attachment becomes TYPE_CLICKABLE. Any direction other than RECEIVE counts as sent.
		Msg msg = data.get(position);
		boolean recv = msg.direct == MsgDir.RECEIVE;
		if (msg.msgType == MsgType.TIP) {
			return TYPE_TIP;
		} else if (msg.attach instanceof MsgAttachClickable) {
			return TYPE_CLICKABLE;
		} else if (msg.msgType == MsgType.VOICE) {
			return recv ? TYPE_RECV_VOICE : TYPE_SEND_VOICE;
		} else if (msg.msgType == MsgType.TEXT) {
			return recv ? TYPE_RECV_TEXT : TYPE_SEND_TEXT;
		}
		return recv ? TYPE_RECV_UNDEFINE : TYPE_SEND_UNDEFINE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (convertView == null) {
			// Inflated without attaching, because the list view attaches the item itself.
			convertView = LayoutInflater.from(context).inflate(LAYOUTS[type], parent, false);
		}

		Msg msg = data.get(position);
		View row = convertView.findViewById(ROW_IDS[type]);
		// The friendly time is formatted once and used by whichever row kind is drawn.
		String time = DateUtils.getFriendlyTime(msg.time);
		if (type == TYPE_TIP) {
			ChatRowTip tipRow = (ChatRowTip) row;
			tipRow.setMsg(msg);
			tipRow.getTimeView().setText(time);
		} else if (type == TYPE_CLICKABLE) {
			// The clickable row fills its own time views.
			((ChatRowClickable) row).setMsg(msg);
		} else {
			ChatRow chatRow = (ChatRow) row;
			chatRow.setMsg(msg);
			// Private chats show the time in the single-chat time view and hide the other; all
			// other chats do the reverse.
			boolean single = msg.chatType == ChatType.SINGLE;
			showTime(chatRow.getSingleTimeView(), single, time);
			showTime(chatRow.getTimeView(), !single, time);
		}
		return convertView;
	}

	/**
	 * The text is set even when the view is hidden.
	 */
	private void showTime(TextView timeView, boolean visible, String time) {
		timeView.setVisibility(visible ? View.VISIBLE : View.GONE);
		timeView.setText(time);
	}
}
