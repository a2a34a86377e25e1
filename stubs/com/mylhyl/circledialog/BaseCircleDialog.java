// Replacement for CircleDialog (not served): the DialogFragment it shows, an AlertDialog in the configured look.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

/**
 * Reads the Builder that CircleDialog.Builder.show sets on it. onCreateDialog stacks an optional
 * title, text and inflated body in a vertical layout and wraps them in an AlertDialog. onStart
 * then styles the buttons and window, because they exist only once the dialog is started: button
 * colours, sizes and heights, the background and the width as a share of the screen. Colours,
 * sizes and widths left at zero keep the AlertDialog's own look.
 */
public class BaseCircleDialog extends DialogFragment {

    CircleDialog.Builder builder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null) {
            TextView title = label(context, builder.title, builder.titleParams.textSize, builder.titleParams.textColor,
                    builder.titleParams.height, builder.titleParams.padding);
            title.setTypeface(title.getTypeface(), builder.titleParams.styleText);
            content.addView(title);
        }
        if (builder.text != null) {
            content.addView(label(context, builder.text, builder.textParams.textSize, builder.textParams.textColor,
                    builder.textParams.height, null));
        }
        if (builder.bodyLayout != 0) {
            View body = LayoutInflater.from(context).inflate(builder.bodyLayout, content, false);
            builder.bodyListener.onCreateBodyView(new CircleDialog.ViewHolder(body));
            content.addView(body);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setView(content);
        if (builder.negative != null) {
            dialog.setNegativeButton(builder.negative, click(builder.negativeListener));
        }
        if (builder.positive != null) {
            dialog.setPositiveButton(builder.positive, click(builder.positiveListener));
        }
        return dialog.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.negativeParams);
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.positiveParams);
        DialogParams params = builder.dialogParams;
        if (params.backgroundColor != 0) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(params.backgroundColor));
        }
        if (params.width > 0) {
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * params.width),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }

    private TextView label(Context context, String text, int textSize, int color, int height, int[] padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        if (textSize > 0) {
            view.setTextSize(textSize);
        }
        if (color != 0) {
            view.setTextColor(color);
        }
        view.setMinHeight(dp(height));
        int[] p = padding != null ? padding : new int[]{16, 16, 16, 16};
        view.setPadding(dp(p[0]), dp(p[1]), dp(p[2]), dp(p[3]));
        return view;
    }

    private void style(Button button, ButtonParams params) {
        if (button == null) {
            return;
        }
        if (params.textColor != 0) {
            button.setTextColor(params.textColor);
        }
        if (params.textSize > 0) {
            button.setTextSize(params.textSize);
        }
        if (params.height > 0) {
            button.setMinHeight(dp(params.height));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
