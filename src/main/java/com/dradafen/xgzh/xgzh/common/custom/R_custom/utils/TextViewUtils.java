/*
 * Measures how much width and height a TextView's text takes. Each result is capped by the view's
 * current size minus the four int amounts passed in. Access goes through a lazily created
 * singleton.
 */
package com.dradafen.xgzh.xgzh.common.custom.R_custom.utils;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextViewUtils {
    private TextViewUtils() {}

    private static TextViewUtils instance = null;

    public static TextViewUtils getInstance() {
        // The second null check inside the lock stops a caller that waited on the lock from
        // creating a second instance.
        if (instance == null) {
            synchronized (TextViewUtils.class) {
                if (instance == null) {
                    instance = new TextViewUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取文本宽度
     */
    public float measureTextWidth(TextView view, int lr, int lp, int rp, int trp) {
        if (view == null) {
            return 0;
        }
        String text = view.getText().toString();
        float tw = 0;
        // For multi-line text the widest line is used. For example, lines measuring 40 and 90 give
        // 90.
        if (text.contains("\n")) {
            String[] s = text.split("\n");
            List<Float> list = new ArrayList<>(s.length);
            for (int i = 0, len = s.length; i < len; i++) {
                list.add(view.getPaint().measureText(s[i]));
            }
            // A text made only of newlines splits into an empty array, which gives 0.
            tw = list.isEmpty() ? 0 : (float) Collections.max(list);
        } else {
            tw = view.getPaint().measureText(text);
        }
        // The cap is the view width minus lr, lp, rp and trp. If those add up to more than the
        // width, the result is negative.
        float ow = view.getWidth() - lr - lp - rp - trp;
        if (tw > ow) {
            tw = ow;
        }
        return tw;
    }

    public float measureTextHeight(TextView view, int tp, int bp, int ep, int hep) {
        if (view == null) {
            return 0;
        }
        Paint.FontMetrics fm = view.getPaint().getFontMetrics();
        // The height of one line is font-metrics bottom minus top, multiplied by the line count.
        // For example, 20 px lines × 3 lines gives 60, which is then capped like the width. A line
        // count of 0 gives 0.
        float th = Math.abs(fm.bottom - fm.top) * view.getLineCount();
        float oh = view.getHeight() - tp - bp - ep - hep;
        if (th > oh) {
            th = oh;
        }
        return th;
    }
}
