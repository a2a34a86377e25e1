// Replacement for SuperDialog (not served): shows an AlertDialog with a message and two buttons calling the listeners.
package com.mylhyl.superdialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * build creates, shows and styles the AlertDialog in one call. The message colour, button colours
 * and the window's opacity and width are set only after show, because the buttons and message view
 * exist only then. Each button passes the AlertDialog's own Button to its listener, and a null
 * listener is skipped.
 */
public final class SuperDialog {

    private SuperDialog() {
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private float alpha = 1f;
        private float width;
        private String title;
        private String message;
        private int messageColor;
        private boolean canceledOnTouchOutside = true;
        private String negativeText;
        private int negativeColor;
        private OnClickNegativeListener negativeListener;
        private String positiveText;
        private int positiveColor;
        private OnClickPositiveListener positiveListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** Corner radius: the AlertDialog keeps its own frame. */
        public Builder setRadius(int radius) {
            return this;
        }

        /** Opacity of the dialog window. */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /** Width as a share of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message, int color) {
            this.message = message;
            this.messageColor = color;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setNegativeButton(String text, int color, OnClickNegativeListener listener) {
            negativeText = text;
            negativeColor = color;
            negativeListener = listener;
            return this;
        }

        /** The text size and height are left to the AlertDialog's own buttons. */
        public Builder setNegativeButton(String text, int color, int textSize, int height, OnClickNegativeListener listener) {
            return setNegativeButton(text, color, listener);
        }

        public Builder setPositiveButton(String text, int color, OnClickPositiveListener listener) {
            positiveText = text;
            positiveColor = color;
            positiveListener = listener;
            return this;
        }

        /** The text size and height are left to the AlertDialog's own buttons. */
        public Builder setPositiveButton(String text, int color, int textSize, int height, OnClickPositiveListener listener) {
            return setPositiveButton(text, color, listener);
        }

        /** Shows the dialog. */
        public void build() {
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(negativeText, (d, which) -> {
                        if (negativeListener != null) {
                            negativeListener.onClick(((AlertDialog) d).getButton(which));
                        }
                    })
                    .setPositiveButton(positiveText, (d, which) -> {
                        if (positiveListener != null) {
                            positiveListener.onClick(((AlertDialog) d).getButton(which));
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setTextColor(messageColor);
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.alpha = alpha;
            if (width > 0) {
                params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * width);
            }
            dialog.getWindow().setAttributes(params);
        }
    }
}
