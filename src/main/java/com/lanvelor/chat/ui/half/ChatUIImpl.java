/*
 * Implements FNChatUIApi as a process-wide singleton that owns three windows: the main chat Dialog
 * with its ChatUIView, the temporary team chat Dialog with its ChatTeamTemp view, and the danmaku
 * PopupWindow. Dialogs and views are created lazily on first show and reused, and the main view is
 * dropped whenever the logged-in uuid differs from mCurUuid. init registers the event hub, writes
 * the LibConfig channel settings, loads the font and installs the pre-load listener; onDestroy
 * undoes the registration and closes every window. Channel requests and chatTo reach the main
 * window through showToChat, with wrapping callbacks; results use 1 for success and -1 for
 * failure.
 */
package com.lanvelor.chat.ui.half;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanvelor.chat.lib.sdk.FNCallback;
import com.lanvelor.chat.lib.sdk.FNChat;
import com.lanvelor.chat.lib.sdk.LibConfig;
import com.lanvelor.chat.lib.sdk.channel.entity.ChannelType;
import com.lanvelor.chat.lib.sdk.login.entity.UserInfo;
import com.lanvelor.chat.lib.sdk.msg.entity.ChatType;
import com.lanvelor.chat.lib.sdk.recent.RecentBuilder;
import com.lanvelor.chat.lib.sdk.recent.RecentManager;
import com.lanvelor.chat.lib.sdk.recent.entity.Recent;
import com.lanvelor.chat.lib.sdk.system.SystemManager;
import com.lanvelor.chat.ui.half.state.ChannelIds;
import com.lanvelor.chat.ui.half.stat.ChatStats;
import com.lanvelor.chat.ui.half.util.RecentLookup;
import com.lanvelor.chat.ui.half.widget.blacklist.manager.BlacklistManager;
import com.lanvelor.chat.ui.half.widget.observer.ChatEventHub;
import com.lanvelor.chat.ui.half.widget.observer.ViewEventDispatcher;
import com.lanvelor.chat.ui.half.widget.chat.main.ChatUIView;
import com.lanvelor.chat.ui.half.widget.chat.team.temp.ChatTeamTemp;
import com.lanvelor.chat.ui.half.widget.danmaku.DanmakuView;
import com.lanvelor.chat.ui.lib.dialog.FNDialog;
import com.lanvelor.chat.ui.lib.font.TypefaceHolder;
import com.lanvelor.chat.ui.lib.util.DensityUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 图聊UI功能接口实现
 */
public class ChatUIImpl implements FNChatUIApi {

    /**
     * Uuid of the user that mChatUIView was built for; showToChat and showDanmaku compare it with
     * FNChat's current user to discard a view that belongs to another account.
     */
    private String mCurUuid = ""; // 当前登录用户唯一标识

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile ChatUIImpl instance = null;

    private PopupWindow mDanmakuPopupWindow; //弹幕窗口

    /**
     * Created on the first showToChat and reused afterwards; within this class it is set to null
     * only in onDestroy.
     */
    Dialog mChatDialog; // 图聊窗口

    /**
     * Built lazily, as a ChatUIViewImpl in showToChat or as a ChatOverlayView in showDanmaku. It
     * is destroyed and nulled by hideChatUI and on an account change, but kept by
     * hideChatUIKeepCache.
     */
    ChatUIView mChatUIView; // 图聊视图

    ChatTeamTemp mChatTeamTempUIView; // 临时队伍聊天视图

    Dialog mChatTeamTempDialog;// 临时队伍聊天窗口

    // 7天
    private final int DAYS_TO_DELETE_MSG_IN_TEAM = UIConfig.days_to_delete_msg_in_team;
    /**
     * Retention in days for the union (BANGPAI) channel. Together with the team value above,
     * deleteRecord reads it and hands it to ClearHistoryTask.
     */
    private final int DAYS_TO_DELETE_MSG_IN_UNION = UIConfig.days_to_delete_msg_in_union;

    public ChatUIImpl() {
    }

    /**
     * 获取单例
     */
    public static ChatUIImpl getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ChatUIImpl.class) {
                if (instance == null) {
                    instance = new ChatUIImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // Paired with unregister in onDestroy.
        ChatEventHub.instance().register();

        // 频道配置-世界频道
        LibConfig.setConfig("channel_join_limit_shijie", "-1");

        // 频道配置-小队频道
        LibConfig.setConfig("channel_join_limit_duiwu", "-1");

        // 频道配置-临时群聊
        LibConfig.setConfig("channel_join_limit_duiwu_temp", "1");

        // 频道配置-小队频道
        LibConfig.setConfig("channel_save_msg_duiwu", "1");
        LibConfig.setConfig("channel_name_duiwu", "");

        // 频道配置-帮派频道
        LibConfig.setConfig("channel_save_msg_bangpai", "1");
        LibConfig.setConfig("channel_name_bangpai", "");

        // 频道配置-临时群聊
        LibConfig.setConfig("channel_save_msg_duiwu_temp", "0");
        LibConfig.setConfig("channel_name_duiwu_temp", "");

        LibConfig.setConfig("channel_list_notify_msg_recv_when_create_tip", "");

        // 字体
        TypefaceHolder.getInstance().load(context, UIConfig.FONT_PATH_IN_ASSETS);

        // SystemManager receives a listener bound to this instance.
        SystemManager.set(new BeforeLoadMsgDataListener(this));
    }

    /**
     * 显示图聊窗口
     */
    @Override
    public void showChatUI(final Activity activity, final FNCallback<Void> callback) {
        // A null activity returns without invoking callback, whereas showToChat reports -1 for a
        // null context.
        if (activity == null) {
            return;
        }

        // The blacklist is refreshed each time the main window is opened through this entry point,
        // but not through the channel or chatTo paths.
        BlacklistManager.instance().refresh();

        showToChat(activity, callback);
    }

    /**
     * 隐藏图聊窗口,销毁所有缓存
     */
    @Override
    public void hideChatUI() {
        // The view's onHide runs first, then the dialog is dismissed, then the view is destroyed
        // and nulled, so the next showToChat builds a new ChatUIViewImpl.
        if (mChatUIView != null) {
            mChatUIView.onHide();
        }

        if (this.mChatDialog != null && this.mChatDialog.isShowing()) {
            this.mChatDialog.dismiss();
        }

        if (this.mChatUIView != null) {
            this.mChatUIView.destroy();
            this.mChatUIView = null;
        }
    }

    /**
     * 隐藏图聊窗口,保存缓存
     */
    @Override
    public void hideChatUIKeepCache() {
        // Same first two steps as hideChatUI, but the view survives, so the next showToChat reuses
        // it unless the logged-in user has changed.
        if (mChatUIView != null) {
            mChatUIView.onHide();
        }

        if (this.mChatDialog != null && this.mChatDialog.isShowing()) {
            this.mChatDialog.dismiss();
        }
    }

    /**
     * release and the lifecycle hooks below have empty bodies, so forwarding them from the plugin
     * does nothing here.
     */
    @Override
    public void release() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    /**
     * activity结果返回处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 结束
     */
    @Override
    public void onDestroy() {
        // Teardown order: event sources are detached first, then all three windows are closed,
        // then the channel ids are cleared and the dialog references dropped, so a later show
        // creates new dialogs from the Context it is given.
        ChatEventHub.instance().unregister();

        ViewEventDispatcher.instance().clearListeners();

        // 隐藏图聊
        hideChatUI();
        hideChannelTempChatUI();

        hideDanmaku();

        // 清空channelId
        ChannelIds.clearChannelIds();

        this.mChatDialog = null;
        this.mChatTeamTempDialog = null;
    }

    /**
     * 对外接口监听设置
     */
    @Override
    public void setUIListener(FNChatUIListener uiListener) {
        // Stored in the static UIEnv.uiListener, and a later call replaces the earlier listener.
        UIEnv.uiListener = uiListener;
    }

    /**
     * 显示指定频道的聊天UI，仅支持世界、小队、帮派频道
     */
    @Override
    public void showChannelChatUI(Context context, ChannelType channelType, FNCallback<Void> callback) {
        if (context == null) {
            if (callback != null) {
                callback.callback(-1, "", null);
            }
            return;
        }

        // Only the three persistent channel types pass this check; DUIWU_TEMP, for example, is
        // rejected and must go through showChannelTempChatUI.
        if (channelType != ChannelType.SHIJIE && channelType != ChannelType.DUIWU && channelType != ChannelType.BANGPAI) {

            if (callback != null) {
                callback.callback(-1, "不支持该频道聊天", null);
            }

            return;
        }

        // showToChat reports to ChannelResultCallback, which holds the channel type and the
        // caller's callback.
        showToChat(context, new ChannelResultCallback(this, channelType, callback));
    }

    /**
     * 显示指定临时频道的聊天UI，需已加入该频道
     */
    @Override
    public void showChannelTempChatUI(Context context, ChannelType channelType, String channelId, String title, FNCallback<Void> callback) {
        if (context == null) {
            if (callback != null) {
                callback.callback(-1, "", null);
            }
            return;
        }

        // The user must already have a recent entry for this channel; without one the call fails
        // with -1 and no dialog or view is created.
        Recent recent = RecentLookup.findChannelRecent(channelType, channelId);
        if (recent == null) {
            if (callback != null) {
                callback.callback(-1, "您还未加入该频道", null);
            }
            return;
        }

        if (mChatTeamTempDialog == null) {
            // Built with the first Context passed in and reused for later calls, even with a
            // different Context, until onDestroy clears it.
            this.mChatTeamTempDialog = FNDialog.getDialog(context, R.style.DialogStyle, new ChatTeamTempDialogCallback(this));
        }

        if (mChatTeamTempUIView == null) {
            mChatTeamTempUIView = new ChatTeamTempViewImpl(this, context);
        }

        // A reused view may still sit in the previous content parent; detaching it first avoids
        // the IllegalStateException that adding a view which already has a parent throws.
        ViewGroup parent = (ViewGroup) mChatTeamTempUIView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        // 标题
        mChatTeamTempUIView.setTitle(title);

        mChatTeamTempUIView.setRecent(recent);

        //设置反回按键可以撤销窗口显示
        this.mChatTeamTempDialog.setCancelable(true);
        // Listeners are set again on every show, and each one holds this instance.
        this.mChatTeamTempDialog.setContentView(mChatTeamTempUIView);
        this.mChatTeamTempDialog.setOnDismissListener(new TempChatDismissListener(this));
        this.mChatTeamTempDialog.setOnShowListener(new TempChatShowListener(this));

        this.mChatTeamTempDialog.show();
        mChatTeamTempUIView.show();

        if (callback != null) {
            // Success is reported right after show() returns, not from the show listener.
            callback.callback(1, "", null);
        }
    }

    /**
     * 关闭临时队伍会话窗口
     */
    @Override
    public void hideChannelTempChatUI() {
        // Unlike hideChatUI, the temp view is always destroyed and nulled while the dialog is
        // kept, so each later showChannelTempChatUI builds a new ChatTeamTempViewImpl inside the
        // same dialog.
        if (mChatTeamTempDialog != null && mChatTeamTempDialog.isShowing()) {
            mChatTeamTempDialog.dismiss();
        }

        if (mChatTeamTempUIView != null) {
            mChatTeamTempUIView.onDestroy();
            mChatTeamTempUIView = null;
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showToTeam(Context context, FNCallback<Void> callback) {
        showChannelChatUI(context, ChannelType.DUIWU, callback);
    }

    @Override
    public void showToChat(Context context, FNCallback<Void> callback) {
        if (context == null) {
            if (callback != null) {
                callback.callback(-1, "", null);
            }
            return;
        }

        // A stat is recorded on every call that passes the null-context check, even if the user
        // check below then fails.
        ChatStats.recordStat("", "");

        if (this.mChatDialog == null) {
            // Created on the first call with that Context and kept until onDestroy.
            this.mChatDialog = FNDialog.getDialog(context, R.style.DialogStyle, new ChatDialogCallback(this));
        }

        // 判断是否为当前登录账号
        UserInfo userInfo = FNChat.getUserInfo();
        // Account guard: a view built for user A is destroyed when user B opens the chat, and
        // mCurUuid then moves to B. With no user or no uuid the call fails with -1 and nothing is
        // shown, though the dialog may already have been created above.
        if (userInfo != null && userInfo.uuid != null) {
            if (!userInfo.uuid.equals(this.mCurUuid)) {
                if (this.mChatUIView != null) {
                    this.mChatUIView.destroy();
                    this.mChatUIView = null;
                }

                mCurUuid = userInfo.uuid;
            }
        } else {
            if (callback != null) {
                callback.callback(-1, "当前登录用户uuid为空", null);
            }
            return;
        }

        if (this.mChatUIView == null) {
            // A ChatOverlayView left by showDanmaku for the same user is reused here as is; only a
            // missing view becomes a ChatUIViewImpl.
            this.mChatUIView = new ChatUIViewImpl(this, context);
        }

        // Detach from any earlier parent before setContentView, for the same reason as in
        // showChannelTempChatUI.
        ViewGroup parent = (ViewGroup) mChatUIView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        //设置反回按键可以撤销窗口显示
        this.mChatDialog.setCancelable(true);
        this.mChatDialog.setContentView(mChatUIView);
        this.mChatDialog.setOnDismissListener(new ChatDismissListener(this));
        this.mChatDialog.setOnShowListener(new ChatShowListener(this));

        this.mChatDialog.show();
        this.mChatUIView.onShow();

        if (callback != null) {
            callback.callback(1, "", null);
        }
    }

    @Override
    public boolean isShowChatUI() {
        // True only while the main dialog is on screen; after hideChatUIKeepCache this returns
        // false even though the view is cached.
        return this.mChatDialog != null && this.mChatDialog.isShowing();
    }

    /**
     * 更新队伍频道在线人数与总人数
     */
    @Override
    public void updateChannelTeamUserCount(final int channelTeamOnlineCount, final int channelTeamTotalCount, final FNCallback<Void> callback) {
        //切换到主线程执行
        new Handler(Looper.getMainLooper()).post(new TeamUserCountRunnable
                (this, channelTeamOnlineCount, channelTeamTotalCount, callback));
    }

    /**
     *创建弹幕popup window
     *
     * @param contentView 内容view
     * @param touchable 是否可触摸
     * @param windowWidth 窗口宽度
     */
    private PopupWindow createPopupWindow(View contentView, boolean touchable, int windowWidth) {
        // Created focusable, then set non-focusable at once, so the window starts without taking
        // key input; handlerWindowFocus changes this later. Turning touch-modal off lets touches
        // outside the window reach the windows behind it.
        PopupWindow result = new PopupWindow(contentView, windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        result.setTouchable(touchable);
        result.setFocusable(false);
        result.setOutsideTouchable(true);
        setPopupWindowTouchModal(result, false);
        result.setBackgroundDrawable(new BitmapDrawable());
        result.setTouchInterceptor(new WindowFocusTouchListener(this));
        return result;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight(Activity activity) {
        // Uses the deprecated Display.getHeight, which gives the display height in pixels.
        WindowManager windowManager = activity.getWindowManager();
        @SuppressWarnings("deprecation")
        int result = windowManager.getDefaultDisplay().getHeight();
        return result;
    }

    /**
     * 设置弹幕popwindow是否获取焦点
     */
    final void handlerWindowFocus(boolean isFocus) {
        // update() applies the new focus flag to a window that is already showing; without a popup
        // the call does nothing.
        if (mDanmakuPopupWindow != null) {
            mDanmakuPopupWindow.setFocusable(isFocus);
            mDanmakuPopupWindow.update();
        }
    }

    /**
     * 反射调用popuwindow的setTouchModal
     */
    private void setPopupWindowTouchModal(PopupWindow popupwindow, boolean isTouchModal) {
        if (popupwindow == null) {
            return;
        }

        Method method;
        try {
            // setTouchModal is not part of the public PopupWindow API, so it is reached by
            // reflection; any failure, such as the method being absent, is only printed, and the
            // window keeps its default modality.
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupwindow, isTouchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定频道类型的第一个会话
     */
    public Recent getRecent(ChannelType channelType) {
        if (channelType == null) {
            return null;
        }

        // Returns the first CHANNEL recent of that type, in whatever order RecentManager returns
        // them; null for a null type, a null list or an empty list.
        RecentManager recentMgr = FNChat.get(RecentManager.class);
        List<Recent> recentList = recentMgr.getRecentsWithType(ChatType.CHANNEL,
                channelType.getValue());
        if (recentList == null) {
            return null;
        }
        if (recentList.size() > 0) {
            return recentList.get(0);
        } else {
            return null;
        }
    }

    /**
     * 跳转到会话
     */
    @Override
    public void chatTo(Activity activity, String uuid, FNCallback<Void> callback) {
        //是否和自己聊天
        UserInfo myUser = FNChat.getUserInfo();
        if (myUser != null && myUser.uuid != null) {
            // A missing logged-in user or uuid fails with -1 before the target is compared with
            // it.
            if (uuid.equals(myUser.uuid)) {
                if (callback != null) {
                    callback.callback(-1, "不能和自己聊天", null);
                }
                return;
            }
        } else {
            if (callback != null) {
                callback.callback(-1, "", null);
            }
            return;
        }

        // The user recent is stored and made current before showToChat runs, so with a null
        // activity the recent is still saved and then showToChat reports -1 through
        // ChannelDialogCallback.
        Recent recent = RecentBuilder.createRecentUser(uuid);
        RecentManager recentMgr = FNChat.get(RecentManager.class);
        recentMgr.updateRecent(recent);

        recentMgr.setCurrentRecent(recent);

        showToChat(activity, new ChannelDialogCallback(this, callback));
    }

    /**
     * 显示弹幕
     */
    public void showDanmaku(Activity activity, FNCallback<Void> callback) {
        if (activity == null) {
            return;
        }

        // Setup runs only when no popup exists; a later call shows the existing popup again
        // without repeating the user check.
        if (mDanmakuPopupWindow == null) {
            View v = new DanmakuView(activity);
            mDanmakuPopupWindow = createPopupWindow(v, false, ViewGroup.LayoutParams.MATCH_PARENT);

            UserInfo userInfo = FNChat.getUserInfo();
            if (userInfo != null && userInfo.uuid != null) {
                if (!userInfo.uuid.equals(this.mCurUuid)) {
                    if (this.mChatUIView != null) {
                        this.mChatUIView.destroy();
                        this.mChatUIView = null;
                    }

                    this.mCurUuid = userInfo.uuid;
                }
            } else {
                if (callback != null) {
                    callback.callback(-1, "", null);
                }
                // The half-built popup is dropped so the next call runs the full setup again.
                mDanmakuPopupWindow = null;
                return;
            }

            if (this.mChatUIView == null) {
                // The danmaku path shares mChatUIView and creates a ChatOverlayView only when no
                // view exists.
                this.mChatUIView = new ChatOverlayView(this, activity);
            }
        }

        // Placed at x 0 and y equal to the screen height minus the pixel value DensityUtil.dp2px
        // returns for 297; for example, a 1920px display with dp2px returning 891 gives y = 1029.
        mDanmakuPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, getScreenHeight(activity) - DensityUtil.dp2px(activity, 297));

        if (callback != null) {
            callback.callback(1, "", null);
        }
    }

    /**
     * 隐藏弹幕
     */
    public void hideDanmaku() {
        // Dismissing and nulling the popup means the next showDanmaku rebuilds it and runs the
        // user check again.
        if (mDanmakuPopupWindow != null) {
            mDanmakuPopupWindow.dismiss();
            mDanmakuPopupWindow = null;
        }
    }

    /**
     * Prunes old messages in the team (DUIWU) and union (BANGPAI) channels, taking the channel id
     * from the first recent of each type; a type with no recent or no toId is skipped.
     */
    final void deleteRecord() {

        // 团队
        Recent teamRecent = getRecent(ChannelType.DUIWU);
        if (teamRecent != null && teamRecent.toId != null) {
            deleteRecordBeforedays(teamRecent.toId, DAYS_TO_DELETE_MSG_IN_TEAM);
        }

        // 联盟
        Recent unionRecent = getRecent(ChannelType.BANGPAI);
        if (unionRecent != null && unionRecent.toId != null) {
            deleteRecordBeforedays(unionRecent.toId, DAYS_TO_DELETE_MSG_IN_UNION);
        }
    }

    private void deleteRecordBeforedays(final String channelId, int days) {
        // Each call starts its own background thread, so deleteRecord can run up to two prunes at
        // once, one per channel.
        new Thread(new ClearHistoryTask(this, channelId, days)).start();
    }

}
