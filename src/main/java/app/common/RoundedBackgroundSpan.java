/*
 * Draws its text range as a tag: a rounded rectangle in backgroundColor with the text drawn over
 * it in textColor. Both colours are read at draw time, and extra horizontal space is reserved for
 * padding.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedBackgroundSpan extends ReplacementSpan {
  /**
   * 底色
   */
  public int backgroundColor;
  /**
   * 文字顏色
   */
  public int textColor;

  public RoundedBackgroundSpan(int backgroundColor, int textColor) {
    super();
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
  }

  @Override
  public int getSize(@NonNull final Paint paint, final CharSequence text,
                     @IntRange(from = 0) final int start, @IntRange(from = 0) final int end,
                     @Nullable final Paint.FontMetricsInt fm) {
    // Reserves 60 px beyond the text width: 20 px of padding on each side of the box drawn below
    // plus a 20 px gap after it. fm is left untouched, so the line height does not change.
    return (int) paint.measureText(text, start, end) + 60;
  }

  @Override
  public void draw(
                      @NonNull final Canvas canvas, final CharSequence text,
                      @IntRange(from = 0) final int start, @IntRange(from = 0) final int end,
                      final float x,
                      final int top, final int y, final int bottom,
                      @NonNull final Paint paint
  ) {
    int oldColor = paint.getColor();
    paint.setColor(backgroundColor);
    // For text 100 px wide at x = 0, the box spans 0 to 140, is inset 1 px at top and bottom and
    // has 15 px corner radii; the text starts at 20 with its baseline raised 6 px.
    final RectF rect = new RectF(x, top + 1, (int)
        paint.measureText(text, start, end) + 40 + x, bottom - 1);
    canvas.drawRoundRect(rect, 15, 15, paint);

    paint.setColor(textColor);
    canvas.drawText(text, start, end, x + 20, y - 6, paint);

    // 恢復 paint 顏色
    paint.setColor(oldColor);
  }
}
