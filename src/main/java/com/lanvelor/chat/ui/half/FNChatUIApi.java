/*
 * Declares the chat UI operations that FNChatUI's static methods mirror. They cover opening a chat
 * with a user, showing and hiding the chat window and channel views, and updating team user
 * counts. They also register an event listener and pass on Activity lifecycle and activity-result
 * calls. Most results come back through FNCallback, whose callback receives a code, a message and
 * data; isShowChatUI is the only method that returns a value.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;

/**
 * 聊天ui接口，外部接口
 */
public interface FNChatUIApi {

    void init(Context context);

    void chatTo(Activity context, String userId, FNCallback<Void> callback);

    void showChatUI(Activity context, FNCallback<Void> callback);

    void hideChatUI();

    void hideChatUIKeepCache();

    /**
     * Takes a plain Context, so the Activity that FNChatUI passes fits here.
     */
    void showChannelTempChatUI(Context context, ChannelType type, String channelId, String title,FNCallback<Void> callback);

    void showChannelChatUI(Context context, ChannelType type, FNCallback<Void> callback);

    void hideChannelTempChatUI();

    void showToTeam(Context mContext,final FNCallback<Void> callback);

    void updateChannelTeamUserCount(int onlineCount, int totalCount, final FNCallback<Void> callback);

    void showToChat(Context mContext,final FNCallback<Void> callback);

    boolean isShowChatUI();

    void setUIListener(FNChatUIListener listener);

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void release();

    void refresh();
}
