package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One app-wide loading dialog: a spinner over a grey message in a white box, not cancelable by
 * the user. Showing it again replaces the one that is open; every dismiss name closes it,
 * whatever context is given.
 */
public class loadingUtils {

    private static Dialog dialog;
    private static Context owner;
    private static ProgressBar progressBar;
    private static TextView messageTv;

    public static void show(Context context) {
        dismiss();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        progressBar = new ProgressBar(context);
        messageTv = new TextView(context);
        messageTv.setTextColor(Color.GRAY);
        messageTv.setText("加载中...");
        box.addView(progressBar);
        box.addView(messageTv);

        owner = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void showLoading(Context context) {
        show(context);
    }

    public static void dismiss() {
        // The window of a destroyed activity is already gone; dismissing it again would throw.
        boolean ownerGone = owner instanceof Activity && ((Activity) owner).isDestroyed();
        if (dialog != null && dialog.isShowing() && !ownerGone) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
        progressBar = null;
        messageTv = null;
    }

    public static void dismiss(Context context) {
        dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void dismissLoading(Context context) {
        dismiss();
    }

    public static void hideLoading(Context context) {
        dismiss();
    }

    public static void closeLoading(Context context) {
        dismiss();
    }

    public static void setMessage(String message) {
        if (messageTv != null) {
            messageTv.setText(message);
        }
    }

    public static void setMessageColor(int color) {
        if (messageTv != null) {
            messageTv.setTextColor(color);
        }
    }

    /**
     * The dialog plays no animation file (assetName, e.g. "load/complete.json", is not drawn):
     * a looping animation keeps the spinner turning, a one-shot one marks the end, so the
     * spinner is hidden and only the message stays.
     */
    public static void setAnimation(String assetName, boolean loop) {
        if (progressBar != null) {
            progressBar.setVisibility(loop ? View.VISIBLE : View.GONE);
        }
    }
}
