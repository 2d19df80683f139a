/*
 * Text view that uses the shared asset font and a stroke outline, applied in both constructors.
 */
package com.lanvelor.chat.ui.half.widget.chat.team.temp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.lanvelor.chat.ui.half.UIConfig;
import com.lanvelor.chat.ui.lib.font.TypefaceHolder;
import com.lanvelor.chat.ui.lib.util.DensityUtil;
import com.lanvelor.chat.ui.half.widget.font.StrokeTextView;

public class TitleStyleTextView extends StrokeTextView {
    public int strokeColor = Color.parseColor("#88A471");
    /**
     * Field initialisers run after the superclass constructor returns, so getContext works here
     * and both values are set before applyStyle reads them.
     */
    public float strokeWidth = DensityUtil.dp2px(getContext(), 2.5f);

    public TitleStyleTextView(Context context) {
        super(context);
        applyStyle(strokeColor, strokeWidth);
    }

    public TitleStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(strokeColor, strokeWidth);
    }

    /**
     * 设置样式
     */
    public void applyStyle(int strokeColor, float strokeWidth) {
        Typeface typeface = TypefaceHolder.getInstance().get(getContext(), UIConfig.FONT_PATH_IN_ASSETS);
        // When no typeface comes back, the view keeps its current font, and the stroke is still
        // applied either way.
        if (typeface != null) {
            this.setNewTypeface(typeface);
        }
        this.setStrokeColorAndWidth(strokeColor, strokeWidth);
    }

}
