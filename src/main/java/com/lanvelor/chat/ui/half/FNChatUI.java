/*
 * Static entry point for the chat UI. init obtains a ChatUIImpl instance and initialises both it
 * and ConfigKV with the given context, and every other UI method forwards its arguments to that
 * instance. Each forwarding method first passes through checkInit, so calls made before init, or
 * after onDestroy has cleared the instance, are dropped. The config map and the image loader are
 * separate static state that work without init.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.ui.lib.util.FNImageLoader;
import com.lanvelor.chat.ui.lib.util.FNLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class FNChatUI {

    /**
     * Set by init and cleared by onDestroy; whether it is null is the only test checkInit makes
     * for readiness.
     */
    private static ChatUIImpl mFNChatUIApi = null;

    /**
     * Insertion-ordered settings written by setConfig and read by getConfig; they do not depend on
     * init, so they may be set before it, and putting an existing key replaces its value.
     */
    private static Map<String, String> mMapConfig = new LinkedHashMap<String, String>();
    /**
     * Created lazily by getImageLoader; neither onDestroy nor release clears it.
     */
    private static FNImageLoader mFNImageLoader = null;

    /**
     * 初始化,用户使用其他接口前必须先调用此接口
     *
     * @param context 用户上下文环境,建议传入Activity
     */
    public static void init(Context context) {
        // Calling init again replaces the stored reference with whatever getInstance returns,
        // which is how the facade works again after onDestroy.
        mFNChatUIApi = ChatUIImpl.getInstance();
        mFNChatUIApi.init(context);
        ConfigKV.init(context);
    }

    /**
     * 打开聊天,创建成功和失败,会回调到callback中
     *
     * @param userId   打开会话的userId
     * @param callback 打开成功或失败的回调
     */
    public static void chatTo(Activity activity, String userId, FNCallback<Void> callback) {
        // Before init this returns without calling the callback, so the caller gets no result at
        // all; only showChatUI and showDanmaku report this failure.
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.chatTo(activity, userId, callback);
    }

    /**
     * 关闭ui,保留会话
     */
    public static void hideChatUIKeepCache() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.hideChatUIKeepCache();
    }

    /**
     * 关闭ui,干掉资源
     */
    public static void hideChatUI() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.hideChatUI();
    }

    /**
     * 获取ui是否在显示状态,未初始化时返回false
     */
    public static boolean isShowChatUI() {
        if (!checkInit()) {
            return false;
        }
        return mFNChatUIApi.isShowChatUI();
    }

    /**
     * 暂时屏蔽聊天讯息
     */
    public static void hideDanmaku() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.hideDanmaku();
    }

    /**
     * 显示聊天内容
     *
     * @param callback 打开成功或失败的回调
     */
    public static void showChatUI(Activity activity, FNCallback<Void> callback) {
        if (!checkInit()) {
            // Unlike most methods here, the caller is told of the missing init with code -1, a
            // message and null data.
            if (callback != null)
                callback.callback(-1, "未初始化完成", null);
            return;
        }

        mFNChatUIApi.showChatUI(activity, callback);
    }

    public static void showChannelTempChatUI(Activity context, ChannelType type, String channelId, String title, final FNCallback<Void> callback) {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.showChannelTempChatUI(context, type, channelId, title, callback);
    }

    public static void showChannelChatUI(Activity activity, ChannelType type, FNCallback<Void> callback) {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.showChannelChatUI(activity, type, callback);
    }

    /**
     * 显示聊天讯息
     */
    public static void showDanmaku(Activity activity, FNCallback<Void> callback) {
        if (!checkInit()) {
            // Same -1 report as showChatUI, so a caller waiting on the callback is not left
            // without an answer.
            if (callback != null)
                callback.callback(-1, "未初始化完成", null);
            return;
        }

        mFNChatUIApi.showDanmaku(activity, callback);
    }

    /**
     * 清除聊天窗口
     */
    public static void hideChannelTempChatUI() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.hideChannelTempChatUI();
    }

    public static void updateChannelTeamUserCount(int onlineCount, int totalCount, final FNCallback<Void> callback) {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.updateChannelTeamUserCount(onlineCount, totalCount, callback);
    }

    /**
     * 弹出聊天室窗口(并切换到当前的频道)
     */
    public static void showToChat(Context mContext,final FNCallback<Void> callback) {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.showToChat(mContext,callback);
    }

    /**
     * 弹出聊天室窗口(并切换到队伍频道)
     */
    public static void showToTeam(Context mContext,final FNCallback<Void> callback) {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.showToTeam(mContext,callback);
    }

    /**
     * 设置UI监听器,用于接收SDK提供的事件消息
     *
     * @param listener 事件监听器
     */
    public static void setUIListener(FNChatUIListener listener) {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.setUIListener(listener);
    }

    /**
     * 释放资源,不在使用SDK时调用
     */
    public static void onDestroy() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.onDestroy();
        // Clearing the reference makes every later call fail checkInit until init runs again;
        // release, by contrast, keeps the instance.
        mFNChatUIApi = null;
    }

    public static void onResume() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.onResume();
    }

    public static void onPause() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.onPause();
    }

    public static void onStart() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.onStart();
    }

    public static void onStop() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.onStop();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.onActivityResult(requestCode, resultCode, data);
    }

    public static void release() {
        // Logged before the init check, so the line appears even when nothing is released.
        FNLog.i("ui release");
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.release();
    }

    public static void refresh() {
        if (!checkInit()) {
            return;
        }
        mFNChatUIApi.refresh();
    }

    protected static String getConfig(String key) {
        // Returns null for a key that was never set.
        return mMapConfig.get(key);
    }

    /**
     * 设置自定义配置
     *
     * @param key   键值
     * @param value value值
     */
    public static void setConfig(String key, String value) {
        mMapConfig.put(key, value);
    }

    public static FNImageLoader getImageLoader(Context context) {
        // Only the context from the first call is used; later calls return the same loader
        // whatever context they pass.
        if (null == mFNImageLoader) {
            mFNImageLoader = new FNImageLoader(context);
        }
        return mFNImageLoader;
    }

    private static boolean checkInit(FNCallback callback) {
        if (null == mFNChatUIApi) {
            FNLog.i("未调用初始化接口FNChatUI.init(...)");
            // A non-null callback receives code -1 with the same message that is logged.
            if (null != callback) {
                callback.callback(-1, "未调用初始化接口FNChatUI.init(...)", null);
            }
            return false;
        }

        return true;
    }

    private static boolean checkInit() {
        // Passing a null callback means a failed check is only logged, and nothing is reported to
        // the caller.
        return checkInit(null);
    }

}
