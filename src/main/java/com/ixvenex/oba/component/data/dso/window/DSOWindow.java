/*
 * Base for the DSO form popups. It holds the DSO and one full-screen PopupWindow that is created
 * on first use and reused. show() fills that popup with the subclass's createContentView and wires
 * its back button. close dismisses the popup only when it is showing.
 */
package com.ixvenex.oba.component.data.dso.window;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.ixvenex.oba.component.data.dso.column.DSOColumn;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBAItem;

public abstract class DSOWindow {
	 private DSO dso;
	 private PopupWindow popupWindow;

	public DSOWindow(DSO dso) {
		this.dso = dso;
	}

	public DSO getDso() {
		return this.dso;
	}

	/**
	 * 创建编辑元素
	 */
	public void createEditors(){}

	/**
	 * Every call builds a new content view and sets it on the same popup.
	 */
	public void show(){
		// 获取存储编辑按钮和确定按钮的 popupWindow
		final PopupWindow popupWindow = ensurePopupWindow();
		// 获取编辑单据子类重写的创建控件方法的视图布局
		final View contentView = createContentView();
		// 设置 popupWindow 的布局
		popupWindow.setContentView(contentView);
		// 设置可获取点击等焦点
		popupWindow.setFocusable(true);
		//设置可以点击
		popupWindow.setTouchable(true);
		//设置触摸拦截器，不拦截触摸事件
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// Every content view from createContentView must contain a view with the id btn_back.
		ImageButton btn_back = contentView.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		//设置显示位置
		popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 关闭当前窗口
	 */
	public void close(){
		// Does nothing when show() has never run or the popup is already hidden.
		if(popupWindow!=null && popupWindow.isShowing()){

			popupWindow.dismiss();
		}
	}

	/**
	 * 确保存在唯一一个popupWindow用来做新建/修改/详情
	 */
	protected PopupWindow ensurePopupWindow(){
		// Creates the popup once. Later show() calls reuse it and only swap its content.
		if(popupWindow==null){
			synchronized (this){
				if(popupWindow==null){
					popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				}
			}
		}
		return popupWindow;
	}

	protected abstract View createContentView();

	public OBAItem buildEditor(DSOColumn column){return null;}
}
