/*
 * Single-method listener given a View, its MotionEvent and a PointF location.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public interface PointerTouchListener {
    void onPointerTouch(View v, MotionEvent event, PointF location);
}
