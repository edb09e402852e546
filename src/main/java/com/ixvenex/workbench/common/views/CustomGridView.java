/*
 * GridView that asks for enough height to show all of its rows, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.ixvenex.workbench.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * <b>自定义网格控件，用于复写父类方法</b>
 **/
public class CustomGridView extends GridView {
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because the top two
        // bits hold the mode. AT_MOST with that size lets the grid take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
