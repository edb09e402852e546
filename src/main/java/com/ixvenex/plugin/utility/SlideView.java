package com.ixvenex.plugin.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Swipe row of the alert list: a horizontal scroller whose single child holds the row (as wide as
 * the screen) followed by its delete button. Swiping left past half the button opens the menu,
 * anything less springs back; the listener hears of every touch down or move and of each opening.
 */
public class SlideView extends HorizontalScrollView {

    private IonSlidingButtonListener listener;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /** Width of what lies right of the row: the delete button. */
    private int menuWidth() {
        ViewGroup content = (ViewGroup) getChildAt(0);
        if (content == null || content.getChildCount() < 2) {
            return 0;
        }
        View menu = content.getChildAt(content.getChildCount() - 1);
        return menu.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollx();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Opens the menu when it shows by at least half its width, else closes it. */
    private void changeScrollx() {
        int width = menuWidth();
        if (width > 0 && getScrollX() >= width / 2) {
            smoothScrollTo(width, 0);
            if (listener != null) {
                listener.onMenuIsOpen(this);
            }
        } else {
            closeMenu();
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlideView slidingButtonView);
    }
}
