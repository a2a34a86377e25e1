/*
 * Binds the fragment's four view fields for ButterKnife and releases them. The constructor looks
 * up each view by id in the inflated layout and assigns it to the fragment's package-visible
 * field, and findRequiredViewAsType throws if a view is missing or of another type. unbind then
 * nulls every field, so the fragment can tell that its view is gone by checking for a null field.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_over_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class LiveVideo_Management_over_Fragment_ViewBinding implements Unbinder {
  private LiveVideo_Management_over_Fragment target;

  @UiThread
  public LiveVideo_Management_over_Fragment_ViewBinding(LiveVideo_Management_over_Fragment target,
      View source) {
    this.target = target;

    target.LiveVideoManagementOverLv = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_over_lv, "field 'LiveVideoManagementOverLv'", ListView.class);
    target.LiveVideoManagementOverNodata = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_over_nodata, "field 'LiveVideoManagementOverNodata'", TextView.class);
    target.LiveVideoManagementOverNonetwork = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_over_nonetwork, "field 'LiveVideoManagementOverNonetwork'", TextView.class);
    target.LiveVideoManagementOverSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_over_SmartRefreshLayout, "field 'LiveVideoManagementOverSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideo_Management_over_Fragment target = this.target;
    // A second unbind throws here, because the first call cleared target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LiveVideoManagementOverLv = null;
    target.LiveVideoManagementOverNodata = null;
    target.LiveVideoManagementOverNonetwork = null;
    target.LiveVideoManagementOverSmartRefreshLayout = null;
  }
}
