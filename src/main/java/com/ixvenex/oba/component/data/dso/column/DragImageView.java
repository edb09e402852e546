/*
 * Image view that turns touches into one Matrix. A ScaleGestureDetector scales the matrix around
 * the pinch focus, a GestureDetector moves it on scroll, and both then call apply. On the first
 * gesture apply folds in the current image matrix and switches the scale type to MATRIX, so the
 * picture starts from where the earlier scale type had placed it.
 */
package com.ixvenex.oba.component.data.dso.column;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture of a picture-box column: pinch to zoom (between 1x and the max zoom), drag to move.
 */
public class DragImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float maxZoom = 3f;
    /**
     * Total scale since the first gesture, kept between 1 and maxZoom.
     */
    private float zoom = 1f;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The wanted total is clamped first and the matrix is scaled by the ratio; e.g.
                // zoom 2.5, scale factor 1.4, max 3: the target is 3 and the matrix is scaled by
                // 1.2.
                float target = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                float factor = target / zoom;
                zoom = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are how far the finger moved back, so the content moves by their
                // negatives.
                matrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
    }

    /**
     * A value below the current zoom applies from the next pinch, which clamps to it.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    private void apply() {
        // Runs once: the matrix first takes the placement of the current scale type, then the type
        // becomes MATRIX.
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.preConcat(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Every event is consumed, so both detectors receive the whole gesture.
        return true;
    }
}
