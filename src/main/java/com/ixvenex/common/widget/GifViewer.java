/*
 * Decodes a GIF from a raw resource into an android.graphics.Movie, sizes the view to it and, on
 * each draw, picks the frame from the time since the first draw, looping by the movie's duration.
 * mStart is shared by the two: setMovieResource sets it to 0 and the next onDraw fixes it, so a
 * new resource plays from its first frame. Drawing keeps scheduling the next frame while the view
 * is shown.
 */
package com.ixvenex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF from a raw resource, looping, centred in the view.
 */
public class GifViewer extends View {
    /**
     * Stays null until setMovieResource, and onMeasure and onDraw then act as a plain View.
     */
    private Movie mMovie;
    /**
     * Uptime of the first frame drawn; 0 means timing has not started yet.
     */
    private long mStart;

    public GifViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int resId) {
        InputStream in = getResources().openRawResource(resId);
        try {
            mMovie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // the movie is already decoded; nothing more to do
            }
        }
        // Restart timing, so the new movie begins at its first frame on the next draw.
        mStart = 0;
        // The new movie may have another size, so measure again before redrawing.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null || mMovie.width() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec),
                resolveSize(mMovie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mStart == 0) {
            mStart = now;
        }
        // A duration of 0 would make the modulo throw, so 1000 ms is used; e.g. 2500 ms after the
        // start with a duration of 1000 shows time 500.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        mMovie.setTime((int) ((now - mStart) % duration));
        // The offsets centre the movie; they are negative when the view is smaller, so the edges
        // are cut.
        mMovie.draw(canvas, (getWidth() - mMovie.width()) / 2f, (getHeight() - mMovie.height()) / 2f);
        // The loop only continues while the view is visible; a later invalidate starts it again.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
