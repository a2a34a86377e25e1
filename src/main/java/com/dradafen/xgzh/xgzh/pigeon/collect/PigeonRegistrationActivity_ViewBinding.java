/*
 * Gives PigeonRegistrationActivity its view fields from the layout, routes clicks to
 * onViewClicked, and reverses both steps in unbind. Every lookup is required, so a layout without
 * one of these ids, or with a view of another type there, fails in the constructor with a message
 * naming the field. Each clickable view is stored twice, in the activity's field and in a private
 * field of this class. The private copy is what unbind uses to take the listener off after the
 * activity's fields are cleared.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.common.custom.LastInputEditText;
import com.dradafen.xgzh.xgzh.common.custom.Mylistview;
import com.dradafen.xgzh.xgzh.common.custom.ScrollChangeScrollView;

/**
 * Binds PigeonRegistrationActivity's sixteen views by id. Six of them (date, add pigeon, save,
 * region, back-to-top and agent row) report to onViewClicked.
 */
public class PigeonRegistrationActivity_ViewBinding implements Unbinder {
  private PigeonRegistrationActivity target;

  private View viewCGPigeonRegistrationSelectRegionTextView;

  private View viewCGPigeonRegistrationFloatingActionButton;

  private View viewPigeonInformationSelectProxyRL;

  private View viewPigeonInformationAddPigeonSTV;

  private View viewPigeonInformationSaveSTV;

  private View viewPigeonRegistrationDate;

  @UiThread
  public PigeonRegistrationActivity_ViewBinding(PigeonRegistrationActivity target) {
    // Views are looked up from the window's decor view, so the activity's content has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PigeonRegistrationActivity_ViewBinding(final PigeonRegistrationActivity target, View source) {
    // Kept so unbind can reach the activity's fields; it also marks whether the binding is still
    // active.
    this.target = target;

    View view;
    // Views without a click handler need only one call, which finds the view and checks its type
    // together.
    target.CGPigeonRegistrationScrollView = Utils.findRequiredViewAsType(source, R.id.C_G_PigeonRegistration_ScrollView, "field 'CGPigeonRegistrationScrollView'", ScrollChangeScrollView.class);
    target.CGPigeonRegistrationLordPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.C_G_PigeonRegistration_lordPhoneNumber_EditText, "field 'CGPigeonRegistrationLordPhoneNumberEditText'", EditText.class);
    target.CGPigeonRegistrationLordNameEditText = Utils.findRequiredViewAsType(source, R.id.C_G_PigeonRegistration_lordName_EditText, "field 'CGPigeonRegistrationLordNameEditText'", EditText.class);
    // Clickable views are found as a plain View first, so the same object can be stored for unbind
    // and given a listener; castView then checks the type for the activity's field.
    view = Utils.findRequiredView(source, R.id.C_G_PigeonRegistration_selectRegion_TextView, "field 'CGPigeonRegistrationSelectRegionTextView' and method 'onViewClicked'");
    target.CGPigeonRegistrationSelectRegionTextView = Utils.castView(view, R.id.C_G_PigeonRegistration_selectRegion_TextView, "field 'CGPigeonRegistrationSelectRegionTextView'", TextView.class);
    viewCGPigeonRegistrationSelectRegionTextView = view;
    // The listener forwards the tapped view to onViewClicked, leaving the activity to branch on
    // its id; the debounce ignores a repeat tap that comes before the previous click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field's type is LastInputEditText, so a view of any other type at this id throws here.
    target.CGPigeonRegistrationDetailedAreaTextView = Utils.findRequiredViewAsType(source, R.id.C_G_PigeonRegistration_detailedArea_EditText, "field 'CGPigeonRegistrationDetailedAreaTextView'", LastInputEditText.class);
    target.CGPigeonRegistrationPigeonShowListview = Utils.findRequiredViewAsType(source, R.id.C_G_PigeonRegistration_pigeonShow_listview, "field 'CGPigeonRegistrationPigeonShowListview'", Mylistview.class);
    view = Utils.findRequiredView(source, R.id.C_G_PigeonRegistration_floatingActionButton, "field 'CGPigeonRegistrationFloatingActionButton' and method 'onViewClicked'");
    target.CGPigeonRegistrationFloatingActionButton = Utils.castView(view, R.id.C_G_PigeonRegistration_floatingActionButton, "field 'CGPigeonRegistrationFloatingActionButton'", TextView.class);
    viewCGPigeonRegistrationFloatingActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pigeonInformation_selectProxy_RL, "field 'pigeonInformationSelectProxyRL' and method 'onViewClicked'");
    target.pigeonInformationSelectProxyRL = Utils.castView(view, R.id.pigeonInformation_selectProxy_RL, "field 'pigeonInformationSelectProxyRL'", RelativeLayout.class);
    viewPigeonInformationSelectProxyRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pigeonInformationProxyNameTv = Utils.findRequiredViewAsType(source, R.id.pigeonInformation_proxyName_tv, "field 'pigeonInformationProxyNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pigeonInformation_addPigeon_STV, "field 'pigeonInformationAddPigeonSTV' and method 'onViewClicked'");
    target.pigeonInformationAddPigeonSTV = Utils.castView(view, R.id.pigeonInformation_addPigeon_STV, "field 'pigeonInformationAddPigeonSTV'", SuperTextView.class);
    viewPigeonInformationAddPigeonSTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save toolbar is only bound; the save button is the separate clickable view that follows.
    target.pigeonInformationSaveToolbar = Utils.findRequiredViewAsType(source, R.id.pigeonInformation_save_Toolbar, "field 'pigeonInformationSaveToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.pigeonInformation_save_STV, "field 'pigeonInformationSaveSTV' and method 'onViewClicked'");
    target.pigeonInformationSaveSTV = Utils.castView(view, R.id.pigeonInformation_save_STV, "field 'pigeonInformationSaveSTV'", SuperTextView.class);
    viewPigeonInformationSaveSTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch gets no listener from this binding, so any toggle handling has to be set up by
    // the activity itself.
    target.pigeonInformationSwitchButton = Utils.findRequiredViewAsType(source, R.id.pigeonInformation_SwitchButton, "field 'pigeonInformationSwitchButton'", SwitchButton.class);
    target.pigeonInformationAgentLoginInformationTv = Utils.findRequiredViewAsType(source, R.id.pigeonInformation_agentLoginInformation_tv, "field 'pigeonInformationAgentLoginInformationTv'", TextView.class);
    target.pigeonInformationSwitchButtonRL = Utils.findRequiredViewAsType(source, R.id.pigeonInformation_SwitchButton_RL, "field 'pigeonInformationSwitchButtonRL'", RelativeLayout.class);
    // The date view is handled like the other clickable views, with its raw View kept in
    // viewPigeonRegistrationDate so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.pigeonRegistration_date, "field 'pigeonRegistrationDate' and method 'onViewClicked'");
    target.pigeonRegistrationDate = Utils.castView(view, R.id.pigeonRegistration_date, "field 'pigeonRegistrationDate'", TextView.class);
    viewPigeonRegistrationDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PigeonRegistrationActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before anything else so this binding holds no reference to the activity afterwards.
    this.target = null;

    target.CGPigeonRegistrationScrollView = null;
    target.CGPigeonRegistrationLordPhoneNumberEditText = null;
    target.CGPigeonRegistrationLordNameEditText = null;
    target.CGPigeonRegistrationSelectRegionTextView = null;
    target.CGPigeonRegistrationDetailedAreaTextView = null;
    target.CGPigeonRegistrationPigeonShowListview = null;
    target.CGPigeonRegistrationFloatingActionButton = null;
    target.pigeonInformationSelectProxyRL = null;
    target.pigeonInformationProxyNameTv = null;
    target.pigeonInformationAddPigeonSTV = null;
    target.pigeonInformationSaveToolbar = null;
    target.pigeonInformationSaveSTV = null;
    target.pigeonInformationSwitchButton = null;
    target.pigeonInformationAgentLoginInformationTv = null;
    target.pigeonInformationSwitchButtonRL = null;
    target.pigeonRegistrationDate = null;

    // The activity's field for this view is already null, so the listener is removed through the
    // saved copy, which is then released too.
    viewCGPigeonRegistrationSelectRegionTextView.setOnClickListener(null);
    viewCGPigeonRegistrationSelectRegionTextView = null;
    viewCGPigeonRegistrationFloatingActionButton.setOnClickListener(null);
    viewCGPigeonRegistrationFloatingActionButton = null;
    viewPigeonInformationSelectProxyRL.setOnClickListener(null);
    viewPigeonInformationSelectProxyRL = null;
    viewPigeonInformationAddPigeonSTV.setOnClickListener(null);
    viewPigeonInformationAddPigeonSTV = null;
    viewPigeonInformationSaveSTV.setOnClickListener(null);
    viewPigeonInformationSaveSTV = null;
    viewPigeonRegistrationDate.setOnClickListener(null);
    viewPigeonRegistrationDate = null;
  }
}
