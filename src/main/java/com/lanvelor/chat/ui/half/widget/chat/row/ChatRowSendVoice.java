package com.lanvelor.chat.ui.half.widget.chat.row;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvelor.chat.lib.sdk.msg.entity.Msg;
import com.lanvelor.chat.lib.sdk.msg.entity.MsgDir;
import com.lanvelor.chat.lib.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.chat.ui.half.R;

public class ChatRowSendVoice extends ChatRow {

    /**
     * Static, so only one voice animation plays across all rows; starting another overwrites the
     * reference without stopping the first.
     */
    private static AnimationDrawable currentAnimation = null;

    public ChatRowSendVoice(Context context) {
        super(context);
    }

    public ChatRowSendVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Maps duration to a width between 12% and 50% of the content width, linear over 1 to
     * maxSeconds. With a 400px width and 10s max: 1s gives 48, 5s gives 48+4*152/9=115, and 10s or
     * more gives 200.
     */
    private int calcBubbleWidth(long duration) {
        int viewWidth = getContext().getResources().getDimensionPixelSize(R.dimen.fnchat_chat_content_view_width);
        int max = (int) (viewWidth * 0.50);// maxSeconds秒时的长度
        int min = (int) (viewWidth * 0.12);// 1秒时的长度
        int cur = min;

        if (duration <= 1) {
            cur = min;
        } else if (duration > 1 && duration <= maxSeconds) {
            // 1秒到maxSeconds秒，长度按比例在min到max之间增加
            double proportion = duration - 1;
            // maxSeconds must stay above 1, or this divides by zero.
            cur = (int) (min + (proportion * (max - min) / (maxSeconds - 1)));

        } else {
            cur = max;
        }
        // 比min小设为min
        if (cur < min) {
            cur = min;
        }

        // 比max大设为max
        if (cur > max) {
            cur = max;
        }
        return cur;
    }

    private void setBubbleWidth(int lengthSecond) {
        int width = calcBubbleWidth(lengthSecond);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lengthView.getLayoutParams();
        layoutParams.width = width;
        lengthView.setLayoutParams(layoutParams);
    }

    private void startPlayAnim(MsgDir direct) {
        if (direct == MsgDir.SEND) {
            speakerView.setImageResource(R.anim.fnchat_voice_send_anim);
        } else {
            speakerView.setImageResource(R.anim.fnchat_voice_recv_anim);
        }

        currentAnimation = (AnimationDrawable) speakerView.getDrawable();
        currentAnimation.start();
    }

    /**
     * Stops the shared animation, if any, and puts back the static speaker icon for the direction.
     */
    final void stopPlayAnim(MsgDir direct) {
        if (currentAnimation != null) {
            currentAnimation.stop();
            currentAnimation = null;
        }

        if (direct == MsgDir.SEND) {
            speakerView.setImageResource(R.drawable.fnchat_ic_voice_send_playing);
        } else {
            speakerView.setImageResource(R.drawable.fnchat_ic_voice_recv_playing);
        }
    }

    // 供同包的点击监听器启动播放动画
    static void startPlayAnimFor(ChatRowSendVoice voiceRow, MsgDir direct) {
        voiceRow.startPlayAnim(direct);
    }

    @Override
    public MsgDir getDirection() {
        return MsgDir.SEND;
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fnchat_chat_row_send_voice, null);
        lengthView = (TextView) view.findViewById(R.id.fnchat_chat_row_send_voice_tv_length);
        redPointView = (ImageView) view.findViewById(R.id.fnchat_chat_row_send_voice_iv_red_point);
        speakerView = (ImageView) view.findViewById(R.id.fnchat_chat_row_send_voice_iv_speak);
        contentView = (TextView) view.findViewById(R.id.fnchat_chat_row_send_voice_tv_content);
        return view;
    }

    @Override
    public void setMsg(Msg msg) {
        super.setMsg(msg);

        // The cast assumes every message bound to a voice row has a MsgAttachVoice attach; a null
        // attach throws on the next line.
        MsgAttachVoice voiceAttach = (MsgAttachVoice) msg.attach;
        lengthView.setText(((int) voiceAttach.duration) + "\"");
        setBubbleWidth((int) voiceAttach.duration);
        contentView.setText(msg.content);
        if (msg.direct == MsgDir.RECEIVE) {
            // Only received voice messages show the unheard red dot.
            redPointView.setVisibility(voiceAttach.isListen ? View.GONE : View.VISIBLE);
        } else {
            redPointView.setVisibility(View.GONE);
        }

        lengthView.setOnClickListener(new ChatRowVoiceClickListener(this, msg, voiceAttach));
    }

    protected TextView lengthView;
    protected ImageView redPointView;
    protected ImageView speakerView;
    protected TextView contentView;
    /**
     * Duration in seconds at which the bubble reaches its maximum width.
     */
    private int maxSeconds = 10;
}
