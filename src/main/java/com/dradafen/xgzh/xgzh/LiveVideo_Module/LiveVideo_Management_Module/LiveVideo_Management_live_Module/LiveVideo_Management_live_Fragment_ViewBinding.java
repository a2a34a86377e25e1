/*
 * Fills the live fragment's four BindView fields with views found by id in the inflated layout and
 * sets them back to null on unbind. It keeps the fragment reference only until unbind.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_live_Module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradafen.xgzh.xgzh.R;

public class LiveVideo_Management_live_Fragment_ViewBinding implements Unbinder {
  private LiveVideo_Management_live_Fragment target;

  @UiThread
  public LiveVideo_Management_live_Fragment_ViewBinding(LiveVideo_Management_live_Fragment target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has another
    // type, so the layout must hold all four views.
    target.LiveVideoManagementLiveLv = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_live_lv, "field 'LiveVideoManagementLiveLv'", ListView.class);
    target.LiveVideoManagementLiveNodata = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_live_nodata, "field 'LiveVideoManagementLiveNodata'", TextView.class);
    target.LiveVideoManagementLiveNonetwork = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_live_nonetwork, "field 'LiveVideoManagementLiveNonetwork'", TextView.class);
    target.LiveVideoManagementLiveSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.LiveVideo_Management_live_SmartRefreshLayout, "field 'LiveVideoManagementLiveSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideo_Management_live_Fragment target = this.target;
    // A second unbind throws; target is cleared first so that the binding no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what showLiveList checks to ignore results arriving after the view is gone.
    target.LiveVideoManagementLiveLv = null;
    target.LiveVideoManagementLiveNodata = null;
    target.LiveVideoManagementLiveNonetwork = null;
    target.LiveVideoManagementLiveSmartRefreshLayout = null;
  }
}
