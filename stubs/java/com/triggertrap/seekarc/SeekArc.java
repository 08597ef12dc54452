/*
 * Stand-in for the SeekArc view library (com.triggertrap:seekarc), which no registry serves here.
 * Written from the app's callers only: an arc-shaped seek bar with a 0..100 progress that the
 * user drags along the arc, a listener for changes, and the arc's angles and colours.
 */
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekArc extends View {
    public interface OnSeekArcChangeListener {
        void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekArc seekArc);

        void onStopTrackingTouch(SeekArc seekArc);
    }

    private static final int MAX = 100;
    private static final int ANGLE_OFFSET = -90;

    /** The arc's bounds, set when the view is measured; subclasses draw in it. */
    protected RectF arcRect = new RectF();

    private int startAngle = 0;
    private int sweepAngle = 360;
    private int progress = 0;
    private boolean touchInside = true;
    private int arcColor = Color.LTGRAY;
    private int progressColor = Color.BLUE;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekArcChangeListener listener;

    /**
     * Only this constructor exists here, and the attribute set goes only to View; the library's
     * SeekArc also reads its own XML attributes (progress, angles, colours, arc widths), so layout
     * values for these are ignored by this stub.
     */
    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4f);
        progressPaint.setStrokeWidth(4f);
    }

    public int getStartAngle() { return startAngle; }

    public void setStartAngle(int startAngle) { this.startAngle = startAngle; invalidate(); }

    public int getSweepAngle() { return sweepAngle; }

    public void setSweepAngle(int sweepAngle) { this.sweepAngle = sweepAngle; invalidate(); }

    public void setTouchInSide(boolean touchInside) { this.touchInside = touchInside; }

    public int getProgress() { return progress; }

    public void setProgress(int progress) { updateProgress(progress, false); }

    public int getArcColor() { return arcColor; }

    public void setArcColor(int color) { arcColor = color; invalidate(); }

    public int getProgressColor() { return progressColor; }

    public void setProgressColor(int color) { progressColor = color; invalidate(); }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) { this.listener = listener; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        float inset = arcPaint.getStrokeWidth() + getPaddingLeft();
        float left = (getMeasuredWidth() - size) / 2f + inset;
        float top = (getMeasuredHeight() - size) / 2f + inset;
        arcRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
    }

    /**
     * Draws only the track and the progress arc; the library's SeekArc also draws a thumb at the
     * progress point, which this stub leaves out.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float start = startAngle + ANGLE_OFFSET + getRotation();
        arcPaint.setColor(arcColor);
        progressPaint.setColor(progressColor);
        canvas.drawArc(arcRect, start, sweepAngle, false, arcPaint);
        canvas.drawArc(arcRect, start, sweepAngle * (float) progress / MAX, false, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                updateOnTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateOnTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateOnTouch(MotionEvent event) {
        float dx = event.getX() - arcRect.centerX();
        float dy = event.getY() - arcRect.centerY();
        float radius = arcRect.width() / 2f;
        // A touch near the centre is ignored unless touches inside the arc are allowed.
        if (!touchInside && Math.hypot(dx, dy) < radius * 0.75) return;
        // Angle clockwise from twelve o'clock, then measured from the arc's start.
        double angle = Math.toDegrees(Math.atan2(dx, -dy));
        if (angle < 0) angle += 360;
        angle -= startAngle;
        if (angle < 0) angle += 360;
        if (angle > sweepAngle) return;
        updateProgress((int) Math.round(angle / sweepAngle * MAX), true);
    }

    private void updateProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(MAX, value));
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
        invalidate();
    }
}
