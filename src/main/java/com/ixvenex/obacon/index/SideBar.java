/*
 * Draws a vertical strip of labels from contentList in equal-height slots and turns touches on it
 * into a chosen entry. dispatchTouchEvent maps the touch height to an index and stores it in
 * choose for onDraw to highlight. It also reports the label to the listener and shows it in the
 * optional mTextDialog, and lifting the finger clears all of that. Labels come from the
 * four-argument constructor or from setSildData.
 */
package com.ixvenex.obacon.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvenex.obacon.R;

import java.util.List;

/**
 * 自定义字母排序ListView的右侧的SideBar
 */

public class SideBar extends View {

    /**
     * Optional popup that shows the touched label; it stays null unless setTextView is called.
     */
    private TextView mTextDialog;

    /**
     * 当前选中的字母
     */
    private int choose = -1;

    /**
     * Shared by every label and reset after each one, so the chosen entry's colour and fake bold
     * don't carry over to the next label.
     */
    private Paint paint = new Paint();

    /**
     * A null or empty list draws nothing. The list is held by reference, so clearSildData empties
     * the caller's list.
     */
    private List<String> contentList;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;

    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr, List<String> contentList) {
        this(context, attrs, defStyleAttr);
        this.contentList = contentList;
    }


    /**
     * 画出SiderBar的字母
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 调用父类方法
        super.onDraw(canvas);

        if (null != contentList && contentList.size() > 0) {
            // 获取自定义View的高与宽
            int height = getHeight();
            int width = getWidth();
            // 获取每一个字母节点的高度
            int singleHeight = height / contentList.size();

            // Each slot is height / size pixels (integer division), and each label's baseline sits
            // on its slot's bottom edge. A 520-pixel view with 26 labels gives 20-pixel slots,
            // with label 0 on y = 20 and label 25 on y = 520.
            for (int i = 0; i < contentList.size(); i++) {
                // 设置其相关属性
                paint.setColor(Color.BLACK);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setAntiAlias(true);
                paint.setTextSize(24f);

                //当前触摸的索引
                if (i == choose) {
                    paint.setColor(Color.parseColor("#3399ff"));
                    paint.setFakeBoldText(true);
                }

                //计算字符显示的x轴坐标
                float xPos = width / 2 - paint.measureText(contentList.get(i))/2;
                //绘制字母
                canvas.drawText(contentList.get(i), xPos, singleHeight * i + singleHeight, paint);
                //复位
                paint.reset();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // 没有数据时不选中任何字母
        final int c = contentList == null ? -1 : (int) (y / getHeight() * contentList.size());

        // c scales y to an index: y = 130 in a 520-pixel view with 26 labels gives 6.5, which
        // truncates to 6. A y at or below the bottom gives an index of at least size, which the
        // range check below drops.
        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.default_obalistview_sidebar_bg);
                if (oldChoose != c) {
                    // c >= 0 is tested first, so a null list (c = -1) never reaches size().
                    // Positions off the list keep the previous choice.
                    if (c >= 0 && c < contentList.size()) {
                        //listener
                        if (listener != null) {
                            listener.onTouchingLetterChanged(contentList.get(c));
                        }
                        //TextView
                        if (mTextDialog != null) {
                            mTextDialog.setText(contentList.get(c));
                            mTextDialog.setVisibility(View.VISIBLE);
                        }

                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 向外公开的方法
     *
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    //设置新的数据
    public void setSildData(List<String> stringList) {
        contentList = stringList;
        invalidate();
    }
    //清空数据
    public void clearSildData() {
        // The background turns white even when the list is already empty or null.
        setBackgroundColor(Color.WHITE);
        if (null != contentList && contentList.size() > 0) {
            contentList.clear();
            invalidate();
        }
    }
}
