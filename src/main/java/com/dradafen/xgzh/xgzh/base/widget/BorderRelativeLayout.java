package com.dradafen.xgzh.xgzh.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout for a list-style row: draws a 1px divider along its bottom edge.
 */
public class BorderRelativeLayout extends RelativeLayout {

    private final Paint borderPaint = new Paint();

    public BorderRelativeLayout(Context context) {
        this(context, null);
    }

    public BorderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(0xFFE8E8E8);
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), borderPaint);
    }
}
