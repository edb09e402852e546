/*
 * A ListView whose rows slide sideways under a horizontal swipe to reveal a delete view.
 * onTouchEvent records which row was pressed and closes the previously touched row when a
 * different one is pressed. Once movement passes the touch slop it takes over the gesture, scrolls
 * the row within 0 to the delete view's width, and on release snaps it fully open or shut.
 * TouchView keeps that row between gestures and can slide it closed.
 */
package com.ixvenex.workflow.flowinterface;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Attachment list whose rows (fileview_item: the screen-wide ll_item with tv_delete beyond it) slide left under
 * a horizontal swipe to show the delete button. mTouchView is the row last touched, so that its menu can be
 * closed again.
 */
public class UCFileListView extends ListView {
    /**
     * Public and final, so outside code can close the last touched row through smoothCloseMenu.
     */
    public final TouchView mTouchView = new TouchView();
    /**
     * The distance in pixels a finger has to travel before a move counts as a swipe.
     */
    private final int mTouchSlop;
    /**
     * mDownX, mDownScrollX and mSwiping belong to the current gesture and are reset on every
     * ACTION_DOWN.
     */
    private float mDownX;
    private int mDownScrollX;
    private boolean mSwiping;

    public UCFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View row = mTouchView.row;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Off any row, pointToPosition gives -1 and getChildAt then returns null, so no
                // row is tracked.
                View touched = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
                // Pressing a different row closes the one opened before it.
                if (touched != row) {
                    mTouchView.smoothCloseMenu();
                }
                mTouchView.row = touched;
                mDownX = ev.getX();
                // The starting scroll lets a swipe continue from a row that is already open.
                mDownScrollX = touched == null ? 0 : touched.getScrollX();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which opens the row.
                float dx = mDownX - ev.getX();
                // Past the slop, ListView receives a cancel so it drops its own press or scroll
                // for this gesture.
                if (!mSwiping && row != null && Math.abs(dx) > mTouchSlop) {
                    mSwiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Clamped to 0..menuWidth. With a 120 px delete view, an open row (120)
                    // dragged 50 px right gives 70.
                    row.scrollTo((int) Math.max(0, Math.min(mTouchView.menuWidth(), mDownScrollX + dx)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    int menuWidth = mTouchView.menuWidth();
                    // The row snaps open past half its width and shut otherwise: with 120 px, a
                    // scrollX of 70 (> 60) opens it to 120.
                    ObjectAnimator.ofInt(row, "scrollX", row.getScrollX() > menuWidth / 2 ? menuWidth : 0).start();
                    return true;
                }
                break;
        }
        // Touches that are not swipes keep normal ListView handling, clicks included.
        return super.onTouchEvent(ev);
    }

    public static class TouchView {
        View row;

        /**
         * The width of the row's second child, the delete view. It is 0 for a row that is not a
         * group with two children, so such a row cannot slide.
         */
        int menuWidth() {
            return row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1
                    ? ((ViewGroup) row).getChildAt(1).getWidth() : 0;
        }

        /** Slides the touched row back over its delete button. */
        public void smoothCloseMenu() {
            // With no row touched yet, there is nothing to close.
            if (row != null) {
                ObjectAnimator.ofInt(row, "scrollX", 0).start();
            }
        }
    }
}
