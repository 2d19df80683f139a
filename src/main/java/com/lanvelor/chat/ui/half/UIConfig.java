/*
 * Compile-time constants that tune the chat UI: send intervals, name and text limits, per-channel
 * message caps, timing values, message retention days and the font file path.
 */
package com.lanvelor.chat.ui.half;

public class UIConfig {
    //控制消息发送间隔时间
    public static final int msg_in_world_send_interval = 5000;
    /**
     * Only the world channel has a nonzero send interval; the union and team channels are set to
     * 0.
     */
    public static final int msg_in_union_send_interval = 0;
    public static final int msg_in_team_send_interval = 0;

    //控制群组名和单个玩家名称最大长度
    public static final int max_group_name_length = 11;
    public static final int max_single_name_length = 11;

    //控制消息最大条数
    public static final int max_msg_count_in_world = 100;  //世界
    /**
     * These caps match the per-channel send intervals above in naming, but union here is called
     * bangpai.
     */
    public static final int max_msg_count_in_bangpai = 50; //公会
    public static final int max_msg_count_in_team = 50; //队伍
    public static final int max_msg_count_in_other = 50; //其他

    //每条弹幕显示时长
    public static final int per_danmaku_show_time = 15000;

    //控制聊天文本消息最多输入文字个数
    public static final int max_msg_text_length = 80;

    //控制聊天语音最长长度
    public static final int max_msg_voice_length = 10000;

    //控制头像外框样式
    public static final int head_icon_sharp = 5;

    //在公会、队伍消息删除内容为：只保留最近一段时间的聊天记录
    public static final int days_to_delete_msg_in_union = 7;
    public static final int days_to_delete_msg_in_team = 7;

    /**
     * The path is relative to the app's assets folder.
     */
    public static final String FONT_PATH_IN_ASSETS = "font/cuyuan.ttf"; //圆体
}
