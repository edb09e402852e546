/*
 * A ListView that consumes every ACTION_MOVE so touch drags never reach the list, and swallows a
 * release whose offset inside a row differs from where the press landed. It expects its first
 * child to be a LinearLayout; when there is none, or it has fewer than two children, every event
 * goes straight to ListView.
 */
package com.ixvenex.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

public class ScrollDisabledListView extends ListView {

    /**
     * Vertical offset of the last ACTION_DOWN within one row, compared again on release.
     */
    private int mPosition;

    public ScrollDisabledListView(Context context) {
        super(context);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	
    	int action = ev.getActionMasked() & MotionEvent.ACTION_MASK; 
        
        LinearLayout linearLayout = (LinearLayout) this.getChildAt(0);
        if (linearLayout == null || linearLayout.getChildCount() < 2) {
            return super.dispatchTouchEvent(ev);
        }
        
        int childCount = linearLayout.getChildCount();
        
        // Row height is the layout height divided by half its child count; 300 px with 6 children
        // gives 100.
        int itemHeight = linearLayout.getHeight() / (childCount/2);
        
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // With a row height of 100, a press at y=130 stores 30, an offset within the row
                // rather than a row index.
                mPosition = (int)ev.getY() % itemHeight;
                return super.dispatchTouchEvent(ev);
                
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            	// A release at y=235 gives 35, which is not 30, so the event is consumed and the
            	// pressed state cleared; a release at y=230 matches and is dispatched normally.
            	if ((int)ev.getY() % itemHeight != mPosition) {
                    //Filter out other item click actions
                    setPressed(false);
                    invalidate();
                    return true;
                }
            	return super.dispatchTouchEvent(ev);
            default:
            	return super.dispatchTouchEvent(ev);
        }
    }
}
