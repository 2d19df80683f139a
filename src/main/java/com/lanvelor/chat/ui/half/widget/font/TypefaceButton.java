/*
 * Tile button that uses the app's asset font, loaded through TypefaceHolder from
 * UIConfig.FONT_PATH_IN_ASSETS in both constructors.
 */
package com.lanvelor.chat.ui.half.widget.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.lanvelor.chat.ui.half.UIConfig;
import com.lanvelor.chat.ui.lib.font.TypefaceHolder;
import com.lanvelor.chat.ui.lib.widget.tilebutton.TileButton;

public class TypefaceButton extends TileButton {

  public TypefaceButton(Context context) {
    super(context);
    applyTypeface(context);
  }

  public TypefaceButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTypeface(context);
  }

  private void applyTypeface(Context context) {
    Typeface tf = TypefaceHolder.getInstance().get(context, UIConfig.FONT_PATH_IN_ASSETS);
    // When get returns null, the button keeps its default typeface.
    if (null != tf) {
      setTypeface(tf);
    }
  }
}
