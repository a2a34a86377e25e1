/*
 * Butter Knife binding for FootScanActivity: the constructor finds the NFC image, the open-NFC
 * button and the back button in the source view and stores them in the activity's fields. It also
 * wires the two buttons to onViewClicked and onBack. unbind reverses this once, clearing the
 * fields and the listeners.
 */
package com.dradafen.xgzh.xgzh.main.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;

public class FootScanActivity_ViewBinding implements Unbinder {
  private FootScanActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View openNfcStvView;

  private View commonBackView;

  @UiThread
  public FootScanActivity_ViewBinding(FootScanActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootScanActivity_ViewBinding(final FootScanActivity target, View source) {
    this.target = target;

    View view;
    target.mNfcIv = Utils.findRequiredViewAsType(source, R.id.nfc_iv, "field 'mNfcIv'", ImageView.class);
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field and method involved.
    view = Utils.findRequiredView(source, R.id.open_nfc_stv, "field 'mOpenNfcStv' and method 'onViewClicked'");
    target.mOpenNfcStv = Utils.castView(view, R.id.open_nfc_stv, "field 'mOpenNfcStv'", SuperTextView.class);
    openNfcStvView = view;
    // The debouncing listener drops quick repeat clicks before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'mIvCommonBack' and method 'onBack'");
    target.mIvCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'mIvCommonBack'", ImageView.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootScanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNfcIv = null;
    target.mOpenNfcStv = null;
    target.mIvCommonBack = null;

    openNfcStvView.setOnClickListener(null);
    openNfcStvView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
