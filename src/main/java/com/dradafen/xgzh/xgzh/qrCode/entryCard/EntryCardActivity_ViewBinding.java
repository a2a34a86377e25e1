/*
 * Wires EntryCardActivity's annotated view fields and its onClick handler to views found under a
 * root view, and undoes that wiring in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required, so a layout missing any of these ids
 * fails while this object is being built rather than leaving a null field. unbind may run only
 * once. It clears the target reference first, then nulls each view field and removes the click
 * listener.
 */
package com.dradafen.xgzh.xgzh.qrCode.entryCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class EntryCardActivity_ViewBinding implements Unbinder {
  private EntryCardActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View viewPigeonButton;

  @UiThread
  public EntryCardActivity_ViewBinding(EntryCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryCardActivity_ViewBinding(final EntryCardActivity target, View source) {
    this.target = target;

    target.QrCEntryCardToolbar = Utils.findRequiredViewAsType(source, R.id.Qr_C_entryCard_Toolbar, "field 'QrCEntryCardToolbar'", Toolbar.class);
    target.QrCEntryCardPigeonNameTv = Utils.findRequiredViewAsType(source, R.id.Qr_C_entryCard_pigeonName_tv, "field 'QrCEntryCardPigeonNameTv'", TextView.class);
    target.QrCEntryCardPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.Qr_C_entryCard_phoneNumber_tv, "field 'QrCEntryCardPhoneNumberTv'", TextView.class);
    target.QrCEntryCardPigeonAreaTv = Utils.findRequiredViewAsType(source, R.id.Qr_C_entryCard_pigeonArea_tv, "field 'QrCEntryCardPigeonAreaTv'", TextView.class);
    target.QrCEntryCardCageNumberTv = Utils.findRequiredViewAsType(source, R.id.Qr_C_entryCard_cageNumber_tv, "field 'QrCEntryCardCageNumberTv'", TextView.class);
    target.QrCEntryCardCanRegisterTheNumberOfFeathersTv = Utils.findRequiredViewAsType(source, R.id.Qr_C_entryCard_canRegisterTheNumberOfFeathers_tv, "field 'QrCEntryCardCanRegisterTheNumberOfFeathersTv'", TextView.class);
    target.QrCEntryCardPaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.Qr_C_entryCard_paymentStatus_tv, "field 'QrCEntryCardPaymentStatusTv'", TextView.class);
    // The description names the handler method, so the error raised for a missing view points at
    // onClick.
    View view = Utils.findRequiredView(source, R.id.Qr_C_entryCard_viewPigeon_Rtv, "method 'onClick'");
    viewPigeonButton = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before they
    // reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryCardActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.QrCEntryCardToolbar = null;
    target.QrCEntryCardPigeonNameTv = null;
    target.QrCEntryCardPhoneNumberTv = null;
    target.QrCEntryCardPigeonAreaTv = null;
    target.QrCEntryCardCageNumberTv = null;
    target.QrCEntryCardCanRegisterTheNumberOfFeathersTv = null;
    target.QrCEntryCardPaymentStatusTv = null;

    viewPigeonButton.setOnClickListener(null);
    viewPigeonButton = null;
  }
}
