/*
 * Draws outlined text by letting TextView draw twice per frame. The first pass is bold in the
 * stroke color with a widened stroke. The second is in the fill color with no stroke and a small
 * shadow in the stroke color, so the fill sits over the outline.
 */
package com.lanvelor.chat.ui.half.widget.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

public class StrokeTextView extends TypefaceTextView {
  private TextPaint paint;

  int fillColor = Color.parseColor("#ffffff");
  int strokeColor = Color.parseColor("#422310");
  float strokeWidth = 2;

  public StrokeTextView(Context context) {
    super(context);
  }

  public StrokeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setNewTypeface(Typeface typeface) {
    setTypeface(typeface);
  }

  public void setStrokeColorAndWidth(int color, float width) {
    this.strokeColor = color;
    this.strokeWidth = width;
    invalidate();
  }

  private void applyTextColor(int color) {
    // TextView's draw sets the paint color from mCurTextColor, so that field is written by
    // reflection; if that fails the error is printed and only the paint color is set.
    try {
      Field field;
      field = TextView.class.getDeclaredField("mCurTextColor");
      field.setAccessible(true);
      field.set(this, color);
      field.setAccessible(false);
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    paint.setColor(color);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (paint == null) {
      this.paint = getPaint();
    }

    // Outline pass: FILL_AND_STROKE widens each glyph by the stroke width, for example 1.2 for the
    // danmaku style.
    applyTextColor(strokeColor);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setFakeBoldText(true); // 加粗
    paint.clearShadowLayer();
    super.onDraw(canvas);

    applyTextColor(fillColor);
    paint.setStrokeWidth(0);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setFakeBoldText(false);
    paint.setShadowLayer(1, 2, 2, strokeColor);
    super.onDraw(canvas);
  }
}
