/*
 * Stroked text view preset to a thin dark outline and the app's asset font, both applied during
 * construction.
 */
package com.lanvelor.chat.ui.half.widget.danmaku;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.lanvelor.chat.ui.half.UIConfig;
import com.lanvelor.chat.ui.lib.font.TypefaceHolder;
import com.lanvelor.chat.ui.half.widget.font.StrokeTextView;

public class DanmakuStyleTextView extends StrokeTextView {
  /**
   * These are read only when passed to applyStyle, so changing them later has no effect until
   * applyStyle runs again. They are separate from StrokeTextView's own stroke fields.
   */
  public int strokeColor = Color.parseColor("#121212");
  public float strokeWidth = 1.2f;

  public DanmakuStyleTextView(Context context) {
    super(context);
    applyStyle(strokeColor, strokeWidth);
  }

  public DanmakuStyleTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyStyle(strokeColor, strokeWidth);
  }

  public void applyStyle(int strokeColor, float strokeWidth) {
    setStrokeColorAndWidth(strokeColor, strokeWidth);

    Typeface tf = TypefaceHolder.getInstance().get(getContext(), UIConfig.FONT_PATH_IN_ASSETS);
    if (null != tf) {
      setNewTypeface(tf);
    }
  }
}
