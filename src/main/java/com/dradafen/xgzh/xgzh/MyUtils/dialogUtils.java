/*
 * Builds and shows an AlertDialog around a custom view, sized to a fraction of the screen width
 * with a transparent window background.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class dialogUtils {
    /**
     * 返回一个居中的自定义view dialog
     * @param builder         AlertDialog.Builder(getContext());
     * @param view            自定义的view
     * @param context         用来获取手机屏幕宽度
     * @param division        屏幕宽度被分成的份数
     * @param proportion      dialog宽度占用的份数
     */
    public static AlertDialog showCenteredDialog(AlertDialog.Builder builder,
                                                 View view, Context context, int division, int proportion) {
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The layout is set after show(). The width divides first in integers: 1080 px with
        // division 5 and proportion 4 gives 1080 / 5 * 4 = 864, 1000 with division 3 and
        // proportion 2 gives 333 * 2 = 666, and division 0 throws ArithmeticException.
        dialog.getWindow().setLayout(width / division * proportion, // 宽度为屏幕的比例
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the custom view's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        return dialog;
    }

}
