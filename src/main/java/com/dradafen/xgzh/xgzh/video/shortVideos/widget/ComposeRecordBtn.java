package com.dradafen.xgzh.xgzh.video.shortVideos.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dradafen.xgzh.xgzh.R;

/**
 * The record button. In tap mode (2) a tap starts or resumes recording and the next tap pauses
 * it; once the recording is complete, taps do nothing. It draws a red dot when idle or paused and
 * a red square inside a ring while recording, above the bottom padding that holds its word.
 */
public class ComposeRecordBtn extends View {
    private static final int MODE_TAP = 2;
    private static final int STATE_IDLE = 0, STATE_RECORDING = 1, STATE_PAUSED = 2, STATE_COMPLETE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int recordColor;
    private int recordMode;
    private int state = STATE_IDLE;
    private IRecordButtonListener listener;

    public interface IRecordButtonListener {
        /** A tap while recording: pause. */
        void onButtonPause();

        /** Not sent in tap mode. */
        void onButtonRecord();

        /** Not sent in tap mode. */
        void onButtonDelete();

        /** A tap while idle or paused: start or resume. */
        void onButtonStart();
    }

    public ComposeRecordBtn(Context context) {
        this(context, null);
    }

    public ComposeRecordBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        recordColor = ContextCompat.getColor(context, R.color.red_FF0C0A);
        setClickable(true);
    }

    public void setRecordMode(int mode) {
        recordMode = mode;
    }

    public void setOnRecordButtonListener(IRecordButtonListener listener) {
        this.listener = listener;
    }

    /** Shows the paused look (taps work again after completeRecord); the listener is not called. */
    public void pauseRecord() {
        state = STATE_PAUSED;
        invalidate();
    }

    /** The maximum length is reached: the button stops taking taps. */
    public void completeRecord() {
        state = STATE_COMPLETE;
        invalidate();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (recordMode != MODE_TAP || state == STATE_COMPLETE) {
            return true;
        }
        if (state == STATE_RECORDING) {
            state = STATE_PAUSED;
            if (listener != null) listener.onButtonPause();
        } else {
            state = STATE_RECORDING;
            if (listener != null) listener.onButtonStart();
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = (getHeight() - getPaddingBottom()) / 2f;
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(state == STATE_COMPLETE ? Color.GRAY : recordColor);
        if (state == STATE_RECORDING) {
            float half = radius / 3;
            canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
        } else {
            canvas.drawCircle(cx, cy, radius * 0.8f, paint);
        }
    }
}
