/*
 * Text view that applies the app's asset font at construction; StrokeTextView, and through it the
 * danmaku text, builds on it.
 */
package com.lanvelor.chat.ui.half.widget.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanvelor.chat.ui.half.UIConfig;
import com.lanvelor.chat.ui.lib.font.TypefaceHolder;

public class TypefaceTextView extends TextView {

  public TypefaceTextView(Context context) {
    super(context);
    applyTypeface(context);
  }

  public TypefaceTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTypeface(context);
  }

  private void applyTypeface(Context context) {
    Typeface tf = TypefaceHolder.getInstance().get(context, UIConfig.FONT_PATH_IN_ASSETS);
    // When get returns null, the default typeface stays in place.
    if (null != tf) {
      setTypeface(tf);
    }
  }
}
