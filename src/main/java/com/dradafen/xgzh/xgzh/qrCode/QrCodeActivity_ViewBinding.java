/*
 * ButterKnife binding that wires the back and photos views of QrCodeActivity to its onClickView
 * handler and releases them again in unbind.
 */
package com.dradafen.xgzh.xgzh.qrCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradafen.xgzh.xgzh.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View viewQrCodeBack;

  private View viewQrCodePhotos;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the debouncing listener
    // ignores a repeat click that arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.qr_code_back, "method 'onClickView'");
    viewQrCodeBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_photos, "method 'onClickView'");
    viewQrCodePhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws, because target was set to null by the first; clearing the listeners
    // stops the views pointing back at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewQrCodeBack.setOnClickListener(null);
    viewQrCodeBack = null;
    viewQrCodePhotos.setOnClickListener(null);
    viewQrCodePhotos = null;
  }
}
