/*
 * A ListView whose measured height covers every row instead of the height its parent offers.
 */
package com.ixvenex.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CustomListView extends ListView{
 
	public CustomListView(Context context) {
		super(context);
	}
	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	 
	/**
	 * The height spec is AT_MOST of Integer.MAX_VALUE shifted right by 2, because a MeasureSpec
	 * keeps its mode in the top two bits and only 30 bits for the size.
	 */
	@Override 
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// 按最大高度展开，显示全部条目
		int expandSpec = View.MeasureSpec.makeMeasureSpec(  
		Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);  
		super.onMeasure(widthMeasureSpec, expandSpec);  
	} 
}
