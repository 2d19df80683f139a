/*
 * Tells the KV layer which user fields to fetch. The login user-info fetch asks for all six keys,
 * including the current and required experience, while the login user-list and relation-list
 * fetches ask only for world rank, trophy, guild and battle status. init writes these joined key
 * strings into KVConfig.
 */
package com.lanvelor.chat.ui.half;

import android.content.Context;

import com.lanvelor.chat.lib.sdk.kv.KVConfig;

/**
 * 配置拉取查询数值
 */
public class ConfigKV {

    /**
     * 世界排名
     */
    public static final String WORLD_RANK = "world_rank";

    /**
     * 奖杯数量
     */
    public static final String TROPHY = "trophy";

    /**
     * 帮派名称
     */
    public static final String TEAM = "guild";

    /**
     * 战斗状态
     */
    public static final String BATTLE_STATUS = "battle_status";

    /**
     * 目前经验值
     */
    public static final String CURRENT_EXP = "exp";

    /**
     * 升级所需经验值
     */
    public static final String UPDATE_EXP = "max_exp";

    /**
     * 初始化配置
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        /**以下是希望拉取的值的配置包含在这里面*/
        String value = KVConfig.joinKey(WORLD_RANK, TROPHY, TEAM, BATTLE_STATUS);
        // The keys come in the same order as in value, so the two strings differ only by the two
        // trailing experience keys.
        String detailKey = KVConfig.joinKey(WORLD_RANK, TROPHY, TEAM, BATTLE_STATUS, CURRENT_EXP, UPDATE_EXP);

        KVConfig.setConfig(KVConfig.kv_login_fetch_user_info, detailKey);
        KVConfig.setConfig(KVConfig.kv_login_fetch_user_list, value);
        KVConfig.setConfig(KVConfig.kv_relation_fetch_relation_list, value);
    }

}
