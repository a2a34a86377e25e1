/*
 * Wires the print preview screen's views into its activity. The constructor finds each view in the
 * source hierarchy by resource id, casts it to the declared type and stores it in the matching
 * target field. It also gives the return button and the share label debounced click listeners, and
 * both forward to the single target.onViewClicked. Binding must happen after the layout is
 * inflated, and unbind must be called exactly once afterwards to clear every bound field.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.printActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.Mylistview;

public class Print_PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private Print_PreviewActivity target;

  /**
   * Held only so unbind can remove the click listener; the target's field holds the same view cast
   * to ImageView.
   */
  private View printPreviewReturnView;

  private View printPreviewShareTvView;

  @UiThread
  public Print_PreviewActivity_ViewBinding(Print_PreviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Print_PreviewActivity_ViewBinding(final Print_PreviewActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from source
    // or the view has another type, so a layout change shows up at bind time rather than as a
    // later null.
    target.printPreviewScrollView = Utils.findRequiredViewAsType(source, R.id.print_Preview_ScrollView, "field 'printPreviewScrollView'", ScrollView.class);
    View view;
    // The view is looked up untyped first because it is needed both as a field value and as the
    // host of the listener.
    view = Utils.findRequiredView(source, R.id.print_preview_return, "field 'printPreviewReturn' and method 'onViewClicked'");
    target.printPreviewReturn = Utils.castView(view, R.id.print_preview_return, "field 'printPreviewReturn'", ImageView.class);
    printPreviewReturnView = view;
    // The debouncing listener ignores a second click that arrives before the first one is reset,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the return button: both clicks reach one handler, which receives the clicked
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.print_Preview_share_tv, "field 'printPreviewShareTv' and method 'onViewClicked'");
    target.printPreviewShareTv = Utils.castView(view, R.id.print_Preview_share_tv, "field 'printPreviewShareTv'", SuperTextView.class);
    printPreviewShareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound without listeners, each cast to the class given in its lookup.
    target.printPreviewShelfNameTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_shelfName_tv, "field 'printPreviewShelfNameTv'", TextView.class);
    target.printPreviewPigeonNameTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_pigeonName_tv, "field 'printPreviewPigeonNameTv'", TextView.class);
    target.printPreviewPigeonPhoneTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_pigeonPhone_tv, "field 'printPreviewPigeonPhoneTv'", TextView.class);
    target.printPreviewPlaceTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_place_tv, "field 'printPreviewPlaceTv'", TextView.class);
    target.printPreviewAgentNameTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_agentName_tv, "field 'printPreviewAgentNameTv'", TextView.class);
    target.printPreviewAgentPhoneTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_agentPhone_tv, "field 'printPreviewAgentPhoneTv'", TextView.class);
    target.printPreviewPigeonCallTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_pigeonCall_tv, "field 'printPreviewPigeonCallTv'", TextView.class);
    target.printPreviewPigeonTimeTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_pigeonTime_tv, "field 'printPreviewPigeonTimeTv'", TextView.class);
    target.printPreviewRemarksTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_remarks_tv, "field 'printPreviewRemarksTv'", TextView.class);
    target.printPreviewPrintListview = Utils.findRequiredViewAsType(source, R.id.print_Preview_print_listview, "field 'printPreviewPrintListview'", Mylistview.class);
    target.printPreviewQrCodeLL = Utils.findRequiredViewAsType(source, R.id.print_Preview_qrCode_LL, "field 'printPreviewQrCodeLL'", LinearLayout.class);
    target.printPreviewWechatGroupLL = Utils.findRequiredViewAsType(source, R.id.print_Preview_wechatGroup_LL, "field 'printPreviewWechatGroupLL'", RelativeLayout.class);
    target.printPreviewWechatGroupIV = Utils.findRequiredViewAsType(source, R.id.print_Preview_wechatGroup_IV, "field 'printPreviewWechatGroupIV'", ImageView.class);
    target.printPreviewThePublicLL = Utils.findRequiredViewAsType(source, R.id.print_Preview_thePublic_LL, "field 'printPreviewThePublicLL'", RelativeLayout.class);
    target.printPreviewThePublicIV = Utils.findRequiredViewAsType(source, R.id.print_Preview_thePublic_IV, "field 'printPreviewThePublicIV'", ImageView.class);
    target.printPreviewShedAddressTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_shedAddress_tv, "field 'printPreviewShedAddressTv'", TextView.class);
    target.printPreviewCellPhoneTv = Utils.findRequiredViewAsType(source, R.id.print_Preview_cellPhone_tv, "field 'printPreviewCellPhoneTv'", TextView.class);
    target.printPreviewShareQrCodeIV = Utils.findRequiredViewAsType(source, R.id.print_Preview_shareQrCode_IV, "field 'printPreviewShareQrCodeIV'", ImageView.class);
    target.printPreviewShareQrCodeTempLL = Utils.findRequiredViewAsType(source, R.id.print_Preview_shareQrCode_temp_LL, "field 'printPreviewShareQrCodeTempLL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Print_PreviewActivity target = this.target;
    // A second call throws, so the owner must release this binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object already counts as released while the rest of the
    // method runs.
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy once the screen is
    // done.
    target.printPreviewScrollView = null;
    target.printPreviewReturn = null;
    target.printPreviewShareTv = null;
    target.printPreviewShelfNameTv = null;
    target.printPreviewPigeonNameTv = null;
    target.printPreviewPigeonPhoneTv = null;
    target.printPreviewPlaceTv = null;
    target.printPreviewAgentNameTv = null;
    target.printPreviewAgentPhoneTv = null;
    target.printPreviewPigeonCallTv = null;
    target.printPreviewPigeonTimeTv = null;
    target.printPreviewRemarksTv = null;
    target.printPreviewPrintListview = null;
    target.printPreviewQrCodeLL = null;
    target.printPreviewWechatGroupLL = null;
    target.printPreviewWechatGroupIV = null;
    target.printPreviewThePublicLL = null;
    target.printPreviewThePublicIV = null;
    target.printPreviewShedAddressTv = null;
    target.printPreviewCellPhoneTv = null;
    target.printPreviewShareQrCodeIV = null;
    target.printPreviewShareQrCodeTempLL = null;

    // Removing the listeners breaks the link from the views back to the target through the
    // anonymous listener classes, which capture target.
    printPreviewReturnView.setOnClickListener(null);
    printPreviewReturnView = null;
    printPreviewShareTvView.setOnClickListener(null);
    printPreviewShareTvView = null;
  }
}
