/*
 * Builds a one-button error alert whose text comes from the "errorMsg" argument. Confirming it
 * closes the dialog and then finishes the activity hosting it.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.baseActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dradafen.xgzh.xgzh.R;

/**
 * Shows the error message passed as "errorMsg"; its button closes the screen that showed it.
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built anew each time the fragment creates its dialog, so the message is read again from
        // the arguments.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_error)
                .setMessage(getArguments().getString("errorMsg"))
                .setPositiveButton(R.string.fragment_confirm_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Finishes the whole hosting activity, not just the dialog.
                        getActivity().finish();
                    }
                })
                .create();
    }
}
