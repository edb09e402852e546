/*
 * Draws a gauge ring whose arc length follows a clamped 0–100 progress, with a centred label. Each
 * setter stores its value and calls invalidate, so the next onDraw repaints with every current
 * setting.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形/仪表盘进度：从 startAngle 起画 totalAngle 度的底环，再按进度（0-100）画进度弧，中间显示进度文字。
 */
public class CirCleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The default of -90 starts the ring at the top, because Android canvas angles run clockwise
     * from the three o'clock position.
     */
    private float startAngle = -90;
    private float totalAngle = 360;
    private float circleWidth = 6;
    private int circleColor = Color.parseColor("#409EFF");
    private float currentProgress;
    private boolean showText = true;
    private String text = "";
    private String sign = "%";

    public CirCleProgressBar(Context context) {
        super(context);
    }

    public CirCleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSign(String sign) {
        this.sign = sign;
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setTotalAngle(float totalAngle) {
        this.totalAngle = totalAngle;
        invalidate();
    }

    public void setCircleWidth(float circleWidth) {
        this.circleWidth = circleWidth;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    /**
     * @param showText 是否在中间显示文字
     * @param text     显示的文字，为空时显示进度加单位
     */
    public void setText(boolean showText, String text) {
        this.showText = showText;
        this.text = text;
        invalidate();
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval, so subtracting the full stroke width leaves half a
        // stroke of margin on each side. For example, a 200×150 view with width 6 gives size 144,
        // left 28 and top 3.
        float size = Math.min(getWidth(), getHeight()) - circleWidth;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        // The Paint is shared between the ring and the text, so its style and colour are set again
        // on every draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleWidth);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, startAngle, totalAngle, false, paint);
        paint.setColor(circleColor);
        // The sweep is clamped. With totalAngle 270, progress 40 sweeps 108 degrees, 150 sweeps
        // the full 270, and -5 sweeps nothing.
        canvas.drawArc(oval, startAngle, totalAngle * Math.max(0, Math.min(100, currentProgress)) / 100, false, paint);
        if (showText) {
            // A null or empty text falls back to the rounded progress plus the sign, so 37.6 shows
            // as "38%".
            String s = text == null || text.isEmpty() ? Math.round(currentProgress) + sign : text;
            paint.setStyle(Paint.Style.FILL);
            // The text is drawn in circleColor, which is still set from the progress arc.
            paint.setTextSize(size / 5);
            paint.setTextAlign(Paint.Align.CENTER);
            // Shifting the baseline down by a third of the text size roughly centres the glyphs
            // vertically on the ring.
            canvas.drawText(s, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
        }
    }
}
