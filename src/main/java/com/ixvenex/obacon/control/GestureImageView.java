/*
 * Shows an image that can be pinch-zoomed and dragged, and a single tap closes the popup window
 * that holds it. Both detectors update one shared matrix and push it to the view through
 * applyMatrix.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * 大图查看：双指缩放、单指拖动，单击关闭所在的弹出窗口。
 */
public class GestureImageView extends ImageView {
    /**
     * Accumulates every zoom and pan; it is never reset, so changes build on each other for the
     * life of the view.
     */
    private final Matrix imageMatrix = new Matrix();
    private PopupWindow window;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is applied around the pinch focus point, so the spot between the
                // fingers stays put.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distance is the previous position minus the current one, so it is
                // negated to move the image with the finger.
                imageMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Does nothing if no window was set or it is already hidden.
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
                return true;
            }
        });
    }

    public void setWindow(PopupWindow window) {
        this.window = window;
    }

    private void applyMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            // Done only on the first gesture. Folding in the matrix the previous scale type
            // produced makes the picture continue from where it was shown instead of jumping to
            // the origin.
            imageMatrix.preConcat(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always returns true so the view keeps receiving the rest of each gesture.
        return true;
    }
}
