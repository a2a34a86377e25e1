/*
 * Builds a confirm dialog whose texts and the onlySure flag travel in the fragment's argument
 * bundle, so they are rebuilt when the fragment is recreated. The callback is a plain field set
 * after newInstance. A recreated fragment therefore has no callback until setOnConfirmCallback is
 * called again; its buttons then only close the dialog. AlertDialog closes itself after either
 * button's listener runs.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * A dialog with a title, a message, a confirm button and (unless onlySure) a cancel button; the
 * buttons close it and tell the callback.
 */
public class TCConfirmDialog extends DialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreateDialog, which reads
     * them.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MSG = "msg";
    private static final String KEY_ONLY_SURE = "onlySure";
    private static final String KEY_SURE = "sure";
    private static final String KEY_CANCEL = "cancel";

    /**
     * Not part of the arguments or saved state, so it may be null when a button is tapped.
     */
    private OnConfirmCallback callback;

    public interface OnConfirmCallback {
        void onSureBtn();

        void onCancelBtn();
    }

    /**
     * sureText labels the positive button; cancelText is stored even when onlySure hides the
     * cancel button.
     */
    public static TCConfirmDialog newInstance(String title, String msg, boolean onlySure, String sureText, String cancelText) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MSG, msg);
        args.putBoolean(KEY_ONLY_SURE, onlySure);
        args.putString(KEY_SURE, sureText);
        args.putString(KEY_CANCEL, cancelText);
        TCConfirmDialog dialog = new TCConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnConfirmCallback(OnConfirmCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Non-null only when the fragment was made through newInstance.
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MSG))
                .setPositiveButton(args.getString(KEY_SURE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a callback, the tap just closes the dialog.
                        if (callback != null) callback.onSureBtn();
                    }
                });
        // When onlySure is true, the dialog has no negative button at all.
        if (!args.getBoolean(KEY_ONLY_SURE)) {
            builder.setNegativeButton(args.getString(KEY_CANCEL), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) callback.onCancelBtn();
                }
            });
        }
        return builder.create();
    }
}
