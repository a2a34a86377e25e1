/*
 * Shows a horizontal progress dialog for video generation. The last percent is stored in a field,
 * so setProgress works before and after the dialog exists, and onCreateDialog starts from the
 * stored value. The stop button is the dialog's negative button; a tap closes the dialog and
 * passes that button's view to stopListener.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.dradafen.xgzh.xgzh.R;

/**
 * Progress (0-100) of a video being generated, with a stop button that tells the stop listener.
 */
public class VideoWorkProgressFragment extends DialogFragment {
    /**
     * The last percent given, applied when the dialog is created.
     */
    private int progress;
    private View.OnClickListener stopListener;

    public void setOnClickStopListener(View.OnClickListener listener) {
        stopListener = listener;
    }

    /** May be called before the dialog is shown; the value is kept for it. */
    public void setProgress(int progress) {
        this.progress = progress;
        // getDialog is null until onCreateDialog has run; the instanceof test also handles that
        // case.
        Dialog dialog = getDialog();
        if (dialog instanceof ProgressDialog) {
            ((ProgressDialog) dialog).setProgress(progress);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("视频生成中");
        // A maximum of 100 lets the percent be shown as given.
        dialog.setMax(100);
        dialog.setProgress(progress);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.fragment_confirm_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // ProgressDialog is an AlertDialog, so the cast holds. The clicked button view is
                // passed on as the View of onClick.
                if (stopListener != null) stopListener.onClick(((AlertDialog) d).getButton(which));
            }
        });
        return dialog;
    }
}
