/*
 * Fills the fragment's four BindView fields with views found by id in the inflated layout and sets
 * them back to null on unbind. It keeps a reference to the fragment only until unbind.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_NoStart_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class LiveVideo_Management_NoStart_Fragment_ViewBinding implements Unbinder {
  private LiveVideo_Management_NoStart_Fragment target;

  @UiThread
  public LiveVideo_Management_NoStart_Fragment_ViewBinding(LiveVideo_Management_NoStart_Fragment target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has another
    // type, so the layout must contain all four views.
    target.LiveVideoManagementNoStartLv = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_NoStart_lv, "field 'LiveVideoManagementNoStartLv'", ListView.class);
    target.LiveVideoManagementNoStartNodata = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_NoStart_nodata, "field 'LiveVideoManagementNoStartNodata'", TextView.class);
    target.LiveVideoManagementNoStartNonetwork = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_NoStart_nonetwork, "field 'LiveVideoManagementNoStartNonetwork'", TextView.class);
    target.LiveVideoManagementNoStartSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_NoStart_SmartRefreshLayout, "field 'LiveVideoManagementNoStartSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideo_Management_NoStart_Fragment target = this.target;
    // A second unbind throws. target is cleared before the fields so that the binding no longer
    // refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's showLiveList checks to drop results that arrive after
    // the view is destroyed.
    target.LiveVideoManagementNoStartLv = null;
    target.LiveVideoManagementNoStartNodata = null;
    target.LiveVideoManagementNoStartNonetwork = null;
    target.LiveVideoManagementNoStartSmartRefreshLayout = null;
  }
}
