/*
 * String keys for the action argument of FNChatUIListener.onEvent. They cover showing and hiding
 * each UI, clicks on user heads and clickable messages, back presses, and voice playback or
 * recording.
 */
package com.lanvelor.chat.ui.half;

public class UIAction {
    public static final String ACTION_on_show_homepage_ui = "on_show_homepage_ui";
    public static final String ACTION_on_hide_homepage_ui = "on_hide_homepage_ui";

    public static final String ACTION_on_show_danmaku_ui = "on_show_danmaku_ui";
    public static final String ACTION_on_hide_danmaku_ui = "on_hide_danmaku_ui";   //退出弹幕回调

    /**
     * ChatShowListener, ChatDismissListener and the two temp chat listeners send these four when
     * their dialogs show or are dismissed.
     */
    public static final String ACTION_on_show_chat_ui = "on_show_chat_ui";
    public static final String ACTION_on_hide_chat_ui = "on_hide_chat_ui";
    public static final String ACTION_on_show_temp_chat_ui = "on_show_temp_chat_ui";
    public static final String ACTION_on_hide_temp_chat_ui = "on_hide_temp_chat_ui";

    /**
     * ChatEventListener matches this key and the next case-insensitively and attaches the clicked
     * user; for the clickable-message key it attaches the message details.
     */
    public static final String ACTION_click_user_head_in_chat_list = "click_user_head_in_chat_list";    //点击头像回调
    public static final String ACTION_click_user_head_apply_join_guild = "click_user_head_apply_join_guild";    //点击申请入帮回调

    public static final String ACTION_click_msg_clickable = "click_msg_clickable";    //点击聊天信息回调

    public static final String ACTION_press_back = "press_back";    //返回键回调

    public static final String ACTION_play_voice_start = "play_voice_start";    //开始播放语音回调
    public static final String ACTION_play_voice_end = "play_voice_end";    //结束播放语音回调
    public static final String ACTION_record_voice_start = "record_voice_start";    //开始录制语音回调
    public static final String ACTION_record_voice_end = "record_voice_end";    //结束录制语音回调
}
