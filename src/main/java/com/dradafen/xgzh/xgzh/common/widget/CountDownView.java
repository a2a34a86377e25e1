package com.dradafen.xgzh.xgzh.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CountDownView extends AppCompatButton {
    CountDownListener listener;

    /**
     * default count-down duration.(unit: millisecond)
     */
    public static final int DEFAULT_DURATION = 60 * 1000;

    /**
     * count-down interval.
     */
    public static final int TICK_INTERVAL = 1000;

    private int duration;               // the duration of count-down.

    private String resendText;          // the text to be displayed after finishing counting down

    private String originalText;        // the text to be display before counting-down

    private String suffix;              // the suffix to be displayed after unit time of counting down

    private Drawable defaultBackground; // normal background

    private CountDownTimer timer;

    private Context context;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDefaults();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }

    private void initDefaults() {
        this.duration = DEFAULT_DURATION;
        this.originalText = getText().toString();
        this.suffix = originalText;
        this.resendText = "重新发送";
        defaultBackground = getBackground();
    }

    /**
     * Start count-down.
     *
     * @param duration the duration of the count-down.(unit: millisecond);
     *                 a value of 0 or less keeps the current duration
     * @param suffix   the suffix to be displayed after unit time of counting down
     */
    public void startCountDown(int duration, String suffix) {
        if (duration > 0) {
            this.duration = duration;
        }
        setEnabled(false);
        if (listener != null) {
            listener.onStart();
        }
        try {
            //  获取后缀
            this.suffix = suffix;

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        /*
         * Add 100 ms so the first tick shows the full number of seconds.
         */
        long millisInFuture = this.duration + 100;

        // count-down
        timer = new CountDownTimer(millisInFuture, TICK_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished / 1000) + CountDownView.this.suffix);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(resendText);
                stopCountDown();
                if (listener != null) {
                    listener.onFinish();
                }

            }
        };
        timer.start();
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    public interface CountDownListener {
        void onStart();

        void onFinish();
    }

    /**
     * Stop count-down.
     */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
    }
}
