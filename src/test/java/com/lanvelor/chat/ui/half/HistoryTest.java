/*
 * Tests that logging in deletes team and union channel messages older than seven days, keeping the
 * newer ones and the world channel's full history.
 */
package com.lanvelor.chat.ui.half;

import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.MsgManager;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Team and union history older than seven days goes before the message data loads.
 */
public class HistoryTest extends PluginTestCase {

	/**
	 * One day in milliseconds: 24 x 3600 x 1000 = 86,400,000.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	/**
	 * Stores a text message from BOB dated age milliseconds ago, with the age in its content so
	 * that the surviving message can be identified.
	 */
	private static void receiveAt(ChannelType type, String channelId, long age) {
		Msg msg = new Msg();
		msg.chatType = ChatType.CHANNEL;
		msg.subType = type.getValue();
		msg.toId = channelId;
		msg.fromId = BOB;
		msg.msgType = MsgType.TEXT;
		msg.content = "age " + age;
		msg.time = System.currentTimeMillis() - age;
		FNChat.get(MsgManager.class).receiveMsg(msg);
	}

	@Test
	public void loginDeletesTeamAndUnionMessagesOlderThanSevenDays() throws InterruptedException {
		// Each channel gets one 8-day-old and one 6-day-old message, one on each side of the
		// seven-day cut.
		for (ChannelType type : new ChannelType[] {ChannelType.SHIJIE, ChannelType.DUIWU, ChannelType.BANGPAI}) {
			String channelId = ChatUIImpl.getInstance().getRecent(type).toId;
			receiveAt(type, channelId, 8 * DAY);
			receiveAt(type, channelId, 6 * DAY);
		}

		FNChat.login(new UserInfo(ME, "Alice"));
		// The history is cleared on threads of its own.
		long until = System.currentTimeMillis() + 5000;
		// Polls every 20 ms for up to five seconds until TEAM and UNION are each down to one
		// message; the assertions below still run if the time runs out.
		while ((stored(ChatType.CHANNEL, TEAM).size() > 1 || stored(ChatType.CHANNEL, UNION).size() > 1)
				&& System.currentTimeMillis() < until) {
			Thread.sleep(20);
		}

		assertEquals(1, stored(ChatType.CHANNEL, TEAM).size());
		assertEquals("age " + 6 * DAY, stored(ChatType.CHANNEL, UNION).get(0).content);
		// WORLD keeps both messages, so age alone does not delete them.
		assertEquals(2, stored(ChatType.CHANNEL, WORLD).size());
	}
}
