/*
 * Paints a full ring in translucent white as the track and a round-capped white arc over it, both
 * with a 4 dp stroke fixed at construction. setProgress clamps the value and invalidates the view,
 * so onDraw repaints with the new sweep.
 */
package com.velritor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 100.
 */
public class CircularProgressView extends View {
  private final float stroke;
  private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();
  private int progress;

  public CircularProgressView(Context context) {
    this(context, null);
  }

  public CircularProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    stroke = 4 * getResources().getDisplayMetrics().density;
    track.setStyle(Paint.Style.STROKE);
    track.setStrokeWidth(stroke);
    track.setColor(0x33FFFFFF);
    arc.setStyle(Paint.Style.STROKE);
    arc.setStrokeWidth(stroke);
    arc.setStrokeCap(Paint.Cap.ROUND);
    arc.setColor(Color.WHITE);
  }

  public int getProgress() {
    return progress;
  }

  /** 0 to 100; values outside are held at the nearer end. */
  public void setProgress(int progress) {
    this.progress = Math.max(0, Math.min(100, progress));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float half = stroke / 2;
    // The oval is inset by half the stroke so the line stays inside the bounds. At density 2 the
    // stroke is 8 px, so a 100 px view gets an oval from 4 to 96.
    oval.set(half, half, getWidth() - half, getHeight() - half);
    canvas.drawOval(oval, track);
    // The arc starts at -90 degrees, which is the top; progress 25 sweeps 360 * 25 / 100 = 90
    // degrees.
    canvas.drawArc(oval, -90f, 360f * progress / 100, false, arc);
  }
}
