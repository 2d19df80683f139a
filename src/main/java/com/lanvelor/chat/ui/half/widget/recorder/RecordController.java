/*
 * Coordinates press-to-talk recording. init builds the record view, gives it the touch handler and
 * registers the recorder callbacks. dispatchTouch then forwards each touch to the view and records
 * which container and button are current. The helper classes read the package-private fields as
 * shared state to run the recorder, show or hide the overlay, poll the amplitude and send finished
 * takes to speech recognition.
 */
package com.lanvelor.chat.ui.half.widget.recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvelor.chat.ui.half.UIConfig;
import com.lanvelor.chat.ui.lib.tool.AudioRecorder;
import com.lanvelor.chat.ui.lib.util.speech2text.SpeechToText;

public class RecordController {

    Context context;
    RecordView view = null;
    int maxDuration = UIConfig.max_msg_voice_length;
    RecordStateListener stateListener;

    private View pressedView = null;
    private FrameLayout container = null;    //UI根节点
    private RecordTouchListener touchListener = new RecordActionHandler(this);

    Handler amplitudeHandler = new AmplitudeHandler(this, Looper.getMainLooper());  //更新声音的handler
    Runnable amplitudePoller = new AmplitudePoller(this);    //更新声音的任务

    private AudioRecorder.AudioRecorderListener recorderListener = new RecorderEventListener(this);    //录音的事件

    /**
     * Runs for both normal and timed-out takes. The state listener hears of the finish first, and
     * the recognition result comes back through SpeechResultCallback.
     */
    final void recognizeSpeech(String voicePath, long duration) {
        //通知外部状态回调录音已结束
        if (stateListener != null) {
            stateListener.onRecordFinish();
        }

        //开始识别语音
        SpeechToText.getInstance().speechToText(voicePath, new SpeechResultCallback(this, voicePath, duration));
    }

    final void showRecordView() {
        // The container is cleared first because a repeat press would otherwise add a view that
        // still has a parent, which Android rejects.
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
        this.view = new RecordViewImpl(context);
        view.setListener(touchListener);
        AudioRecorder.getInstance().setListener(recorderListener);
    }

    public void setStateListener(RecordStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * init must run before this method, since it creates view. The container and pressedView are
     * replaced on every event, so show and hide always act on the latest host.
     */
    public boolean dispatchTouch(FrameLayout container, View pressedView, MotionEvent event) {
        this.container = container;
        this.pressedView = pressedView;
        return view.onTouch(pressedView, event);
    }
}
