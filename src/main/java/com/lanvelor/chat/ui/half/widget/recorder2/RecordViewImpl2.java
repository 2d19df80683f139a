/*
 * Record overlay inflated from a layout, with microphone and cancel icons, a hint text and five
 * level frames. onTouch turns touches into press, release or cancel for its listener and switches
 * the hint between its normal and cancel looks. setMaxAmplitude maps the amplitude to a frame.
 */
package com.lanvelor.chat.ui.half.widget.recorder2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelor.chat.ui.half.R;

public class RecordViewImpl2 extends FrameLayout implements RecordView2 {

    /**
     * Indexed by level, with the lowest amplitude at index 0.
     */
    private int[] animFrames;
    private ImageView micIcon;
    private ImageView cancelIcon;
    private TextView hintText;

    private Context context;

    public RecordViewImpl2(Context context) {
        super(context);
        init(context);
    }

    public RecordViewImpl2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordViewImpl2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.fnchat_view_record, this);
        micIcon = (ImageView) findViewById(R.id.fnchat_iv_mic);
        cancelIcon = (ImageView) findViewById(R.id.fnchat_iv_cancle);
        hintText = (TextView) findViewById(R.id.fnchat_tv_recording_hint);
        animFrames = new int[] {
                R.drawable.fnchat_record_animate_01,
                R.drawable.fnchat_record_animate_02,
                R.drawable.fnchat_record_animate_03,
                R.drawable.fnchat_record_animate_04,
                R.drawable.fnchat_record_animate_05
        };
    }

    private RecordTouchListener2 listener = null;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // handled stays true for down, move and up; every other action cancels and returns false.
        boolean handled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //开始录音
                if (listener != null) listener.onPress();
                break;

            case MotionEvent.ACTION_MOVE: {
                //检查取消条件
                if (event.getY() < 0) {
                    hintText.setText(context.getString(R.string.release_to_cancel));
                    hintText.setBackgroundResource(R.drawable.fnchat_record_view_text_bg);
                    cancelIcon.setVisibility(View.VISIBLE);
                } else {
                    hintText.setText(context.getString(R.string.move_up_to_cancel));
                    // A transparent background clears the cancel background set in the other
                    // branch.
                    hintText.setBackgroundColor(Color.TRANSPARENT);
                    cancelIcon.setVisibility(View.GONE);
                }
                break;
            }

            // Uses the same Y test as the move branch, so release above the top cancels and
            // release anywhere else finishes.
            case MotionEvent.ACTION_UP:
                //结束录音,检查是否取消
                if (event.getY() < 0) {
                    //取消
                    if (listener != null) listener.onCancel();
                } else {
                    //完成录音
                    if (listener != null) listener.onRelease();
                }
                break;

            // ACTION_CANCEL and any other action, such as a second finger going down, end the take
            // as cancelled.
            default:
                if (listener != null) listener.onCancel();
                handled = false;
        }
        return handled;
    }

    @Override
    public void setListener(RecordTouchListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void setMaxAmplitude(int amplitude) {
        // Integer arithmetic. For 32767: 11, /2 = 5, then capped to 4. For 6000: 66000/32767 = 2,
        // /2 = 1. Values below 5958 give frame 0.
        int index = amplitude * 11 / 32767 / 2;
        // From 29788 upward the result would be 5, past the last frame, so it is capped at 4.
        if (index > animFrames.length - 1) index = animFrames.length - 1;
        micIcon.setImageResource(animFrames[index]);
    }

}
