package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.Activity;
import android.widget.TextView;

/**
 * TextView 文字显示
 */

public class TextViewUtils {
    /**
     * @param mact         Android activity
     * @param textView     显示该text的TextView
     * @param fullText     完整的字符串
     * @param maxLineCount 该text的最大行数
     * @return 格式化后的text string
     */
    public static String ellipsizeText(Activity mact, TextView textView, String fullText, int maxLineCount) {
        String resultText = fullText;
        // Text width divided by screen width in pixels, i.e. how many full-width lines the text
        // needs.
        float dp = textView.getPaint().measureText(resultText) / mact.getWindowManager().getDefaultDisplay().getWidth();
        // Example: 100 chars at dp 3 with maxLineCount 2 exceed 2.5, keeping 100 / 3 * 2 = 66
        // chars plus "...".
        if (dp > maxLineCount + 0.5) {
            resultText = fullText.substring(0, (int) (fullText.length() / dp * maxLineCount)) + "...";
        }
        return resultText;
    }
}
