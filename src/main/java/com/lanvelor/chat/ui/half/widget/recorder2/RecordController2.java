/*
 * Coordinates press-to-talk recording that hands the saved file to a finish listener. init creates
 * the view, sets its touch handler and registers the recorder callbacks. dispatchTouch forwards
 * each touch and records the current container and button. The helper classes read the
 * package-private fields to drive the recorder, the overlay and amplitude polling.
 */
package com.lanvelor.chat.ui.half.widget.recorder2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelor.chat.ui.half.UIConfig;
import com.lanvelor.chat.ui.lib.tool.AudioRecorder;

public class RecordController2 {

    Context context;
    RecordView2 view = null;
    int maxDuration = UIConfig.max_msg_voice_length;
    RecordFinishListener finishListener;

    private View pressedView = null;
    private FrameLayout container = null;    //UI根节点
    private RecordTouchListener2 touchListener = new RecordActionHandler2(this);

    Handler amplitudeHandler = new AmplitudeHandler2(this, Looper.getMainLooper());  //更新声音的handler
    Runnable amplitudePoller = new AmplitudePoller2(this);    //更新声音的任务

    private AudioRecorder.AudioRecorderListener recorderListener = new RecorderEventListener2(this);    //录音的事件

    final void showRecordView() {
        // Clearing first keeps a repeat press from adding a view that still has a parent, which
        // Android rejects.
        hideRecordView();
        if (pressedView != null)
            pressedView.setPressed(true);
        View v = (View) view;
        if (container != null) {
            container.addView(v);
            container.setVisibility(View.VISIBLE);
        }
    }

    public void hideRecordView() {
        if (pressedView != null)
            pressedView.setPressed(false);
        if (container != null) {
            container.setVisibility(View.GONE);
            container.removeAllViews();
        }
    }

    public void init(Context context) {
        this.context = context;
        this.view = new RecordViewImpl2(context);
        view.setListener(touchListener);
        AudioRecorder.getInstance().setListener(recorderListener);
    }

    public void setFinishListener(RecordFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * init must run before this method, because view is created there. container and pressedView
     * are refreshed on every event, so the overlay is shown in the latest host.
     */
    public boolean dispatchTouch(FrameLayout container, View pressedView, MotionEvent event) {
        this.container = container;
        this.pressedView = pressedView;
        return view.onTouch(pressedView, event);
    }
}
