/*
 * Base activity that shows an error message in one non-cancelable dialog fragment, created in
 * onCreate and reused by each showError call, so showError must only be called after onCreate.
 */
package com.dradafen.xgzh.xgzh.video.shortVideos.push.baseActivity;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ShortViewBaseActivity extends AppCompatActivity {
    private static final String TAG = "ShortViewBaseActivity";

    private ErrorDialogFragment errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorDialog = new ErrorDialogFragment();

    }

    protected void showError(String errorMsg) {
        // Skips the call while the dialog is already added or the activity is finishing, so
        // repeated errors never stack a second dialog.
        if (!errorDialog.isAdded() && !isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("errorMsg", errorMsg);
            errorDialog.setArguments(bundle);
            errorDialog.setCancelable(false);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(errorDialog, "loading");
            // Allowing state loss lets this commit after state is saved without throwing;
            // executing pending transactions at once makes isAdded true for the next call.
            transaction.commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }
}
