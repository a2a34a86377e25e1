/*
 * Binds the password-change screen's toolbar, three text inputs and confirm control from a view
 * tree onto changePassword_Activity's fields, and sends confirm clicks to its onViewClicked(). The
 * one-argument constructor uses the window's decor view as the tree; the two-argument one does the
 * lookups. unbind() clears the fields and detaches the click listener, and works only once: a
 * second call finds target null and throws.
 */
package com.dradafen.xgzh.xgzh.Setting_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class changePassword_Activity_ViewBinding implements Unbinder {
    private changePassword_Activity target;

    /**
     * Kept only so unbind() can remove the click listener from the same view it was set on.
     */
    private View determineView;

    @UiThread
    public changePassword_Activity_ViewBinding(changePassword_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public changePassword_Activity_ViewBinding(final changePassword_Activity target, View source) {
        this.target = target;

        View view;
        target.changePasswordToolbar = Utils.findRequiredViewAsType(source, R.id.changePassword_Toolbar, "field 'changePasswordToolbar'", Toolbar.class);
        target.changePasswordOldPWDEt = Utils.findRequiredViewAsType(source, R.id.changePassword_oldPWD_et, "field 'changePasswordOldPWDEt'", EditText.class);
        target.changePasswordNewPWDEt = Utils.findRequiredViewAsType(source, R.id.changePassword_newPWD_et, "field 'changePasswordNewPWDEt'", EditText.class);
        target.changePasswordAgainNewPWDEt = Utils.findRequiredViewAsType(source, R.id.changePassword_againNewPWD_et, "field 'changePasswordAgainNewPWDEt'", EditText.class);
        // Looked up once as a plain View so the same instance can be cast into the field and also
        // given the listener; the message names both uses for the failure report.
        view = Utils.findRequiredView(source, R.id.changePassword_determine_et, "field 'changePasswordDetermineEt' and method 'onViewClicked'");
        target.changePasswordDetermineEt = Utils.castView(view, R.id.changePassword_determine_et, "field 'changePasswordDetermineEt'", SuperTextView.class);
        determineView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so one tap triggers onViewClicked() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        changePassword_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind() call hits the check above and throws.
        this.target = null;

        target.changePasswordToolbar = null;
        target.changePasswordOldPWDEt = null;
        target.changePasswordNewPWDEt = null;
        target.changePasswordAgainNewPWDEt = null;
        target.changePasswordDetermineEt = null;

        // The anonymous listener captures target, so detaching it stops the view from keeping the
        // activity reachable.
        determineView.setOnClickListener(null);
        determineView = null;
    }
}
