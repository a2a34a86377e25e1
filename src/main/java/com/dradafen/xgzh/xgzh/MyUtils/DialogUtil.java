/*
 * Shows a one-button confirmation dialog built from a layout, with a title and message supplied by
 * the caller. The button always closes the dialog and then passes the click on to the optional
 * listener.
 */
package com.dradafen.xgzh.xgzh.MyUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;

public class DialogUtil {

    public static void showConfirmDialog(Context context, String title, String msg, final View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_ugc_tip, null));

        // These ids must exist in the inflated layout, or the setText calls below fail.
        TextView titleView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView msgView = (TextView) dialog.findViewById(R.id.tv_msg);
        Button okView = (Button) dialog.findViewById(R.id.btn_ok);

        titleView.setText(title);
        msgView.setText(msg);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A null listener is allowed; the click then only dismisses.
                if (onClickListener!= null) {
                    onClickListener.onClick(v);
                }
            }
        });

        dialog.show();
    }
}
