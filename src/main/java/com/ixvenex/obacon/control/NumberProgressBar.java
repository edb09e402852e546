/*
 * Draws the progress as a percentage label that moves along a progress bar. onDraw builds the
 * label, measures it with a white Paint and places it where the filled part ends. The label is
 * kept inside the view's left margin and right edge. The label appears only after
 * isShowText(true), and setSign replaces the "%" suffix.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NumberProgressBar extends ProgressBar {
	String text;
	Paint mPaint;
	private String sign = "%"; //文字
    private boolean isShowText = false; //是否显示中间进度

	public NumberProgressBar(Context context) {
		super(context);
		System.out.println("1");
		initText();
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		System.out.println("3");
		initText();
	}

	public NumberProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		System.out.println("2");
		initText();
	}

	@Override
	public synchronized void setProgress(int progress) {
		setText(progress);
		super.setProgress(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		canvas.save();

		this.text = "";
		if (isShowText) {
			// Integer division truncates, for example 2 of 3 gives "66%"; getMax() must be nonzero
			// here.
			this.text =getProgress() * 100 / getMax() + sign;
		}

		// The Rect is never filled, so centerY() and width() are 0. The label's baseline then sits
		// at half the view height, and the left margin becomes 10.
		Rect rect = new Rect();//矩形用于存放文本位置

		int y = (getHeight() / 2) - rect.centerY(); //y位置
		mPaint.setTextSize(30);//设置文本大小

		int x = rect.width();

		float ratio = getProgress() * 1.0f / getMax();
		float progressPos = (int)(getWidth() * ratio);//转为进度所占像素长度
		float textWidth = mPaint.measureText(text);//文本长度

		float x1 = x + 10;//10为边距
		float x2 = getWidth() - textWidth;
		float x3 = progressPos - textWidth;//计算进度--文本长度的像素位置
		//判断如何绘制比较合适，让文字恰好紧跟在进度后面
		if (x1 > x3)
			canvas.drawText(text, x1, y, mPaint);
		else if (x3 > x2)
			canvas.drawText(text, x2, y, mPaint);
		else
			canvas.drawText(text, x3, y, mPaint);



		canvas.restore();
	}

	private void initText() {
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
	}

	private void setText() {
		setText(this.getProgress());
	}

	private void setText(int progress) {
		// The same truncating division as onDraw; it throws if getMax() is 0.
		int i = (progress * 100) / this.getMax();//计算进度
		this.text = String.valueOf(i) + this.sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void isShowText(boolean isShowText) {
		this.isShowText = isShowText;
	}
}
