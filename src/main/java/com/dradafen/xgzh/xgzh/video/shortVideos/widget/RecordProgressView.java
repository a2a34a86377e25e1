/*
 * Draws a bar for the recorded length, scaled so that maxDuration fills the view's width. The
 * caller pushes the total length through setProgress and calls clipComplete to pin a part boundary
 * at that length. The minimum-length mark shows only until progress reaches minDuration. Nothing
 * is drawn while maxDuration is 0 or negative.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dradafen.xgzh.xgzh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar of the recorded length against the maximum (all in ms), with a mark where each closed part
 * ends and a mark at the minimum length.
 */
public class RecordProgressView extends View {
    /**
     * Width in pixels of the part and minimum marks.
     */
    private static final float MARK_WIDTH = 3f;

    private final Paint progressPaint = new Paint();
    private final Paint markPaint = new Paint();
    /**
     * Kept in ascending order, because clipComplete only appends values above the last one.
     */
    private final List<Integer> clipEnds = new ArrayList<>();
    private int maxDuration;
    private int minDuration;
    private int progress;

    public RecordProgressView(Context context) {
        this(context, null);
    }

    public RecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.red_FF0C0A));
        markPaint.setColor(Color.WHITE);
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        invalidate();
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
        invalidate();
    }

    /** Total recorded length, all parts included. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** The current part is closed at the present length. */
    public void clipComplete() {
        // Calling it twice without new progress adds no duplicate mark, and neither does a call at
        // progress 0.
        int last = clipEnds.isEmpty() ? 0 : clipEnds.get(clipEnds.size() - 1);
        if (progress > last) {
            clipEnds.add(progress);
        }
        invalidate();
    }

    /** Back to an empty bar. */
    public void reset() {
        clipEnds.clear();
        progress = 0;
        invalidate();
    }

    /**
     * Unlike reset, this keeps progress and does not redraw.
     */
    public void release() {
        clipEnds.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards the division in x against a zero maximum.
        if (maxDuration <= 0) return;
        int width = getWidth(), height = getHeight();
        canvas.drawRect(0, 0, x(progress, width), height, progressPaint);
        for (int end : clipEnds) {
            float x = x(end, width);
            // Each part mark sits just left of its end position and finishes exactly on it.
            canvas.drawRect(x - MARK_WIDTH, 0, x, height, markPaint);
        }
        // Once the minimum is reached, the minimum mark is no longer drawn.
        if (progress < minDuration) {
            float x = x(minDuration, width);
            canvas.drawRect(x, 0, x + MARK_WIDTH, height, markPaint);
        }
    }

    /**
     * Maps milliseconds to pixels, clamped at the right edge. For example, width 600, max 15000
     * and duration 5000 give 600 × 5000 / 15000 = 200.
     */
    private float x(int duration, int width) {
        return (float) width * Math.min(duration, maxDuration) / maxDuration;
    }
}
