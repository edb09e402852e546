/*
 * Works out a view's margins, width and height in pixels, including before layout has run. Width
 * and height first try the layout-param size, then the measured size, then recurse up the parent
 * chain. The last fallback is the screen size from DeviceManager, and the spaces passed in are
 * subtracted only from inherited sizes.
 */
package com.ixvenex.oba.util;

import android.view.View;
import android.view.ViewGroup;

import com.ixvenex.common.manager.DeviceManager;
import com.ixvenex.oba.component.data.template.OBAListViewHeaderTemplate;

public class ViewUtils {
    /**
     * The order is left, top, right, bottom; views without margin layout params report zeros.
     */
    public static int[] getMargin(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if(lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)lp;
            return new int[]{mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin};
        } else {
            return new int[]{0, 0, 0, 0};
        }
    }

    public static int getWidth(View view) {
        return getWidth(view, 0, 0);
    }

    public static int getWidth(View view, int leftSpace, int rightSpace) {
        return getWidth(view, leftSpace, rightSpace, 1);
    }

    private static int getWidth(View view, int leftSpace, int rightSpace, int level) {
        boolean isSameWithMP = false;
        if(view instanceof OBAListViewHeaderTemplate){
            // A list header template is measured through its list view instead, with 3 added to
            // each side space.
            return getWidth(((OBAListViewHeaderTemplate) view).getListView(),leftSpace+3,rightSpace+3,level );
        }else {
            int width;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.width > 0) {
                width = lp.width;
            } else if (view.getMeasuredWidth() > 0) {
                width = view.getMeasuredWidth();
            } else if (view.getParent() != null && view.getParent() instanceof View) {
                View parent = ((View) view.getParent());
                int margin[] = getMargin(parent);
                // The parent's own left and right margins are subtracted from the width it
                // inherits. With margins 10 and 20, no parent above it and a 1080-pixel screen, it
                // yields 1050 before this view's spaces are removed.
                width = getWidth(parent, margin[0], margin[2], level + 1);
                isSameWithMP = true;
            } else {
                width = DeviceManager.getDisplayMetrics().widthPixels;
                isSameWithMP = true;
            }
            // Explicit or measured widths are returned unchanged.
            if (isSameWithMP) {
                width -= (leftSpace + rightSpace);
            }

            return width;
        }
    }

    public static int getHeight(View view) {
        return getHeight(view, 0, 0);
    }

    public static int getHeight(View view, int topSpace, int bottomSpace) {
        return getHeight(view, topSpace, bottomSpace, 1);
    }

    /**
     * Uses the same fallback chain as width, with top and bottom margins and no list header case.
     */
    private static int getHeight(View view, int topSpace, int bottomSpace, int level) {
        boolean isSameWithMP = false;
        int height;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(lp != null && lp.height > 0) {
            height = lp.height;
        } else if(view.getMeasuredHeight() > 0) {
            height = view.getMeasuredHeight();
        } else {
            View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
            if(parent != null) {
                int margin[] = getMargin(parent);
                height = getHeight(parent, margin[1], margin[3], level + 1);
            } else {
                height = DeviceManager.getDisplayMetrics().heightPixels;
            }
            isSameWithMP = true;
        }

        if(isSameWithMP) {
            height -= (topSpace + bottomSpace);
        }
        return height;
    }
}
