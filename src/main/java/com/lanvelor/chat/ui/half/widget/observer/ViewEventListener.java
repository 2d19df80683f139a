package com.lanvelor.chat.ui.half.widget.observer;

import android.view.View;

public interface ViewEventListener {

    /**
     * 动作
     *
     * @param view
     * @param uuid
     */
    void onAction(View view, String uuid);

    /**
     * 世界频道
     */
    void onShowWorld();

    /**
     * 帮派频道
     */
    void onShowUnion();

    /**
     * 队伍频道
     */
    void onShowTeam();

    /**
     * 私聊
     */
    void onShowSingleChat();
}
